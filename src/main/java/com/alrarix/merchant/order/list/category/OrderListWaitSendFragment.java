/*
 * Shows the paged list of orders in the forship status inside a parent order-list screen, and
 * hands every network request to the parent fragment it finds in onCreate. Data is requested
 * through requestData, pull-to-refresh and load-more, each tagged with an operate string ("init",
 * "pull_down" or "pull_up") and a page number. Results come back through the SubFragment
 * callbacks, which replace or extend the list that the adapter shares, and finishRequestData is
 * then called to stop the swipe spinners. Tapping a row opens the detail screen, and row buttons
 * open shipping or a self-pickup confirmation whose result triggers a full reload.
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

public class OrderListWaitSendFragment extends LazyDataFragment implements OrderMultilevelFragmentContract.SubFragment{
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private OrderListAdapter recyclerAdapter;
    /**
     * The same list instance is handed to the adapter, so showData and addData change it in place
     * and then notify the adapter rather than replacing it.
     */
    private List<OrderListDataAble> list;
    /**
     * Stays null if no OrderListFragment is in the fragment manager when onCreate runs; every
     * request below goes through it.
     */
    private OrderMultilevelFragmentContract.ParentFragment parentFragment;
    /**
     * Highest page loaded so far, kept per fragment.
     */
    private int shownPage = 1;
    private static int REQUEST_DETAIL = 1;
    private static int REQUEST_SHIP = 2;
    private  static int RESULT_SUCCESS = 200;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Searches the fragments of the manager that holds this fragment; if several
        // OrderListFragment instances exist, the last one in the list wins, and the cast requires
        // it to implement ParentFragment.
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        for(Fragment fragment : fragmentList){
            if (fragment instanceof OrderListFragment){
                parentFragment = (OrderMultilevelFragmentContract.ParentFragment)fragment;
            }
        }
        // Created here, before onCreateView, so the adapter built there receives this exact
        // instance.
        list = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_send_order_list, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout)view.findViewById(R.id.swipe_to_load_layout);
        swipeToLoadLayout.setOnRefreshListener(onRefreshListener);
        swipeToLoadLayout.setOnLoadMoreListener(onLoadMoreListener);

        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerAdapter = new OrderListAdapter(getContext(),list);
        recyclerAdapter.setOnItemClickListener(onItemClickListener);
        recyclerAdapter.setOnButtonClickListener(onButtonClickListener);
        recyclerView.setAdapter(recyclerAdapter);
        return view;
    }

    @Override
    public void requestData() {
        // Always asks for page "1" with the "init" tag, so the reply arrives through
        // onRequestInitialDataBack and resets paging.
        parentFragment.requestInitialData(OrderStatus.WAIT_SEND, "init", "1");
    }

    @Override
    public void finishRequestData(String action, int code, String info) {
        if (action.equals("init") && code != 0) {
        }

        // For the two actions that rebuild the list, code 4017 empties the list so stale rows are
        // not left on screen; the result of load-more is left untouched.
        if ((action.equals("init") || action.equals("pull_down")) && code == 4017) {
            list.clear();
            recyclerAdapter.notifyDataSetChanged();
        }

        // Both spinners are stopped after every action, so whichever gesture started the request
        // ends its animation here.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeToLoadLayout.setRefreshing(true);
            parentFragment.pullDownRefresh(OrderStatus.WAIT_SEND, "pull_down", "1");
        }
    };

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            swipeToLoadLayout.setLoadingMore(true);
            // Asks for the page after the last one stored; for example, with shownPage at 1 it
            // requests "2". shownPage itself only moves when addData receives the reply.
            parentFragment.pullUpAddData(OrderStatus.WAIT_SEND, "pull_up", String.valueOf(shownPage + 1));
        }
    };

    OrderListAdapter.OnItemClickListener onItemClickListener = new OrderListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, String orderType,String orderId) {
            Intent intent =new Intent(getContext(),OrderDetailActivity.class);
            intent.putExtra("orderType",orderType);
            intent.putExtra("orderId",orderId);
            // REQUEST_DETAIL marks the result coming back from the detail screen.
            startActivityForResult(intent,REQUEST_DETAIL);
        }
    };

    OrderListAdapter.OnButtonClickListener onButtonClickListener = new OrderListAdapter.OnButtonClickListener() {
        @Override
        public void onButtonClick(View v, String orderType, String orderId,int buttonAction) {
            // Values 2 and 3 come from the adapter's button; any other value is ignored.
            switch (buttonAction){
                // ship
                case ButtonAction.SEND:
                    Intent intent = new Intent(getContext(), OrderShipActivity.class);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("orderId", orderId);
                    startActivityForResult(intent, REQUEST_SHIP);
                    break;
                // self pickup (ziti)
                case ButtonAction.GET:
                    final MyDialogView myDialog = new MyDialogView(OrderListWaitSendFragment.this);
                    myDialog.setTitle(getResources().getString(R.string.ziti_confirm_title));
                    myDialog.setOnCancelButtonClick(new MyDialogView.OnCancelButtonClick() {
                        @Override
                        public void onCancel() {
                            myDialog.dismiss();
                        }
                    });
                    myDialog.setOnConfirmButtonClick(new MyDialogView.OnConfirmButtonClick() {
                        @Override
                        public void onConfirm() {
                            // The parent performs the self-pickup and reports back through
                            // onOrderZitiBack.
                            parentFragment.orderZiti(OrderStatus.WAIT_SEND,orderId);
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                    break;

            }
        }
    };

    @Override
    public void onRequestInitialDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        showData(orderStatus,operate,currentPage,orderListDataAbles);
    }

    @Override
    public void onPullDownRefreshBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        showData(orderStatus,operate,currentPage,orderListDataAbles);
    }

    @Override
    public void onPullUpAddDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        addData(orderStatus,operate,currentPage,orderListDataAbles);
    }

    @Override
    public void onOrderZitiBack(String orderStatus, int code, String info) {
        Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        // After the self-pickup call the list is reloaded from page 1, whatever the returned code
        // was.
        requestData();
    }

    /**
     * Replaces the whole list and sets the page counter back to 1, so the next load-more asks for
     * page 2.
     */
    public void showData(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles){
        list.clear();
        list.addAll(orderListDataAbles);
        recyclerAdapter.notifyDataSetChanged();
        shownPage = 1;
    }

    public void addData(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles){
        list.addAll(orderListDataAbles);
        recyclerAdapter.notifyDataSetChanged();
        // Takes the page number echoed back with the result; a non-numeric currentPage throws
        // NumberFormatException here.
        shownPage = Integer.valueOf(currentPage);
    }

    /**
     * The three refund callbacks are part of SubFragment but have no effect in this tab.
     */
    @Override
    public void onRequestInitRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {

    }

    @Override
    public void onPullDownRefreshRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {

    }

    @Override
    public void onPullUpAddRefundDataBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {

    }
}
