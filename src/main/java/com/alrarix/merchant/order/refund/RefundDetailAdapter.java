/*
 * Shows one refund item as a single-row list built from one RebateOrderDetail: image, name,
 * specification, price and quantity. The price line is assembled from the rebate amounts in one of
 * two formats chosen by goodsType. setGoodsType has to be called before the first bind, because
 * onBindViewHolder calls equals on goodsType.
 */
package com.alrarix.merchant.order.refund;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.RebateOrderDetail;
import com.alrarix.merchant.util.GlideLoader;

public class RefundDetailAdapter extends RecyclerView.Adapter<RefundDetailAdapter.ViewHolder>{
    /**
     * Set only in the constructor; showing a different detail needs a new adapter.
     */
    private RebateOrderDetail rebateOrderDetail;
    private Context context;
    private LayoutInflater inflater;
    private String goodsType;

    public RefundDetailAdapter(Context context, RebateOrderDetail rebateOrderDetail) {
        this.context = context;
        this.inflater =LayoutInflater.from(context);
        this.rebateOrderDetail = rebateOrderDetail;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    @NonNull
    @Override
    public RefundDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.refund_detail_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundDetailAdapter.ViewHolder holder, int position) {
        // The goods image is loaded through GlideLoader with a circular shape.
        GlideLoader.loadCircleImg(context,rebateOrderDetail.getGoodsimage()).into(holder.imageView);
        holder.mTvGoodsName.setText(rebateOrderDetail.getGoodsname());
        holder.mTvSpecification.setText("商品规格：" + rebateOrderDetail.getSku_name());

        // For "goods" the price joins cash and 易豆, leaving out a part that equals "0.00"; for
        // example price "12.50" with point "3.00" gives "¥12.50+3.00易豆", and point "0.00" gives
        // "¥12.50". When both are "0.00" no branch matches and the text is not set.
        if (goodsType.equals("goods")){
            // The zero checks compare exact strings, so an amount written as "0" or "0.0" counts
            // as non-zero here.
            if (!rebateOrderDetail.getRebate_price().equals("0.00") && !rebateOrderDetail.getRebate_point().equals("0.00")){
                holder.mTvGoodsPrice.setText("¥" + rebateOrderDetail.getRebate_price() + "+" + rebateOrderDetail.getRebate_point() + "易豆");
            }else if (rebateOrderDetail.getRebate_price().equals("0.00") && !rebateOrderDetail.getRebate_point().equals("0.00")){
                holder.mTvGoodsPrice.setText(rebateOrderDetail.getRebate_point() + "易豆");
            }else if (!rebateOrderDetail.getRebate_price().equals("0.00") && rebateOrderDetail.getRebate_point().equals("0.00")){
                holder.mTvGoodsPrice.setText("¥" + rebateOrderDetail.getRebate_price());
            }
        }else if (goodsType.equals("points")){
            if (!rebateOrderDetail.getRebate_coupon().equals("0") && !rebateOrderDetail.getRebate_point().equals("0.00")){
                holder.mTvGoodsPrice.setText(rebateOrderDetail.getRebate_point() + "易豆+" +rebateOrderDetail.getRebate_coupon() + "易券");
            }else if (rebateOrderDetail.getRebate_coupon().equals("0") && !rebateOrderDetail.getRebate_point().equals("0.00")){
                holder.mTvGoodsPrice.setText(rebateOrderDetail.getRebate_point() + "易豆");
            }else if (!rebateOrderDetail.getRebate_coupon().equals("0") && rebateOrderDetail.getRebate_point().equals("0.00")){
                holder.mTvGoodsPrice.setText(rebateOrderDetail.getRebate_coupon() + "易券");
            }
        }


        // The quantity is wrapped as "x" + nums + "件", for example "x2件".
        holder.mTvGoodsNum.setText("x" + rebateOrderDetail.getNums() + "件");
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, since the adapter holds one detail rather than a list.
        return 1;
    }

    /**
     * Looks up the five item views once when the holder is created, so binding only sets their
     * content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView mTvGoodsName;
        private TextView mTvSpecification;
        private TextView mTvGoodsPrice;
        private TextView mTvGoodsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.refund_detail_item_goods_img);
            mTvGoodsName =(TextView)itemView.findViewById(R.id.refund_detail_item_goods_name_tv);
            mTvSpecification =(TextView)itemView.findViewById(R.id.refund_detail_item_goods_specification_tv);
            mTvGoodsPrice = (TextView)itemView.findViewById(R.id.refund_detail_goods_price_tv);
            mTvGoodsNum =(TextView)itemView.findViewById(R.id.refund_detail_item_goods_num_tv);
        }
    }
}
