/*
 * Shows cancelled orders ("is_cancel") in a pull-to-refresh, load-more list whose row type depends
 * on orderType, which must be set before the view is built. In "OrderManage" mode, RebateOrder
 * rows go through OrderListRefundAdapter and are filled by the refund callbacks. In "getKzOrders"
 * mode, OrderListDataAble rows go through OrderListAdapter and are filled by the order callbacks.
 * Both modes send the same parentFragment requests and share one shownPage counter. In each mode,
 * init and pull-down replace the rows and pull-up appends to them. finishRequestData stops the
 * swipe indicators, and on result 4017 it empties the list that the current mode uses.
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
import com.alrarix.merchant.order.refund.RefundDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderListCanceledFragment extends LazyDataFragment implements OrderMultilevelFragmentContract.SubFragment {

    private SwipeToLoadLayout swipeToLoadLayout;

    private RecyclerView recyclerView;

    /**
     * Typed as the base adapter because onCreateView picks the concrete class from orderType. It
     * stays null when orderType matches neither mode.
     */
    private RecyclerView.Adapter adapter;

    /**
     * Rows for OrderManage mode, written by showData and addData.
     */
    private List<RebateOrder> list;

    /**
     * Rows for getKzOrders mode, written by showKZData and addKZData.
     */
    private List<OrderListDataAble> listDataAbles;

    /**
     * Read in onCreateView and finishRequestData. A null value makes orderType.equals throw
     * NullPointerException, so setOrderType has to run first.
     */
    private String orderType;

    private OrderMultilevelFragmentContract.ParentFragment parentFragment;

    /**
     * Kept per fragment, so the tab of each order mode pages on its own.
     */
    private int shownPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof OrderListFragment) {
                parentFragment = (OrderMultilevelFragmentContract.ParentFragment) fragment;
            }
        }
        // Both lists are created whatever the mode, so a callback from either family always has a
        // list to write into.
        listDataAbles = new ArrayList<>();
        list = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_canceled_order_list, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) root.findViewById(R.id.swipe_to_load_layout);
        swipeToLoadLayout.setOnRefreshListener(onRefreshListener);
        swipeToLoadLayout.setOnLoadMoreListener(onLoadMoreListener);
        // Selects the adapter and its listeners. Each adapter wraps its own list, so only
        // callbacks of the matching family change what is shown.
        if (orderType.equals("OrderManage")) {
            adapter = new OrderListRefundAdapter(getContext(), list);
            ((OrderListRefundAdapter)adapter).setOnRefundItemClickListener(onRefundItemClickListener);
            ((OrderListRefundAdapter)adapter).setOnRefundButtonClickListener(onRefundButtonClickListener);
        } else if (orderType.equals("getKzOrders")) {
            adapter = new OrderListAdapter(getContext(), listDataAbles);
            ((OrderListAdapter)adapter).setOnButtonClickListener(onButtonClickListener);
            ((OrderListAdapter)adapter).setOnItemClickListener(onItemClickListener);
        }
        recyclerView = (RecyclerView) root.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        return root;
    }

    /**
     * Call this before the view is created. The value is not re-read until finishRequestData runs,
     * so changing it later does not swap the adapter.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public void requestData() {
        // The request does not depend on orderType. The replies of each callback family write only
        // their own list.
        parentFragment.requestInitialData("is_cancel", "init", "1");
    }

    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The header stays shown until finishRequestData turns it off.
            swipeToLoadLayout.setRefreshing(true);
            // Pull-down always restarts at page "1".
            parentFragment.pullDownRefresh("is_cancel", "pull_down", "1");
        }
    };

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            swipeToLoadLayout.setLoadingMore(true);
            // Asks for the page after the last one shown. With shownPage at 1, this requests
            // "2".
            parentFragment.pullUpAddData("is_cancel", "pull_up", String.valueOf(shownPage + 1));
        }
    };

    @Override
    public void onRequestInitialDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // Initial and pull-down replies in the OrderListDataAble format both replace the rows.
        showKZData(orderStatus, operate, currentPage, orderListDataAbles);
    }

    @Override
    public void onPullDownRefreshBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        showKZData(orderStatus, operate, currentPage, orderListDataAbles);
    }

    @Override
    public void onPullUpAddDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        addKZData(orderStatus, operate, currentPage, orderListDataAbles);
    }

    @Override
    public void onRequestInitRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {
        // The refund callbacks pass current_page first, which matches the parameter order of
        // showData and addData.
        showData(current_page, operate, loginid, rebateOrders);
    }

    @Override
    public void onPullDownRefreshRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {
        showData(current_page, operate, loginid, rebateOrders);
    }

    @Override
    public void onPullUpAddRefundDataBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {
        addData(current_page, operate, loginid, rebateOrders);
    }

    /**
     * Left empty because this fragment never starts an orderZiti call; its button listener handles
     * only DETAIL.
     */
    @Override
    public void onOrderZitiBack(String orderStatus, int result_code, String info) {

    }

    @Override
    public void finishRequestData(String action, int result_code, String info) {
        if (action.equals("init")) {
            if (result_code != 0) {

            }
        }

        if (action.equals("init") || action.equals("pull_down")) {
            if (result_code == 4017) {
                // getKzOrders clears listDataAbles. The else branch covers OrderManage and any
                // other orderType.
                if (orderType.equals("getKzOrders")) {
                    listDataAbles.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Both indicators are turned off for any action and any result.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Replaces the OrderListDataAble rows and resets shownPage to 1, so the next load-more asks
     * for "2".
     */
    public void showKZData(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        listDataAbles.clear();
        listDataAbles.addAll(orderListDataAbles);
        adapter.notifyDataSetChanged();
        shownPage = 1;
    }

    /**
     * Replaces the RebateOrder rows. current_page is ignored and shownPage returns to 1.
     */
    public void showData(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {
        list.clear();
        list.addAll(rebateOrders);
        adapter.notifyDataSetChanged();
        shownPage = 1;
    }

    /**
     * Appends and records the returned page. For example, "2" makes the next load-more ask for
     * "3". Because shownPage is shared, both modes advance the same counter.
     */
    public void addKZData(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        listDataAbles.addAll(orderListDataAbles);
        adapter.notifyDataSetChanged();
        shownPage = Integer.valueOf(currentPage);
    }

    /**
     * Same paging as addKZData. A non-numeric current_page makes Integer.valueOf throw
     * NumberFormatException.
     */
    public void addData(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {
        list.addAll(rebateOrders);
        adapter.notifyDataSetChanged();
        shownPage = Integer.valueOf(current_page);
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
            // Only DETAIL opens a screen. Every other button action is ignored in this list.
            if (buttonAction == ButtonAction.DETAIL) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("orderType", orderType);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        }
    };

    OrderListRefundAdapter.OnRefundItemClickListener onRefundItemClickListener = new OrderListRefundAdapter.OnRefundItemClickListener() {
        @Override
        public void onItemClick(String goodsType, String rebateid) {
            // A row tap and the refund button lead to the same RefundDetailActivity, with
            // goodsType and rebateid as extras.
            Intent intent = new Intent(getActivity(), RefundDetailActivity.class);
            intent.putExtra("goodsType", goodsType);
            intent.putExtra("rebateid", rebateid);
            startActivity(intent);
        }
    };

    OrderListRefundAdapter.OnRefundButtonClickListener onRefundButtonClickListener = new OrderListRefundAdapter.OnRefundButtonClickListener() {
        @Override
        public void onButtonClick(String goodsType, String rebateid) {
            Intent intent = new Intent(getActivity(), RefundDetailActivity.class);
            intent.putExtra("goodsType", goodsType);
            intent.putExtra("rebateid", rebateid);
            startActivity(intent);
        }
    };
}
