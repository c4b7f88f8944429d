/*
 * Shows one order's details split across child fragments, each placed in its own container. The
 * presenter fetches the order on every resume and calls back with either a regular or a Kz detail.
 * The callback first rebuilds the list of child fragments that suit the order's freight style,
 * status and shipping number, then hands the data to each of them in list order. Loading state is
 * drawn on the host activity's toolbar, so the host must be an OrderDetailActivity. A pickup
 * action from a child goes to the presenter, and when it succeeds the activity closes.
 */
package com.alrarix.merchant.order.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.KzOrderDetail;
import com.alrarix.merchant.data.module.OrderDetail;
import com.alrarix.merchant.order.detail.module.GoodsInfoFragment;
import com.alrarix.merchant.order.detail.module.OrderDetailMultilevelFragmentContract;
import com.alrarix.merchant.order.detail.module.OrderOperateAction;
import com.alrarix.merchant.order.detail.module.OrderOperateFragment;
import com.alrarix.merchant.order.detail.module.OrderSummaryFragment;
import com.alrarix.merchant.order.detail.module.ReceiverInfoFragment;
import com.alrarix.merchant.order.detail.module.ShipInfoFragment;
import com.alrarix.merchant.order.detail.module.ZitiInfoFragment;
import com.alrarix.merchant.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends Fragment
        implements OrderDetailContract.View, OrderDetailMultilevelFragmentContract.ParentFragment {

    /**
     * Set by the presenter's constructor through setPresenter; onResume dereferences it, so the
     * presenter must exist before the fragment resumes.
     */
    private OrderDetailContract.Presenter presenter;

    /**
     * Children to feed with order data, rebuilt on every detail response; null until the first one
     * arrives.
     */
    private List<OrderDetailMultilevelFragmentContract.SubFragment> subFragments;

    public static OrderDetailFragment newInstance(){
        return new OrderDetailFragment();
    }

    @Override
    public void setPresenter(OrderDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startRequestData(String action) {
        ((OrderDetailActivity)getActivity()).getTitleView().setVisibility(View.GONE);
        ((OrderDetailActivity)getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRequestData(String action, int code, String info) {
        ((OrderDetailActivity)getActivity()).getTitleView().setVisibility(View.VISIBLE);
        ((OrderDetailActivity)getActivity()).getToolbarLoadingLayout().setVisibility(View.GONE);
        // Each request usually ends here twice: first with the server code, then from onComplete
        // with code 0 and empty info. A 200 toasts nothing, and a reply with code 500 and info "x"
        // toasts "x". The onComplete call only hides the loading view again, because its info is
        // empty. An error arrives as code 0 with a message, which is shown.
        if (code != 200) {
            if (!TextUtils.isEmpty(info)) {
                Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public OrderDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_order_detail, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a fresh detail request, so the page reloads each time the fragment returns to the
        // foreground.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears pending requests so no callback reaches the views while paused.
        presenter.unsubscribe();
    }

    @Override
    public void onOrderDetailBack(OrderDetail data) {
        String freightStyle = data.getFreightstyle();
        String orderStatus = data.getOrderstatus();
        String shipSn  = data.getShipsn();
        // The list is rebuilt before the loop so that the receiving children match this order's
        // style and status.
        initFragmentByOrderStatus(freightStyle, orderStatus, shipSn);
        for (OrderDetailMultilevelFragmentContract.SubFragment subFragment : subFragments) {
            subFragment.onOrderDetailBack(data);
        }
    }

    @Override
    public void onKuaizhuanOrderDetailBack(KzOrderDetail data) {
        // With an empty freight style the "ziti" check never matches, so Kz orders always take the
        // shipping branch.
        String freightStyle = "";
        String orderStatus = data.getOrderstatus();
        String shipSn  = data.getLogistics_sn();
        initFragmentByOrderStatus(freightStyle, orderStatus, shipSn);
        for (OrderDetailMultilevelFragmentContract.SubFragment subFragment : subFragments) {
            subFragment.onKzOrderDetailBack(data);
        }
    }

    @Override
    public void onOrderZitiBack(int code, String info) {
        // Reached only after a 200 reply: shows the server message and leaves the detail page.
        Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void doOrderOperate(String orderCatalog, String orderNo, int action) {
        // Only GET_GOODS is handled; other actions and the catalog argument are ignored.
        if (action == OrderOperateAction.GET_GOODS) {
            presenter.orderZiti(orderNo);
        }
    }

    private void initFragmentByOrderStatus(String freightStyle, String orderStatus, String shipSn) {
        // Each section reuses the child already in its container or adds a new one, so repeated
        // responses, one per resume, don't stack duplicates. freightStyle and orderStatus are
        // dereferenced, so they must be non-null.
        subFragments = new ArrayList<>();
        // OrderSummary
        OrderSummaryFragment orderSummaryFragment =
                (OrderSummaryFragment)getChildFragmentManager().findFragmentById(R.id.order_summary_content);
        if (orderSummaryFragment == null) {
            orderSummaryFragment = OrderSummaryFragment.newInstance();
            FragmentUtils.addFragmentToFragment(getChildFragmentManager(), orderSummaryFragment,
                    R.id.order_summary_content);
        }
        subFragments.add(orderSummaryFragment);
        // ReceiverInfo
        ReceiverInfoFragment receiverInfoFragment = (ReceiverInfoFragment) getChildFragmentManager()
                .findFragmentById(R.id.receiver_info_content);
        if (receiverInfoFragment == null) {
            receiverInfoFragment = ReceiverInfoFragment.newInstance();
            FragmentUtils.addFragmentToFragment(getChildFragmentManager(), receiverInfoFragment,
                    R.id.receiver_info_content);
        }
        subFragments.add(receiverInfoFragment);
        // GoodsInfo
        GoodsInfoFragment goodsInfoFragment =
                (GoodsInfoFragment)getChildFragmentManager().findFragmentById(R.id.goods_info_content);
        if (goodsInfoFragment == null) {
            goodsInfoFragment = GoodsInfoFragment.newInstance();
            FragmentUtils.addFragmentToFragment(getChildFragmentManager(), goodsInfoFragment,
                    R.id.goods_info_content);
        }
        subFragments.add(goodsInfoFragment);
        // Ziti or Ship
        if (freightStyle.equals("ziti")) {
            ZitiInfoFragment zitiInfoFragment =
                    (ZitiInfoFragment) getChildFragmentManager().findFragmentById(R.id.ziti_info_content);
            if (zitiInfoFragment == null) {
                zitiInfoFragment = ZitiInfoFragment.newInstance();
                FragmentUtils.addFragmentToFragment(getChildFragmentManager(), zitiInfoFragment,
                        R.id.ziti_info_content);
            }
            subFragments.add(zitiInfoFragment);

            if (orderStatus.equals("待提货")) {
                OrderOperateFragment orderOperateFragment =
                        (OrderOperateFragment)getChildFragmentManager().findFragmentById(R.id.order_operate_content);
                if (orderOperateFragment == null) {
                    orderOperateFragment = OrderOperateFragment.newInstance();
                    FragmentUtils.addFragmentToFragment(getChildFragmentManager(), orderOperateFragment,
                            R.id.order_operate_content);
                }
                subFragments.add(orderOperateFragment);
            }
        } else {
            // This branch checks a different status literal than the ziti branch, so each style
            // shows the operate panel for its own status.
            if (orderStatus.equals("待发货")) {
                OrderOperateFragment orderOperateFragment =
                        (OrderOperateFragment)getChildFragmentManager().findFragmentById(R.id.order_operate_content);
                if (orderOperateFragment == null) {
                    orderOperateFragment = OrderOperateFragment.newInstance();
                    FragmentUtils.addFragmentToFragment(getChildFragmentManager(), orderOperateFragment,
                            R.id.order_operate_content);
                }
                subFragments.add(orderOperateFragment);
            }

            // Null and empty shipping numbers both skip the ship info section.
            if (!TextUtils.isEmpty(shipSn)) {
                ShipInfoFragment shipInfoFragment =
                        (ShipInfoFragment) getChildFragmentManager().findFragmentById(R.id.ship_info_content);
                if (shipInfoFragment == null) {
                    shipInfoFragment = ShipInfoFragment.newInstance();
                    FragmentUtils.addFragmentToFragment(getChildFragmentManager(), shipInfoFragment,
                            R.id.ship_info_content);
                }
                subFragments.add(shipInfoFragment);
            }

        }
    }

}
