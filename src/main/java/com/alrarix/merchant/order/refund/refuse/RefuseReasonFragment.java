/*
 * Collects the refusal form: two radio buttons for whether goods were received, a text box capped
 * at 200 characters with a live length counter, and a submit button. Submitting maps the checked
 * radio to 1 or 2 and hands the rebate id, text and status to the presenter. The presenter calls
 * back through startRequestData, onRefuseRefund and finishRequestData. The fragment must be hosted
 * by RefuseReasonActivity, because it casts getActivity() to reach that activity's toolbar views.
 */
package com.alrarix.merchant.order.refund.refuse;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alrarix.merchant.R;

public class RefuseReasonFragment extends Fragment
        implements View.OnClickListener, RefuseReasonContract.View {

    private RadioButton mRbReceived, mRbNoReceived;//是否收到货
    private EditText mEditContent;//内容
    private TextView mTvFirstNum;//输入字数
    private TextView mTvTotla;//总字数
    private Button mBtnSubmit;//提交

    /**
     * Receive status sent on submit: 1 for received, 2 for not received. It stays 0 if neither
     * radio was ever checked, and otherwise keeps the last value set.
     */
    private int receiveStatus;
    private String rebateid;
    private RefuseReasonContract.Presenter presenter;

    public static RefuseReasonFragment newInstance() {
        return new RefuseReasonFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.refuse_reason_fragment, container, false);
        mRbReceived = (RadioButton) contentView.findViewById(R.id.refuse_reason_fragment_received_rb);
        mRbNoReceived = (RadioButton) contentView.findViewById(R.id.refuse_reason_fragment_no_received_rb);
        mEditContent = (EditText) contentView.findViewById(R.id.refuse_reason_fragment_ed);
        mTvTotla = (TextView) contentView.findViewById(R.id.refuse_reason_fragment_total_num_tv);
        mTvFirstNum = (TextView) contentView.findViewById(R.id.refuse_reason_fragment_remaining_num_tv);
        mBtnSubmit = (Button) contentView.findViewById(R.id.refuse_reason_fragment_btn_submit);
        mBtnSubmit.setOnClickListener(this);
        // Read from the host activity's intent, so it is null when the "rebateid" extra is absent.
        rebateid = getActivity().getIntent().getStringExtra("rebateid");

        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged fires the watcher again; that second pass sees
                // length 200 and changes nothing. For example, pasting 250 characters leaves the
                // first 200, and the counter shows 200.
                if (s.length() > 200) {
                    s.delete(200, s.length());
                }
                mTvFirstNum.setText(String.valueOf(s.length()));
            }
        });

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A refusal still pending when the screen goes is dropped, so its reply reaches no
        // destroyed fragment.
        presenter.unsubscribe();
    }

    @Override
    public void onRefuseRefund(int code, String info) {

    }

    @Override
    public void setPresenter(RefuseReasonContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startRequestData(String action) {
        ((RefuseReasonActivity) getActivity()).getTitleView().setVisibility(View.GONE);
        ((RefuseReasonActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRequestData(String action, int code, String info) {
        ((RefuseReasonActivity) getActivity()).getTitleView().setVisibility(View.VISIBLE);
        ((RefuseReasonActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.GONE);
        // Code 200 closes the host activity; any other code with non-empty info shows it in a
        // toast (onComplete's code 0 with empty info only ends the loading).
        if (code == 200) {
            getActivity().finish();
        } else if (!TextUtils.isEmpty(info)) {
            Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refuse_reason_fragment_btn_submit:
                if (mRbReceived.isChecked()) {
                    receiveStatus = 1;
                } else if (mRbNoReceived.isChecked()) {
                    receiveStatus = 2;
                }
                // presenter is set by RefuseReasonPresenter's constructor, which runs in the
                // activity's onCreate before the user can click.
                presenter.onRefuseRefunds(rebateid, mEditContent.getText().toString(), receiveStatus);
                break;
            default:
                break;
        }
    }
}
