/*
 * Pairs the login view, which receives the Merchant from a successful login, with a presenter that
 * sends the credentials.
 */
package com.alrarix.merchant.login;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.Merchant;

/**
 * ================================================
 * 登录页面 V 层, 和 P 层交互的接口
 * ================================================
 */
public interface LoginContract {
    interface View extends IView<Presenter> {

        void onRequestLoginBack(Merchant merchant);
    }

    interface Presenter extends IPresenter {

        void onRequestLogin(String username, String password);
    }
}
