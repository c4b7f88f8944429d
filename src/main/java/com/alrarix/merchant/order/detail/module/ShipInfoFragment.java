/*
 * Shows the courier name and tracking number of an order and lets the user copy the number to the
 * clipboard by tapping it. As in the sibling sub-fragments, the SubFragment callbacks only store
 * the detail object. refreshViewData fills the views once, at the end of onCreateView, with
 * OrderDetail taking priority over KzOrderDetail. Two further text views get only a left icon and
 * padding here; this class sets no text on them.
 */
package com.alrarix.merchant.order.detail.module;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.KzOrderDetail;
import com.alrarix.merchant.data.module.OrderDetail;

/**
 * 物流信息展示页
 */
public class ShipInfoFragment extends Fragment implements OrderDetailMultilevelFragmentContract.SubFragment, View.OnClickListener {

    private TextView mExpressDeliveryTv;
    private TextView mExpressDeliveryNumberTv;
    private TextView mLogisticsInformationTv;
    private TextView mFreightNumberTv;

    private OrderDetail orderDetail;
    private KzOrderDetail kzOrderDetail;

    public static ShipInfoFragment newInstance() {
        return new ShipInfoFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ship_info, container, false);
        mExpressDeliveryTv = (TextView) root.findViewById(R.id.fragment_order_detail_express_delivery_tv);
        // The field named for the delivery number is bound to the feight_number view;
        // mFreightNumberTv further down is bound to the tracking_number view.
        mExpressDeliveryNumberTv = (TextView) root.findViewById(R.id.fragment_order_detail_feight_number_tv);
        // The fragment itself is the listener, and this is the only view it is registered on, so
        // onClick only ever receives this view's id.
        mExpressDeliveryNumberTv.setOnClickListener(this);
        //物流信息
        mLogisticsInformationTv = (TextView) root.findViewById(R.id.fragment_order_detail_logistics_information);
        Drawable drawable = getResources().getDrawable(R.drawable.fragment_order_detail_logistics_information_bg);
        // The same size dimen is used for width and height, which gives a square icon. Bounds must
        // be set before setCompoundDrawables because it uses them as given.
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.fragment_order_detail_logistics_information_icon_size), getResources().getDimensionPixelOffset(R.dimen.fragment_order_detail_logistics_information_icon_size));
        mLogisticsInformationTv.setCompoundDrawables(drawable, null, null, null);
        mLogisticsInformationTv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.fragment_order_detail_logistics_information_icon_padding));
        //运单号
        mFreightNumberTv = (TextView) root.findViewById(R.id.fragment_order_detail_tracking_number_tv);
        Drawable trackingDrawable = getResources().getDrawable(R.drawable.fragment_order_detail_tracking_number_bg);
        trackingDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.fragment_order_detail_tracking_number_bg_size), getResources().getDimensionPixelOffset(R.dimen.fragment_order_detail_tracking_number_bg_size));
        mFreightNumberTv.setCompoundDrawables(trackingDrawable, null, null, null);
        mFreightNumberTv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.fragment_order_detail_tracking_number_bg_padding));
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
        if (null != orderDetail) {
        //给快递公司名字占位置
        mExpressDeliveryTv.setText(orderDetail.getShipname());
        //给运单号占位置
        mExpressDeliveryNumberTv.setText(orderDetail.getShipsn());} else if (null != kzOrderDetail){
            mExpressDeliveryTv.setText(kzOrderDetail.getLogistics_name());
            mExpressDeliveryNumberTv.setText(kzOrderDetail.getLogistics_sn());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_order_detail_feight_number_tv:
                // The number is read back from the view rather than from the detail object, so the
                // copied text is what is displayed, trimmed of surrounding whitespace.
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("order_sn", mExpressDeliveryNumberTv.getText().toString().trim()));
                // The toast confirming the copy appears only if the clipboard reports a primary
                // clip after the set call.
                if (clipboardManager.hasPrimaryClip()) {
                    Toast.makeText(getContext(), "快递单号已复制", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
