/*
 * Shows the merchant's wallet totals and order counts, and opens the income log when the detail
 * button is tapped. The presenter comes in through setPresenter and must be set before onResume.
 * onResume subscribes and onPause unsubscribes, so the account is requested again each time the
 * fragment returns to the foreground. Request start and finish toggle the host WalletActivity's
 * toolbar title and loading layout, and failure messages are shown as a toast.
 */
package com.alrarix.merchant.wallet;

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
import android.widget.TextView;
import android.widget.Toast;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Account;
import com.alrarix.merchant.wallet.income.IncomeActivity;

/**
 * 我的钱包
 */
public class WalletFragment extends Fragment implements WalletContract.View, View.OnClickListener {

    private TextView mVoucherNumTv;
    private TextView mCashNumTv;
    private TextView mKzNumTv;
    private TextView mOrderNumTv;
    private TextView mVoucherOrderNumTv;
    private TextView mCashOrderNumTv;
    private TextView mEarnOrderNumTv;
    private Button mSeeDetailBtn;

    private WalletContract.Presenter presenter;

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wallet, container, false);

        mVoucherNumTv = (TextView) root.findViewById(R.id.fragment_wallet_voucher_num_tv);
        mCashNumTv = (TextView) root.findViewById(R.id.fragment_wallet_cash_num_tv);
        mKzNumTv = (TextView) root.findViewById(R.id.fragment_wallet_kz_num_tv);
        mOrderNumTv = (TextView) root.findViewById(R.id.fragment_wallet_order_num);
        mVoucherOrderNumTv = (TextView) root.findViewById(R.id.fragment_wallet_voucher_order_num);
        mCashOrderNumTv = (TextView) root.findViewById(R.id.fragment_wallet_cash_order_num);
        mEarnOrderNumTv = (TextView) root.findViewById(R.id.fragment_wallet_earn_order_num);

        mSeeDetailBtn = (Button) root.findViewById(R.id.fragment_wallet_see_detail);
        // The fragment itself handles clicks, and onClick routes them by view id.
        mSeeDetailBtn.setOnClickListener(this);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs setPresenter to have run already, or presenter is still null here.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause drops any response that arrives while the fragment is in the
        // background.
        presenter.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fragment_wallet_see_detail:
                Intent intent = new Intent(getContext(), IncomeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setPresenter(WalletContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startRequestData(String action) {
        ((WalletActivity)getActivity()).getTitleView().setVisibility(View.GONE);
        ((WalletActivity)getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRequestData(String action,int code, String info) {
        ((WalletActivity)getActivity()).getTitleView().setVisibility(View.VISIBLE);
        ((WalletActivity)getActivity()).getToolbarLoadingLayout().setVisibility(View.GONE);
        // Code 200 or an empty message shows nothing. For example, code 0 with the error text from
        // onError is toasted, but code 0 with the empty string sent by onComplete is not.
        if (code != 200 && !TextUtils.isEmpty(info)){
            Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestMerchantAccountBack(Account account) {
        // Called by the presenter only for code 200 responses. A null account would throw on the
        // first getter.
        mVoucherNumTv.setText(account.getChargecoupon());
        mCashNumTv.setText(account.getChargecash());
        mKzNumTv.setText(account.getChargekuaizhuan());
        mOrderNumTv.setText(account.getOrdernums());
        mVoucherOrderNumTv.setText(account.getCoupon());
        mCashOrderNumTv.setText(account.getCash());
        mEarnOrderNumTv.setText(account.getKuaizhuancash());
    }
}
