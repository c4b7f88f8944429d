/*
 * Pairs a chat view, which receives a loaded message list or one sent message, with a presenter
 * that sends messages by type and content.
 */
package com.alrarix.merchant.message.messagepage;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.Message;

import java.util.List;

public interface MessageContract {
    interface View extends IView<Presenter> {

        void onRequestMessageDataBack(List<Message> messageList);
        void onSendMessageBack(Message message);

    }

    interface Presenter extends IPresenter {

        void sendMessage(String messageType, String content);

    }
}
