/*
 * Turns a flat list of order rows into RecyclerView rows, with each order shown as a run of
 * separate head, goods and foot rows. Two order families, plain and Kz, share the same three
 * layouts and holder classes. getItemViewType maps each row's getType() code to a view-type
 * constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the row
 * back to its concrete model and fills the holder. Prices, fares, points and status labels are
 * built from string resources, and the fare is parsed as a BigDecimal to choose between a free
 * label and an amount. Clicks go to two optional listeners, with a category string that tells the
 * families apart and the row's id.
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
import com.alrarix.merchant.data.module.KzOrderListFootModel;
import com.alrarix.merchant.data.module.KzOrderListGoodsModel;
import com.alrarix.merchant.data.module.KzOrderListHeadModel;
import com.alrarix.merchant.data.module.OrderListDataAble;
import com.alrarix.merchant.data.module.OrderListFootModel;
import com.alrarix.merchant.data.module.OrderListGoodsModel;
import com.alrarix.merchant.data.module.OrderListHeadModel;
import com.alrarix.merchant.util.GlideLoader;
import com.alrarix.merchant.util.TextViewDrawableUtil;
import com.alrarix.merchant.util.TimeUtil;

import java.math.BigDecimal;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; each equals the getType() value it is mapped
     * from, so HEAD, BODY and FOOT cover plain orders and the three KZ_ constants cover Kz orders.
     */
    public final static int HEAD = 1;
    public final static int BODY = 2;
    public final static int FOOT = 3;
    public final static int KZ_HEAD = 4;
    public final static int KZ_BODY = 5;
    public final static int KZ_FOOT = 6;

    /**
     * Used for inflating layouts, reading string, color and dimension resources, and loading
     * images; it is held for the adapter's whole lifetime.
     */
    private Context context;
    /**
     * The list is kept by reference, so each entry's position and getType() decide its view type
     * and bind branch; each model's concrete class must match its type code or the casts in
     * onBindViewHolder throw ClassCastException.
     */
    private List<OrderListDataAble> orders;
    /**
     * Both listeners may stay null, and binding then attaches no click handlers at all.
     */
    private OrderListAdapter.OnItemClickListener onItemClickListener;
    private OrderListAdapter.OnButtonClickListener onButtonClickListener;

    //构造函数
    public OrderListAdapter(Context context, List<OrderListDataAble> orders) {
        // Only stores the two arguments; listeners are set afterwards through the two setters.
        this.context = context;
        this.orders = orders;

    }

    public interface OnItemClickListener {
        /**
         * category is "OrderManage" for plain rows and "getKzOrders" for Kz rows, and id is the
         * getId() of the clicked row's model, whether that row is a head, goods or foot row.
         */
        void onItemClick(View view, String category, String id);
    }

    /**
     * Handlers are attached in onBindViewHolder only when this field is non-null, so setting it
     * after rows are bound affects only rows bound later.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnButtonClickListener {
        /**
         * type is a ButtonAction: SEND or GET for the action statuses and DETAIL for details, as
         * chosen in the foot binding.
         */
        void onButtonClick(View view, String category, String id, int type);
    }

    /**
     * As with the item listener, only foot rows bound after this call get a button handler.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // Kz view types inflate the same layouts and build the same holder classes as their plain
        // counterparts; they stay separate codes so RecyclerView recycles them in separate pools
        // and binding can pick the matching model class.
        switch (viewType){
            //订单信息——头部(宝贝/券)
            case HEAD:
                view = LayoutInflater.from(context).inflate(R.layout.order_list_item_head_layout, parent, false);
                holder = new ViewHolderHead(view);
                break;
            //订单信息-body(宝贝/券)
            case BODY:
                view = LayoutInflater.from(context).inflate(R.layout.order_list_item_body_layout, parent, false);
                holder = new ViewHolderBody(view);
                break;
            //订单信息-尾部(宝贝/券)
            case FOOT:
                view = LayoutInflater.from(context).inflate(R.layout.order_list_item_foot_layout, parent, false);
                holder = new ViewHolderFoot(view);
                break;
            //订单信息——头部(课赚)
            case KZ_HEAD:
                view = LayoutInflater.from(context).inflate(R.layout.order_list_item_head_layout, parent, false);
                holder = new ViewHolderHead(view);
                break;
            //订单信息-body(课赚)
            case KZ_BODY:
                view = LayoutInflater.from(context).inflate(R.layout.order_list_item_body_layout, parent, false);
                holder = new ViewHolderBody(view);
                break;
            //订单信息-尾部(课赚)
            case KZ_FOOT:
                view = LayoutInflater.from(context).inflate(R.layout.order_list_item_foot_layout, parent, false);
                holder = new ViewHolderFoot(view);
                break;
            // A view type outside 1 to 6 leaves holder null, and that null is what this method
            // returns. The 0 that getItemViewType gives for an unknown getType() is such a type.
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the row rather than read from the holder, so holder and
        // model agree as long as the list has not changed since the holder was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case HEAD:
                // The cast relies on a type code of 1 meaning the entry is an OrderListHeadModel.
                final OrderListHeadModel orderListHeadModel = (OrderListHeadModel) orders.get(position);
                ViewHolderHead holderHead = (ViewHolderHead) holder;
                //买家昵称
                holderHead.userNameTv.setText(orderListHeadModel.getUsername());
                // The left icon is set on every bind with fixed dimension resources. The creation
                // time below is parsed with Long.valueOf, so a non-numeric or null createtime
                // throws, and the parsed seconds are turned into text by TimeUtil.
                TextViewDrawableUtil.setDrawableLeft(context, holderHead.userNameTv, R.drawable.order_management_buyer_username_icon,
                        R.dimen.order_list_item_user_icon_width, R.dimen.order_list_item_user_icon_height);
                //订单状态
                holderHead.orderStatusTv.setText(orderListHeadModel.getOrderstatus());
                //创建时间
                holderHead.createTimeTv.setText(TimeUtil.secondToTimeStr(Long.valueOf(orderListHeadModel.getCreatetime())));
                //订单号
                holderHead.orderSnTv.setText(context.getString(R.string.order_sn_with_colon) + orderListHeadModel.getOrdersn());
                //回调item监听
                if (onItemClickListener != null) {
                    // A new anonymous listener is created on each bind and captures the final
                    // model, so a click reports the id of the row currently bound to this view.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick(v, "OrderManage", orderListHeadModel.getId());
                        }
                    });
                }
                break;
            case BODY:
                final OrderListGoodsModel orderListGoodsModel = (OrderListGoodsModel) orders.get(position);
                ViewHolderBody holderBody = (ViewHolderBody) holder;
                //商品图片
                GlideLoader.loadImg(context, orderListGoodsModel.getGoodsimage()).into(holderBody.goodsPictureIv);
                //商品名称
                holderBody.goodsNameTv.setText(orderListGoodsModel.getGoodsname());
                //商品SKU
                if(TextUtils.isEmpty(orderListGoodsModel.getSku_name())){
                    // Setting an empty string instead of skipping the call clears text left over
                    // from a recycled holder.
                    holderBody.goodsSkuTv.setText("");
                }else {
                    holderBody.goodsSkuTv.setText(context.getString(R.string.order_list_goods_sku_with_colon) + orderListGoodsModel.getSku_name());
                }
                //商品价格(按照货币类型显示)
                String goodsType = orderListGoodsModel.getGoodstype();
                // The goods type picks the currency: "goods" shows the rmb sign before getPrice(),
                // "points" shows getPoint() followed by the coupon suffix, and anything else
                // clears the field. A null goods type throws NullPointerException on equals.
                if(goodsType.equals("goods")){
                    holderBody.goodsPriceTv.setText(context.getString(R.string.rmb) + orderListGoodsModel.getPrice());
                }else if(goodsType.equals("points")) {
                    holderBody.goodsPriceTv.setText(orderListGoodsModel.getPoint() + context.getString(R.string.coupon));
                }else {
                    holderBody.goodsPriceTv.setText("");
                }
                //商品数量
                holderBody.goodsNumTv.setText(context.getString(R.string.num_sign) + orderListGoodsModel.getNums());
                //商品返利状态
                String rebateStatus = orderListGoodsModel.getRebatestatus();
                // Rebate status codes "1", "2" and "3" map to the closed, rebating and succeeded
                // labels, and any other value clears the label. A null status throws
                // NullPointerException.
                if(rebateStatus.equals("1")){
                    holderBody.goodsRebateTv.setText(context.getString(R.string.order_list_goods_rebate_status_closed));
                }else if(rebateStatus.equals("2")){
                    holderBody.goodsRebateTv.setText(context.getString(R.string.order_list_goods_rebate_status_rebating));
                }else if(rebateStatus.equals("3")){
                    holderBody.goodsRebateTv.setText(context.getString(R.string.order_list_goods_rebate_status_succeed));
                }else {
                    holderBody.goodsRebateTv.setText("");
                }
                //回调item监听
                if (onItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick(v, "OrderManage", orderListGoodsModel.getId());
                        }
                    });
                }
                break;
            case FOOT:
                final OrderListFootModel orderListFootModel = (OrderListFootModel) orders.get(position);
                ViewHolderFoot holderFoot = (ViewHolderFoot) holder;
                //邮费
                boolean isFareFree;
                String orderFare = orderListFootModel.getOrderfare();
                // new BigDecimal throws NumberFormatException for a fare that isn't a decimal
                // number. The same parsed value is reused below to add the fare to the goods
                // total.
                BigDecimal orderFareBD = new BigDecimal(orderFare);
                BigDecimal freeBD = new BigDecimal(context.getString(R.string.order_fare_equals_zero));
                // compareTo, unlike equals, ignores scale, so fares written as "0" and "0.00"
                // compare alike against the resource value.
                if(orderFareBD.compareTo(freeBD) == 0) {
                    isFareFree = true;
                }else {
                    isFareFree = false;
                }
                if(isFareFree){
                    // A free fare shows a fixed label; any other fare shows the rmb sign plus the
                    // raw fare string, not the parsed value.
                    holderFoot.orderFareTv.setText(context.getString(R.string.order_fare_free));
                }else {
                    holderFoot.orderFareTv.setText(context.getString(R.string.rmb) + orderListFootModel.getOrderfare());
                }
                //赠送积分
                String getPoint = orderListFootModel.getGetpoint();
                // The give-away points line is hidden when getGetpoint() equals the
                // order_no_get_point resource string, and is otherwise shown in parentheses. Both
                // branches set visibility and text because a recycled holder keeps the previous
                // row's state.
                if (getPoint.equals(context.getString(R.string.order_no_get_point))) {
                    holderFoot.orderGetPointTv.setVisibility(View.GONE);
                    holderFoot.orderGetPointTv.setText("");
                } else {
                    holderFoot.orderGetPointTv.setVisibility(View.VISIBLE);
                    holderFoot.orderGetPointTv.setText(context.getString(R.string.open_paren)
                                                        + context.getString(R.string.give_as_a_present)
                                                        + getPoint + context.getString(R.string.point)
                                                        + context.getString(R.string.close_paren));
                }
                //商品总额、实付款(实付款按货币类型显示)
                String orderGoodsType = orderListFootModel.getGoodstype();
                if(orderGoodsType.equals("goods")){
                    //商品总额
                    String totalMoney = orderListFootModel.getTotalmoney();
                    //实付款
                    BigDecimal totalMoneyBD = new BigDecimal(totalMoney);
                    // For "goods" orders the paid amount is the BigDecimal sum of total money and
                    // fare. For example, a total of "99.50" and a fare of "10" give 109.50, while
                    // the total line shows the raw total string.
                    BigDecimal realPayBD = totalMoneyBD.add(orderFareBD);
                    String realPayStr = context.getString(R.string.rmb) + realPayBD.toString();
                    holderFoot.orderTotalPriceTv.setText(context.getString(R.string.rmb) + totalMoney);
                    holderFoot.orderRealPayTv.setText(realPayStr);
                } else if(orderGoodsType.equals("points")){
                    //商品总额
                    String totalPoint = orderListFootModel.getTotalpoint();
                    //实付款
                    String realPayStr;
                    // For "points" orders nothing is added. The paid text joins the point total,
                    // the coupon suffix and, only when the fare isn't free, a plus sign with the
                    // rmb fare, so "200" points with fare "8" read as 200, coupon, plus, rmb, 8.
                    if(isFareFree) {
                        realPayStr = totalPoint + context.getString(R.string.coupon);
                    }else {
                        realPayStr = totalPoint + context.getString(R.string.coupon)
                                + context.getString(R.string.plus)
                                + context.getString(R.string.rmb)
                                + orderFare;
                    }
                    holderFoot.orderTotalPriceTv.setText(totalPoint + context.getString(R.string.coupon));
                    holderFoot.orderRealPayTv.setText(realPayStr);
                }else {
                    // Any other goods type clears both lines so no recycled text shows.
                    holderFoot.orderTotalPriceTv.setText("");
                    holderFoot.orderRealPayTv.setText("");
                }
                //按钮操作
                String operateStr;
                String orderStatus = orderListFootModel.getOrderstatus();
                // The status literal is matched exactly. The first status gets the send label and
                // the second the get label, both in the ship style; any other status falls to the
                // details label in the see-detail style.
                if(orderStatus.equals("\u5f85\u53d1\u8d27")){
                    operateStr = context.getString(R.string.send_goods);
                    holderFoot.orderOperateBtn.setTextColor(context.getResources().getColor(R.color.order_list_item_foot_ship_btn_color));
                    holderFoot.orderOperateBtn.setBackgroundResource(R.drawable.order_management_ship_btn_bg);
                } else if(orderStatus.equals("\u5f85\u63d0\u8d27")){
                    operateStr = context.getString(R.string.get_goods);
                    holderFoot.orderOperateBtn.setTextColor(context.getResources().getColor(R.color.order_list_item_foot_ship_btn_color));
                    holderFoot.orderOperateBtn.setBackgroundResource(R.drawable.order_management_ship_btn_bg);
                }else{
                    operateStr = context.getString(R.string.see_details);
                    holderFoot.orderOperateBtn.setTextColor(context.getResources().getColor(R.color.order_list_item_foot_see_detail_btn_color));
                    holderFoot.orderOperateBtn.setBackgroundResource(R.drawable.order_management_see_detail_btn_bg);
                }
                holderFoot.orderOperateBtn.setText(operateStr);
                //回调item监听
                if (onItemClickListener != null) {
                    // The whole foot row also reports an item click, separate from the button's
                    // own handler below.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick(v, "OrderManage", orderListFootModel.getId());
                        }
                    });
                }
                //回调button监听
                if (onButtonClickListener != null) {
                    // Only the button gets this handler, and its action code is chosen when the
                    // click happens.
                    holderFoot.orderOperateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The status is read again at click time rather than captured at bind
                            // time. The action sent to the listener is SEND for the first status,
                            // GET for the second, and DETAIL for every other status, which matches
                            // the button label chosen above.
                            if(orderListFootModel.getOrderstatus().equals("\u5f85\u53d1\u8d27")){
                                onButtonClickListener.onButtonClick(v, "OrderManage", orderListFootModel.getId(), ButtonAction.SEND);
                            }else if (orderListFootModel.getOrderstatus().equals("\u5f85\u63d0\u8d27")){
                                onButtonClickListener.onButtonClick(v, "OrderManage", orderListFootModel.getId(), ButtonAction.GET);
                            }else {
                                onButtonClickListener.onButtonClick(v, "OrderManage", orderListFootModel.getId(), ButtonAction.DETAIL);
                            }
                        }
                    });
                }
                break;
            case KZ_HEAD:
                // Kz head rows differ from plain ones in two ways: create_time is shown as it is
                // with no parsing, and ids go to the listener with category "getKzOrders".
                final KzOrderListHeadModel kzOrderListHeadModel = (KzOrderListHeadModel) orders.get(position);
                ViewHolderHead holderKzHead = (ViewHolderHead) holder;
                //买家昵称
                holderKzHead.userNameTv.setText(kzOrderListHeadModel.getUsername());
                TextViewDrawableUtil.setDrawableLeft(context, holderKzHead.userNameTv, R.drawable.order_management_buyer_username_icon,
                                                    R.dimen.order_list_item_user_icon_width, R.dimen.order_list_item_user_icon_height);
                //订单状态
                holderKzHead.orderStatusTv.setText(kzOrderListHeadModel.getOrderstatus());
                //创建时间
                holderKzHead.createTimeTv.setText(kzOrderListHeadModel.getCreate_time());
                //订单号
                holderKzHead.orderSnTv.setText(context.getString(R.string.order_sn_with_colon) + kzOrderListHeadModel.getOrders_sn());
                //回调item监听
                if (onItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick(v, "getKzOrders", kzOrderListHeadModel.getId());
                        }
                    });
                }
                break;
            case KZ_BODY:
                final KzOrderListGoodsModel kzOrderListGoodsModel = (KzOrderListGoodsModel) orders.get(position);
                ViewHolderBody holderKzBody = (ViewHolderBody) holder;
                //商品图片
                GlideLoader.loadImg(context, kzOrderListGoodsModel.getGoods_img()).into(holderKzBody.goodsPictureIv);
                //商品名称
                holderKzBody.goodsNameTv.setText(kzOrderListGoodsModel.getGoods_name());
                //商品SKU
                String skuInfo = kzOrderListGoodsModel.getSku_info();
                // The same empty check as for plain rows, so a null or empty sku_info clears the
                // line.
                if(TextUtils.isEmpty(skuInfo)){
                    holderKzBody.goodsSkuTv.setText("");
                }else {
                    holderKzBody.goodsSkuTv.setText(context.getString(R.string.order_list_goods_sku_with_colon) + skuInfo);
                }
                //商品元宝价格
                holderKzBody.goodsPriceTv.setText(kzOrderListGoodsModel.getGoods_price() + context.getString(R.string.yuan_bao));
                //商品数量
                holderKzBody.goodsNumTv.setText(context.getString(R.string.num_sign) + kzOrderListGoodsModel.getBuy_num());
                //商品返利状态
                String kzRebateStatus = kzOrderListGoodsModel.getRefund_status();
                // Kz rebate state comes from getRefund_status and uses the same "1", "2" and "3"
                // mapping as plain rows. The price above always uses the yuan_bao suffix, with no
                // goods-type branch.
                if(kzRebateStatus.equals("1")){
                    holderKzBody.goodsRebateTv.setText(context.getString(R.string.order_list_goods_rebate_status_closed));
                }else if(kzRebateStatus.equals("2")){
                    holderKzBody.goodsRebateTv.setText(context.getString(R.string.order_list_goods_rebate_status_rebating));
                }else if(kzRebateStatus.equals("3")){
                    holderKzBody.goodsRebateTv.setText(context.getString(R.string.order_list_goods_rebate_status_succeed));
                }else {
                    holderKzBody.goodsRebateTv.setText("");
                }
                //回调item监听
                if (onItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick(v, "getKzOrders", kzOrderListGoodsModel.getId());
                        }
                    });
                }
                break;
            case KZ_FOOT:
                final KzOrderListFootModel kzOrderListFootModel = (KzOrderListFootModel) orders.get(position);
                ViewHolderFoot holderKzFoot = (ViewHolderFoot) holder;
                //邮费
                boolean isKzFareFree;
                // The Kz fare comes from getFreight_money and goes through the same BigDecimal
                // zero check as plain fares, with the same NumberFormatException on a value that
                // isn't a decimal number.
                String kzOrderFare = kzOrderListFootModel.getFreight_money();
                BigDecimal kzOrderFareBD = new BigDecimal(kzOrderFare);
                BigDecimal kzFreeBD = new BigDecimal(context.getString(R.string.order_fare_equals_zero));
                if(kzOrderFareBD.compareTo(kzFreeBD) == 0) {
                    isKzFareFree = true;
                }else {
                    isKzFareFree = false;
                }
                if(isKzFareFree){
                    holderKzFoot.orderFareTv.setText(context.getString(R.string.order_fare_free));
                }else {
                    holderKzFoot.orderFareTv.setText(context.getString(R.string.rmb) + kzOrderFare);
                }
                //赠送积分(隐藏)
                holderKzFoot.orderGetPointTv.setVisibility(View.GONE);
                //商品总额、实付款
                String totalMoney = kzOrderListFootModel.getTotal_money();
                // The points line above is always hidden for Kz rows. The paid text is only joined
                // as strings, never summed: the total money with the yuan_bao suffix, plus the rmb
                // fare when it isn't free.
                String realPayStr;
                if(isKzFareFree) {
                    realPayStr = totalMoney + context.getString(R.string.yuan_bao);
                }else {
                    realPayStr = totalMoney + context.getString(R.string.yuan_bao)
                            + context.getString(R.string.plus)
                            + context.getString(R.string.rmb)
                            + kzOrderFare;
                }
                holderKzFoot.orderTotalPriceTv.setText(totalMoney + context.getString(R.string.yuan_bao));
                holderKzFoot.orderRealPayTv.setText(realPayStr);
                //按钮操作
                String kzOperateStr;
                String kzOrderStatus = kzOrderListFootModel.getOrderstatus();
                // Kz footers have just two button states: the first status literal gets the send
                // label and ship style, and everything else gets the details label.
                if(kzOrderStatus.equals("\u5f85\u53d1\u8d27")){
                    kzOperateStr = context.getString(R.string.send_goods);
                    holderKzFoot.orderOperateBtn.setTextColor(context.getResources().getColor(R.color.order_list_item_foot_ship_btn_color));
                    holderKzFoot.orderOperateBtn.setBackgroundResource(R.drawable.order_management_ship_btn_bg);
                }else{
                    kzOperateStr = context.getString(R.string.see_details);
                    holderKzFoot.orderOperateBtn.setTextColor(context.getResources().getColor(R.color.order_list_item_foot_see_detail_btn_color));
                    holderKzFoot.orderOperateBtn.setBackgroundResource(R.drawable.order_management_see_detail_btn_bg);
                }
                holderKzFoot.orderOperateBtn.setText(kzOperateStr);
                //回调item监听
                if (onItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick(v, "getKzOrders", kzOrderListFootModel.getId());
                        }
                    });
                }
                //回调button监听
                if (onButtonClickListener != null) {
                    holderKzFoot.orderOperateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Kz orders have only two button outcomes: SEND for the first status
                            // and DETAIL for everything else. GET is never sent here.
                            if(kzOrderListFootModel.getOrderstatus().equals("\u5f85\u53d1\u8d27")){
                                onButtonClickListener.onButtonClick(v, "getKzOrders", kzOrderListFootModel.getId(), ButtonAction.SEND);
                            }else {
                                onButtonClickListener.onButtonClick(v, "getKzOrders", kzOrderListFootModel.getId(), ButtonAction.DETAIL);
                            }
                        }
                    });
                }

                break;

        }
    }

    @Override
    public int getItemCount() {
        // Counts rows, not orders, since one order spans a head, its goods rows and a foot.
        return orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An unknown code leaves viewType at 0, which no case in onCreateViewHolder handles.
        int itemType = orders.get(position).getType();
        int viewType = 0;
        switch (itemType){
            case 1:
                viewType = HEAD;
                break;
            case 2:
                viewType = BODY;
                break;
            case 3:
                viewType = FOOT;
                break;
            case 4:
                viewType = KZ_HEAD;
                break;
            case 5:
                viewType = KZ_BODY;
                break;
            case 6:
                viewType = KZ_FOOT;
                break;
            default:
                break;
        }
        return viewType;
    }

    /**
     * Holds the four head text views, looked up once when the holder is created so binding doesn't
     * search the view tree each time. It is shared by HEAD and KZ_HEAD.
     */
    class ViewHolderHead extends RecyclerView.ViewHolder{

        TextView userNameTv;
        TextView orderStatusTv;
        TextView createTimeTv;
        TextView orderSnTv;

        public ViewHolderHead(View itemView) {
            super(itemView);
            userNameTv = itemView.findViewById(R.id.order_list_item_head_buyer_username_tv);
            orderStatusTv = itemView.findViewById(R.id.order_list_item_head_delivery_status_tv);
            createTimeTv = itemView.findViewById(R.id.order_list_item_head_order_time_tv);
            orderSnTv = itemView.findViewById(R.id.order_list_item_head_order_number);
        }
    }

    /**
     * Goods-row views shared by BODY and KZ_BODY, both of which write all six fields on every
     * bind.
     */
    class ViewHolderBody extends RecyclerView.ViewHolder {

        ImageView goodsPictureIv;
        TextView goodsNameTv;
        TextView goodsSkuTv;
        TextView goodsPriceTv;
        TextView goodsNumTv;
        TextView goodsRebateTv;

        public ViewHolderBody(View itemView) {
            super(itemView);
            goodsPictureIv = itemView.findViewById(R.id.order_list_item_body_goods_photo_iv);
            goodsNameTv = itemView.findViewById(R.id.order_list_item_body_goods_item_name_tv);
            goodsSkuTv = itemView.findViewById(R.id.order_list_item_body_specification_tv);
            goodsPriceTv = itemView.findViewById(R.id.order_list_item_body_goods_price_tv);
            goodsNumTv = itemView.findViewById(R.id.order_list_item_body_goods_item_num_tv);
            goodsRebateTv = itemView.findViewById(R.id.order_list_item_body_goods_rebate_tv);
        }
    }

    /**
     * Footer views shared by FOOT and KZ_FOOT; orderOperateBtn gets its label, text color and
     * background from the order status on each bind.
     */
    class ViewHolderFoot extends RecyclerView.ViewHolder {

        TextView orderTotalPriceTv;
        TextView orderFareTv;
        TextView orderRealPayTv;
        TextView orderGetPointTv;
        Button orderOperateBtn;

        public ViewHolderFoot(View itemView) {
            super(itemView);
            orderTotalPriceTv = itemView.findViewById(R.id.order_list_item_foot_commodity_price_tv);
            orderFareTv = itemView.findViewById(R.id.order_list_item_foot_freight_price_tv);
            orderRealPayTv = itemView.findViewById(R.id.order_list_item_foot_real_payment_price_tv);
            orderGetPointTv = itemView.findViewById(R.id.order_list_item_foot_get_point_tv);
            orderOperateBtn = itemView.findViewById(R.id.order_list_item_foot_ship_btn);
        }
    }

}
