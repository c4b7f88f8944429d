/*
 * Shows an order's status, number, creation time, buyer account and buyer phone in a summary block
 * of the order detail screen. The parent hands over an OrderDetail or a KzOrderDetail through the
 * SubFragment callbacks, which only store the object. The text views are filled once, by
 * refreshViewData at the end of onCreateView, so the data has to arrive before the view is created
 * to be shown. When both objects are set, OrderDetail takes priority.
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
import com.alrarix.merchant.util.TimeUtil;

/**
 * 订单概要展示页
 */
public class OrderSummaryFragment extends Fragment implements OrderDetailMultilevelFragmentContract.SubFragment {

    private TextView mOrderStatusTv;
    private TextView mOrderNumberTv;
    private TextView mOrderTimeTv;
    private TextView mOrderUserAccountTv;
    private TextView mOrderUserPhone;

    private OrderDetail orderDetail;
    private KzOrderDetail kzOrderDetail;

    public static OrderSummaryFragment newInstance() {
        return new OrderSummaryFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves it to the fragment machinery to add the returned view to container;
        // attaching it here as well would give the view a parent twice, and that fails.
        View root = inflater.inflate(R.layout.fragment_order_summary, container, false);
        mOrderStatusTv = (TextView) root.findViewById(R.id.fragment_order_detail_status_tv);
        mOrderNumberTv = (TextView) root.findViewById(R.id.fragment_order_detail_order_number_tv);
        mOrderTimeTv = (TextView) root.findViewById(R.id.fragment_order_detail_order_time_tv);
        mOrderUserAccountTv = (TextView) root.findViewById(R.id.fragment_order_detail_user_account);
        mOrderUserPhone = (TextView) root.findViewById(R.id.fragment_order_detail_user_phone);
        // Must come after every findViewById above, since refreshViewData writes straight into
        // those fields. getContext() inside it is non-null here because onCreateView only runs
        // while the fragment is attached.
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

        // Each line is a colon-suffixed label resource with the value appended directly after it,
        // with no separator added.
        if (null != orderDetail) {
            //订单状态
            mOrderStatusTv.setText(orderDetail.getOrderstatus());
            //订单编号
            mOrderNumberTv.setText(getContext().getString(R.string.order_sn_with_colon) + orderDetail.getOrdersn());
            //下单时间
            String createTime = TimeUtil.secondToTimeStr(Long.valueOf(orderDetail.getCreatetime()));
            // Here createtime goes through Long.valueOf and TimeUtil.secondToTimeStr before
            // display, while the Kz branch below prints create_time exactly as it comes.
            mOrderTimeTv.setText(getContext().getString(R.string.order_create_time_with_colon) + createTime);
            //购买用户账号
            mOrderUserAccountTv.setText(getContext().getString(R.string.buyer_account_with_colon) + orderDetail.getUsername());
            //购买用户的手机号
            mOrderUserPhone.setText(getContext().getString(R.string.buyer_phone_with_colon) + orderDetail.getUsermobile());
        } else if (null != kzOrderDetail){

            mOrderStatusTv.setText(kzOrderDetail.getOrderstatus());
            mOrderNumberTv.setText(getContext().getString(R.string.order_sn_with_colon) + kzOrderDetail.getOrders_sn());
            mOrderTimeTv.setText(getContext().getString(R.string.order_create_time_with_colon) + kzOrderDetail.getCreate_time());
            mOrderUserAccountTv.setText(getContext().getString(R.string.buyer_account_with_colon) + kzOrderDetail.getUsername());
            mOrderUserPhone.setText(getContext().getString(R.string.buyer_phone_with_colon) + kzOrderDetail.getUsermobile());
        }
    }
}
