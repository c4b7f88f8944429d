/*
 * Shows orders in five tabs, each a sub-fragment, and stands between those tabs and the presenter.
 * Requests arriving through the ParentFragment methods are forwarded unchanged to the presenter.
 * The presenter answers through the View callbacks, and this class routes each answer to one tab
 * by its order status string. Request progress is reported with an action of the form
 * "status&operate", which also drives the loading indicator in the OrderListActivity toolbar. The
 * presenter is subscribed while the fragment is resumed and unsubscribed on pause.
 */
package com.alrarix.merchant.order.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.OrderListDataAble;
import com.alrarix.merchant.data.module.RebateOrder;
import com.alrarix.merchant.order.list.category.OrderListAllFragment;
import com.alrarix.merchant.order.list.category.OrderListCanceledFragment;
import com.alrarix.merchant.order.list.category.OrderListFinishedFragment;
import com.alrarix.merchant.order.list.category.OrderListPagerAdapter;
import com.alrarix.merchant.order.list.category.OrderListShippedFragment;
import com.alrarix.merchant.order.list.category.OrderListWaitSendFragment;
import com.alrarix.merchant.order.list.category.OrderMultilevelFragmentContract;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends Fragment implements OrderListContract.View, OrderMultilevelFragmentContract.ParentFragment{
    private TabLayout categoryTab;
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private String[] categoryArray;
    /**
     * Filled in the same order as categoryArray, and both are passed to the pager adapter.
     */
    private List<OrderMultilevelFragmentContract.SubFragment> fragmentList;
    /**
     * These tabs are also kept as separate fields so the result callbacks can reach a tab directly
     * by status.
     */
    private OrderMultilevelFragmentContract.SubFragment orderListAllFragment,
            orderListWaitSendFragment,
            orderListShippedFragment,
            orderListFinishedFragment,
            orderListCanceledFragment;
    /**
     * Read from the host activity's intent. It decides the fifth tab's title and is handed to the
     * canceled-tab fragment.
     */
    private String orderType;
    /**
     * Assigned through setPresenter. onResume and every forwarding method dereference it, so it
     * has to be set before the fragment resumes.
     */
    private OrderListContract.Presenter mPresenter;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View root = inflater.inflate(R.layout.fragment_order_list, container, false);

        // The order type comes from the activity's intent, not from fragment arguments, so this
        // fragment relies on its host being started with that extra.
        orderType = getActivity().getIntent().getStringExtra("orderType");

        categoryTab = (TabLayout) root.findViewById(R.id.order_category_tab);
        // Both branches build five titles that differ only in the last one: after-sale for
        // "OrderManage" and canceled for "getKzOrders". For any other type, categoryArray is not
        // assigned here.
        if(orderType.equals("OrderManage")){
            categoryArray = new String[]{getString(R.string.order_list_fragment_category_all), getString(R.string.order_list_fragment_category_wait_send), getString(R.string.order_list_fragment_category_shipped), getString(R.string.order_list_fragment_category_finished), getString(R.string.order_list_fragment_category_after_sale)};
        }else if(orderType.equals("getKzOrders")){
            categoryArray = new String[]{getString(R.string.order_list_fragment_category_all), getString(R.string.order_list_fragment_category_wait_send), getString(R.string.order_list_fragment_category_shipped), getString(R.string.order_list_fragment_category_finished), getString(R.string.order_list_fragment_category_canceled)};
        }
        // The pager shows the tabs the fragment manager already holds when the view or the
        // activity is built again, so those are kept; new instances are made for the others.
        fragmentList = new ArrayList<OrderMultilevelFragmentContract.SubFragment>();
        orderListAllFragment = heldTab(new OrderListAllFragment());
        orderListWaitSendFragment = heldTab(new OrderListWaitSendFragment());
        orderListShippedFragment = heldTab(new OrderListShippedFragment());
        orderListFinishedFragment = heldTab(new OrderListFinishedFragment());
        // The fifth tab is always an OrderListCanceledFragment that is given the order type, so
        // one class serves both the after-sale tab and the canceled tab.
        orderListCanceledFragment = heldTab(new OrderListCanceledFragment());

        ((OrderListCanceledFragment)orderListCanceledFragment).setOrderType(orderType);

        fragmentList.add(orderListAllFragment);
        fragmentList.add(orderListWaitSendFragment);
        fragmentList.add(orderListShippedFragment);
        fragmentList.add(orderListFinishedFragment);
        fragmentList.add(orderListCanceledFragment);

        // The adapter is built on the activity's fragment manager, not this fragment's child
        // manager.
        pagerAdapter = new OrderListPagerAdapter(getActivity().getSupportFragmentManager(), categoryArray, fragmentList);

        viewPager = (ViewPager) root.findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab titles from the adapter, so it has to run after
        // setAdapter.
        categoryTab.setupWithViewPager(viewPager);

        return root;
    }

    /**
     * The tab of NEWTAB's class that the activity's fragment manager holds, or NEWTAB if it holds
     * none.
     */
    private OrderMultilevelFragmentContract.SubFragment heldTab(OrderMultilevelFragmentContract.SubFragment newTab) {
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == newTab.getClass()) {
                return (OrderMultilevelFragmentContract.SubFragment) fragment;
            }
        }
        return newTab;
    }

    @Override
    public void setPresenter(OrderListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing on resume and unsubscribing on pause keeps the two calls paired across every
        // trip to and from the foreground.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void requestInitialData(String orderStatus, String operate, String currentPage) {
        // The four request methods pass a tab's request straight to the presenter with the same
        // arguments, and the answers come back through the View callbacks below.
        mPresenter.requestInitialData(orderStatus, operate, currentPage);
    }

    @Override
    public void pullDownRefresh(String orderStatus, String operate, String currentPage) {
        mPresenter.pullDownRefresh(orderStatus, operate, currentPage);
    }

    @Override
    public void pullUpAddData(String orderStatus, String operate, String currentPage) {
        mPresenter.pullUpAddData(orderStatus, operate, currentPage);
    }

    @Override
    public void orderZiti(String orderStatus, String order_id) {
        mPresenter.orderZiti(orderStatus, order_id);
    }

    @Override
    public void itemOnClick(String orderId) {

    }

    @Override
    public void buttonOnClick(String orderId, String buttonType) {

    }

    @Override
    public void startRequestData(String action) {
        // The action must contain "&", with the operate after it. For "forship&pull_up", part 1 is
        // "pull_up", so the title is hidden and the toolbar loading layout is shown. For
        // "pull_down" the toolbar is left unchanged.
        if (!action.split("&")[1].equals("pull_down")) {
            ((OrderListActivity) getActivity()).getTitleView().setVisibility(View.GONE);
            ((OrderListActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishRequestData(String action, int code, String info) {
        // Splits the same "status&operate" action. For example, "allorders&pull_down" gives status
        // "allorders" and operate "pull_down".
        String orderStatus = action.split("&")[0];
        String operate = action.split("&")[1];
        // Undoes what startRequestData did for the same operate: the title is shown again and the
        // loading layout is hidden.
        if (!operate.equals("pull_down")) {
            ((OrderListActivity) getActivity()).getTitleView().setVisibility(View.VISIBLE);
            ((OrderListActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.GONE);
        }
        // Any code other than 200 counts as a failure. Its info is toasted only when it is not
        // null or empty, and the tab is still notified below either way.
        if (code != 200) {
            if (!TextUtils.isEmpty(info))
                Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        }
        // The status strings allorders, forship, shiped, finished_orders and is_cancel select tabs
        // one to five. A status outside this set reaches no tab.
        if (orderStatus.equals("allorders")) {
            orderListAllFragment.finishRequestData(operate, code, info);
        } else if (orderStatus.equals("forship")) {
            orderListWaitSendFragment.finishRequestData(operate, code, info);
        } else if (orderStatus.equals("shiped")) {
            orderListShippedFragment.finishRequestData(operate, code, info);
        } else if (orderStatus.equals("finished_orders")) {
            orderListFinishedFragment.finishRequestData(operate, code, info);
        } else if (orderStatus.equals("is_cancel")) {
            orderListCanceledFragment.finishRequestData(operate, code, info);
        }
    }

    @Override
    public void onRequestInitialDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // Uses the same status-to-tab mapping as finishRequestData, and data for an unrecognised
        // status is dropped.
        if (orderStatus.equals("allorders")) {
            orderListAllFragment.onRequestInitialDataBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("forship")) {
            orderListWaitSendFragment.onRequestInitialDataBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("shiped")) {
            orderListShippedFragment.onRequestInitialDataBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("finished_orders")) {
            orderListFinishedFragment.onRequestInitialDataBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("is_cancel")) {
            orderListCanceledFragment.onRequestInitialDataBack(orderStatus, operate,
                    currentPage, orderListDataAbles);
        }
    }

    @Override
    public void onRequestInitRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {
        // Refund results carry no status, so they always go to the fifth tab, which is titled
        // after-sale when the type is "OrderManage".
        orderListCanceledFragment.onRequestInitRefundBack(current_page, operate, loginid, rebateOrders);
    }

    @Override
    public void onPullDownRefreshBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // Pull-down results use the same five-way mapping.
        if (orderStatus.equals("allorders")) {
            orderListAllFragment.onPullDownRefreshBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("forship")) {
            orderListWaitSendFragment.onPullDownRefreshBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("shiped")) {
            orderListShippedFragment.onPullDownRefreshBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("finished_orders")) {
            orderListFinishedFragment.onPullDownRefreshBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("is_cancel")) {
            orderListCanceledFragment.onPullDownRefreshBack(orderStatus, operate,
                    currentPage, orderListDataAbles);
        }
    }

    @Override
    public void onPullDownRefreshRefundBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {
        // Refund pull-down results also always go to the fifth tab.
        orderListCanceledFragment.onPullDownRefreshRefundBack(current_page, operate, loginid, rebateOrders);
    }

    @Override
    public void onPullUpAddDataBack(String orderStatus, String operate, String currentPage, List<OrderListDataAble> orderListDataAbles) {
        // Pull-up results use the same five-way mapping.
        if (orderStatus.equals("allorders")) {
            orderListAllFragment.onPullUpAddDataBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("forship")) {
            orderListWaitSendFragment.onPullUpAddDataBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("shiped")) {
            orderListShippedFragment.onPullUpAddDataBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("finished_orders")) {
            orderListFinishedFragment.onPullUpAddDataBack(orderStatus, operate, currentPage, orderListDataAbles);
        } else if (orderStatus.equals("is_cancel")) {
            orderListCanceledFragment.onPullUpAddDataBack(orderStatus, operate,
                    currentPage, orderListDataAbles);
        }
    }

    @Override
    public void onPullUpAddRefundDataBack(String current_page, String operate, String loginid, List<RebateOrder> rebateOrders) {
        // Refund pull-up results, like the other refund callbacks, always go to the fifth tab.
        orderListCanceledFragment.onPullUpAddRefundDataBack(current_page, operate, loginid, rebateOrders);
    }

    @Override
    public void onOrderZitiBack(String orderStatus, int code, String info) {
        // Only the all-orders and wait-send tabs receive orderZiti results, so a result for any
        // other status is dropped.
        if (orderStatus.equals("allorders")) {
            orderListAllFragment.onOrderZitiBack(orderStatus, code, info);
        } else if (orderStatus.equals("forship")) {
            orderListWaitSendFragment.onOrderZitiBack(orderStatus, code, info);
        }
    }
}
