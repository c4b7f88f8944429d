/*
 * Declares the remote operations the merchant data layer can request, each returning an RxJava
 * Observable of BaseHttpResponse that wraps the expected payload type. Every operation takes
 * method and namespace first, then its own identifiers, all as strings except the multipart parts
 * of sendImageMessage and the int status of RefuseRefund. HttpUtil is the implementation shown,
 * handing each operation to a loader.
 */
package com.alrarix.merchant.data.remote;

import com.alrarix.merchant.data.module.Account;
import com.alrarix.merchant.data.module.IncomeLog;
import com.alrarix.merchant.data.module.KzOrder;
import com.alrarix.merchant.data.module.KzOrderDetail;
import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.module.MerchantInfo;
import com.alrarix.merchant.data.module.Message;
import com.alrarix.merchant.data.module.Order;
import com.alrarix.merchant.data.module.OrderDetail;
import com.alrarix.merchant.data.module.RebateOrder;
import com.alrarix.merchant.data.module.RebateOrderDetail;
import com.alrarix.merchant.data.module.ReminderOrder;
import com.alrarix.merchant.data.module.Session;
import com.alrarix.merchant.data.module.Ship;
import com.alrarix.merchant.data.module.Version;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Parameter names do not bind implementers, and HttpUtil renames some of them, so callers can rely
 * only on argument position and type.
 */
public interface IModule {
    Observable<BaseHttpResponse<Merchant>> login(String method, String namespace, String userName, String userPwd);

    Observable<BaseHttpResponse<Merchant>> getHomeData(String method, String namespace, String loginId);

    Observable<BaseHttpResponse<MerchantInfo>> getMerchantInfo(String method, String namespace, String loginId);

    /**
     * The page number travels as a String like every id here, so the signature itself enforces no
     * numeric range.
     */
    Observable<BaseHttpResponse<List<Order>>> getOrderList(String method, String namespace, String loginId, String orderStatus, String currentPage);

    Observable<BaseHttpResponse<List<RebateOrder>>> getRebateOrder(String method, String namespace, String current_page, String loginid);
    
    Observable<BaseHttpResponse<OrderDetail>> getOrderDetail(String method, String namespace, String orderId);

    Observable<BaseHttpResponse<List<KzOrder>>> getKzOrderList(String method, String namespace, String loginId, String orderStatus, String currentPage);

    Observable<BaseHttpResponse<KzOrderDetail>> getKzOrderDetail(String method, String namespace, String kzOrderId);

    Observable<BaseHttpResponse<List<Ship>>> getShipName(String method, String namespace, String loginid);

    /**
     * State-changing operations such as this one, orderZiti, checkReminderDetail, dealRebateOrder
     * and RefuseRefund declare Object as their payload, so callers receive no typed body.
     */
    Observable<BaseHttpResponse<Object>> orderShip(String method, String namespace, String orderType, String orderId, String shipId, String shipSn, String shipName);

    Observable<BaseHttpResponse<Object>> orderZiti(String method, String namespace, String orderId);

    Observable<BaseHttpResponse<Account>> getMerchantAccount(String method, String namespace, String loginId);

    Observable<BaseHttpResponse<List<Session>>> getSessionList(String method, String namespace, String loginid);

    /**
     * The fully qualified Message is the same class imported above; implementations may use the
     * simple name, as HttpUtil does.
     */
    Observable<BaseHttpResponse<List<com.alrarix.merchant.data.module.Message>>> getMessageList(String method, String namespace, String sessionId, String loginId);

    Observable<BaseHttpResponse<com.alrarix.merchant.data.module.Message>> sendTextMessage(String method, String namespace, String senderUid, String receiverUid, String session_id, String messageType, String content);

    /**
     * Unlike sendTextMessage, all seven fields are multipart parts, which lets the request carry
     * file data in a multipart body.
     */
    Observable<BaseHttpResponse<com.alrarix.merchant.data.module.Message>> sendImageMessage(MultipartBody.Part method, MultipartBody.Part namespace, MultipartBody.Part sender_uid, MultipartBody.Part receiver_uid, MultipartBody.Part session_id, MultipartBody.Part message_type, MultipartBody.Part content);

    Observable<BaseHttpResponse<IncomeLog>> getIncomeLog(String method, String namespace, String loginId, String timeStr, String incomeType);

    /**
     * The only operation that takes no identifier beyond method and namespace.
     */
    Observable<BaseHttpResponse<Version>> getNewVersion(String method, String namespace);

    Observable<BaseHttpResponse<List<ReminderOrder>>> getReminderOrder(String method, String namespace, String loginid);

    Observable<BaseHttpResponse<Object>> checkReminderDetail(String method, String namespace, String orderid);

    Observable<BaseHttpResponse<RebateOrderDetail>> getRebateDetail(String method, String namespace, String rebateid);

    Observable<BaseHttpResponse<Object>> dealRebateOrder(String method, String namespace, String rebateid, String loginid);

    /**
     * Capitalized, unlike the other operations; receivestatus is the only int parameter, and every
     * other value in this interface is a string or a part.
     */
    Observable<BaseHttpResponse<Object>> RefuseRefund(String method, String namespace, String rebateid, String desc, int receivestatus);
}
