/*
 * Shows pickup details for an order (place, time window and contact phone) under a heading text
 * view given a left icon. The SubFragment callbacks keep the detail object, and refreshViewData
 * writes the views once at the end of onCreateView. The text comes from the OrderDetail getters
 * ziti_address, work_week, work_time and ziti_phone.
 */
package com.alrarix.merchant.order.detail.module;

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
import com.alrarix.merchant.util.TextViewDrawableUtil;

/**
 * 自提信息展示页
 */
public class ZitiInfoFragment extends Fragment implements OrderDetailMultilevelFragmentContract.SubFragment {

    private TextView mMentionMethodTv;
    private TextView zitiPlaceTv;
    private TextView zitiTimeTv;
    private TextView zitiPhoneTv;

    private OrderDetail orderDetail;
    private KzOrderDetail kzOrderDetail;

    public static ZitiInfoFragment newInstance() {
        return new ZitiInfoFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.delivery_method_mention_layout, container, false);
        mMentionMethodTv = (TextView) root.findViewById(R.id.delivery_method_tv);
        zitiPlaceTv = (TextView) root.findViewById(R.id.delivery_method_mention_address_tv);
        zitiTimeTv = (TextView) root.findViewById(R.id.delivery_method_mention_time_tv);
        zitiPhoneTv = (TextView) root.findViewById(R.id.delivery_method_phone_tv);
        //设置自提样式以及自提方式
        TextViewDrawableUtil.setDrawableLeft(getActivity(), mMentionMethodTv, R.drawable.fragment_order_detail_logistics_information_bg, R.dimen.fragment_order_detail_logistics_information_icon_size, R.dimen.fragment_order_detail_logistics_information_icon_size);
        mMentionMethodTv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.fragment_order_detail_logistics_information_icon_padding));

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
        // These labels are inline literals rather than string resources. The time line joins
        // work_week and work_time with a single space, so the two values appear side by side after
        // the label.
        if (null != orderDetail){
            //自提地点
            zitiPlaceTv.setText("自提地点：" + orderDetail.getZiti_address());

            //自提时间
            zitiTimeTv.setText("自提时间：" + orderDetail.getWork_week() + " " + orderDetail.getWork_time());

            //联系电话
            zitiPhoneTv.setText("联系电话：" + orderDetail.getZiti_phone());
        } else if (null != kzOrderDetail){

        }
    }


}
