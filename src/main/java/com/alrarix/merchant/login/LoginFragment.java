package com.alrarix.merchant.login;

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
import android.widget.EditText;
import android.widget.Toast;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.home.HomeActivity;

/**
 * ================================================
 * 登录页面 V 层: user name, password and the login button
 * ================================================
 */
public class LoginFragment extends Fragment implements LoginContract.View {
    private LoginContract.Presenter mPresenter;

    private EditText mUserNameEt;
    private EditText mPasswordEt;
    private Button mLoginBtn;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        mUserNameEt = (EditText) root.findViewById(R.id.login_username_et);
        mPasswordEt = (EditText) root.findViewById(R.id.login_password_et);
        mLoginBtn = (Button) root.findViewById(R.id.login_btn);
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onRequestLogin(mUserNameEt.getText().toString().trim(), mPasswordEt.getText().toString());
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startRequestData(String requestKey) {
        mLoginBtn.setEnabled(false);
        mLoginBtn.setText(R.string.login_logging_in);
    }

    @Override
    public void finishRequestData(String requestKey, int state, String message) {
        mLoginBtn.setEnabled(true);
        mLoginBtn.setText(R.string.login_btn);
        if (state != 200 && !TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestLoginBack(Merchant merchant) {
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }
}
