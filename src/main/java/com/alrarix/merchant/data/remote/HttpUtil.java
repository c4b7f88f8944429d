/*
 * Implements IModule as a single shared instance that forwards each remote call to its own loader
 * object. Every method builds a new loader, passes its arguments through unchanged and in the same
 * order, and returns that loader's Observable of BaseHttpResponse to the caller. The class keeps
 * no request state of its own. Callers reach it through getInstance() and subscribe to what comes
 * back; nothing here adds threading, retries or error handling on top of the loader.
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
import com.alrarix.merchant.data.remote.loader.CheckReminderLoader;
import com.alrarix.merchant.data.remote.loader.HomeDataLoader;
import com.alrarix.merchant.data.remote.loader.IncomeLoader;
import com.alrarix.merchant.data.remote.loader.KzOrderDetailLoader;
import com.alrarix.merchant.data.remote.loader.KzOrderListLoader;
import com.alrarix.merchant.data.remote.loader.LoginLoader;
import com.alrarix.merchant.data.remote.loader.MerchantAccountLoader;
import com.alrarix.merchant.data.remote.loader.MerchantLoader;
import com.alrarix.merchant.data.remote.loader.MessageListLoader;
import com.alrarix.merchant.data.remote.loader.OrderDetailLoader;
import com.alrarix.merchant.data.remote.loader.OrderListLoader;
import com.alrarix.merchant.data.remote.loader.OrderShipLoader;
import com.alrarix.merchant.data.remote.loader.OrderZitiLoader;
import com.alrarix.merchant.data.remote.loader.RebateLoader;
import com.alrarix.merchant.data.remote.loader.RefundOrderLoader;
import com.alrarix.merchant.data.remote.loader.RefuseReasonLoader;
import com.alrarix.merchant.data.remote.loader.ReminderListLoader;
import com.alrarix.merchant.data.remote.loader.SendImageMessageLoader;
import com.alrarix.merchant.data.remote.loader.SendTextMessageLoader;
import com.alrarix.merchant.data.remote.loader.SessionListLoader;
import com.alrarix.merchant.data.remote.loader.ShipLoader;
import com.alrarix.merchant.data.remote.loader.VersionLoader;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * The only state is the static instance below, and the overridden methods read no fields, so
 * concurrent calls share nothing of this class beyond that one reference.
 */
public class HttpUtil implements IModule {

    /**
     * A namespace value callers can pass as the second argument of any call; no method here fills
     * it in, so every caller must still supply namespace explicitly.
     */
    public static final String DEFAULT_NAMESPACE = "Merchant";

    /**
     * Created eagerly during class initialization, which the JVM runs once, so getInstance()
     * returns this same object on every call without any locking.
     */
    private static HttpUtil mInstance = new HttpUtil();

    /**
     * Private so the eager instance above stays the only HttpUtil.
     */
    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        return mInstance;
    }

    /**
     * The credentials go to LoginLoader untouched; this method does no encoding or checking of
     * userName or userPwd, and the returned Observable is the loader's own.
     */
    @Override
    public Observable<BaseHttpResponse<Merchant>> login(String method, String namespace, String userName, String userPwd) {
        // Each call constructs a fresh loader and none is cached, so two requests never share a
        // loader object through this class.
        LoginLoader loader = new LoginLoader();
        return loader.login(method, namespace, userName, userPwd);
    }

    @Override
    public Observable<BaseHttpResponse<Merchant>> getHomeData(String method, String namespace, String loginId) {
        HomeDataLoader loader = new HomeDataLoader();
        return loader.getHomeData(method, namespace, loginId);
    }

    @Override
    public Observable<BaseHttpResponse<MerchantInfo>> getMerchantInfo(String method, String namespace, String loginId) {
        MerchantLoader loader = new MerchantLoader();
        return loader.getMerchantInfo(method, namespace, loginId);
    }

    /**
     * The third argument is named shopId here but loginId in IModule; only its position links the
     * two, so callers must pass it third, before orderStatus and currentPage.
     */
    @Override
    public Observable<BaseHttpResponse<List<Order>>> getOrderList(String method, String namespace, String shopId, String orderStatus, String currentPage) {
        OrderListLoader loader = new OrderListLoader();
        return loader.getOrderList(method, namespace, shopId, orderStatus, currentPage);
    }

    /**
     * Rebate-order lists go through RefundOrderLoader, while the rebate detail and handling calls
     * further down use RebateLoader. Note the order here: the page comes before the login id, the
     * reverse of getOrderList, where the page is last.
     */
    @Override
    public  Observable<BaseHttpResponse<List<RebateOrder>>> getRebateOrder(String method, String namespace, String current_page, String loginid){
        RefundOrderLoader loader = new RefundOrderLoader();
        return loader.getRebateOrder(method, namespace, current_page, loginid);
    }

    @Override
    public Observable<BaseHttpResponse<OrderDetail>> getOrderDetail(String method, String namespace, String orderId) {
        OrderDetailLoader loader = new OrderDetailLoader();
        return loader.getOrderDetail(method, namespace, orderId);
    }

    /**
     * Same argument shape as getOrderList, with the page last, but the results come back as
     * KzOrder items from a separate loader.
     */
    @Override
    public Observable<BaseHttpResponse<List<KzOrder>>> getKzOrderList(String method, String namespace, String shopId, String orderStatus, String currentPage) {
        KzOrderListLoader loader = new KzOrderListLoader();
        return loader.getKzOrderList(method, namespace, shopId, orderStatus, currentPage);
    }

    @Override
    public Observable<BaseHttpResponse<KzOrderDetail>> getKzOrderDetail(String method, String namespace, String kzOrderId) {
        KzOrderDetailLoader loader = new KzOrderDetailLoader();
        return loader.getKzOrderDetail(method, namespace, kzOrderId);
    }

    @Override
    public Observable<BaseHttpResponse<List<Ship>>> getShipName(String method, String namespace, String loginId) {
        ShipLoader loader = new ShipLoader();
        return loader.getShipName(method, namespace, loginId);
    }

    /**
     * Seven String arguments are forwarded in order; because all share one type, swapping shipId,
     * shipSn or shipName still compiles, so callers must follow the IModule order exactly.
     */
    @Override
    public Observable<BaseHttpResponse<Object>> orderShip(String method, String namespace, String orderType, String orderId, String shipId, String shipSn, String shipName) {
        OrderShipLoader loader = new OrderShipLoader();
        return loader.orderShip(method, namespace, orderType, orderId, shipId, shipSn, shipName);
    }


    /**
     * Needs only the order id; like the other state-changing calls in this class its payload type
     * is Object, so the caller gets no typed result body.
     */
    @Override
    public Observable<BaseHttpResponse<Object>> orderZiti(String method, String namespace, String orderId) {
        OrderZitiLoader loader = new OrderZitiLoader();
        return loader.orderZiti(method, namespace, orderId);
    }

    @Override
    public Observable<BaseHttpResponse<Account>> getMerchantAccount(String method, String namespace, String loginId) {
        MerchantAccountLoader loader = new MerchantAccountLoader();
        return loader.getMerchantAccount(method, namespace, loginId);
    }

    @Override
    public Observable<BaseHttpResponse<List<Session>>> getSessionList(String method, String namespace, String loginid) {
        SessionListLoader loader = new SessionListLoader();
        return loader.getSessionList(method, namespace, loginid);
    }

    /**
     * The session id comes before the login id here, unlike the list calls above, where the login
     * id directly follows namespace.
     */
    @Override
    public Observable<BaseHttpResponse<List<Message>>> getMessageList(String method, String namespace, String sessionId, String loginId) {
        MessageListLoader loader = new MessageListLoader();
        return loader.getMessageList(method, namespace, sessionId, loginId);
    }

    /**
     * Text messages travel as plain strings, whereas sendImageMessage below needs every field
     * prebuilt as a multipart part.
     */
    @Override
    public Observable<BaseHttpResponse<Message>> sendTextMessage(String method, String namespace, String senderUid, String receiverUid, String sessionId, String messageType, String content) {
        SendTextMessageLoader loader = new SendTextMessageLoader();
        return loader.sendTextMessage(method, namespace, senderUid, receiverUid, sessionId, messageType, content);
    }

    /**
     * Every field, not only content, arrives as a MultipartBody.Part, so the caller builds the
     * whole form, method and namespace included, and this class forwards the parts as they are.
     */
    @Override
    public Observable<BaseHttpResponse<Message>> sendImageMessage(MultipartBody.Part method, MultipartBody.Part namespace, MultipartBody.Part sender_uid, MultipartBody.Part receiver_uid, MultipartBody.Part session_id, MultipartBody.Part message_type, MultipartBody.Part content) {
        SendImageMessageLoader loader = new SendImageMessageLoader();
        return loader.sendImageMessage(method, namespace, sender_uid, receiver_uid, session_id, message_type, content);
    }

    /**
     * timeStr and incomeType reach the loader as raw strings; no parsing, format check or range
     * check happens here.
     */
    @Override
    public Observable<BaseHttpResponse<IncomeLog>> getIncomeLog(String method, String namespace, String loginId, String timeStr, String incomeType) {
        IncomeLoader loader = new IncomeLoader();
        return loader.getIncomeLog(method, namespace, loginId, timeStr, incomeType);
    }

    /**
     * The only call here with no id argument at all; it needs just method and namespace.
     */
    @Override
    public Observable<BaseHttpResponse<Version>> getNewVersion(String method, String namespace) {
        VersionLoader loader = new VersionLoader();
        return loader.getNewVersion(method, namespace);
    }

    @Override
    public Observable<BaseHttpResponse<List<ReminderOrder>>> getReminderOrder(String method, String namespace, String loginid) {
        ReminderListLoader loader = new ReminderListLoader();
        return loader.getReminderOrder(method, namespace, loginid);
    }

    @Override
    public Observable<BaseHttpResponse<Object>> checkReminderDetail(String method, String namespace, String orderid) {
        CheckReminderLoader loader = new CheckReminderLoader();
        return loader.checkReminderDetail(method, namespace, orderid);
    }

    /**
     * This call and dealRebateOrder each construct their own RebateLoader, so the two never share
     * one instance even though they use the same loader type.
     */
    @Override
    public Observable<BaseHttpResponse<RebateOrderDetail>> getRebateDetail(String method, String namespace, String rebateid) {
        RebateLoader loader = new RebateLoader();
        return loader.getRebateDetail(method, namespace, rebateid);
    }

    @Override
    public Observable<BaseHttpResponse<Object>> dealRebateOrder(String method, String namespace, String rebateid, String loginid) {
        RebateLoader loader = new RebateLoader();
        return loader.dealRebateOrder(method, namespace, rebateid, loginid);
    }

    /**
     * The capitalized name matches IModule. receivestatus is the only int parameter in the class
     * and is passed on without any range check.
     */
    @Override
    public Observable<BaseHttpResponse<Object>> RefuseRefund(String method, String namespace, String rebateid, String desc, int receivestatus) {
        RefuseReasonLoader loader = new RefuseReasonLoader();
        return loader.RefuseRefund(method, namespace, rebateid, desc, receivestatus);
    }
}
