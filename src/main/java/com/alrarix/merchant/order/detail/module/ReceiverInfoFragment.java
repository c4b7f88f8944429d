/*
 * Shows the receiver's name, phone and address for an order, under a heading text view that
 * carries a left-hand icon. The SubFragment callbacks just keep the detail object they are given.
 * refreshViewData copies it into the views once, at the end of onCreateView, and prefers
 * OrderDetail over KzOrderDetail when both are set.
 */
package com.alrarix.merchant.order.detail.module;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.KzOrderDetail;
import com.alrarix.merchant.data.module.OrderDetail;

/**
 * 收货人信息展示页
 */
public class ReceiverInfoFragment extends Fragment implements OrderDetailMultilevelFragmentContract.SubFragment {

    private TextView mReceiverNameTv;
    private TextView mReceiverPhoneTv;
    private TextView mReceiverAddressTv;
    private TextView mOrderDetailReceiverTv;

    private OrderDetail orderDetail;
    private KzOrderDetail kzOrderDetail;

    public static ReceiverInfoFragment newInstance() {
        return new ReceiverInfoFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_receiver_info, container, false);
        mReceiverNameTv = (TextView) root.findViewById(R.id.fragment_order_detail_receiver_name_tv);
        mReceiverPhoneTv = (TextView) root.findViewById(R.id.fragment_order_detail_receiver_phone_tv);
        mReceiverAddressTv = (TextView) root.findViewById(R.id.fragment_order_detail_receiver_address_tv);
        mOrderDetailReceiverTv = (TextView) root.findViewById(R.id.fragment_order_detail_receiver_info_tv);
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
        // first from the width and height dimens. A drawable left at its default empty bounds
        // would not show.
        Drawable receiverInfoDrawable = getResources().getDrawable(R.drawable.fragment_order_detail_receiver_info_tv_bg);
        receiverInfoDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.fragment_order_detail_receiver_info_tv_bg_width), getResources().getDimensionPixelOffset(R.dimen.fragment_order_detail_receiver_info_tv_bg_height));
        mOrderDetailReceiverTv.setCompoundDrawables(receiverInfoDrawable, null, null, null);
        mOrderDetailReceiverTv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.fragment_order_detail_receiver_info_tv_bg_padding));
        // Runs after the lookups above because refreshViewData writes into those fields, and the
        // views are not refreshed again by the callbacks.
        refreshViewData();
        return root;
    }

    @Override
    public void onOrderDetailBack(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    @Override
    public void onKzOrderDetailBack(KzOrderDetail kzOrderDetail) {
        this.kzOrderDetail = kzOrderDetail;
    }


    private void refreshViewData() {
        // Name and address get a colon label in front, while the phone is shown bare. The branches
        // read differently named getters, realname and mobile versus consignee_name and
        // consignee_mobile; only user_address has the same name in both.
        if (null != orderDetail){
        //收货人姓名
        mReceiverNameTv.setText(getContext().getString(R.string.receiver_name_with_colon) + orderDetail.getRealname());
        //收货人电话
        mReceiverPhoneTv.setText(orderDetail.getMobile());
        //收货人地址
        mReceiverAddressTv.setText(getContext().getString(R.string.receiver_address_with_colon) + orderDetail.getUser_address());} else if (null != kzOrderDetail) {

            mReceiverNameTv.setText(getContext().getString(R.string.receiver_name_with_colon) + kzOrderDetail.getConsignee_name());
            //收货人电话
            mReceiverPhoneTv.setText(kzOrderDetail.getConsignee_mobile());
            //收货人地址
            mReceiverAddressTv.setText(getContext().getString(R.string.receiver_address_with_colon) + kzOrderDetail.getUser_address());
        }
    }


}
