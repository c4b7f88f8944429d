/*
 * Builds the home screen: it inflates the layout, decorates the category labels with icons and
 * badges, shows the app version, and opens the matching activity when an entry is tapped. Merchant
 * data arrives only from the presenter, which is started in onResume and stopped in onPause.
 * initMerchantInfo shows the stored merchant, refreshMerchantInfo saves and shows the server copy,
 * and both redraw through refreshViewByData. finishRequestData then sets the order management
 * marker from the merchant's rebateicon.
 */
package com.alrarix.merchant.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.itingchunyu.badgeview.BadgeTextView;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.information.InformationActivity;
import com.alrarix.merchant.message.sessionlist.SessionActivity;
import com.alrarix.merchant.order.list.OrderListActivity;
import com.alrarix.merchant.reminder.ReminderActivity;
import com.alrarix.merchant.util.GlideLoader;
import com.alrarix.merchant.util.MerchantInfoUtil;
import com.alrarix.merchant.util.TextViewDrawableUtil;
import com.alrarix.merchant.wallet.WalletActivity;
import com.alrarix.merchant.wallet.income.IncomeActivity;
import com.alrarix.merchant.widget.CircleImageView;

public class HomeFragment extends Fragment implements HomeContract.View, View.OnClickListener {

    /**
     * Assigned by HomePresenter's constructor through setPresenter. onResume and onPause call into
     * it, so it must be set before the fragment resumes.
     */
    private HomeContract.Presenter presenter;
    /**
     * Marker on the order management entry; only finishRequestData changes its visibility, based
     * on the merchant's rebateicon.
     */
    private CircleImageView circleImageView;

    private FrameLayout frameLayout;
    //获客订单
    private TextView mEarnOrderTv;
    //我的钱包
    private TextView mWalletTv;
    //买手提醒
    private TextView mBuyerReminderTv;
    private BadgeTextView mReminderBadgeTv;
    //买手留言
    private TextView mBuyerMessageTv;
    private BadgeTextView mMessageBadgeTv;
    //商家信息
    private TextView mBusinessInfoTv;

    //查看详情
    private TextView mSeeDetailTv;

    //我的分销
    private TextView mShopVersionTv;
    private ImageView mPhotoCircleIv;
    private TextView mShopNameTv;
    private TextView mShopLevelTv;
    private TextView mShopAddressTv;

    //我的收入
    private TextView mVoucherBalanceTv;
    private TextView mCashBalanceTv;
    private TextView mIngotsBalanceTv;

    private TextView mOrderManagementTv;

    /**
     * Last merchant pushed by the presenter. It is null until initMerchantInfo runs, and both
     * refreshViewByData and finishRequestData read it.
     */
    private Merchant merchant;

    public static HomeFragment newInstance(){
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        frameLayout = (FrameLayout) root.findViewById(R.id.home_fragment_management_layout);
        frameLayout.setOnClickListener(this);

        circleImageView = (CircleImageView) root.findViewById(R.id.home_ordermanagement_img_tips);

        //获客订单文本
        mEarnOrderTv = (TextView) root.findViewById(R.id.home_earn_order_tv);
        // Each category label gets its icon above the text at the shared square icon size; the
        // see-detail label further down gets its icon on the right instead.
        TextViewDrawableUtil.setDrawableTop(getActivity(), mEarnOrderTv,
                R.drawable.home_earn_order_icon, R.dimen.home_category_tv_icon_size, R.dimen.home_category_tv_icon_size);
        mEarnOrderTv.setOnClickListener(this);

        //我的钱包文本
        mWalletTv = (TextView) root.findViewById(R.id.home_my_wallet_tv);
        TextViewDrawableUtil.setDrawableTop(getActivity(), mWalletTv,
                R.drawable.home_my_wallet_icon, R.dimen.home_category_tv_icon_size, R.dimen.home_category_tv_icon_size);
        mWalletTv.setOnClickListener(this);

        //买手提醒文本
        mBuyerReminderTv = (TextView) root.findViewById(R.id.home_buyer_reminder_tv);
        TextViewDrawableUtil.setDrawableTop(getActivity(), mBuyerReminderTv,
                R.drawable.home_buyer_reminder_icon, R.dimen.home_category_tv_icon_size, R.dimen.home_category_tv_icon_size);
        // The badge is bound to the reminder label with count 0 and starts hidden.
        // refreshViewByData hides it again on every redraw, so nothing here ever shows it.
        mReminderBadgeTv = new BadgeTextView(getActivity());
        mReminderBadgeTv.setTargetView(mBuyerReminderTv);
        mReminderBadgeTv.setBadgeCount(0)
                .setmDefaultTopPadding(getResources().getDimensionPixelOffset(R.dimen.home_category_reminder_message_red_top))
                .setmDefaultRightPadding(getResources().getDimensionPixelOffset(R.dimen.home_category_reminder_message_red_right));
        mReminderBadgeTv.setBadgeColor(getResources().getColor(R.color.home_category_reminder_message_bg_red));
        mReminderBadgeTv.setBadgeShown(false);
        mBuyerReminderTv.setOnClickListener(this);

        //买手留言文本
        mBuyerMessageTv = (TextView) root.findViewById(R.id.home_buyer_message_tv);
        TextViewDrawableUtil.setDrawableTop(getActivity(), mBuyerMessageTv,
                R.drawable.home_buyer_message_icon, R.dimen.home_category_tv_icon_size, R.dimen.home_category_tv_icon_size);
        // Same setup as the reminder badge, with the same offsets and colour; this one is shown by
        // refreshViewByData when the session status is "y".
        mMessageBadgeTv = new BadgeTextView(getActivity());
        mMessageBadgeTv.setTargetView(mBuyerMessageTv);
        mMessageBadgeTv.setBadgeCount(0)
                .setmDefaultTopPadding(getResources().getDimensionPixelOffset(R.dimen.home_category_reminder_message_red_top))
                .setmDefaultRightPadding(getResources().getDimensionPixelOffset(R.dimen.home_category_reminder_message_red_right));
        mMessageBadgeTv.setBadgeColor(getResources().getColor(R.color.home_category_reminder_message_bg_red));
        mMessageBadgeTv.setBadgeShown(false);

        mBuyerMessageTv.setOnClickListener(this);

        //商家信息文本
        mBusinessInfoTv = (TextView) root.findViewById(R.id.home_business_info_tv);
        TextViewDrawableUtil.setDrawableTop(getActivity(), mBusinessInfoTv,
                R.drawable.home_business_info_icon, R.dimen.home_category_tv_icon_size, R.dimen.home_category_tv_icon_size);
        mBusinessInfoTv.setOnClickListener(this);

        //我的收入中查看详情文本
        mSeeDetailTv = (TextView) root.findViewById(R.id.home_see_details_tv);
        TextViewDrawableUtil.setDrawableRight(getActivity(), mSeeDetailTv,
                R.drawable.home_see_detail_icon, R.dimen.home_see_detail_right_icon_width, R.dimen.home_see_detail_right_icon_height);
        mSeeDetailTv.setOnClickListener(this);

        //我的分销文本
        mShopVersionTv = (TextView) root.findViewById(R.id.home_shop_version_tv);
        // The same colour resource and sizes go to both the left and right drawables, so the two
        // sides match. This label gets no click listener.
        TextViewDrawableUtil.setDrawableLeft(getActivity(), mShopVersionTv,
                R.color.home_shop_version_color, R.dimen.home_shop_version_tv_view_width, R.dimen.home_shop_version_tv_view_height);
        TextViewDrawableUtil.setDrawableRight(getActivity(), mShopVersionTv,
                R.color.home_shop_version_color, R.dimen.home_shop_version_tv_view_width, R.dimen.home_shop_version_tv_view_height);

        //商家头像
        mPhotoCircleIv = (ImageView) root.findViewById(R.id.home_shop_logo_photo);
        //商家昵称
        mShopNameTv = (TextView) root.findViewById(R.id.home_shop_name_tv);
        //商家等级
        mShopLevelTv = (TextView) root.findViewById(R.id.home_shop_level_tv);
        //商家地址
        mShopAddressTv = (TextView) root.findViewById(R.id.home_shop_address_tv);

        //获奖优惠券
        mVoucherBalanceTv = (TextView) root.findViewById(R.id.home_voucher_balance_tv);
        //提现回来现金币
        mCashBalanceTv = (TextView) root.findViewById(R.id.home_cash_balance_tv);
        //官方发放元宝
        mIngotsBalanceTv = (TextView) root.findViewById(R.id.home_ingots_balance_tv);

        // If the package lookup fails, version stays empty and the label shows the prefix alone.
        String version = "";
        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mShopVersionTv.setText(getResources().getString(R.string.home_shop_version_prefix) + version);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-sends the stored merchant and starts a new refresh, so returning from any
        // of the opened activities fetches the data again.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the presenter's subscriptions here stops a pending refresh from updating the
        // views while the fragment is paused.
        presenter.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        // Only views given this listener in onCreateView reach here; any other id falls to default
        // and does nothing.
        switch (v.getId()) {
            // The management area and the earning order label open the same OrderListActivity,
            // told apart only by the "orderType" extra: "OrderManage" here, "getKzOrders" below.
            case R.id.home_fragment_management_layout:
                Intent normalOrderListIntent = new Intent(getActivity(), OrderListActivity.class);
                normalOrderListIntent.putExtra("orderType", "OrderManage");
                startActivity(normalOrderListIntent);
                break;
            case R.id.home_earn_order_tv:
                Intent kzOrderListIntent = new Intent(getActivity(), OrderListActivity.class);
                kzOrderListIntent.putExtra("orderType", "getKzOrders");
                startActivity(kzOrderListIntent);
                break;
            case R.id.home_my_wallet_tv:
                Intent walletIntent = new Intent(getActivity(), WalletActivity.class);
                startActivity(walletIntent);
                break;
            case R.id.home_buyer_reminder_tv:
                Intent reminderIntent = new Intent(getActivity(), ReminderActivity.class);
                startActivity(reminderIntent);
                break;
            case R.id.home_buyer_message_tv:
                Intent sessionListIntent = new Intent(getActivity(), SessionActivity.class);
                startActivity(sessionListIntent);
                break;
            case R.id.home_business_info_tv:
                Intent infoIntent = new Intent(getActivity(), InformationActivity.class);
                startActivity(infoIntent);
                break;
            case R.id.home_see_details_tv:
                Intent incomeIntent = new Intent(getActivity(), IncomeActivity.class);
                startActivity(incomeIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startRequestData(String action) {

    }

    @Override
    public void finishRequestData(String action, int code, String info) {
        // Only code 200 acts; the presenter also reports 0 on errors and on completion, which
        // leave the marker as it is. For a 200, refreshMerchantInfo has already set merchant to
        // the server copy.
        if (code == 200) {
            // rebateicon 1 shows the marker and 0 hides it; any other value keeps the current
            // visibility.
            if (merchant.getRebateicon() == 1) {
                circleImageView.setVisibility(View.VISIBLE);
            } else if (merchant.getRebateicon() == 0) {
                circleImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initMerchantInfo(Merchant merchant) {
        // Shows the merchant without saving it, since HomeActivity read it through
        // MerchantInfoUtil.
        this.merchant = merchant;
        refreshViewByData();
    }

    @Override
    public void refreshMerchantInfo(Merchant merchant) {
        this.merchant = merchant;
        // Unlike initMerchantInfo, the server copy is also saved through MerchantInfoUtil before
        // the views are redrawn.
        MerchantInfoUtil.updateMerchantInfo(getActivity(), merchant);
        refreshViewByData();
    }

    /**
     * Redraws every view from the merchant field, so it needs both the views from onCreateView and
     * a merchant already set; both callers assign merchant first.
     */
    private void refreshViewByData() {
        mReminderBadgeTv.setBadgeShown(false);
        // Only the exact string "y" shows the message badge; values such as "Y" or "n" hide it.
        if (merchant.getSession_status().equals("y")) {
            mMessageBadgeTv.setBadgeShown(true);
        } else {
            mMessageBadgeTv.setBadgeShown(false);
        }

        String photo = merchant.getPhoto();
        // A null or empty photo URL gets the round placeholder instead of a Glide load.
        if(!TextUtils.isEmpty(photo)) {
            GlideLoader.loadCircleImg(getActivity(), merchant.getPhoto()).into(mPhotoCircleIv);
        } else {
            mPhotoCircleIv.setImageResource(R.drawable.no_image_circle);
        }

        // Level and agent names get fixed Chinese prefixes meaning "Level:" and "Agent:".
        mShopNameTv.setText(merchant.getShopname());
        mShopLevelTv.setText("等级：" + merchant.getLevelname());
        mShopAddressTv.setText("代理：" + merchant.getAgentname());

        // Balances are compared as strings. Exactly "0" shows the placeholder 暂无 in the zero
        // colour, while "0.00" or "12.5" is shown as received in the other colour.
        if (merchant.getCoupon().equals("0")) {
            mVoucherBalanceTv.setText("暂无");
            mVoucherBalanceTv.setTextColor(getResources().getColor(R.color.home_turnover_zero_true_red));
        } else {
            mVoucherBalanceTv.setText(merchant.getCoupon());
            mVoucherBalanceTv.setTextColor(getResources().getColor(R.color.home_turnover_zero_false_blace));
        }

        // Cash follows the same rule as the coupon balance.
        if (merchant.getCash().equals("0")) {
            mCashBalanceTv.setText("暂无");
            mCashBalanceTv.setTextColor(getResources().getColor(R.color.home_turnover_zero_true_red));
        } else {
            mCashBalanceTv.setText(merchant.getCash());
            mCashBalanceTv.setTextColor(getResources().getColor(R.color.home_turnover_zero_false_blace));
        }

        // The yuanbao balance follows the same "0" rule.
        if (merchant.getYuanbao().equals("0")) {
            mIngotsBalanceTv.setText("暂无");
            mIngotsBalanceTv.setTextColor(getResources().getColor(R.color.home_turnover_zero_true_red));
        } else {
            mIngotsBalanceTv.setText(merchant.getYuanbao());
            mIngotsBalanceTv.setTextColor(getResources().getColor(R.color.home_turnover_zero_false_blace));
        }
    }
}
