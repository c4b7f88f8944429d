/*
 * Shows shipped orders in a pull-to-refresh, load-more list and leaves every request to the
 * OrderListFragment that shares this FragmentManager. Requests carry the key "shiped", an action
 * ("init", "pull_down" or "pull_up") and a page number. Replies come back through the SubFragment
 * callbacks: full loads replace the list and reset shownPage, while appends add rows and record
 * their page. finishRequestData ends each request by stopping the swipe indicators. The row list
 * is created in onCreate and handed to the adapter in onCreateView, so that order of calls is
 * required.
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

public class OrderListShippedFragment extends LazyDataFragment implements OrderMultilevelFragmentContract.SubFragment {
    /**
     * Null until onCreate finds an OrderListFragment; each request method calls it directly.
     */
    private OrderMultilevelFragmentContract.ParentFragment parentFragment;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private OrderListAdapter recyclerAdapter;
    private List<OrderListDataAble> list;
    /**
     * Starts at 1, so a load-more before any reply still asks for page "2".
     */
    private int shownPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loop does not stop at the first match, so with more than one OrderListFragment the
        // last one is used.
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        for(Fragment fragment : fragmentList) {
            if(fragment instanceof OrderListFragment) {
                parentFragment = (OrderMultilevelFragmentContract.ParentFragment) fragment;
            }
        }

        list = new ArrayList<OrderListDataAble>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain swipe_to_load_layout and swipe_target, because both are
        // looked up here and used at once.
        View root = inflater.inflate(R.layout.fragment_wait_pay_order_list, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) root.findViewById(R.id.swipe_to_load_layout);
        swipeToLoadLayout.setOnRefreshListener(onRefreshListener);
        swipeToLoadLayout.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView = (RecyclerView) root.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the list built in onCreate; later changes go into that same list and
        // are followed by notifyDataSetChanged.
        recyclerAdapter = new OrderListAdapter(getContext(), list);
        recyclerAdapter.setOnItemClickListener(onItemClickListener);
        recyclerAdapter.setOnButtonClickListener(onButtonClickListener);
        recyclerView.setAdapter(recyclerAdapter);

        return root;
    }

    @Override
    public void requestData() {
        // The first request is always page "1"; the answer comes through onRequestInitialDataBack
        // and then finishRequestData.
        parentFragment.requestInitialData("shiped", "init", "1");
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
        showData(orderStatus, operate, currentPage, orderListDataAbles);
    }

    @Override
    public void onPullDownRefreshBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // A pull-down reply is handled like the first load: the list is replaced.
        showData(orderStatus, operate, currentPage, orderListDataAbles);
    }

    @Override
    public void onPullUpAddDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // Append path; shownPage follows the page string in the reply.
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

        // Code 4017 on a full load empties the list, while the same code on "pull_up" keeps the
        // rows already shown.
        if(action.equals("init") || action.equals("pull_down")) {
            if(code==4017) {
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
            }
        }

        // Both indicators are checked and stopped whatever the action or code, so a failed request
        // does not leave a spinner running.
        if(swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if(swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    public void showData(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // Replaces rather than merges: after a refresh only the returned rows remain.
        list.clear();
        list.addAll(orderListDataAbles);
        recyclerAdapter.notifyDataSetChanged();
        // Paging restarts after a full load: after appends of pages 2, 3 and 4, shownPage is 4,
        // and a refresh sets it back to 1, so the next load-more asks for "2".
        shownPage = 1;
    }

    /**
     * Appends a page and records its number. A non-numeric currentPage makes Integer.valueOf
     * throw. For example, page "3" sets shownPage to 3.
     */
    public void addData(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        list.addAll(orderListDataAbles);
        recyclerAdapter.notifyDataSetChanged();
        shownPage = Integer.valueOf(currentPage);
    }

    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Turns refreshing on before the request; finishRequestData turns it off.
            swipeToLoadLayout.setRefreshing(true);
            parentFragment.pullDownRefresh("shiped", "pull_down", "1");
        }
    };

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            swipeToLoadLayout.setLoadingMore(true);
            // Asks for shownPage + 1, so with shownPage at 3 the request is for "4".
            parentFragment.pullUpAddData("shiped", "pull_up", String.valueOf(shownPage+1));
        }
    };

    OrderListAdapter.OnItemClickListener onItemClickListener = new OrderListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, String orderType, String orderId) {
            // Opens the detail screen with the row's type and id under "orderType" and "orderId".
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
                // Same extras as a row tap.
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("orderType", orderType);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        }
    };
}
