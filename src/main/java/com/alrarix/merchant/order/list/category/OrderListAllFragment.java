/*
 * Shows the "allorders" order list in a pull-to-refresh, load-more RecyclerView, and hands every
 * data request to the OrderListFragment it finds in the fragment manager. Requests go out through
 * parentFragment's requestInitialData, pullDownRefresh and pullUpAddData. Results come back
 * through the SubFragment callbacks: initial and pull-down results replace the shared list through
 * showData, and pull-up results append to it through addData. After each request,
 * finishRequestData stops the swipe indicators, and on result 4017 for init or pull_down it
 * empties the list. Row and button taps open the detail or ship screens, or confirm an orderZiti
 * call whose reply reloads the list.
 */
package com.alrarix.merchant.order.list.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.OrderListDataAble;
import com.alrarix.merchant.data.module.RebateOrder;
import com.alrarix.merchant.order.detail.OrderDetailActivity;
import com.alrarix.merchant.order.list.OrderListFragment;
import com.alrarix.merchant.order.ship.OrderShipActivity;
import com.alrarix.merchant.widget.MyDialogView;

import java.util.ArrayList;
import java.util.List;

public class OrderListAllFragment extends LazyDataFragment implements OrderMultilevelFragmentContract.SubFragment {

    private SwipeToLoadLayout swipeToLoadLayout;

    private RecyclerView recyclerView;

    private OrderListAdapter recyclerAdapter;

    /**
     * Backing list for OrderListAdapter. It is assigned only in onCreate and is afterwards only
     * cleared and refilled in place, so the adapter built in onCreateView always wraps this same
     * instance.
     */
    private List<OrderListDataAble> list;

    /**
     * Set in onCreate. All data requests and orderZiti calls go through it.
     */
    private OrderMultilevelFragmentContract.ParentFragment parentFragment;

    /**
     * Kept per fragment. It holds the last page shown, and the next load-more asks for
     * shownPage + 1.
     */
    private int shownPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scans every fragment of this fragment's manager and casts the matching OrderListFragment
        // to the ParentFragment contract. If several match, the last one in the list wins.
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof OrderListFragment) {
                parentFragment = (OrderMultilevelFragmentContract.ParentFragment) fragment;
            }
        }
        // Created before onCreateView runs, so the adapter built there receives this instance.
        list = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_all_order_list, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) root.findViewById(R.id.swipe_to_load_layout);
        swipeToLoadLayout.setOnRefreshListener(onRefreshListener);
        swipeToLoadLayout.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView = (RecyclerView) root.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps the list reference, which is why showData and addData only need
        // notifyDataSetChanged after changing the list.
        recyclerAdapter = new OrderListAdapter(getContext(), list);
        recyclerAdapter.setOnItemClickListener(onItemClickListener);
        recyclerAdapter.setOnButtonClickListener(onButtonClickListener);
        recyclerView.setAdapter(recyclerAdapter);
        return root;
    }

    @Override
    public void requestData() {
        // Initial load always asks for page 1. showData then resets shownPage to match.
        parentFragment.requestInitialData("allorders", "init", "1");
    }

    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The header stays shown until finishRequestData turns it off.
            swipeToLoadLayout.setRefreshing(true);
            // Pull-down always restarts at page "1". The reply arrives in onPullDownRefreshBack
            // and replaces the rows.
            parentFragment.pullDownRefresh("allorders", "pull_down", "1");
        }
    };

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The footer stays shown until finishRequestData turns it off.
            swipeToLoadLayout.setLoadingMore(true);
            // Asks for the page after the last one shown. With shownPage at 1, this requests
            // "2".
            parentFragment.pullUpAddData("allorders", "pull_up", String.valueOf(shownPage + 1));
        }
    };

    @Override
    public void onRequestInitialDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        showData(orderStatus, operate, currentPage, orderListDataAbles);
    }

    @Override
    public void onPullDownRefreshBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        showData(orderStatus, operate, currentPage, orderListDataAbles);
    }

    @Override
    public void onPullUpAddDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        addData(orderStatus, operate, currentPage, orderListDataAbles);
    }

    @Override
    public void onRequestInitRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {

    }

    @Override
    public void onPullDownRefreshRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {

    }

    @Override
    public void onPullUpAddRefundDataBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {

    }

    @Override
    public void onOrderZitiBack(String orderStatus, int result_code, String info) {
        // Shows the returned message whatever result_code is, then reloads from page 1 so the rows
        // reflect the change.
        Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        requestData();
    }

    @Override
    public void finishRequestData(String action, int result_code, String info) {
        if (action.equals("init")) {
            if (result_code != 0) {

            }
        }

        // Result 4017 on a full load empties the list rather than keeping the old rows. pull_up
        // results never clear it.
        if (action.equals("init") || action.equals("pull_down")) {
            if (result_code == 4017) {
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
            }
        }

        // Both indicators are turned off for any action and any result, so a failed request does
        // not leave a spinner running.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    public void showData(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // Replaces the rows in place. currentPage is ignored and shownPage goes back to 1, so the
        // next load-more asks for "2".
        list.clear();
        list.addAll(orderListDataAbles);
        recyclerAdapter.notifyDataSetChanged();
        shownPage = 1;
    }

    public void addData(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // Appends after the existing rows and takes the returned page as shownPage. For example,
        // currentPage "3" makes the next load-more ask for "4". A non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        list.addAll(orderListDataAbles);
        recyclerAdapter.notifyDataSetChanged();
        shownPage = Integer.valueOf(currentPage);
    }

    /**
     * 跳转到订单详情页
     */
    OrderListAdapter.OnItemClickListener onItemClickListener = new OrderListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, String orderType, String orderId) {
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("orderType", orderType);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    };

    OrderListAdapter.OnButtonClickListener onButtonClickListener = new OrderListAdapter.OnButtonClickListener() {
        @Override
        public void onButtonClick(View view, final String orderType, final String orderId, int buttonAction) {
            // DETAIL and SEND open a screen keyed by orderType and orderId, and GET asks for
            // confirmation first. Any other action does nothing.
            if (buttonAction == ButtonAction.DETAIL) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("orderType", orderType);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            } else if (buttonAction == ButtonAction.SEND) {
                Intent intent = new Intent(getContext(), OrderShipActivity.class);
                intent.putExtra("orderType", orderType);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            } else if (buttonAction == ButtonAction.GET) {
                // The dialog is built on this fragment. Cancel only dismisses it.
                final MyDialogView myDialogView = new MyDialogView(OrderListAllFragment.this);
                myDialogView.setTitle(getResources().getString(R.string.ziti_confirm_title));
                myDialogView.setOnCancelButtonClick(new MyDialogView.OnCancelButtonClick() {
                    @Override
                    public void onCancel() {
                        myDialogView.dismiss();
                    }
                });
                myDialogView.setOnConfirmButtonClick(new MyDialogView.OnConfirmButtonClick() {
                    @Override
                    public void onConfirm() {
                        // The reply arrives in onOrderZitiBack, which shows a toast and reloads
                        // the list.
                        parentFragment.orderZiti("allorders", orderId);
                        myDialogView.dismiss();
                    }
                });
                myDialogView.show();
            }
        }
    };
}
