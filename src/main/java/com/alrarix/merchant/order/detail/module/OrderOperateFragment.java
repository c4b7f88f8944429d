/*
 * Shows the single action button of an order detail and carries out its action. Like the goods
 * fragment, it only stores the order delivered through the SubFragment callbacks and reads it in
 * onCreateView, where the order status sets the button label and the orderState field. A click
 * when the status is "待发货" opens OrderShipActivity for a result and finishes the host activity if
 * the result is RESULT_OK. A click when the status is "待提货" asks for confirmation and then hands a
 * GET_GOODS operation to the parent fragment.
 */
package com.alrarix.merchant.order.detail.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.KzOrderDetail;
import com.alrarix.merchant.data.module.OrderDetail;
import com.alrarix.merchant.order.ship.OrderShipActivity;
import com.alrarix.merchant.widget.MyDialogView;

public class OrderOperateFragment extends Fragment implements OrderDetailMultilevelFragmentContract.SubFragment, View.OnClickListener {
    private OrderDetail orderDetail;
    private KzOrderDetail kzOrderDetail;

    private Button shipBtn;
    /**
     * Set only in refreshViewData from the delivered order's status. onClick compares it against
     * the same literals, so a detail must be delivered before the view is created.
     */
    private String orderState;

    private OrderDetailMultilevelFragmentContract.ParentFragment parentFragment;
    /**
     * The request code that onActivityResult matches to recognise the ship screen's result.
     */
    private static int REQUEST_SHIP = 2;

    public static OrderOperateFragment newInstance() {
        return new OrderOperateFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the parent fragment to the contract, so this fragment must be hosted as a child of
        // a fragment that implements ParentFragment.
        parentFragment = (OrderDetailMultilevelFragmentContract.ParentFragment) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_operate, container, false);
        shipBtn = (Button) root.findViewById(R.id.fragment_goods_info_ship_btn);
        shipBtn.setOnClickListener(this);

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
        if(orderDetail != null) {
            orderState = orderDetail.getOrderstatus();

            // For a normal order, "待发货" labels the button with send_goods and "待提货" with
            // get_goods; any other status keeps the layout's label.
            if(orderState.equals("待发货")) {
                shipBtn.setText(getResources().getString(R.string.send_goods));
            } else if(orderState.equals("待提货")) {
                shipBtn.setText(getResources().getString(R.string.get_goods));
            }
        } else if(kzOrderDetail != null) {
            // A Kz order gets only the send_goods label, and only for "待发货".
            orderState = kzOrderDetail.getOrderstatus();

            if(orderState.equals("待发货")) {
                shipBtn.setText(getResources().getString(R.string.send_goods));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_goods_info_ship_btn:
                if(orderState.equals("待发货")) {
                    String orderType;
                    String orderId;
                    // The orderType extra tells OrderShipActivity which kind of order the id
                    // belongs to: "OrderManage" for a normal order, "getKzOrders" for a Kz order.
                    if(orderDetail != null) {
                        orderType = "OrderManage";
                        orderId = orderDetail.getId();
                    } else {
                        orderType = "getKzOrders";
                        orderId = kzOrderDetail.getId();
                    }

                    Intent intent = new Intent(getContext(), OrderShipActivity.class);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("orderId", orderId);
                    startActivityForResult(intent, REQUEST_SHIP);
                } else if(orderState.equals("待提货")) {
                    // A new dialog is built on each click; cancel only dismisses it.
                    final MyDialogView myDialogView = new MyDialogView(this);
                    myDialogView.setTitle(getResources().getString(R.string.ziti_confirm_title));
                    myDialogView.setOnCancelButtonClick(new MyDialogView.OnCancelButtonClick() {
                        @Override
                        public void onCancel() {
                            myDialogView.dismiss();
                        }
                    });

                    // Confirming sends the pickup operation for the normal order's id, tagged
                    // "normal", to the parent fragment and then dismisses the dialog.
                    myDialogView.setOnConfirmButtonClick(new MyDialogView.OnConfirmButtonClick() {
                        @Override
                        public void onConfirm() {
//                            点击确定后的操作
                            parentFragment.doOrderOperate("normal", orderDetail.getId(), OrderOperateAction.GET_GOODS);
                            myDialogView.dismiss();
                        }
                    });

                    myDialogView.show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the ship screen closes the whole host activity, not only this fragment;
        // any other result leaves the screen as it is.
        if(requestCode == REQUEST_SHIP) {
            if(resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        }
    }
}
