/*
 * Pairs the session list view, which receives the loaded sessions, with its presenter, which adds
 * nothing beyond IPresenter.
 */
package com.alrarix.merchant.message.sessionlist;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.Session;

import java.util.List;

public interface SessionContract {
    interface View extends IView<Presenter> {

        void onRequestSessionDataBack(List<Session> sessionList);
    }

    interface Presenter extends IPresenter{

    }
}
