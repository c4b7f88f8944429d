/*
 * Shows a wallet income list that mixes summary rows and per-order detail rows in one
 * RecyclerView. Each list item reports its own type; getItemViewType passes that type on,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts both the
 * item and the holder by the same type. Money text is built from string resources, and sums and
 * zero-checks use BigDecimal. The context, the caller's list and an optional click listener are
 * the shared state, and the listener must be set before rows bind.
 */
package com.alrarix.merchant.wallet.income;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.util.TimeUtil;

import java.math.BigDecimal;
import java.util.List;

public class IncomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values that each item's getType must return; the summary data class returns 1,
     * which matches INCOME_TOTAL, and both create and bind switch on these constants.
     */
    public static final int INCOME_TOTAL = 1;
    public static final int INCOME_DETAIL = 2;

    private Context context;
    /**
     * The caller's list is stored by reference and read directly by getItemCount and
     * getItemViewType, so the caller must notify the adapter after changing it.
     */
    private List<IncomeDataAble> dataList;

    private OnDataClickListener onDataClickListener;

    public IncomeFragmentAdapter(Context context, List<IncomeDataAble> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Call this before rows are bound, because onBindViewHolder attaches the click handler only if
     * a listener is already set when a summary row binds.
     */
    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case INCOME_TOTAL:
                // Passing the parent with false gives the row the parent's layout params and
                // leaves attaching the view to RecyclerView.
                View totalView = LayoutInflater.from(context).inflate(R.layout.income_list_total_item, parent, false);
                holder = new IncomeTotalHolder(totalView);
                break;
            case INCOME_DETAIL:
                View detailView = LayoutInflater.from(context).inflate(R.layout.income_list_detail_item, parent, false);
                holder = new IncomeDetailHolder(detailView);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String moneyTag;
        // The type is read again from the item so that the casts below match the holder class
        // onCreateViewHolder built for that same type.
        int type = getItemViewType(position);
        switch (type) {
            case INCOME_TOTAL:
                IncomeTotalData incomeTotalData = (IncomeTotalData) dataList.get(position);
                IncomeTotalHolder incomeTotalHolder = (IncomeTotalHolder) holder;
                incomeTotalHolder.incomeTotalTimeTv.setText(incomeTotalData.getSelecttime());

                String couponOrderYunfei = incomeTotalData.getCouponorderyunfei();

                // Freight must be numeric text, because a null or non-numeric value makes the
                // BigDecimal constructor throw; compareTo is used instead of equals so that values
                // differing only in scale, such as 5.0 and 5.00, count as equal.
                BigDecimal couponOrderYunfeiBD = new BigDecimal(couponOrderYunfei);
                BigDecimal couponOrderYunfeiFreeBD = new BigDecimal(context.getString(R.string.order_fare_equals_zero));
                String couponStr;
                // When the freight equals the resource value, only the coupon count is shown;
                // otherwise the freight is appended, so coupon "3" with freight "8" reads as 3,
                // the coupon text, the plus sign, the freight label, 8 and the yuan text.
                if (couponOrderYunfeiBD.compareTo(couponOrderYunfeiFreeBD) == 0) {
                    couponStr = incomeTotalData.getChargecoupon() + context.getString(R.string.coupon);
                } else {
                    couponStr = incomeTotalData.getChargecoupon() + context.getString(R.string.coupon) + context.getString(R.string.plus)
                            + context.getString(R.string.order_freight_with_colon) + couponOrderYunfei + context.getString(R.string.yuan);
                }
                incomeTotalHolder.incomeTotalCouponTv.setText(couponStr);

                incomeTotalHolder.incomeTotalCashTv.setText(incomeTotalData.getChargecash() + context.getString(R.string.yuan));

                incomeTotalHolder.incomeTotalKzFreightTv.setText(incomeTotalData.getChargekz() + context.getString(R.string.yuan)
                        + context.getString(R.string.open_paren) + context.getString(R.string.kz_freight) + context.getString(R.string.close_paren));

                // The handler passes no position or data, and it is attached only if a listener
                // exists at bind time, so a listener set later reaches only rows bound after that.
                if (onDataClickListener != null) {
                    incomeTotalHolder.incomeDataImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onDataClickListener.onDataClick();
                        }
                    });
                }
                break;
            case INCOME_DETAIL:
                //钱袋数据
                IncomeDetailData incomeDetailData = (IncomeDetailData) dataList.get(position);
                IncomeDetailHolder incomeDetailHolder = (IncomeDetailHolder) holder;
                //订单号
                incomeDetailHolder.mOrderNumberTv.setText(context.getString(R.string.order) + incomeDetailData.getOrdersn());
                //收支类型收入orpayout
                String incomeType = incomeDetailData.getIncometype();
                //收支子类型：现金、优惠券等
                String orderType = incomeDetailData.getOrdertype();
                //收入/返现金额
                String orderNums = incomeDetailData.getNums();
                //运费
                String orderYunFei = incomeDetailData.getYunfei();
                //收入
                if (incomeType.equals("income")) {
                    // incometype and ordertype must be non-null, since equals is called on them; a
                    // sign prefix is chosen first and then reused by every subtype branch.
                    moneyTag = context.getString(R.string.plus);
                    // The colour is set on every income and payout path because holders are
                    // recycled and a row may still carry the other colour from an earlier bind.
                    incomeDetailHolder.mOrderPriceTv.setTextColor(context.getResources().getColor(R.color.capital_detail_item_order_price_tv_blue));
                    if (orderType.equals("cash")) {
                        // With freight present, cash and freight are added exactly in BigDecimal:
                        // nums "12.50" and yunfei "3" give 15.50, which keeps the larger scale of
                        // 2, and both strings must parse. With empty or null freight, nums is
                        // shown as received.
                        if (!TextUtils.isEmpty(orderYunFei)) {
                            //显示现金+运费
                            BigDecimal moneyBD = new BigDecimal(orderNums);
                            BigDecimal yunfeiBD = new BigDecimal(orderYunFei);
                            incomeDetailHolder.mOrderPriceTv.setText(moneyTag + moneyBD.add(yunfeiBD).toString() + context.getString(R.string.yuan));
                        } else {
                            //其他显示现金
                            incomeDetailHolder.mOrderPriceTv.setText(moneyTag + orderNums + context.getString(R.string.yuan));
                        }
                        // Every branch sets the freight view's visibility so that a recycled row
                        // never keeps freight text from an earlier item.
                        incomeDetailHolder.mFreightTv.setVisibility(View.GONE);
                    } else if (orderType.equals("coupon")) {
                        //现金卷：
                        incomeDetailHolder.mOrderPriceTv.setText(moneyTag + orderNums + context.getString(R.string.coupon));
                        //运费如果为0则不显示 不为0则显示（订单总运费）
                        if (!TextUtils.isEmpty(orderYunFei)) {
                            BigDecimal yunfeiBD = new BigDecimal(orderYunFei);
                            BigDecimal freeBD = new BigDecimal(context.getString(R.string.order_fare_equals_zero));
                            // A zero freight hides the freight line on coupon income, and any
                            // other value shows the order freight with the currency sign inside
                            // parentheses.
                            if (yunfeiBD.compareTo(freeBD) == 0) {
                                incomeDetailHolder.mFreightTv.setVisibility(View.GONE);
                            } else {
                                incomeDetailHolder.mFreightTv.setText(context.getString(R.string.open_paren)
                                        + context.getString(R.string.order_freight_with_colon) + context.getString(R.string.rmb) + orderYunFei + context.getString(R.string.close_paren));
                                incomeDetailHolder.mFreightTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            incomeDetailHolder.mFreightTv.setVisibility(View.GONE);
                        }
                    } else if (orderType.equals("kuaizhuan")) {
                        // Kuaizhuan income shows the amount in yuan and always shows a fixed
                        // freight note taken from a resource.
                        incomeDetailHolder.mOrderPriceTv.setText(moneyTag + orderNums + context.getString(R.string.yuan));
                        //固定内容
                        incomeDetailHolder.mFreightTv.setText(context.getString(R.string.kz_order_freight));
                        incomeDetailHolder.mFreightTv.setVisibility(View.VISIBLE);
                    } else {
                        // An unknown subtype clears the price and hides the freight, so no text
                        // from a reused row stays visible.
                        incomeDetailHolder.mOrderPriceTv.setText("");
                        incomeDetailHolder.mFreightTv.setVisibility(View.GONE);
                    }
                } else if (incomeType.equals("payout")) {
                    //支出
                    moneyTag = context.getString(R.string.minus);
                    // Payouts use the gray colour and a minus prefix, while the amount rules match
                    // the income branch.
                    incomeDetailHolder.mOrderPriceTv.setTextColor(context.getResources().getColor(R.color.capital_detail_item_feight_tv_gray));
                    if (orderType.equals("cash")) {
                        //运费不为空 显示现金+运费
                        if (!TextUtils.isEmpty(orderYunFei)) {
                            BigDecimal moneyBD = new BigDecimal(orderNums);
                            BigDecimal yunfeiBD = new BigDecimal(orderYunFei);
                            incomeDetailHolder.mOrderPriceTv.setText(moneyTag + moneyBD.add(yunfeiBD).toString() + context.getString(R.string.yuan));
                        } else {
                            incomeDetailHolder.mOrderPriceTv.setText(moneyTag + orderNums + context.getString(R.string.yuan));
                        }
                        // Cash payouts always show the freight-back note, whether or not a freight
                        // value was present.
                        incomeDetailHolder.mFreightTv.setText(context.getString(R.string.open_paren)
                                + context.getString(R.string.order_freight_back) + context.getString(R.string.close_paren));
                        incomeDetailHolder.mFreightTv.setVisibility(View.VISIBLE);
                    } else if (orderType.equals("coupon")) {
                        incomeDetailHolder.mOrderPriceTv.setText(moneyTag + orderNums + context.getString(R.string.coupon));
                        if (!TextUtils.isEmpty(orderYunFei)) {
                            BigDecimal yunfeiBD = new BigDecimal(orderYunFei);
                            BigDecimal freeBD = new BigDecimal(context.getString(R.string.order_fare_equals_zero));
                            // Coupon payouts always show the freight-back note, and only a
                            // non-empty, non-zero freight adds a second parenthesised
                            // order-freight part.
                            if (yunfeiBD.compareTo(freeBD) == 0) {
                                //订单总运费为0 显示运费返还
                                incomeDetailHolder.mFreightTv.setText(context.getString(R.string.open_paren)
                                        + context.getString(R.string.order_freight_back) + context.getString(R.string.close_paren));
                                incomeDetailHolder.mFreightTv.setVisibility(View.VISIBLE);
                            } else {
                                //订单总运费不为0，显示运费返回（订单总运费）
                                incomeDetailHolder.mFreightTv.setText(context.getString(R.string.open_paren)
                                        + context.getString(R.string.order_freight_back) + context.getString(R.string.close_paren)
                                        + context.getString(R.string.open_paren)
                                        + context.getString(R.string.order_freight_with_colon) + context.getString(R.string.rmb) + orderYunFei + context.getString(R.string.close_paren));
                                incomeDetailHolder.mFreightTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //订单总运费为空 显示运费返回
                            incomeDetailHolder.mFreightTv.setText(context.getString(R.string.open_paren)
                                    + context.getString(R.string.order_freight_back) + context.getString(R.string.close_paren));
                            incomeDetailHolder.mFreightTv.setVisibility(View.VISIBLE);
                        }
                    } else if (orderType.equals("kuaizhuan")) {
                        // Kuaizhuan payouts show the amount in yuan followed by the same
                        // freight-back note.
                        incomeDetailHolder.mOrderPriceTv.setText(moneyTag + orderNums + context.getString(R.string.yuan));
                        incomeDetailHolder.mFreightTv.setText(context.getString(R.string.open_paren) + context.getString(R.string.order_freight_back) + context.getString(R.string.close_paren));
                        incomeDetailHolder.mFreightTv.setVisibility(View.VISIBLE);
                    } else {
                        incomeDetailHolder.mOrderPriceTv.setText("");
                        incomeDetailHolder.mFreightTv.setVisibility(View.GONE);
                    }
                }
                // incometime is parsed as a long, so null or non-numeric text throws before the
                // time view is set; the formatting itself is done by TimeUtil.
                String timeStr = TimeUtil.secondToTimeStr(Long.valueOf(incomeDetailData.getIncometime()));
                incomeDetailHolder.mOrderTimeTv.setText(timeStr);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own getType selects the layout, and it must return one of the two constants
        // above or no holder is built for the row.
        return dataList.get(position).getType();
    }

    /**
     * Looks up the summary row's views once per inflated row, so each bind only sets text and
     * listeners.
     */
    public class IncomeTotalHolder extends RecyclerView.ViewHolder {

        private TextView incomeTotalTimeTv;
        private TextView incomeTotalCouponTv;
        private TextView incomeTotalCashTv;
        private TextView incomeTotalKzFreightTv;
        private ImageView incomeDataImg;

        public IncomeTotalHolder(View itemView) {
            super(itemView);
            incomeTotalTimeTv = itemView.findViewById(R.id.fragment_capital_details_time_tv);
            incomeTotalCouponTv = itemView.findViewById(R.id.fragment_capital_details_voucher_num_tv);
            incomeTotalCashTv = itemView.findViewById(R.id.fragment_capital_details_cash_tv);
            incomeTotalKzFreightTv = itemView.findViewById(R.id.fragment_capital_details_feight_price_tv);
            incomeDataImg = itemView.findViewById(R.id.fragment_capital_details_calendar_iv);
        }
    }

    /**
     * Caches the detail row's order number, time, price and freight views for reuse across binds.
     */
    public class IncomeDetailHolder extends RecyclerView.ViewHolder {

        private TextView mOrderNumberTv;
        private TextView mOrderTimeTv;
        private TextView mOrderPriceTv;
        private TextView mFreightTv;

        public IncomeDetailHolder(View itemView) {
            super(itemView);
            mOrderNumberTv = itemView.findViewById(R.id.capital_detail_item_order_number_tv);
            mOrderTimeTv = itemView.findViewById(R.id.capital_detail_item_time_tv);
            mOrderPriceTv = itemView.findViewById(R.id.capital_detail_item_order_price_tv);
            mFreightTv = itemView.findViewById(R.id.capital_detail_item_feight_tv);
        }
    }

    /**
     * Fired with no arguments when the summary row's image is tapped.
     */
    public interface OnDataClickListener {
        void onDataClick();
    }
}
