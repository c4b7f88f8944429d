/*
 * Binds a list of RebateOrder refund records into refund_order_list_item rows and passes row and
 * button taps to listeners set by the owner. onCreateViewHolder inflates a row, and its ViewHolder
 * looks up each child view once. onBindViewHolder then fills those views from the record at the
 * given position: the time, the prices or points, and a label for the refund status. Every bind
 * and click reads rebateOrders by index, so the owner must notify the adapter after changing that
 * list. Listeners must be set before rows are bound, because they are attached only during
 * binding.
 */
package com.alrarix.merchant.order.list.category;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.RebateOrder;
import com.alrarix.merchant.util.GlideLoader;
import com.alrarix.merchant.util.TextViewDrawableUtil;
import com.alrarix.merchant.util.TimeUtil;

import java.math.BigDecimal;
import java.util.List;

public class OrderListRefundAdapter extends RecyclerView.Adapter<OrderListRefundAdapter.ViewHolder> {
    /**
     * Needed during binding for string resources, image loading and the drawable helper.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept as given; getItemCount, every bind and every click read it by index, so it must not be
     * null.
     */
    private List<RebateOrder> rebateOrders;

    private OnRefundItemClickListener onRefundItemClickListener;

    private OnRefundButtonClickListener onRefundButtonClickListener;

    private String orderType;

    public OrderListRefundAdapter(Context context, List<RebateOrder> rebateOrders) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.rebateOrders = rebateOrders;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * A listener set after rows are bound reaches them only once they are bound again, since
     * binding is where it is attached.
     */
    public void setOnRefundItemClickListener(OnRefundItemClickListener onRefundItemClickListener) {
        this.onRefundItemClickListener = onRefundItemClickListener;
    }

    public void setOnRefundButtonClickListener(OnRefundButtonClickListener onRefundButtonClickListener) {
        this.onRefundButtonClickListener = onRefundButtonClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.refund_order_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Every row is bound in full; an empty create_time leaves the time blank.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvUserName.setText(rebateOrders.get(position).getUsername());
        // Applied again on every bind, with width and height taken from dimension resources, so
        // recycled rows keep the buyer icon.
        TextViewDrawableUtil.setDrawableLeft(context, holder.mTvUserName, R.drawable.order_management_buyer_username_icon, R.dimen.order_list_item_user_icon_width, R.dimen.order_list_item_user_icon_height);
        if (!TextUtils.isEmpty(rebateOrders.get(position).getCreate_time())) {
            // create_time must be a decimal integer string, or Long.valueOf throws
            // NumberFormatException; the formatted time gets an order-time label in front.
            holder.mTvTime.setText("下单时间：" + TimeUtil.secondToTimeStr(Long.valueOf(rebateOrders.get(position).getCreate_time())));
        } else {
            holder.mTvTime.setText("");
        }
        // The order number is shown after a fixed order-number label, with no empty check.
        holder.mTvOrdersrn.setText("订单号：" + rebateOrders.get(position).getOrdersn());

        GlideLoader.loadImg(context, rebateOrders.get(position).getGoodsimage()).into(holder.mImagePhoto);
        holder.mTvGoodsName.setText(rebateOrders.get(position).getGoodsname());

        // An empty sku_name clears the specification view rather than showing the label with
        // nothing after it.
        if (TextUtils.isEmpty(rebateOrders.get(position).getSku_name())) {
            holder.mTvSpecification.setText("");
        } else {
            holder.mTvSpecification.setText(context.getString(R.string.order_list_goods_sku_with_colon) + rebateOrders.get(position).getSku_name());
        }
        // Only "goods" and "points" set the price, total and paid views, and getGoodstype() must
        // not return null because equals is called on it.
        if (rebateOrders.get(position).getGoodstype().equals("goods")) {
            holder.mTvPrice.setText(context.getString(R.string.rmb) +rebateOrders.get( position).getPrice());
            // Price and quantity are multiplied as BigDecimal, so no binary rounding occurs;
            // "12.50" × "3" gives 37.50, whose scale is the sum of the two operands' scales. Both
            // strings must parse as decimals, or the constructor throws NumberFormatException.
            BigDecimal bigPrice = new BigDecimal(rebateOrders.get(position).getPrice());
            BigDecimal bigNum = new BigDecimal(rebateOrders.get(position).getNums());
            BigDecimal bigResult = bigPrice.multiply(bigNum);
            String totalPrice = bigResult.toString();
            holder.mGoodsTvTotalPrice.setText(context.getString(R.string.rmb) + totalPrice);
            // The paid amount shown is the same product as the goods total.
            holder.mTvRealPayPrice.setText(context.getString(R.string.rmb) + totalPrice);
        } else if (rebateOrders.get(position).getGoodstype().equals("points")) {
            // Point orders show the point value followed by the coupon string instead of a
            // currency prefix.
            holder.mTvPrice.setText(rebateOrders.get(position).getPoint() + context.getString(R.string.coupon));
            BigDecimal pointPrice = new BigDecimal(rebateOrders.get(position).getPoint());
            BigDecimal pointNum = new BigDecimal(rebateOrders.get(position).getNums());
            // Same arithmetic on points: "200" × "2" gives 400.
            BigDecimal pointResult = pointPrice.multiply(pointNum);
            String pointTotal = pointResult.toString();
            holder.mGoodsTvTotalPrice.setText(pointTotal + context.getString(R.string.coupon));
            holder.mTvRealPayPrice.setText(pointTotal + context.getString(R.string.coupon));
        }
        holder.mTvNums.setText(rebateOrders.get(position).getNums());
        // Status codes "0" to "6" each map to one fixed label, running from new request, merchant
        // refused, return agreed, buyer returned and awaiting platform refund to refund completed
        // and refund closed. Any other value sets no text.
        if (rebateOrders.get(position).getRebate_status().equals("0")) {
            holder.mTvRebate.setText("新申请");
        } else if (rebateOrders.get(position).getRebate_status().equals("1")) {
            holder.mTvRebate.setText("商家拒绝");
        } else if (rebateOrders.get(position).getRebate_status().equals("2")) {
            holder.mTvRebate.setText("同意退货");
        } else if (rebateOrders.get(position).getRebate_status().equals("3")) {
            holder.mTvRebate.setText("买家退货");
        } else if (rebateOrders.get(position).getRebate_status().equals("4")) {
            holder.mTvRebate.setText("待平台退款");
        } else if (rebateOrders.get(position).getRebate_status().equals("5")) {
            holder.mTvRebate.setText("完成退款");
        } else if (rebateOrders.get(position).getRebate_status().equals("6")) {
            holder.mTvRebate.setText("关闭退款");
        }

        // position is captured when the row is bound, so a click reports the record that was at
        // that index at bind time.
        if (onRefundItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the goods type and rebate id, not the position, so the owner can open
                    // the record without reading the list.
                    onRefundItemClickListener.onItemClick(rebateOrders.get(position).getGoodstype(), rebateOrders.get(position).getRebateid());
                }
            });
        }

        if (onRefundButtonClickListener != null) {
            // The detail button reports the same two values as a row tap.
            holder.mBtnSeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefundButtonClickListener.onButtonClick(rebateOrders.get(position).getGoodstype(), rebateOrders.get(position).getRebateid());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts rebateOrders directly, with no null check.
        return rebateOrders.size();
    }

    /**
     * Looks up each child view once, when the holder is created, so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvUserName;
        private TextView mTvTime;
        private TextView mTvOrdersrn;
        private ImageView mImagePhoto;
        private TextView mTvGoodsName;
        private TextView mTvPrice;
        private TextView mTvNums;
        private TextView mGoodsTvTotalPrice;
        private TextView mTvSpecification;
        private TextView mTvRealPayPrice;
        private TextView mTvRebate;
        private Button mBtnSeeDetail;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvUserName = (TextView) itemView.findViewById(R.id.refund_order_list_item_buyer_username_tv);
            mTvTime = (TextView) itemView.findViewById(R.id.refund_order_list_item_order_time_tv);
            mTvOrdersrn = (TextView) itemView.findViewById(R.id.refund_order_list_item_order_number);
            mImagePhoto = (ImageView) itemView.findViewById(R.id.refund_order_list_item_goods_photo_iv);
            mTvGoodsName = (TextView) itemView.findViewById(R.id.refund_order_list_item_goods_item_name_tv);
            mTvPrice = (TextView) itemView.findViewById(R.id.refund_order_list_item_goods_price_tv);
            mTvNums = (TextView) itemView.findViewById(R.id.order_list_item_body_goods_item_num_tv);
            mGoodsTvTotalPrice = (TextView) itemView.findViewById(R.id.refund_order_list_item_commodity_price_tv);
            mTvSpecification = (TextView) itemView.findViewById(R.id.refund_order_list_item_specification_tv);
            mTvRealPayPrice = (TextView) itemView.findViewById(R.id.refund_order_list_item_real_payment_price_tv);
            mTvNums = (TextView) itemView.findViewById(R.id.refund_order_list_item_goods_item_num_tv);
            mGoodsTvTotalPrice = (TextView) itemView.findViewById(R.id.refund_order_list_item_commodity_price_tv);
            mTvRebate = (TextView) itemView.findViewById(R.id.refund_order_list_item_layout_rebage_status);
            mTvRealPayPrice = (TextView) itemView.findViewById(R.id.refund_order_list_item_real_payment_price_tv);
            mBtnSeeDetail = (Button) itemView.findViewById(R.id.refund_order_list_item_ship_btn);

        }
    }

    /**
     * Called on a tap anywhere on the row, with the record's goodstype and rebateid.
     */
    public interface OnRefundItemClickListener {
        void onItemClick(String goodsType, String rebateId);
    }

    /**
     * Called from the detail button, mBtnSeeDetail, with the same two values.
     */
    public interface OnRefundButtonClickListener {
        void onButtonClick(String goodsType, String rebateId);
    }

}
