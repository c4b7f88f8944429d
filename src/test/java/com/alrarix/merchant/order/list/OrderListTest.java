/*
 * Covers the order list screen: its category tabs, each tab's paged RecyclerView, refresh and
 * load-more through SwipeToLoadLayout, row taps that start detail, ship or refund screens, and the
 * pickup confirm popup. Each test starts the server and signs in. open() then builds
 * OrderListActivity for an orderType, tab() selects a tab and waits for rows, and row() and text()
 * read a row after scrolling to it. Each order spans several adapter rows (a head, its goods rows,
 * a foot), so positions such as 2 or 6 name foot rows, not orders.
 */
package com.alrarix.merchant.order.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.SignedIn;
import com.alrarix.merchant.TestServer;
import com.alrarix.merchant.Views;
import com.alrarix.merchant.order.detail.OrderDetailActivity;
import com.alrarix.merchant.order.list.category.OrderListPagerAdapter;
import com.alrarix.merchant.order.refund.RefundDetailActivity;
import com.alrarix.merchant.order.ship.OrderShipActivity;
import com.alrarix.merchant.stub.ApiServer;
import com.alrarix.merchant.util.TimeUtil;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private ApiServer server;
    /**
     * The screen that tab(), row() and the shadow lookups act on; a test that opens a second
     * screen must set it back.
     */
    private OrderListActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        SignedIn.merchant();
    }

    private void open(String orderType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        activity = Robolectric.buildActivity(OrderListActivity.class, intent.putExtra("orderType", orderType)).setup().get();
    }

    /** Selects tab INDEX and waits until its list holds at least one row; returns the list. */
    private RecyclerView tab(int index) {
        ((TabLayout) activity.findViewById(R.id.order_category_tab)).getTabAt(index).select();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The list is taken from the pager adapter's fragment for INDEX, since several tab pages
        // can hold a view with the same swipe_target id.
        RecyclerView list = ((OrderListPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.swipe_target);
        // Waits until the tab has a row, so a tab that stays empty never lets the wait pass.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return settle(list);
    }

    private RecyclerView settle(RecyclerView list) {
        // Idling the main looper for 100 ms runs posted layout and scroll work before rows are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    /** The row at POSITION of LIST, scrolled into view. */
    private View row(RecyclerView list, int position) {
        // Rows off screen have no view holder, so the list scrolls and settles before the lookup.
        list.scrollToPosition(position);
        settle(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the list's SwipeToLoadLayout from FROM to TO (y) and waits until the load ends. */
    private void drag(RecyclerView list, float from, float to) {
        SwipeToLoadLayout layout = (SwipeToLoadLayout) list.getParent();
        // A downward drag (from < to) starts at the top to refresh; an upward one starts at the
        // last row to load more.
        list.scrollToPosition(from < to ? 0 : list.getAdapter().getItemCount() - 1);
        settle(list);
        long time = SystemClock.uptimeMillis();
        // Four events 50 ms apart: down at FROM, a move halfway, a move to TO and up at TO. For
        // drag(all, 400, 100) the y values are 400, 250, 100, 100.
        float[] ys = {from, (from + to) / 2, to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, actions[i], 100, ys[i], 0));
        }
        // The gesture must have started a refresh or a load, or the wait below would pass with
        // nothing loaded.
        assertTrue(layout.isRefreshing() || layout.isLoadingMore());
        TestServer.waitFor(() -> !layout.isRefreshing() && !layout.isLoadingMore());
        settle(list);
    }

    private String text(RecyclerView list, int position, int id) {
        return Views.text(row(list, position), id);
    }

    @Test
    public void orderManagementListsEveryTabAsHeadGoodsAndFootRows() {
        open("OrderManage");
        TabLayout tabs = activity.findViewById(R.id.order_category_tab);
        assertEquals(5, tabs.getTabCount());
        assertEquals("售后", tabs.getTabAt(4).getText());
        RecyclerView all = tab(0);
        // 17 rows on the first page, starting with the head of order 101.
        assertEquals(17, all.getAdapter().getItemCount());
        assertEquals("buyer01", text(all, 0, R.id.order_list_item_head_buyer_username_tv));
        assertEquals("待发货", text(all, 0, R.id.order_list_item_head_delivery_status_tv));
        assertEquals("订单号：202612010001", text(all, 0, R.id.order_list_item_head_order_number));
        // Head time is formatted from seconds, so the expected text is built with the same
        // TimeUtil call.
        assertEquals(TimeUtil.secondToTimeStr(1765000000L), text(all, 0, R.id.order_list_item_head_order_time_tv));
        assertEquals("有机小米", text(all, 1, R.id.order_list_item_body_goods_item_name_tv));
        assertEquals("¥20.00", text(all, 1, R.id.order_list_item_body_goods_price_tv));
        assertEquals("x1", text(all, 1, R.id.order_list_item_body_goods_item_num_tv));
        assertEquals("免运费", text(all, 2, R.id.order_list_item_foot_freight_price_tv));
        assertEquals("（赠送5易豆）", text(all, 2, R.id.order_list_item_foot_get_point_tv));
        assertEquals("发货", text(all, 2, R.id.order_list_item_foot_ship_btn));
        assertEquals("确认提货", text(all, 6, R.id.order_list_item_foot_ship_btn));
        // 103: points order, shipped, with fare
        assertEquals("300易豆", text(all, 8, R.id.order_list_item_body_goods_price_tv));
        assertEquals("300易豆+¥8.00", text(all, 9, R.id.order_list_item_foot_real_payment_price_tv));
        assertEquals("查看详情", text(all, 9, R.id.order_list_item_foot_ship_btn));
        assertEquals(View.GONE, row(all, 13).findViewById(R.id.order_list_item_foot_get_point_tv).getVisibility());
        String[] statuses = {"待发货", "已发货", "已完成"};
        // Row counts for tabs 1 to 3, in the same order as the statuses: 待发货 17, 已发货 9, 已完成 12.
        int[] rows = {17, 9, 12};
        for (int i = 1; i <= 3; i++) {
            RecyclerView list = tab(i);
            assertEquals(rows[i - 1], list.getAdapter().getItemCount());
            assertEquals(statuses[i - 1], text(list, 0, R.id.order_list_item_head_delivery_status_tv));
        }
    }

    @Test
    public void pullUpAppendsNextPagesPullDownReloadsAndAnEmptyPageEmpties() {
        open("OrderManage");
        RecyclerView all = tab(0);
        // Pulling up appends page two: 17 rows become 35, and row 17 is the head of order
        // 202612010006.
        drag(all, 400, 100);
        assertEquals(35, all.getAdapter().getItemCount());
        assertEquals("订单号：202612010006", text(all, 17, R.id.order_list_item_head_order_number));
        // An earn-order screen is opened and loaded between pages, then activity is set back so
        // the helpers act on the manage screen again.
        OrderListActivity manage = activity;
        open("getKzOrders");
        tab(0);
        activity = manage;
        drag(all, 400, 100);
        // Page three brings 42 rows; a further pull up adds none, so the list stays at 42.
        assertEquals(42, all.getAdapter().getItemCount());
        drag(all, 400, 100);
        assertEquals(42, all.getAdapter().getItemCount());
        // Pulling down reloads from page one, back to 17 rows.
        drag(all, 100, 400);
        assertEquals(17, all.getAdapter().getItemCount());
        RecyclerView shipped = tab(2);
        assertEquals(9, shipped.getAdapter().getItemCount());
        // Every shipped order is marked completed in the server data, so refreshing the shipped
        // tab gets no orders and the list empties to 0 rows.
        for (JsonElement order : server.data("orders").getAsJsonObject().getAsJsonArray("orders")) {
            if ("已发货".equals(order.getAsJsonObject().get("orderstatus").getAsString())) {
                order.getAsJsonObject().addProperty("orderstatus", "已完成");
            }
        }
        drag(shipped, 100, 400);
        assertEquals(0, shipped.getAdapter().getItemCount());
    }

    @Test
    public void earnOrdersHaveACanceledTabAndOpenAsEarnOrders() {
        open("getKzOrders");
        // Earn orders have 已取消 as the fifth tab, where order management has 售后.
        assertEquals("已取消", ((TabLayout) activity.findViewById(R.id.order_category_tab)).getTabAt(4).getText());
        RecyclerView all = tab(0);
        assertEquals(15, all.getAdapter().getItemCount());
        assertEquals("2026-12-01 10:00:00", text(all, 0, R.id.order_list_item_head_order_time_tv));
        assertEquals("30.00元宝", text(all, 1, R.id.order_list_item_body_goods_price_tv));
        assertEquals("发货", text(all, 2, R.id.order_list_item_foot_ship_btn));
        assertEquals("62.00元宝+¥5.00", text(all, 5, R.id.order_list_item_foot_real_payment_price_tv));
        assertEquals("退款中", text(all, 7, R.id.order_list_item_body_goods_rebate_tv));
        // Row 3 is the head of the second earn order, 502; tapping it starts detail with type
        // getKzOrders.
        row(all, 3).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("getKzOrders", detail.getStringExtra("orderType"));
        assertEquals("502", detail.getStringExtra("orderId"));
        RecyclerView canceled = tab(4);
        assertEquals(3, canceled.getAdapter().getItemCount());
        assertEquals("已取消", text(canceled, 0, R.id.order_list_item_head_delivery_status_tv));
    }

    @Test
    public void afterSaleTabListsRefundsAndOpensTheirDetail() {
        // Blanking the second refund's create_time checks that row still shows its label and its
        // price.
        server.data("refunds").getAsJsonObject().getAsJsonArray("refunds").get(1).getAsJsonObject().addProperty("create_time", "");
        open("OrderManage");
        RecyclerView refunds = tab(4);
        // Five refunds on the first page, one row each, in the order of the labels below.
        assertEquals(5, refunds.getAdapter().getItemCount());
        String[] labels = {"新申请", "商家拒绝", "同意退货", "买家退货", "待平台退款"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(refunds, i, R.id.refund_order_list_item_layout_rebage_status));
        }
        assertEquals("400易豆", text(refunds, 1, R.id.refund_order_list_item_commodity_price_tv));
        // Load more brings the next page, with a 关闭退款 refund at position 6.
        drag(refunds, 400, 100);
        assertEquals("关闭退款", text(refunds, 6, R.id.refund_order_list_item_layout_rebage_status));
        // Refund 902 is a points refund, so its detail gets goodsType "points".
        row(refunds, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("points", detail.getStringExtra("goodsType"));
        assertEquals("902", detail.getStringExtra("rebateid"));
    }

    @Test
    public void tappingAnOrderOpensItsDetailAndShipOpensTheShipScreen() {
        open("OrderManage");
        RecyclerView all = tab(0);
        row(all, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("OrderManage", detail.getStringExtra("orderType"));
        assertEquals("101", detail.getStringExtra("orderId"));
        // The foot row's ship button starts OrderShipActivity for order 101.
        row(all, 2).findViewById(R.id.order_list_item_foot_ship_btn).performClick();
        Intent ship = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderShipActivity.class.getName(), ship.getComponent().getClassName());
        assertEquals("101", ship.getStringExtra("orderId"));
    }

    /** Taps the pickup button of the foot row FOOT and returns the confirm popup. */
    private View pickup(RecyclerView list, int foot) {
        row(list, foot).findViewById(R.id.order_list_item_foot_ship_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void pickupAsksFirstThenCallsOrderZitiAndReloads() {
        open("OrderManage");
        RecyclerView all = tab(0);
        // Foot 6 belongs to the pickup order whose head is row 3; cancelling closes the popup and
        // leaves it 待提货.
        View popup = pickup(all, 6);
        assertEquals("确认买家已提货？", ((TextView) popup.findViewById(R.id.fragment_information_exit_title_tv)).getText());
        popup.findViewById(R.id.fragment_information_exit_cancle_tv).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("待提货", text(all, 3, R.id.order_list_item_head_delivery_status_tv));
        pickup(all, 6).findViewById(R.id.fragment_information_exit_confirm_tv).performClick();
        // After the success toast the list reloads: head 3 becomes 已完成 and foot 6 shows 查看详情.
        TestServer.waitFor(() -> "提货成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.waitFor(() -> "已完成".equals(text(all, 3, R.id.order_list_item_head_delivery_status_tv)));
        assertEquals("查看详情", text(all, 6, R.id.order_list_item_foot_ship_btn));
    }

    @Test
    public void pickupInWaitSendTabRemovesTheOrderAndARefusedPickupKeepsIt() {
        open("OrderManage");
        RecyclerView waiting = tab(1);
        // In the waiting tab a confirmed pickup removes the order, so 202612010005 moves up to
        // head row 3.
        pickup(waiting, 6).findViewById(R.id.fragment_information_exit_confirm_tv).performClick();
        TestServer.waitFor(() -> "订单号：202612010005".equals(text(waiting, 3, R.id.order_list_item_head_order_number)));
        // The order at index 5 is completed in the server data, so the server refuses its pickup
        // at foot 9 and head row 6 stays 待提货.
        server.data("orders").getAsJsonObject().getAsJsonArray("orders").get(5).getAsJsonObject().addProperty("orderstatus", "已完成");
        pickup(waiting, 9).findViewById(R.id.fragment_information_exit_confirm_tv).performClick();
        TestServer.waitFor(() -> "该订单不是待提货订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待提货", text(waiting, 6, R.id.order_list_item_head_delivery_status_tv));
    }

    @Test
    public void tabsShowTheirOrdersAgainAfterTheScreenIsRebuilt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("orderType", "OrderManage");
        // The controller is kept so that the same activity can be recreated.
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class, intent).setup();
        activity = controller.get();
        tab(4);
        // recreate rebuilds the activity with new views, and both tabs must fill their rows again.
        activity = controller.recreate().get();
        assertEquals(5, tab(4).getAdapter().getItemCount());
        assertEquals(17, tab(0).getAdapter().getItemCount());
    }
}
