/*
 * Shows a merchant's profile and offers logout. The presenter given through setPresenter is
 * started in onResume and stopped in onPause. While it runs it calls startRequestData, then
 * onRequestMerchantInfoBack on success, then finishRequestData, which swap the host activity's
 * title and loading views. The logout button opens a confirm dialog whose confirm path clears the
 * stored merchant and opens LoginActivity in exit-login mode.
 */
package com.alrarix.merchant.information;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.MerchantInfo;
import com.alrarix.merchant.login.LoginActivity;
import com.alrarix.merchant.util.GlideLoader;
import com.alrarix.merchant.util.MerchantInfoUtil;
import com.alrarix.merchant.widget.MyDialogView;
import com.umeng.analytics.MobclickAgent;

/**
 * ================================================
 * 商家信息界面
 * ================================================
 */

public class InformationFragment extends Fragment implements InformationContract.View, View.OnClickListener {

    /**
     * Rebuilt on every logout click; both dialog listeners read this field, so they dismiss the
     * most recently shown dialog.
     */
    private MyDialogView myDialogView;
    private InformationContract.Presenter presenter; // 业务处理逻辑 接口

    private ImageView mBusessStoreIv; // 商家头像
    private TextView mBusinessStoreNameTv; // 商家名字
    private TextView mBusinessStoreFractionTv; // 商家分数
    private TextView mBusinessStoreAddressTv; // 商家地址
    private TextView mBusinessInfoNumberTv; // 商家编号
    private TextView mBusinessGradeTv; // 商家等级
    private TextView mBusinessRecommendPeopleTv; // 商家推荐人
    private TextView mRealNameTv; // 真实名字
    private TextView mPhoneTv; // 电话号码
    private TextView mCardNumberTv; // 身份证号码

    private Button mExitLoginBtn; // 退出登录

    /**
     * Takes no arguments; the presenter must be attached through setPresenter before onResume,
     * which calls it directly.
     */
    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Every view field is bound here and is null before this runs, so merchant data can only
        // be shown after onCreateView.
        View root = inflater.inflate(R.layout.fragment_information, container, false);
        mBusinessStoreNameTv = (TextView) root.findViewById(R.id.fragment_business_store_name_tv);
        mBusinessStoreFractionTv = (TextView) root.findViewById(R.id.fragment_business_store_fraction_tv);
        mBusinessStoreAddressTv = (TextView) root.findViewById(R.id.fragment_business_info_address_tv);
        mBusessStoreIv = (ImageView) root.findViewById(R.id.fragment_business_info_logo_iv);
        mBusinessInfoNumberTv = (TextView) root.findViewById(R.id.fragment_business_info_number_tv);
        mBusinessGradeTv = (TextView) root.findViewById(R.id.fragment_business_info_grade_right_tv);
        mBusinessRecommendPeopleTv = (TextView) root.findViewById(R.id.fragment_business_info_recommend_people_tv);
        mRealNameTv = (TextView) root.findViewById(R.id.fragment_business_info_real_name_tv);
        mPhoneTv = (TextView) root.findViewById(R.id.fragment_business_info_phone_tv);
        mCardNumberTv = (TextView) root.findViewById(R.id.fragment_business_info_card_number_tv);
        mExitLoginBtn = (Button) root.findViewById(R.id.fragment_business_info_exit_btn);
        mExitLoginBtn.setOnClickListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new merchant-info request starts on every resume, including a return from another
        // activity.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears pending requests so no callback touches the views while paused; the next onResume
        // requests again.
        presenter.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_business_info_exit_btn:
                //弹出是否退出登录的弹出层
                myDialogView = new MyDialogView(this);
                myDialogView.setTitle(getResources().getString(R.string.fragment_information_exit_title_tv));
                myDialogView.setOnCancelButtonClick(new MyDialogView.OnCancelButtonClick() {
                    @Override
                    public void onCancel() {
                        myDialogView.dismiss();
                    }
                });
                myDialogView.setOnConfirmButtonClick(new MyDialogView.OnConfirmButtonClick() {
                    @Override
                    public void onConfirm() {
                        //删除已存储的商家信息
                        MobclickAgent.onProfileSignOff();
                        // The analytics profile is signed off, then the stored merchant is
                        // removed, so no saved merchant remains once the login screen opens.
                        MerchantInfoUtil.deleteMerchantInfo(getActivity());
                        // 重新跳转到登录界面
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // EXIT_LOGIN_STATUS makes LoginActivity.onCreate send the exit_login
                        // broadcast before showing the login form.
                        intent.putExtra(LoginActivity.START_TYPE, LoginActivity.EXIT_LOGIN_STATUS);
                        startActivity(intent);
                        myDialogView.dismiss();
                    }
                });
                myDialogView.show();
                break;
        }
    }

    @Override
    public void setPresenter(InformationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Casts the host to InformationActivity, so this fragment must only be attached to that
     * activity; hides the title and shows the loading layout while a request runs.
     */
    @Override
    public void startRequestData(String action) {
        ((InformationActivity) getActivity()).getTitleView().setVisibility(View.GONE);
        ((InformationActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Reverses startRequestData and toasts info only for a non-200 code with non-empty text. After
     * a success the presenter calls this from onNext with 200 and again from onComplete with code
     * 0 and empty info, so the title is restored twice and nothing is toasted.
     */
    @Override
    public void finishRequestData(String action, int code, String info) {
        ((InformationActivity) getActivity()).getTitleView().setVisibility(View.VISIBLE);
        ((InformationActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.GONE);
        if (code != 200 && !TextUtils.isEmpty(info)) {
            Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestMerchantInfoBack(MerchantInfo merchantInfo) {
        // A missing or empty image URL shows the bundled no_image placeholder instead of loading
        // through Glide.
        String shopImage = merchantInfo.getShopimage();
        if (!TextUtils.isEmpty(shopImage)) {
            GlideLoader.loadImg(getActivity(), merchantInfo.getShopimage()).into(mBusessStoreIv);
        } else {
            mBusessStoreIv.setImageResource(R.drawable.no_image);
        }
        mBusinessStoreNameTv.setText(merchantInfo.getShopname());
        mBusinessStoreFractionTv.setText(merchantInfo.getCommon_integral() + "分");
        mBusinessStoreAddressTv.setText(merchantInfo.getShoparea());
        mBusinessInfoNumberTv.setText(merchantInfo.getMembersn());

        // Only an agent level equal to the not_agent string leaves the shop level alone; any other
        // value, empty included, is joined after merchant_level_separator.
        String shopLevel = merchantInfo.getShoplevel();
        String agentLevel = merchantInfo.getAgentlevel();
        if (!TextUtils.isEmpty(agentLevel) && agentLevel.equals(getString(R.string.not_agent))) {
            shopLevel = shopLevel; // 只显示普通商家等级
            // eg: 五金商
        } else {
            shopLevel = shopLevel + getString(R.string.merchant_level_separator) + agentLevel; // 显示普通商家等级 + 代理商家等级
            // eg: 五金商 | 市级代理
        }
        mBusinessGradeTv.setText(shopLevel);
        mBusinessRecommendPeopleTv.setText(merchantInfo.getParent_name());
        mRealNameTv.setText(merchantInfo.getRealname());
        mPhoneTv.setText(merchantInfo.getMobile());

        // Each digit with three digits right before it and four right after, in the original text,
        // becomes "*": 12345678901 becomes 123****8901. A trailing non-digit such as a letter
        // keeps the four digits before it visible. Null or empty values are shown unchanged.
        String cardNo = merchantInfo.getCardno();
        if (!TextUtils.isEmpty(cardNo)) {
            cardNo = cardNo.replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*");
        }
        mCardNumberTv.setText(cardNo);


    }
}
