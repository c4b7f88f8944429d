package com.alrarix.merchant.order.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.RebateOrderDetail;
import com.alrarix.merchant.order.refund.history.NegotiateHistoryActivity;
import com.alrarix.merchant.order.refund.refuse.RefuseReasonActivity;
import com.alrarix.merchant.util.MerchantInfoUtil;

/**
 * Shows one refund request and lets the merchant agree or refuse it. Data arrives from the
 * presenter through the RefundDetailContract.View callbacks. Those callbacks cast getActivity() to
 * RefundDetailActivity, so this fragment must be hosted there.
 */
public class RefundDetailFragment extends Fragment implements View.OnClickListener , RefundDetailContract.View{
    private RefundDetailContract.Presenter presenter;
    private TextView mRefundStatusTv, mRefundPriceTv, mRefundTypeTv, mRefundReasonTv,
            mRefundInfoPrice, mRefundNums, mRefundTimeTv,mRebateTimeTv;
    private ImageView mImageRight;
    private Button mRefuseBtn, mAgreeBtn;
    private RecyclerView mRecyclerView;
    private RefundDetailAdapter adapter;
    private RebateOrderDetail rebateLog;
    private TextView mPlatformInterventionTv;
    private String goodType;
    /**
     * The code and info fields hold the last agree response. They are written but never read in
     * this class.
     */
    private int code;
    private String info;

    public static RefundDetailFragment newInstance() {
        return new RefundDetailFragment();
    }

    public RefundDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Every view reference is assigned here. The presenter callbacks touch them, so those
        // callbacks must not run before onCreateView.
        View root = inflater.inflate(R.layout.refund_detail_fragment, container, false);
        mRefundStatusTv = root.findViewById(R.id.refund_detail_fragment_status);
        mRefundPriceTv = root.findViewById(R.id.refund_detail_fragment_price);
        mRefundTypeTv = root.findViewById(R.id.refund_detail_fragment_type_tv);
        mRefundReasonTv = root.findViewById(R.id.refund_detail_fragment_reason);
        mRefundInfoPrice = root.findViewById(R.id.refund_detail_fragment_info_price);
        mRefundNums = root.findViewById(R.id.refund_detail_fragment_nums);
        mRefundTimeTv = root.findViewById(R.id.refund_detail_fragment_time_tv);
        mRebateTimeTv = root.findViewById(R.id.refund_detail_fragment_rebate_time_tv);

        mImageRight = root.findViewById(R.id.refund_detail_fragment_right_iv);
        mImageRight.setOnClickListener(this);
        mRecyclerView = root.findViewById(R.id.refund_detail_fragment_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefuseBtn = root.findViewById(R.id.refund_detail_fragment_btn_no);
        mRefuseBtn.setOnClickListener(this);
        mAgreeBtn = root.findViewById(R.id.refund_detail_fragment_btn_ok);
        mAgreeBtn.setOnClickListener(this);
        mPlatformInterventionTv = root.findViewById(R.id.refund_detail_fragment_platform_intervention_tv);
        return root;
    }

    @Override
    public void setPresenter(RefundDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startRequestData(String source) {
        ((RefundDetailActivity) getActivity()).getTitleView().setVisibility(View.GONE);
        ((RefundDetailActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);

    }

    @Override
    public void finishRequestData(String source, int code, String info) {
        ((RefundDetailActivity) getActivity()).getTitleView().setVisibility(View.VISIBLE);
        ((RefundDetailActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.GONE);
        // A toast appears only for a non-200 code with non-empty info. The presenter's onComplete
        // passes code 0 with empty info, so completion restores the toolbar without a toast.
        // onError passes code 0 with the error message, which does show a toast.
        if (code != 200 && !TextUtils.isEmpty(info)) {
            Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefundDetailDate(RebateOrderDetail rebateOrderDetail, String goodsType) {
        this.rebateLog = rebateOrderDetail;
        adapter = new RefundDetailAdapter(getActivity(), rebateLog);
        adapter.setGoodsType(goodsType);
        mRecyclerView.setAdapter(adapter);
        this.goodType = goodsType;
        // Maps rebate_status "0" to "6" onto a status label. Only "1", "2", "4", "5" and "6" show
        // the refund time row. An unknown status leaves the previous text and visibility
        // unchanged. A null status throws, because equals is called on the returned value.
        if (rebateOrderDetail.getRebate_status().equals("0")) {
            mRebateTimeTv.setVisibility(View.GONE);
            mRefundStatusTv.setText("新申请");
        } else if (rebateOrderDetail.getRebate_status().equals("1")) {
            mRebateTimeTv.setVisibility(View.VISIBLE);
            mRebateTimeTv.setText("退款时间：" + rebateOrderDetail.getRebate_time());
            mRefundStatusTv.setText("商家拒绝");
        } else if (rebateOrderDetail.getRebate_status().equals("2")) {
            mRefundStatusTv.setText("同意退货");
            mRebateTimeTv.setText("退款时间：" + rebateOrderDetail.getRebate_time());
            mRebateTimeTv.setVisibility(View.VISIBLE);
        } else if (rebateOrderDetail.getRebate_status().equals("3")) {
            mRebateTimeTv.setVisibility(View.GONE);
            mRefundStatusTv.setText("买家退货");
        } else if (rebateOrderDetail.getRebate_status().equals("4")) {
            mRefundStatusTv.setText("待平台退款");
            mRebateTimeTv.setText("退款时间：" + rebateOrderDetail.getRebate_time());
            mRebateTimeTv.setVisibility(View.VISIBLE);
        } else if (rebateOrderDetail.getRebate_status().equals("5")) {
            mRefundStatusTv.setText("完成退款");
            mRebateTimeTv.setText("退款时间：" + rebateOrderDetail.getRebate_time());
            mRebateTimeTv.setVisibility(View.VISIBLE);
        } else if (rebateOrderDetail.getRebate_status().equals("6")) {
            mRefundStatusTv.setText("关闭退款");
            mRebateTimeTv.setText("退款时间：" + rebateOrderDetail.getRebate_time());
            mRebateTimeTv.setVisibility(View.VISIBLE);
        }
        //退款类型 1表示退货退款 0表示仅退款
        if (rebateOrderDetail.getRebate_type().equals("1")) {
            mRefundTypeTv.setText("退款类型：退货退款");
        } else if (rebateOrderDetail.getRebate_type().equals("0")) {
            mRefundTypeTv.setText("退款类型：仅退款");
        }

        // Amounts are compared as exact strings. Price and point use "0.00" while coupon uses "0",
        // so a zero formatted any other way counts as non-zero. For example, price "12.00" with
        // point "0.00" and fare "5.00" gives "退款金额：¥12.00 +运费¥5.00". When both parts equal zero,
        // no branch matches and the price views keep their earlier text. A goodsType other than
        // "goods" or "points" also leaves them untouched.
        if (goodsType.equals("goods")) {
            if (!rebateOrderDetail.getRebate_price().equals("0.00") && !rebateOrderDetail.getRebate_point().equals("0.00")) {
                mRefundPriceTv.setText("¥" + rebateOrderDetail.getRebate_price() + "+" + rebateOrderDetail.getRebate_point() + "易豆");
                if (rebateOrderDetail.getRebate_fare().equals("0.00")) {
                    mRefundInfoPrice.setText("退款金额：¥" + rebateOrderDetail.getRebate_price() + "+" + rebateOrderDetail.getRebate_point() + "易豆");
                } else {
                    mRefundInfoPrice.setText("退款金额：¥" + rebateOrderDetail.getRebate_price() + "+" + rebateOrderDetail.getRebate_point() + "易豆 +运费¥" + rebateOrderDetail.getRebate_fare());
                }

            } else if (rebateOrderDetail.getRebate_price().equals("0.00") && !rebateOrderDetail.getRebate_point().equals("0.00")) {
                mRefundPriceTv.setText(rebateOrderDetail.getRebate_point() + "易豆");
                if (rebateOrderDetail.getRebate_fare().equals("0.00")) {
                    mRefundInfoPrice.setText("退款金额：" + rebateOrderDetail.getRebate_point() + "易豆");
                } else {
                    mRefundInfoPrice.setText("退款金额：" + rebateOrderDetail.getRebate_point() + "易豆 +运费¥" + rebateOrderDetail.getRebate_fare());
                }

            } else if (!rebateOrderDetail.getRebate_price().equals("0.00") && rebateOrderDetail.getRebate_point().equals("0.00")) {
                mRefundPriceTv.setText("¥" + rebateOrderDetail.getRebate_price());
                if (rebateOrderDetail.getRebate_fare().equals("0.00")) {
                    mRefundInfoPrice.setText("退款金额：¥" + rebateOrderDetail.getRebate_price());
                } else {
                    mRefundInfoPrice.setText("退款金额：¥" + rebateOrderDetail.getRebate_price() + " +运费¥" + rebateOrderDetail.getRebate_fare());
                }
            }
        } else if (goodsType.equals("points")) {
            if (!rebateOrderDetail.getRebate_coupon().equals("0") && !rebateOrderDetail.getRebate_point().equals("0.00")) {
                mRefundPriceTv.setText(rebateOrderDetail.getRebate_coupon() + "易券 +" + rebateOrderDetail.getRebate_point() + "易豆");
                if (rebateOrderDetail.getRebate_fare().equals("0.00")) {
                    mRefundInfoPrice.setText("退款金额：" + rebateOrderDetail.getRebate_coupon() + "易券 +" + rebateOrderDetail.getRebate_point() + "易豆");
                } else {
                    mRefundInfoPrice.setText("退款金额：" + rebateOrderDetail.getRebate_coupon() + "易券 +" + rebateOrderDetail.getRebate_point() + "易豆 +运费¥" + rebateOrderDetail.getRebate_fare());
                }
            } else if (rebateOrderDetail.getRebate_coupon().equals("0") && !rebateOrderDetail.getRebate_point().equals("0.00")) {
                mRefundPriceTv.setText(rebateOrderDetail.getRebate_point() + "易豆");
                if (rebateOrderDetail.getRebate_fare().equals("0.00")) {
                    mRefundInfoPrice.setText("退款金额：" + rebateOrderDetail.getRebate_point() + "易豆");
                } else {
                    mRefundInfoPrice.setText("退款金额：" + rebateOrderDetail.getRebate_point() + "易豆 +运费¥" + rebateOrderDetail.getRebate_fare());
                }
            } else if (!rebateOrderDetail.getRebate_coupon().equals("0") && rebateOrderDetail.getRebate_point().equals("0.00")) {
                mRefundPriceTv.setText(rebateOrderDetail.getRebate_coupon() + "易券");
                if (rebateOrderDetail.getRebate_fare().equals("0.00")) {
                    mRefundInfoPrice.setText("退款金额：" + rebateOrderDetail.getRebate_coupon() + "易券");
                } else {
                    mRefundInfoPrice.setText("退款金额：" + rebateOrderDetail.getRebate_coupon() + "易券 +运费¥" + rebateOrderDetail.getRebate_fare());
                }

            }
        }

        mRefundReasonTv.setText("退款原因：" + rebateOrderDetail.getRebate_reason());
        mRefundNums.setText("申请件数：" + rebateOrderDetail.getNums());
        mRefundTimeTv.setText("申请时间：" + rebateOrderDetail.getCreate_time());

        // Outstatus "0" lets the merchant act only while the status is "0" or "3". Every other
        // status hides the buttons and mirrors the status label into the intervention text. For
        // outstatus "1", the intervention view is shown with whatever text it already holds. Any
        // other outstatus changes none of these views.
        if (rebateOrderDetail.getOutstatus().equals("0")) {
            if (rebateOrderDetail.getRebate_status().equals("0") || rebateOrderDetail.getRebate_status().equals("3")) {
                mRefuseBtn.setVisibility(View.VISIBLE);
                mAgreeBtn.setVisibility(View.VISIBLE);
                mPlatformInterventionTv.setVisibility(View.GONE);
            } else {
                mRefuseBtn.setVisibility(View.GONE);
                mAgreeBtn.setVisibility(View.GONE);
                mPlatformInterventionTv.setVisibility(View.VISIBLE);
                if (rebateOrderDetail.getRebate_status().equals("1")) {
                    mPlatformInterventionTv.setText("商家拒绝");
                } else if (rebateOrderDetail.getRebate_status().equals("2")) {
                    mPlatformInterventionTv.setText("同意退货");
                } else if (rebateOrderDetail.getRebate_status().equals("4")) {
                    mPlatformInterventionTv.setText("待平台退款");
                } else if (rebateOrderDetail.getRebate_status().equals("5")) {
                    mPlatformInterventionTv.setText("完成退款");
                } else if (rebateOrderDetail.getRebate_status().equals("6")) {
                    mPlatformInterventionTv.setText("关闭退款");
                }

            }
        } else if (rebateOrderDetail.getOutstatus().equals("1")) {
            mRefuseBtn.setVisibility(View.GONE);
            mAgreeBtn.setVisibility(View.GONE);
            mPlatformInterventionTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disposes pending requests while the fragment is not visible. This keeps callbacks from
     * reaching views that are no longer shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onRefundDetailAgree(int code,String info) {
        this.code=code;
        this.info=info;
        if (code==200){
            mAgreeBtn.setVisibility(View.GONE);
            mRefuseBtn.setVisibility(View.GONE);
            mPlatformInterventionTv.setVisibility(View.VISIBLE);
            mRebateTimeTv.setVisibility(View.VISIBLE);
            mRebateTimeTv.setText("退款时间：" + rebateLog.getRebate_time());
            if (rebateLog.getRebate_type().equals("1")) {
                mRefundStatusTv.setText("同意退货");
                mPlatformInterventionTv.setText("同意退货");
            } else if (rebateLog.getRebate_type().equals("0")) {
                mRefundStatusTv.setText("完成退款");
                mPlatformInterventionTv.setText("完成退款");
            }
        } else {
            // The agree call failed: the loaded detail shows again, with its buttons.
            onRefundDetailDate(rebateLog, goodType);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_detail_fragment_btn_no:
                Intent intentRefuse = new Intent(getActivity(), RefuseReasonActivity.class);
                intentRefuse.putExtra("rebateid", rebateLog.getRebateid());
                startActivity(intentRefuse);
                break;
            case R.id.refund_detail_fragment_btn_ok:
                presenter.onRefundDetailAgree(rebateLog.getRebateid(), MerchantInfoUtil.getMerchantInfo(getContext()).getUid());
                // The buttons are hidden and the labels updated before the server answers. If the
                // agree call fails, onRefundDetailAgree shows the loaded detail again.
                mAgreeBtn.setVisibility(View.GONE);
                mRefuseBtn.setVisibility(View.GONE);
                mPlatformInterventionTv.setVisibility(View.VISIBLE);
                if (rebateLog.getRebate_type().equals("1")) {
                    mRefundStatusTv.setText("同意退货");
                    mPlatformInterventionTv.setText("同意退货");
                } else if (rebateLog.getRebate_type().equals("0")) {
                    mRefundStatusTv.setText("完成退款");
                    mPlatformInterventionTv.setText("完成退款");
                }
                break;
            case R.id.refund_detail_fragment_right_iv:
                Intent historyIntent = new Intent(getActivity(), NegotiateHistoryActivity.class);
                // The whole detail object is passed as an extra, so RebateOrderDetail must be
                // Serializable or Parcelable.
                historyIntent.putExtra("rebatelog", rebateLog);
                historyIntent.putExtra("goodsType", goodType);
                startActivity(historyIntent);
                break;
        }
    }
}
