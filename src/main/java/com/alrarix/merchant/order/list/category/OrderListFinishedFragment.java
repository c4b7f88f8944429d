/*
 * Shows finished orders in a pull-to-refresh, load-more list and leaves every network step to the
 * OrderListFragment in the same FragmentManager. requestData, onRefresh and onLoadMore call that
 * parent with the key "finished_orders", an action string and a page number. The parent answers
 * through the SubFragment callbacks: full loads replace the list through showData and appends
 * extend it through addData. finishRequestData then stops the swipe indicators. The list and
 * shownPage are shared by all these paths, and onCreate must run before onCreateView because the
 * adapter is built around the list made there.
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.OrderListDataAble;
import com.alrarix.merchant.data.module.RebateOrder;
import com.alrarix.merchant.order.detail.OrderDetailActivity;
import com.alrarix.merchant.order.list.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListFinishedFragment extends LazyDataFragment implements OrderMultilevelFragmentContract.SubFragment {
    /**
     * Set in onCreate and used by every request method, so it must be found before requestData,
     * onRefresh or onLoadMore runs.
     */
    private OrderMultilevelFragmentContract.ParentFragment parentFragment;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private OrderListAdapter recyclerAdapter;
    /**
     * Created once in onCreate and afterwards only cleared and refilled in place, never
     * reassigned.
     */
    private List<OrderListDataAble> list;
    /**
     * Number of the last page on screen: 1 after any full load, and the reply's page number after
     * each append.
     */
    private int shownPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scans this fragment's FragmentManager for an OrderListFragment. If several match, the
        // last one is kept; if none does, parentFragment stays null.
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        for(Fragment fragment : fragmentList) {
            if(fragment instanceof OrderListFragment) {
                parentFragment = (OrderMultilevelFragmentContract.ParentFragment) fragment;
            }
        }

        // Made here, before onCreateView, because the adapter is constructed with this list.
        list = new ArrayList<OrderListDataAble>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_finished_order_list, container, false);

        swipeToLoadLayout = (SwipeToLoadLayout) root.findViewById(R.id.swipe_to_load_layout);
        // Both listeners are field initializers, so they already exist when they are registered
        // here.
        swipeToLoadLayout.setOnRefreshListener(onRefreshListener);
        swipeToLoadLayout.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView = (RecyclerView) root.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerAdapter = new OrderListAdapter(getContext(), list);
        recyclerAdapter.setOnItemClickListener(onItemClickListener);
        recyclerAdapter.setOnButtonClickListener(onButtonClickListener);
        recyclerView.setAdapter(recyclerAdapter);

        return root;
    }

    @Override
    public void requestData() {
        // The first load always asks for page "1" with action "init"; the answer arrives through
        // onRequestInitialDataBack and then finishRequestData.
        parentFragment.requestInitialData("finished_orders", "init", "1");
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
    public void onRequestInitialDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // Initial load and pull-down both replace the whole list, so both reset shownPage through
        // showData.
        showData(orderStatus, operate, currentPage, orderListDataAbles);
    }

    @Override
    public void onPullDownRefreshBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        showData(orderStatus, operate, currentPage, orderListDataAbles);
    }

    @Override
    public void onPullUpAddDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // Load-more appends, and the page string in the reply, not the one sent, becomes
        // shownPage.
        addData(orderStatus, operate, currentPage, orderListDataAbles);
    }

    @Override
    public void onOrderZitiBack(String orderStatus, int code, String info) {

    }

    @Override
    public void finishRequestData(String action, int code, String info) {
        if(action.equals("init")) {
            if(code!=0) {
            }
        }

        // Only the two full-load actions clear the list on code 4017, so no rows from before the
        // refresh remain; "pull_up" never clears.
        if(action.equals("init") || action.equals("pull_down")) {
            if(code==4017) {
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
            }
        }

        // Runs for every action and code, so the spinners stop after success and failure alike.
        if(swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if(swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    public void showData(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // Clearing first means only the new rows remain: 20 shown rows and a 5-row refresh leave
        // 5.
        list.clear();
        list.addAll(orderListDataAbles);
        recyclerAdapter.notifyDataSetChanged();
        // A full load always restores page 1, so the next load-more asks for "2" no matter how
        // many pages were appended before.
        shownPage = 1;
    }

    /**
     * Appends a page. The page number is taken from the callback, and Integer.valueOf throws
     * NumberFormatException if it is not numeric. For example, after page "2" is added,
     * shownPage is 2 and the next load asks for "3".
     */
    public void addData(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        list.addAll(orderListDataAbles);
        recyclerAdapter.notifyDataSetChanged();
        shownPage = Integer.valueOf(currentPage);
    }

    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Turns refreshing on before the request; finishRequestData turns it off when the
            // parent reports back.
            swipeToLoadLayout.setRefreshing(true);
            parentFragment.pullDownRefresh("finished_orders", "pull_down", "1");
        }
    };

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            swipeToLoadLayout.setLoadingMore(true);
            // Asks for the page after the last one loaded, for example "2" when shownPage is 1.
            parentFragment.pullUpAddData("finished_orders", "pull_up", String.valueOf(shownPage+1));
        }
    };

    OrderListAdapter.OnItemClickListener onItemClickListener = new OrderListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, String orderType, String orderId) {
            // A row tap opens OrderDetailActivity with the order's type and id under the extras
            // "orderType" and "orderId".
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("orderType", orderType);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    };

    OrderListAdapter.OnButtonClickListener onButtonClickListener = new OrderListAdapter.OnButtonClickListener() {
        @Override
        public void onButtonClick(View view, String orderType, String orderId, int buttonAction) {
            // action 1 opens the order detail
            if (buttonAction == ButtonAction.DETAIL) {
                // Uses the same extras as a row tap, so the detail screen gets the same inputs
                // from either path.
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("orderType", orderType);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        }
    };
}
