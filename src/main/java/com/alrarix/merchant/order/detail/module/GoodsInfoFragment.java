/*
 * Shows the goods section of an order detail screen: a list of line items, a highlighted item
 * count, freight, a goods subtotal, the amount paid and, for normal orders, a gifted-points note.
 * The parent hands over either an OrderDetail or a KzOrderDetail through the SubFragment
 * callbacks, which only store the object. The view is filled once, in onCreateView, so the data
 * must arrive before the view is built. Each order type has its own fill method: it converts that
 * order's line items into OrderDetailGoodsable objects for GoodsInfoFragmentAdapter and formats
 * the totals from the order's string amounts.
 */
package com.alrarix.merchant.order.detail.module;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.KzOrderDetail;
import com.alrarix.merchant.data.module.KzOrderGoodsData;
import com.alrarix.merchant.data.module.OrderDetail;
import com.alrarix.merchant.data.module.OrderGoodsData;
import com.alrarix.merchant.util.TextViewDrawableUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsInfoFragment extends Fragment implements OrderDetailMultilevelFragmentContract.SubFragment{
    /**
     * These views are found in onCreateView and are null until then, so the fill methods can only
     * run after inflation.
     */
    private TextView mGoodInfoNumTv, mGoodPriceTv, mFreightPriceTv, mRealPayPriceTv, mGiftEasyBeansTv;
    private RecyclerView mRecyclerView;
    /**
     * If both orders are set, refreshViewData uses the normal order and ignores the Kz one.
     */
    private OrderDetail orderDetail;
    private KzOrderDetail kzOrderDetail;

    /**
     * Creates an empty instance; the order data comes later through the SubFragment callbacks, not
     * through arguments.
     */
    public static GoodsInfoFragment newInstance() {
       return new GoodsInfoFragment();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_goods_info, container, false);

//        商品小计数量按钮的显示
        mGoodInfoNumTv = (TextView) root.findViewById(R.id.fragment_order_detail_goods_num_tv);
        // Adds the left-hand icon to the count text, sized by the two dimension resources.
        TextViewDrawableUtil.setDrawableLeft(getContext(), mGoodInfoNumTv, R.drawable.fragment_order_detail_goods_num_tv_bg, R.dimen.fragment_order_detail_goods_num_tv_bg_width, R.dimen.fragment_order_detail_goods_num_tv_bg_height);

        mRecyclerView = (RecyclerView) root.findViewById(R.id.fragment_order_detail_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mGoodPriceTv = (TextView) root.findViewById(R.id.fragment_order_detail_item_commodity_price_tv);
        mFreightPriceTv = (TextView) root.findViewById(R.id.fragment_order_detail_item_freight_price_tv);
        mRealPayPriceTv = (TextView) root.findViewById(R.id.fragment_order_detail_item_real_payment_price_tv);
        mGiftEasyBeansTv = (TextView) root.findViewById(R.id.fragment_order_detail_item_gift_tv);

        // 填充数据
        refreshViewData();

        return root;
    }

    @Override
    public void onOrderDetailBack(OrderDetail orderDetail) {
        // Only stores the order and redraws nothing, so an order delivered after onCreateView is
        // not shown until the view is created again.
        this.orderDetail = orderDetail;
    }

    @Override
    public void onKzOrderDetailBack(KzOrderDetail kzOrderDetail) {
        // Stores the order only, like onOrderDetailBack, for the Kz order type.
        this.kzOrderDetail = kzOrderDetail;
    }

    /**
     * Picks one fill method; with neither order set, every view keeps its layout defaults and the
     * list has no adapter.
     */
    private void refreshViewData() {
        if(orderDetail != null) {
            refreshViewForNormalOrder();
        } else if(kzOrderDetail != null) {
            refreshViewForKzOrder();
        }
    }

    private void refreshViewForNormalOrder() {
        // 填充商品信息
        List<OrderDetailGoodsable> goodsables = new ArrayList<>();

        List<OrderGoodsData> goods = orderDetail.getOrdergoodsdata();

        // Maps each line item to a NormalGoodsForDetail. The goods type is read from the order, so
        // every row gets the same type, and that type decides whether the row's price is the money
        // price, the point price or blank.
        for (OrderGoodsData orderGoodsData : goods) {
            String goodsType = orderDetail.getGoodstype();
            String goodsImage = orderGoodsData.getGoodsimage();
            String goodsName = orderGoodsData.getGoodsname();
            String goodsSku = orderGoodsData.getSku_name();
            String goodsPrice;
            if(goodsType.equals("goods")) {
                goodsPrice = orderGoodsData.getPrice();
            } else if(goodsType.equals("points")) {
                goodsPrice = orderGoodsData.getPoint();
            } else {
                goodsPrice = "";
            }

            String goodsNum = orderGoodsData.getNums();
            String rebateStatus = orderGoodsData.getRebatestatus();

            NormalGoodsForDetail goodsable = new NormalGoodsForDetail(goodsType, goodsImage, goodsName, goodsSku, goodsPrice, goodsNum, rebateStatus);

            goodsables.add(goodsable);
        }

        mRecyclerView.setAdapter(new GoodsInfoFragmentAdapter(getContext(), goodsables));


        // 设置商品件数
        String startStr = getContext().getString(R.string.altogether);
        // Adds up the quantity strings of all lines, so nums "2" and "3" give 5; a quantity that
        // is not an integer makes Integer.valueOf throw NumberFormatException.
        int goodsCount = 0;
        for (OrderGoodsData data : orderDetail.getOrdergoodsdata()) {
            goodsCount += Integer.valueOf(data.getNums());
        }
        String goodsCountStr = String.valueOf(goodsCount);
        String endStr = getContext().getString(R.string.piece_of_goods);
        SpannableString spannableString = new SpannableString(startStr + goodsCountStr + endStr);
        // Only the number is coloured: with a prefix of length n, the span covers n up to n plus
        // the digit count, so a count of 12 colours the two characters right after the prefix.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.order_detail_goods_count)), startStr.length(), startStr.length() + goodsCountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGoodInfoNumTv.setText(spannableString);


//            设置运费的显示
        String orderFare = orderDetail.getOrderfare();

        // The fare string must parse as a decimal or the constructor throws NumberFormatException;
        // this BigDecimal is reused below to compute the amount paid.
        BigDecimal orderFareBD = new BigDecimal(orderFare);
        BigDecimal freeBD = new BigDecimal(getContext().getString(R.string.order_fare_equals_zero));
        boolean isFareFree;
        // compareTo compares numeric value and ignores scale, so amounts written as 5.0 and 5.00
        // still count as equal, which BigDecimal.equals would not allow.
        if(orderFareBD.compareTo(freeBD) == 0) {
            isFareFree = true;
        } else {
            isFareFree = false;
        }
        if(isFareFree) {
            mFreightPriceTv.setText(getContext().getString(R.string.order_fare_free));
        } else {
            mFreightPriceTv.setText(getContext().getString(R.string.rmb) + orderFare);
        }

//            设置赠送的易豆
        String getPoint = orderDetail.getGetpoint();
        // If the gifted-points value equals the no-points resource string, the text is cleared;
        // otherwise it is built as open paren, give-as-a-present label, the points, point label,
        // close paren.
        if(getPoint.equals(getContext().getString(R.string.order_no_get_point))) {
            mGiftEasyBeansTv.setText("");
        } else {
            mGiftEasyBeansTv.setText(getContext().getString(R.string.open_paren) + getContext().getString(R.string.give_as_a_present) + getPoint + getContext().getString(R.string.point) + getContext().getString(R.string.close_paren));
        }
//            设置商品小计和实付金额
        String orderGoodsType = orderDetail.getGoodstype();

        // Money orders add the fare to the subtotal as decimals, so a total of 100.50 plus a fare
        // of 8 gives 108.50, keeping the larger scale. The subtotal view shows the total string as
        // received.
        if(orderGoodsType.equals("goods")) {
            String totalMoney = orderDetail.getTotalmoney();
            BigDecimal totalMoneyBD = new BigDecimal(totalMoney);
            BigDecimal realPayBD = totalMoneyBD.add(orderFareBD);
            String realPayStr = getContext().getString(R.string.rmb) + realPayBD.toString();
            mGoodPriceTv.setText(getContext().getString(R.string.rmb) + totalMoney);
            mRealPayPriceTv.setText(realPayStr);
        } else if(orderGoodsType.equals("points")) {
            // Point orders cannot add points and money. The paid text therefore joins the point
            // total and coupon label with a plus and the rmb fare, such as 200 points plus a fare
            // of 8, and drops the fare part when the fare is free.
            String totalPoint = orderDetail.getTotalpoint();
            String realPayStr;
            if(isFareFree) {
                realPayStr = totalPoint + getContext().getString(R.string.coupon);
            } else {
                realPayStr = totalPoint + getContext().getString(R.string.coupon) + getContext().getString(R.string.plus) + getContext().getString(R.string.rmb) + orderFare;
            }
            mGoodPriceTv.setText(totalPoint + getContext().getString(R.string.coupon));
            mRealPayPriceTv.setText(realPayStr);
        } else {
            // Any other goods type leaves both amounts blank.
            mGoodPriceTv.setText("");
            mRealPayPriceTv.setText("");
        }
    }

    private void refreshViewForKzOrder() {
        // 填充商品信息
        List<OrderDetailGoodsable> goodsables = new ArrayList<>();

        List<KzOrderGoodsData> goods = kzOrderDetail.getOrdergoodsdata();

        // Kz line items have no goods type, so KzGoodsForDetail reports null and the adapter
        // formats the price with the yuan-bao label. The refund status is taken from the order, so
        // every row shows the same status.
        for (KzOrderGoodsData kzOrderGoodsData : goods) {
            String goodsImage = kzOrderGoodsData.getGoods_img();
            String goodsName = kzOrderGoodsData.getGoods_name();
            String goodsSku = kzOrderGoodsData.getSku_info();
            String goodsPrice = kzOrderGoodsData.getGoods_price();
            String goodsNum = kzOrderGoodsData.getBuy_num();
            String rebateStatus = kzOrderDetail.getRefund_status();

            KzGoodsForDetail goodsable = new KzGoodsForDetail(goodsImage, goodsName, goodsSku, goodsPrice, goodsNum, rebateStatus);

            goodsables.add(goodsable);
        }

        mRecyclerView.setAdapter(new GoodsInfoFragmentAdapter(getActivity(), goodsables));


        // 设置商品件数
        String startStr = getContext().getString(R.string.altogether);
        int goodsCount = 0;
        // Adds up the quantities the same way as the normal path, reading buy_num.
        for (KzOrderGoodsData data : kzOrderDetail.getOrdergoodsdata()) {
            goodsCount += Integer.valueOf(data.getBuy_num());
        }
        String goodsCountStr = String.valueOf(goodsCount);
        String endStr = getContext().getString(R.string.piece_of_goods);
        SpannableString spannableString = new SpannableString(startStr + goodsCountStr + endStr);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.order_detail_goods_count)), startStr.length(), startStr.length() + goodsCountStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGoodInfoNumTv.setText(spannableString);

        //            设置运费的显示
        String kzOrderFare = kzOrderDetail.getFreight_money();

        BigDecimal kzOrderFareBD = new BigDecimal(kzOrderFare);
        BigDecimal kzFreeBD = new BigDecimal(getContext().getString(R.string.order_fare_equals_zero));
        boolean isKzFareFree;
        // Uses the same free-fare test as the normal path.
        if(kzOrderFareBD.compareTo(kzFreeBD) == 0) {
            isKzFareFree = true;
        } else {
            isKzFareFree = false;
        }
        if(isKzFareFree) {
            mFreightPriceTv.setText(getContext().getString(R.string.order_fare_free));
        } else {
            mFreightPriceTv.setText(getContext().getString(R.string.rmb) + kzOrderFare);
        }

//            设置商品小计和实付金额
        String totalMoney = kzOrderDetail.getTotal_money();
        // The total is shown as a yuan-bao amount, and a fare that is not free is appended as a
        // separate rmb part instead of being added. The gifted-points line is then removed from
        // layout with GONE rather than blanked.
        String realPayStr;
        if(isKzFareFree) {
            realPayStr = totalMoney + getContext().getString(R.string.yuan_bao);
        } else {
            realPayStr = totalMoney + getContext().getString(R.string.yuan_bao) + getContext().getString(R.string.plus) + getContext().getString(R.string.rmb) + kzOrderFare;
        }
        mGoodPriceTv.setText(totalMoney + getContext().getString(R.string.yuan_bao));
        mRealPayPriceTv.setText(realPayStr);

//            设置赠送的易豆
        mGiftEasyBeansTv.setVisibility(View.GONE);
    }
}
