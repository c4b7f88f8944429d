/*
 * Robolectric tests for the refund detail screen, its refuse-reason form and the negotiation
 * history it opens, all run against the stub API server started in setUp. Each test opens a screen
 * with a refund id and waits for a view that changes only once a reply has been bound, then reads
 * texts and visibilities. Some tests first edit the refund stored in the stub so that the server
 * answers differently. Tests that reopen or resume a screen check what the server stored, not what
 * the first screen set locally.
 */
package com.alrarix.merchant.order.refund;

import static com.alrarix.merchant.Views.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alrarix.merchant.MerchantApplication;
import com.alrarix.merchant.R;
import com.alrarix.merchant.SignedIn;
import com.alrarix.merchant.TestServer;
import com.alrarix.merchant.Views;
import com.alrarix.merchant.order.refund.history.NegotiateHistoryActivity;
import com.alrarix.merchant.order.refund.refuse.RefuseReasonActivity;
import com.alrarix.merchant.stub.ApiServer;
import com.alrarix.merchant.util.TimeUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RefundDetailTest {
    /**
     * Stub server shared by the tests; they read and change its stored refunds through find, and
     * one test stops and restarts it.
     */
    private ApiServer server;

    /** Logs in through the API, stores the merchant, then forgets it in memory as a new process would. */
    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        SignedIn.merchant();
        MerchantApplication.getInstance().setMerchant(null);
    }

    /** Opens the detail as the after-sale tab does and waits for it. */
    private static ActivityController<RefundDetailActivity> open(String goodsType, String rebateid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class)
                .putExtra("goodsType", goodsType).putExtra("rebateid", rebateid);
        ActivityController<RefundDetailActivity> controller = Robolectric.buildActivity(RefundDetailActivity.class, intent).setup();
        // A non-empty reason is the sign that the detail reply has been bound; for an id the stub
        // has no refund for it stays empty, so that test builds its activity itself.
        TestServer.waitFor(() -> text(controller.get(), R.id.refund_detail_fragment_reason).length() > 0);
        return controller;
    }

    /**
     * Returns the raw visibility constant for comparison with View.VISIBLE or View.GONE; an id
     * missing from the layout gives a null view and throws.
     */
    private static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * A new goods refund (901) shows its amounts, type, reason, count and apply time, hides the
     * refund-time line and the intervention text, and offers both agree and refuse.
     */
    @Test
    public void detailShowsPendingGoodsRefundWithButtons() {
        RefundDetailActivity detail = open("goods", "901").get();
        assertEquals("新申请", text(detail, R.id.refund_detail_fragment_status));
        assertEquals(View.GONE, shown(detail, R.id.refund_detail_fragment_rebate_time_tv));
        assertEquals("¥20.00", text(detail, R.id.refund_detail_fragment_price));
        assertEquals("退款金额：¥20.00", text(detail, R.id.refund_detail_fragment_info_price));
        assertEquals("退款类型：仅退款", text(detail, R.id.refund_detail_fragment_type_tv));
        assertEquals("退款原因：商品破损", text(detail, R.id.refund_detail_fragment_reason));
        assertEquals("申请件数：1", text(detail, R.id.refund_detail_fragment_nums));
        // The expected time goes through the same TimeUtil call on the stub's seconds value, so
        // the check holds for whatever pattern and zone that helper uses.
        assertEquals("申请时间：" + TimeUtil.secondToTimeStr(1765100000), text(detail, R.id.refund_detail_fragment_time_tv));
        assertEquals(View.VISIBLE, shown(detail, R.id.refund_detail_fragment_btn_ok));
        assertEquals(View.VISIBLE, shown(detail, R.id.refund_detail_fragment_btn_no));
        assertEquals(View.GONE, shown(detail, R.id.refund_detail_fragment_platform_intervention_tv));
        RecyclerView goods = detail.findViewById(R.id.refund_detail_fragment_recyclerview);
        View row = goods.getChildAt(0);
        assertEquals("有机小米", text(row, R.id.refund_detail_item_goods_name_tv));
        assertEquals("¥20.00", text(row, R.id.refund_detail_goods_price_tv));
        assertEquals("x1件", text(row, R.id.refund_detail_item_goods_num_tv));
    }

    /**
     * A handled points refund (902) shows a refund time, prices in 易券 with the freight added in
     * the info line, and puts its status text into the intervention view instead of showing the
     * buttons.
     */
    @Test
    public void detailShowsHandledPointsRefundAsStatusText() {
        RefundDetailActivity detail = open("points", "902").get();
        assertEquals("商家拒绝", text(detail, R.id.refund_detail_fragment_status));
        assertEquals("退款时间：" + TimeUtil.secondToTimeStr(1765100660), text(detail, R.id.refund_detail_fragment_rebate_time_tv));
        assertEquals("200易券", text(detail, R.id.refund_detail_fragment_price));
        assertEquals("退款金额：200易券 +运费¥8.00", text(detail, R.id.refund_detail_fragment_info_price));
        assertEquals(View.GONE, shown(detail, R.id.refund_detail_fragment_btn_ok));
        assertEquals("商家拒绝", text(detail, R.id.refund_detail_fragment_platform_intervention_tv));
    }

    /**
     * The wait uses the loading layout hiding as the end of the request, because the reason field
     * never fills for this id.
     */
    @Test
    public void refundGoneFromTheServerShowsItsInfo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class)
                .putExtra("goodsType", "goods").putExtra("rebateid", "999");
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> shown(detail, R.id.toolbar_loading_layout) == View.GONE);
        assertEquals("退款申请不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A second detail screen for the same id reads back what the server stored; since setUp
     * cleared the in-memory merchant, the agree request has to work from the stored login.
     */
    @Test
    public void agreeWithStoredLoginShowsAgreedStatus() {
        RefundDetailActivity detail = open("goods", "901").get();
        detail.findViewById(R.id.refund_detail_fragment_btn_ok).performClick();
        TestServer.waitFor(() -> shown(detail, R.id.toolbar_loading_layout) == View.GONE);
        RefundDetailActivity again = open("goods", "901").get();
        assertEquals("完成退款", text(again, R.id.refund_detail_fragment_status));
        assertEquals("完成退款", text(again, R.id.refund_detail_fragment_platform_intervention_tv));
        assertEquals(View.GONE, shown(again, R.id.refund_detail_fragment_btn_ok));
    }

    @Test
    public void agreeRejectedOrFailedShowsWhyAndKeepsTheButtons() throws IOException {
        RefundDetailActivity detail = open("goods", "901").get();
        // Changing the stored status after the screen has loaded makes the server reject the
        // agree; the screen keeps its loaded status and buttons and only shows a toast.
        server.find("refunds", "refunds", "rebateid", "901").addProperty("rebate_status", "2");
        detail.findViewById(R.id.refund_detail_fragment_btn_ok).performClick();
        TestServer.waitFor(() -> shown(detail, R.id.toolbar_loading_layout) == View.GONE);
        assertEquals("该退款申请已处理", ShadowToast.getTextOfLatestToast());
        assertEquals("新申请", text(detail, R.id.refund_detail_fragment_status));
        assertEquals(View.VISIBLE, shown(detail, R.id.refund_detail_fragment_btn_ok));
        // With the server stopped the second agree gets no reply; afterwards the refuse button
        // must still show and the intervention text stay hidden.
        server.stop();
        detail.findViewById(R.id.refund_detail_fragment_btn_ok).performClick();
        TestServer.waitFor(() -> shown(detail, R.id.toolbar_loading_layout) == View.GONE);
        server.start();
        assertEquals(View.VISIBLE, shown(detail, R.id.refund_detail_fragment_btn_no));
        assertEquals(View.GONE, shown(detail, R.id.refund_detail_fragment_platform_intervention_tv));
    }

    /**
     * The refuse button starts the refuse-reason screen, which the test builds from that started
     * intent.
     */
    @Test
    public void refuseWithReasonShowsRefusedStatus() {
        ActivityController<RefundDetailActivity> controller = open("goods", "904");
        controller.get().findViewById(R.id.refund_detail_fragment_btn_no).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        RefuseReasonActivity refuse = Robolectric.buildActivity(RefuseReasonActivity.class, next).setup().get();
        // Submitting before choosing received or not received is stopped on the form with a toast,
        // and the form stays open.
        refuse.findViewById(R.id.refuse_reason_fragment_btn_submit).performClick();
        TestServer.waitFor(() -> shown(refuse, R.id.toolbar_loading_layout) == View.GONE);
        assertEquals("请选择是否收到货", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shown(refuse, R.id.toolbar_title));
        refuse.findViewById(R.id.refuse_reason_fragment_no_received_rb).performClick();
        EditText reason = refuse.findViewById(R.id.refuse_reason_fragment_ed);
        // With 250 characters the counter reads 200 and with the five-character reason it reads 5,
        // so it shows the length entered, capped at 200.
        reason.setText(new String(new char[250]).replace('\0', 'x'));
        assertEquals("200", text(refuse, R.id.refuse_reason_fragment_remaining_num_tv));
        reason.setText("未收到退货");
        assertEquals("5", text(refuse, R.id.refuse_reason_fragment_remaining_num_tv));
        refuse.findViewById(R.id.refuse_reason_fragment_btn_submit).performClick();
        TestServer.waitFor(refuse::isFinishing);
        // The refused status appears only after this pause and resume, so the wait relies on the
        // detail reloading when it resumes.
        controller.pause().resume();
        TestServer.waitFor(() -> "商家拒绝".equals(text(controller.get(), R.id.refund_detail_fragment_status)));
        assertEquals(View.GONE, shown(controller.get(), R.id.refund_detail_fragment_btn_no));
    }

    /**
     * Closing the form after the server has handled the refusal, but before its reply arrives,
     * must not send any error to RxJava's global handler.
     */
    @Test
    public void leavingWhileTheRefusalIsPendingDropsItsReply() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefuseReasonActivity.class).putExtra("rebateid", "904");
        ActivityController<RefuseReasonActivity> refuse = Robolectric.buildActivity(RefuseReasonActivity.class, intent).setup();
        refuse.get().findViewById(R.id.refuse_reason_fragment_received_rb).performClick();
        refuse.get().findViewById(R.id.refuse_reason_fragment_btn_submit).performClick();
        // the server has answered, the answer has not yet reached the main thread
        for (int i = 0; i < 500 && "3".equals(server.find("refunds", "refunds", "rebateid", "904").get("rebate_status").getAsString()); i++) {
            // Polls every 10 ms, up to 500 times or about five seconds, until 904's stored status
            // no longer reads "3"; if it never changes, the test goes on anyway.
            Thread.sleep(10);
        }
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here instead of going to its default
        // handling.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            refuse.pause().stop().destroy();
            // Signing in again runs after the destroy while the handler is still set, so anything
            // reported during it is caught too.
            SignedIn.merchant();
        } finally {
            // Null restores RxJava's default handling for other tests, even if the teardown
            // throws.
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(Collections.emptyList(), errors);
    }

    /**
     * The history for 902 has two rows: the buyer's apply row with two of its three photos, then
     * the merchant's refusal row, which has a note but no amount.
     */
    @Test
    public void arrowOpensNegotiationHistory() {
        RefundDetailActivity detail = open("points", "902").get();
        detail.findViewById(R.id.refund_detail_fragment_right_iv).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        Activity history = Robolectric.buildActivity(NegotiateHistoryActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.negotiate_history_fragment_recycler_view);
        assertEquals(2, list.getChildCount());
        View apply = list.getChildAt(0);
        assertEquals("买家发起退款申请", text(apply, R.id.activity_history_agree_refund_create_tv));
        assertEquals(TimeUtil.secondToTimeStr(1765100060), text(apply, R.id.activity_history_agree_refund_time_tv));
        assertEquals("退款原因：不想要了", text(apply, R.id.activity_history_agree_refund_reason_tv));
        assertEquals("退款类型：退货退款", text(apply, R.id.activity_history_agree_refund_type_tv));
        assertEquals("退款金额：200易券", text(apply, R.id.activity_history_agree_refund_price_tv));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.activity_history_agree_refund_photo_imgone).getVisibility());
        assertEquals(View.VISIBLE, apply.findViewById(R.id.activity_history_agree_refund_photo_imgtwo).getVisibility());
        assertEquals(View.GONE, apply.findViewById(R.id.activity_history_agree_refund_photo_imgthree).getVisibility());
        View refusal = list.getChildAt(1);
        assertEquals("商家拒绝退款", text(refusal, R.id.activity_history_agree_refund_create_tv));
        assertEquals("拒绝说明：商品已签收无质量问题", text(refusal, R.id.activity_history_agree_refund_reason_tv));
        assertEquals(View.GONE, refusal.findViewById(R.id.activity_history_agree_refund_price_tv).getVisibility());
    }

    /** Which of a history row's amount, reason and photos show, e.g. "amount photo1". */
    private static String parts(View row) {
        // ids and names are parallel arrays, so a new part needs an entry at the same index in
        // both.
        int[] ids = {R.id.activity_history_agree_refund_price_tv, R.id.activity_history_agree_refund_reason_tv,
                R.id.activity_history_agree_refund_photo_imgone, R.id.activity_history_agree_refund_photo_imgtwo,
                R.id.activity_history_agree_refund_photo_imgthree};
        String[] names = {"amount", "reason", "photo1", "photo2", "photo3"};
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            // Each visible part adds a space and its name, in this fixed order; trim drops the
            // leading space, so a visible amount and first photo give "amount photo1", and no
            // visible part gives "".
            shown.append(row.findViewById(ids[i]).getVisibility() == View.VISIBLE ? " " + names[i] : "");
        }
        return shown.toString().trim();
    }

    /**
     * Four entries are appended to 902's stored log after its two, making six rows; one holder is
     * rebound to each new entry to check that each bind hides parts the previous entry showed.
     */
    @Test
    public void historyRowReboundToAnotherEntryShowsOnlyItsOwnParts() {
        JsonArray log = server.find("refunds", "refunds", "rebateid", "902").getAsJsonArray("rebatelog");
        for (String entry : new String[]{"{type:'0',createtime:'1765100700',param:''}",
                "{type:'0',createtime:'1765100700',param:'{refundmoney:0,refundpoints:50,refundfare:0}',photo2:'r/2.png',photo3:'r/3.png'}",
                "{type:'1',createtime:'1765100700',desc:'无',photo1:'r/1.png',photo3:'r/3.png'}",
                "{type:'2',createtime:'1765100700',photo2:'r/2.png',photo3:'r/3.png'}"}) {
            log.add(JsonParser.parseString(entry));
        }
        RefundDetailActivity detail = open("points", "902").get();
        detail.findViewById(R.id.refund_detail_fragment_right_iv).performClick();
        Activity history = Robolectric.buildActivity(NegotiateHistoryActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.negotiate_history_fragment_recycler_view);
        RecyclerView.ViewHolder holder = Views.row(list, 0);
        assertEquals("amount reason photo1 photo2", parts(holder.itemView));
        // Position 2, a type '0' entry with an empty param, shows only its reason, so the amount
        // and photos left from row 0 are hidden again.
        list.getAdapter().bindViewHolder(holder, 2);
        assertEquals("reason", parts(holder.itemView));
        // Type '0' with a param shows the amount, and the photos follow the entry's own photo
        // fields.
        list.getAdapter().bindViewHolder(holder, 3);
        assertEquals("amount reason photo2 photo3", parts(holder.itemView));
        list.getAdapter().bindViewHolder(holder, 4);
        assertEquals("reason photo1 photo3", parts(holder.itemView));
        // Type '2' shows only its photos, with neither amount nor reason.
        list.getAdapter().bindViewHolder(holder, 5);
        assertEquals("photo2 photo3", parts(holder.itemView));
        // Binding position 4 again after 5 gives the same parts, so the result depends only on the
        // entry bound.
        list.getAdapter().bindViewHolder(holder, 4);
        assertEquals("reason photo1 photo3", parts(holder.itemView));
    }
}
