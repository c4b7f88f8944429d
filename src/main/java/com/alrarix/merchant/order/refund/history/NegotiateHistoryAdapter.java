/*
 * Binds a list of RebateLog entries to rows that each show a time, an info line, an optional
 * reason, refund type, refund amount and up to three photo thumbnails. The entry's type string
 * picks what a row shows: "0" shows reason, refund type and an amount parsed from the entry's JSON
 * param, "1" shows a rejection note, and any other type shows only time and info. Order-level
 * values such as refund type and goods type are supplied once through setRebateStatus, are shared
 * by all rows and must be set before the first bind. Photos are loaded with GlideLoader from a
 * fixed URL prefix plus the stored name.
 */
package com.alrarix.merchant.order.refund.history;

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
import com.alrarix.merchant.data.module.RebateLog;
import com.alrarix.merchant.util.GlideLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One view type only: every entry, whatever its type, uses the same ViewHolderAgreeRefund layout,
 * and binding shows or hides its parts.
 */
public class NegotiateHistoryAdapter extends RecyclerView.Adapter<NegotiateHistoryAdapter.ViewHolderAgreeRefund> {
    /**
     * Used for GlideLoader image requests; the inflater is built once from it and reused for every
     * row.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<RebateLog> rebateLogs;
    /**
     * Refund type code compared in onBindViewHolder: "1" means return and refund, "0" refund only;
     * any other value leaves the type text unchanged.
     */
    private String rebateType;
    private String price;
    /**
     * refundfare, refundpoints and refundmoney are filled from each type "0" row's param JSON
     * during binding, so they are overwritten on every such bind rather than kept per row.
     */
    private String refundfare;
    private String refundpoints;
    /**
     * Either "goods", where the amount is shown from refundmoney with a ¥ prefix, or "points",
     * where it is shown from refundpoints; any other value leaves the amount text unchanged.
     */
    private String goodsType;
    private String refundmoney;
    private String point;
    /**
     * Holds the most recently parsed param object; it is reassigned on each type "0" bind with a
     * non-empty param.
     */
    private JSONObject jsonObject;
    /**
     * Keeps the given list reference; getItemCount and binding read it directly, so changes to the
     * list need a notify call on this adapter before they show.
     */
    public NegotiateHistoryAdapter(Context context, List<RebateLog> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        rebateLogs = data;
    }

    /**
     * Must be called before the RecyclerView first binds, because onBindViewHolder calls equals on
     * rebateType and goodsType, and a null value there throws a NullPointerException for type "0"
     * rows. price and point are stored alongside them.
     */
    public void setRebateStatus(String rebateType, String goodsType,String price, String point) {
        this.rebateType = rebateType;
        this.goodsType = goodsType;
        this.price =price;
        this.point = point;
    }
    @NonNull
    @Override
    public ViewHolderAgreeRefund onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to parent itself; passing
        // parent still lets the layout root's layout parameters apply.
        View view = inflater.inflate(R.layout.activity_history_agree_refund, parent, false);
        return new ViewHolderAgreeRefund(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderAgreeRefund holder, int position) {
        // Type "0" rows make the reason and type views, and the amount view for a row with a
        // param, visible again, which matters because holders are reused after a type "1" or
        // other row may have hidden them.
        if(rebateLogs.get(position).getType().equals("0")){
            // Info text goes into mRefundCteateTv and the creation time into mTvTime for every
            // type.
            holder.mRefundCteateTv.setText(rebateLogs.get(position).getInfo());
            holder.mTvTime.setText(rebateLogs.get(position).getCreatetime());
            holder.mRefundReasonTv.setVisibility(View.VISIBLE);
            holder.mRefundReasonTv.setText("退款原因：" + rebateLogs.get(position).getIntro());
            holder.mRefundTypeTv.setVisibility(View.VISIBLE);
            // Example: rebateType "1" gives "退款类型：退货退款" (return and refund), and "0" gives
            // "退款类型：仅退款" (refund only).
            if (rebateType.equals("1")) {
                holder.mRefundTypeTv.setText("退款类型：退货退款");
            }else if (rebateType.equals("0")) {
                holder.mRefundTypeTv.setText("退款类型：仅退款");
            }

            try {
                // An empty or null param carries no amount: it is not parsed, the amount view is
                // hidden below, and the photo views are still updated.
                if (!TextUtils.isEmpty(rebateLogs.get(position).getParam())) {
                    // The param is a JSON object string; getString throws JSONException when any of
                    // the three keys is missing, and the keys after it are then not read. They
                    // are emptied first, so a malformed param or a missing key leaves no amount
                    // of a previous row.
                    refundmoney = refundpoints = refundfare = "";
                    jsonObject = new JSONObject(rebateLogs.get(position).getParam());
                    refundmoney = jsonObject.getString("refundmoney");
                    refundpoints = jsonObject.getString("refundpoints");
                    refundfare = jsonObject.getString("refundfare");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // For a row with a param, the amount view is made visible before the goodsType check,
            // so it shows even when goodsType matches neither case.
            holder.mRefundPriceTv.setVisibility(TextUtils.isEmpty(rebateLogs.get(position).getParam()) ? View.GONE : View.VISIBLE);
            // Example: goodsType "goods" with refundmoney "12.50" shows "退款金额：¥ 12.50"; goodsType
            // "points" with refundpoints "300" shows "退款金额：300易券".
            if (goodsType.equals("goods")) {
                holder.mRefundPriceTv.setText("退款金额：¥ "+refundmoney);
            } else if (goodsType.equals("points")) {
                holder.mRefundPriceTv.setText("退款金额：" + refundpoints + "易券");
            }

            // The photo chain tests which of the three photo fields are non-empty and covers six
            // cases: none, only 1, only 2, only 3, 1 and 2, and all three; showPhotos takes the
            // rest (1 and 3, 2 and 3). Each branch sets the visibility of all four photo views, so
            // a reused holder shows no leftover thumbnails.
            if (TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())) {
                //说明无凭证 ；
                holder.mRefundPhotoVoucherTv.setVisibility(View.GONE);
                holder.mPhotoImgOne.setVisibility(View.GONE);
                holder.mPhotoImgTwo.setVisibility(View.GONE);
                holder.mPhotoImgThree.setVisibility(View.GONE);
            }else if (!TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明只有图片1
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.VISIBLE);
                // The stored photo value is a name appended to a fixed URL prefix; the request
                // starts from context and targets this row's ImageView.
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto1())
                        .into(holder.mPhotoImgOne);
                holder.mPhotoImgTwo.setVisibility(View.GONE);
                holder.mPhotoImgThree.setVisibility(View.GONE);
            }else if (TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明只有图片2
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.GONE);
                holder.mPhotoImgTwo.setVisibility(View.VISIBLE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto2())
                        .into(holder.mPhotoImgTwo);
                holder.mPhotoImgThree.setVisibility(View.GONE);
            }else if (TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明只有图片3
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.GONE);
                holder.mPhotoImgTwo.setVisibility(View.GONE);
                holder.mPhotoImgThree.setVisibility(View.VISIBLE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto3())
                        .into(holder.mPhotoImgThree);
            }else if (!TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明图片1和2有 没图3
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.VISIBLE);
                holder.mPhotoImgTwo.setVisibility(View.VISIBLE);
                holder.mPhotoImgThree.setVisibility(View.GONE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto1())
                        .into(holder.mPhotoImgOne);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto2())
                        .into(holder.mPhotoImgTwo);
            }else if (!TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明三张图都有
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.VISIBLE);
                holder.mPhotoImgTwo.setVisibility(View.VISIBLE);
                holder.mPhotoImgThree.setVisibility(View.VISIBLE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto1())
                        .into(holder.mPhotoImgOne);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto2())
                        .into(holder.mPhotoImgTwo);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto3())
                        .into(holder.mPhotoImgThree);
            }else{
                //说明图片1和3有，或2和3有
                showPhotos(holder, rebateLogs.get(position));
            }

        }else if(rebateLogs.get(position).getType().equals("1")){
            holder.mTvTime.setText(rebateLogs.get(position).getCreatetime());
            holder.mRefundCteateTv.setText(rebateLogs.get(position).getInfo());
            // Example: desc "out of stock" gives "拒绝说明：out of stock".
            holder.mRefundReasonTv.setVisibility(View.VISIBLE);
            holder.mRefundReasonTv.setText("拒绝说明：" + rebateLogs.get(position).getDesc());
            holder.mRefundTypeTv.setVisibility(View.GONE);
            holder.mRefundPriceTv.setVisibility(View.GONE);

            // Same photo selection as the type "0" branch, reading the same three photo
            // fields.
            if (TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())) {
                //说明无凭证 ；
                holder.mRefundPhotoVoucherTv.setVisibility(View.GONE);
                holder.mPhotoImgOne.setVisibility(View.GONE);
                holder.mPhotoImgTwo.setVisibility(View.GONE);
                holder.mPhotoImgThree.setVisibility(View.GONE);
            }else if (!TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明只有图片1
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.VISIBLE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto1())
                        .into(holder.mPhotoImgOne);
                holder.mPhotoImgTwo.setVisibility(View.GONE);
                holder.mPhotoImgThree.setVisibility(View.GONE);
            }else if (TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明只有图片2
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.GONE);
                holder.mPhotoImgTwo.setVisibility(View.VISIBLE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto2())
                        .into(holder.mPhotoImgTwo);
                holder.mPhotoImgThree.setVisibility(View.GONE);
            }else if (TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明只有图片3
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.GONE);
                holder.mPhotoImgTwo.setVisibility(View.GONE);
                holder.mPhotoImgThree.setVisibility(View.VISIBLE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto3())
                        .into(holder.mPhotoImgThree);
            }else if (!TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明图片1和2有 没图3
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.VISIBLE);
                holder.mPhotoImgTwo.setVisibility(View.VISIBLE);
                holder.mPhotoImgThree.setVisibility(View.GONE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto1())
                        .into(holder.mPhotoImgOne);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto2())
                        .into(holder.mPhotoImgTwo);
            }else if (!TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明三张图都有
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.VISIBLE);
                holder.mPhotoImgTwo.setVisibility(View.VISIBLE);
                holder.mPhotoImgThree.setVisibility(View.VISIBLE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto1())
                        .into(holder.mPhotoImgOne);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto2())
                        .into(holder.mPhotoImgTwo);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto3())
                        .into(holder.mPhotoImgThree);
            }else{
                //说明图片1和3有，或2和3有
                showPhotos(holder, rebateLogs.get(position));
            }

        }else{
            holder.mTvTime.setText(rebateLogs.get(position).getCreatetime());
            holder.mRefundCteateTv.setText(rebateLogs.get(position).getInfo());
            // Because this branch hides the reason view, type "0" and "1" rows set it visible
            // again explicitly.
            holder.mRefundReasonTv.setVisibility(View.GONE);
            holder.mRefundTypeTv.setVisibility(View.GONE);
            holder.mRefundPriceTv.setVisibility(View.GONE);
            // Photo handling here mirrors the two branches above; a change to one branch's photo
            // rules has to be repeated in all three.
            if (TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())) {
                //说明无凭证 ；
                holder.mRefundPhotoVoucherTv.setVisibility(View.GONE);
                holder.mPhotoImgOne.setVisibility(View.GONE);
                holder.mPhotoImgTwo.setVisibility(View.GONE);
                holder.mPhotoImgThree.setVisibility(View.GONE);
            }else if (!TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明只有图片1
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.VISIBLE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto1())
                        .into(holder.mPhotoImgOne);
                holder.mPhotoImgTwo.setVisibility(View.GONE);
                holder.mPhotoImgThree.setVisibility(View.GONE);
            }else if (TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明只有图片2
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.GONE);
                holder.mPhotoImgTwo.setVisibility(View.VISIBLE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto2())
                        .into(holder.mPhotoImgTwo);
                holder.mPhotoImgThree.setVisibility(View.GONE);
            }else if (TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明只有图片3
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.GONE);
                holder.mPhotoImgTwo.setVisibility(View.GONE);
                holder.mPhotoImgThree.setVisibility(View.VISIBLE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto3())
                        .into(holder.mPhotoImgThree);
            }else if (!TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明图片1和2有 没图3
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.VISIBLE);
                holder.mPhotoImgTwo.setVisibility(View.VISIBLE);
                holder.mPhotoImgThree.setVisibility(View.GONE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto1())
                        .into(holder.mPhotoImgOne);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto2())
                        .into(holder.mPhotoImgTwo);
            }else if (!TextUtils.isEmpty(rebateLogs.get(position).getPhoto1()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto2()) && !TextUtils.isEmpty(rebateLogs.get(position).getPhoto3())){
                //说明三张图都有
                holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
                holder.mPhotoImgOne.setVisibility(View.VISIBLE);
                holder.mPhotoImgTwo.setVisibility(View.VISIBLE);
                holder.mPhotoImgThree.setVisibility(View.VISIBLE);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto1())
                        .into(holder.mPhotoImgOne);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto2())
                        .into(holder.mPhotoImgTwo);
                GlideLoader.loadImg(context, "http://www.img.example/" + rebateLogs.get(position).getPhoto3())
                        .into(holder.mPhotoImgThree);
            }else{
                //说明图片1和3有，或2和3有
                showPhotos(holder, rebateLogs.get(position));
            }

        }

    }

    /**
     * The row count comes straight from the list passed to the constructor; a null list would
     * throw here.
     */
    @Override
    public int getItemCount() {
        return rebateLogs.size();
    }

    /**
     * Shows the voucher label and each of LOG's three photos that is set, and hides the others.
     */
    private void showPhotos(ViewHolderAgreeRefund holder, RebateLog log) {
        holder.mRefundPhotoVoucherTv.setVisibility(View.VISIBLE);
        String[] photos = {log.getPhoto1(), log.getPhoto2(), log.getPhoto3()};
        ImageView[] views = {holder.mPhotoImgOne, holder.mPhotoImgTwo, holder.mPhotoImgThree};
        for (int i = 0; i < photos.length; i++) {
            views[i].setVisibility(TextUtils.isEmpty(photos[i]) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(photos[i])) {
                GlideLoader.loadImg(context, "http://www.img.example/" + photos[i]).into(views[i]);
            }
        }
    }

    /**
     * Caches the nine views of one row so onBindViewHolder does not look them up again on each
     * bind; as an inner class, each instance holds a reference to the adapter.
     */
    public class ViewHolderAgreeRefund extends RecyclerView.ViewHolder{


        private TextView mTvTime;
        private TextView mRefundCteateTv;
        private TextView mRefundTypeTv;
        private TextView mRefundReasonTv;
        private TextView mRefundPriceTv;
        private TextView mRefundPhotoVoucherTv;
        private ImageView mPhotoImgOne;
        private ImageView mPhotoImgTwo;
        private ImageView mPhotoImgThree;


        /**
         * All IDs must exist in activity_history_agree_refund; a missing one leaves its field
         * null, and the first bind that touches it throws.
         */
        public ViewHolderAgreeRefund(View itemView) {
            super(itemView);
            mTvTime = (TextView) itemView.findViewById(R.id.activity_history_agree_refund_time_tv);
            mRefundCteateTv = (TextView) itemView.findViewById(R.id.activity_history_agree_refund_create_tv);
            mRefundTypeTv = (TextView) itemView.findViewById(R.id.activity_history_agree_refund_type_tv);
            mRefundReasonTv = (TextView) itemView.findViewById(R.id.activity_history_agree_refund_reason_tv);
            mRefundPriceTv = (TextView) itemView.findViewById(R.id.activity_history_agree_refund_price_tv);
            mRefundPhotoVoucherTv = (TextView) itemView.findViewById(R.id.activity_history_agree_refund_photo_voucher_tv);
            mPhotoImgOne = (ImageView) itemView.findViewById(R.id.activity_history_agree_refund_photo_imgone);
            mPhotoImgTwo = (ImageView) itemView.findViewById(R.id.activity_history_agree_refund_photo_imgtwo);
            mPhotoImgThree = (ImageView) itemView.findViewById(R.id.activity_history_agree_refund_photo_imgthree);
        }
    }

}
