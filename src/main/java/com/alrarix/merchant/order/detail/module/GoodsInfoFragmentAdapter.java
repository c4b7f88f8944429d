/*
 * Binds order-detail line items to rows of order_detail_goods_item through the
 * OrderDetailGoodsable interface, so normal and Kz items share one row layout. The price format is
 * chosen per item from its goods type, and the rebate text from its status code. Every branch
 * writes a value, including an empty string, so a recycled row never keeps text from the item it
 * showed before.
 */
package com.alrarix.merchant.order.detail.module;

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
import com.alrarix.merchant.util.GlideLoader;

import java.util.List;

public class GoodsInfoFragmentAdapter extends RecyclerView.Adapter<GoodsInfoFragmentAdapter.ViewHolder> {
    private Context context;
    /**
     * Keeps the list that was passed in; getItemCount reads its size on every call.
     */
    private List<OrderDetailGoodsable> goodsList;

    public GoodsInfoFragmentAdapter(Context context, List<OrderDetailGoodsable> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_detail_goods_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailGoodsable goodsable = goodsList.get(position);
        GlideLoader.loadImg(context, goodsable.getGoodsImage()).into(holder.mPhotoIV);
        holder.mOrderDetailItemGoodNameTv.setText(goodsable.getGoodsName());

        String skuName = goodsable.getGoodsSku();
        // A null or empty SKU blanks the specification line; otherwise the SKU follows the label
        // resource, as in the label followed by "Red L".
        if(TextUtils.isEmpty(skuName)) {
            holder.mOrderDetailItemGoodSpecificationTv.setText("");
        } else {
            holder.mOrderDetailItemGoodSpecificationTv.setText(context.getString(R.string.order_list_goods_sku_with_colon) + skuName);
        }

        String goodsType = goodsable.getGoodsType();

        // A null or empty goods type, which every KzGoodsForDetail returns, gives a yuan-bao
        // suffix. "goods" gives an rmb prefix, "points" a coupon suffix, and any other type a
        // blank price.
        if(!TextUtils.isEmpty(goodsType)) {
            if(goodsType.equals("goods")) {
                holder.mOrderDetailItemGoodPriceTv.setText(context.getString(R.string.rmb) + goodsable.getGoodsPrice());
            } else if(goodsType.equals("points")) {
                holder.mOrderDetailItemGoodPriceTv.setText(goodsable.getGoodsPrice() + context.getString(R.string.coupon));
            } else {
                holder.mOrderDetailItemGoodPriceTv.setText("");
            }
        } else {
            holder.mOrderDetailItemGoodPriceTv.setText(goodsable.getGoodsPrice() + context.getString(R.string.yuan_bao));
        }

        holder.mOrderDetailItemGoodNumTv.setText(context.getString(R.string.num_sign) + goodsable.getGoodsNum());
        String rebateStatus = goodsable.getRebateStatus();
        // Status "1", "2" and "3" map to the closed, in-progress and succeeded rebate texts, and
        // any other value gives blank text. The status must be non-null because equals is called
        // on it.
        if(rebateStatus.equals("1")) {
            holder.mOrderDetailItemGoodsRebateTv.setText(context.getString(R.string.order_list_goods_rebate_status_closed));
        } else if(rebateStatus.equals("2")) {
            holder.mOrderDetailItemGoodsRebateTv.setText(context.getString(R.string.order_list_goods_rebate_status_rebating));
        } else if(rebateStatus.equals("3")) {
            holder.mOrderDetailItemGoodsRebateTv.setText(context.getString(R.string.order_list_goods_rebate_status_succeed));
        } else {
            holder.mOrderDetailItemGoodsRebateTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Looks up the six row views once per holder, so binding does not search the view hierarchy
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mPhotoIV;
        private TextView mOrderDetailItemGoodNameTv, mOrderDetailItemGoodSpecificationTv, mOrderDetailItemGoodPriceTv, mOrderDetailItemGoodNumTv, mOrderDetailItemGoodsRebateTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mPhotoIV = (ImageView) itemView.findViewById(R.id.order_detail_goods_photo_iv);
            mOrderDetailItemGoodNameTv = (TextView) itemView.findViewById(R.id.order_detail_goods_name_tv);
            mOrderDetailItemGoodSpecificationTv = (TextView) itemView.findViewById(R.id.order_detail_goods_specification_tv);
            mOrderDetailItemGoodPriceTv = (TextView) itemView.findViewById(R.id.order_detail_goods_price_tv);
            mOrderDetailItemGoodNumTv = (TextView) itemView.findViewById(R.id.order_detail_goods_num_tv);
            mOrderDetailItemGoodsRebateTv = (TextView) itemView.findViewById(R.id.order_detail_goods_rebate_tv);
        }
    }
}
