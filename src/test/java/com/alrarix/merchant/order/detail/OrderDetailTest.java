/*
 * Exercises the order detail, ship, barcode scan and pickup screens against the ApiServer returned
 * by TestServer.start, with a merchant signed in before each test. Helpers build each screen from
 * an intent carrying orderType and orderId and wait until its data has loaded. Tests then click
 * views, drive dialogs and popups, and read Robolectric shadows for started intents, toasts and
 * activity results. After an action that reaches the server, order() looks the order up in
 * server.data("orders"), so that JSON data is the state shared between the screens and the
 * assertions.
 */
package com.alrarix.merchant.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.alrarix.merchant.Views.text;
import static com.alrarix.merchant.Views.views;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.alrarix.merchant.MediaStoreStandIn;
import com.alrarix.merchant.Pictures;
import com.alrarix.merchant.R;
import com.alrarix.merchant.SignedIn;
import com.alrarix.merchant.TestServer;
import com.alrarix.merchant.order.ship.OrderShipActivity;
import com.alrarix.merchant.order.ship.ScanActivity;
import com.alrarix.merchant.stub.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * Set in setUp; order() and the tests that edit server data read its JSON directly.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        SignedIn.merchant();
    }

    /**
     * The detail and ship screens read the same two extras, orderType and orderId, so one builder
     * serves both.
     */
    private static Intent intent(Class<?> screen, String type, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("orderType", type).putExtra("orderId", id);
    }

    private static OrderDetailActivity detail(String type, String id) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                intent(OrderDetailActivity.class, type, id)).setup().get();
        // The status text is the sign that the detail request finished; findViewById is checked
        // first because text() would fail on a missing view.
        TestServer.waitFor(() -> detail.findViewById(R.id.fragment_order_detail_status_tv) != null
                && text(detail, R.id.fragment_order_detail_status_tv).length() > 0);
        return detail;
    }

    /** The ship screen for the order, once the companies are loaded. */
    private static OrderShipActivity ship(Intent intent) {
        OrderShipActivity ship = Robolectric.buildActivity(OrderShipActivity.class, intent).setup().get();
        // The loading layout turning GONE marks the end of the express-company request, which
        // fillAndConfirm needs for its picker.
        TestServer.waitFor(() -> ship.getToolbarLoadingLayout().getVisibility() == View.GONE);
        return ship;
    }

    /** Picks company INDEX in the option picker, types WAYBILL and confirms. */
    private static void fillAndConfirm(Activity ship, int index, String waybill) {
        ship.findViewById(R.id.fragment_order_logistics_info_express_rl).performClick();
        // Clicking the express row opens the company picker, fetched here as the latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker lists the companies, so INDEX picks one, and the dialog's second
        // Button confirms it; the assert then requires the dialog to be closed.
        views(picker.getWindow().getDecorView(), NumberPicker.class).get(0).setValue(index);
        views(picker.getWindow().getDecorView(), Button.class).get(1).performClick();
        assertFalse(picker.isShowing());
        ((EditText) ship.findViewById(R.id.fragment_order_logistics_info_waybill_number_edit)).setText(waybill);
        // Confirm is clicked only after company and waybill are both set; shipRefusals shows the
        // toast when they are not.
        ship.findViewById(R.id.fragment_order_logistics_confirm_btn).performClick();
    }

    /** Asserts the text of each view id in ROOT: id, text, id, text, ... */
    private static void assertTexts(View root, Object... idsAndTexts) {
        // Reads pairs two at a time, so an odd-length array throws ArrayIndexOutOfBoundsException
        // at the last id, and each id must be an Integer for the cast.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], text(root, (Integer) idsAndTexts[i]));
        }
    }

    /**
     * Finds an order by id in the named array of the server's orders data, such as "orders" or
     * "kzorders", or returns null. A caller reading fields from a missing id then fails with
     * NullPointerException.
     */
    private JsonObject order(String list, String id) {
        for (JsonElement e : server.data("orders").getAsJsonObject().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void normalOrderShowsSummaryReceiverGoodsAndShipOrZitiBlock() {
        // Order 104 is completed, so it shows express company and waybill and has no ship button.
        OrderDetailActivity detail = detail("OrderManage", "104");
        assertTexts(detail.getWindow().getDecorView(),
                R.id.fragment_order_detail_status_tv, "已完成",
                R.id.fragment_order_detail_order_number_tv, "订单号：202612010004",
                R.id.fragment_order_detail_user_account, "买家账号：buyer01",
                R.id.fragment_order_detail_user_phone, "买家电话：13800000001",
                R.id.fragment_order_detail_receiver_name_tv, "收货人：张三",
                R.id.fragment_order_detail_receiver_phone_tv, "13800000001",
                R.id.fragment_order_detail_receiver_address_tv, "收货地址：内蒙古呼和浩特市新城区1号",
                R.id.fragment_order_detail_goods_num_tv, "共3件商品",
                R.id.fragment_order_detail_item_freight_price_tv, "¥8.00",
                R.id.fragment_order_detail_item_commodity_price_tv, "¥90.00",
                R.id.fragment_order_detail_item_real_payment_price_tv, "¥98.00",
                R.id.fragment_order_detail_item_gift_tv, "",
                R.id.fragment_order_detail_express_delivery_tv, "顺丰速运",
                R.id.fragment_order_detail_feight_number_tv, "SF1000000004");
        // Matched by pattern, so any day from 01 to 09 of December 2025 and any clock time passes.
        assertTrue(text(detail, R.id.fragment_order_detail_order_time_tv).matches("下单时间：2025-12-0\\d \\d\\d:\\d\\d:\\d\\d"));
        RecyclerView goods = detail.findViewById(R.id.fragment_order_detail_recycler_view);
        // Two goods rows against "共3件商品" shows the count in the summary is not the number of rows.
        assertEquals(2, goods.getChildCount());
        assertTexts(goods.getChildAt(0),
                R.id.order_detail_goods_name_tv, "草原牛肉干",
                R.id.order_detail_goods_specification_tv, "规格：原味 250g",
                R.id.order_detail_goods_price_tv, "¥50.00",
                R.id.order_detail_goods_num_tv, "x1",
                R.id.order_detail_goods_rebate_tv, "退款成功");
        // A completed order has no ship button view at all, not just a hidden one.
        assertNull(detail.findViewById(R.id.fragment_goods_info_ship_btn));

        // Order 106 is a pickup order paid in points: it shows the pickup block, "800易豆" as
        // payment and no waybill view.
        OrderDetailActivity ziti = detail("OrderManage", "106");
        assertTexts(ziti.getWindow().getDecorView(),
                R.id.delivery_method_mention_address_tv, "自提地点：呼和浩特市赛罕区自提点8号",
                R.id.delivery_method_mention_time_tv, "自提时间：周一至周六 09:00-18:00",
                R.id.delivery_method_phone_tv, "联系电话：0471-1234567",
                R.id.fragment_order_detail_item_real_payment_price_tv, "800易豆");
        assertNull(ziti.findViewById(R.id.fragment_order_detail_feight_number_tv));
    }

    @Test
    public void earnOrderShowsConsigneeAndLogistics() {
        // Earn orders use type getKzOrders and price goods in 元宝. Real payment combines the goods
        // and the cash freight: 2 items at 31.00 give 62.00元宝, plus ¥5.00.
        OrderDetailActivity detail = detail("getKzOrders", "502");
        assertTexts(detail.getWindow().getDecorView(),
                R.id.fragment_order_detail_status_tv, "已发货",
                R.id.fragment_order_detail_order_number_tv, "订单号：KZ202612010002",
                R.id.fragment_order_detail_order_time_tv, "下单时间：2026-12-02 10:01:00",
                R.id.fragment_order_detail_receiver_name_tv, "收货人：李四",
                R.id.fragment_order_detail_receiver_phone_tv, "13800000002",
                R.id.fragment_order_detail_express_delivery_tv, "中通快递",
                R.id.fragment_order_detail_feight_number_tv, "ZT20000002",
                R.id.order_detail_goods_price_tv, "31.00元宝",
                R.id.fragment_order_detail_goods_num_tv, "共2件商品",
                R.id.fragment_order_detail_item_real_payment_price_tv, "62.00元宝+¥5.00");
        // The gift line is hidden here, while order 104 shows it empty.
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_order_detail_item_gift_tv).getVisibility());
    }

    @Test
    public void shipFromDetailSendsOrderShipAndClosesBothScreens() {
        // Each case gives order type, id, the server list that holds it, and the JSON fields for
        // company name and waybill, which differ between normal and earn orders.
        String[][] cases = {{"OrderManage", "101", "orders", "shipname", "shipsn"},
                {"getKzOrders", "501", "kzorders", "logistics_name", "logistics_sn"}};
        for (String[] c : cases) {
            OrderDetailActivity detail = detail(c[0], c[1]);
            assertEquals("发货", text(detail, R.id.fragment_goods_info_ship_btn));
            detail.findViewById(R.id.fragment_goods_info_ship_btn).performClick();
            // Detail starts the ship screen for a result; the test builds that screen itself from
            // the recorded intent.
            Intent shipIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
            assertEquals(c[1], shipIntent.getStringExtra("orderId"));
            OrderShipActivity ship = ship(shipIntent);
            // Index 1 is 中通快递, as the stored company checked below shows.
            fillAndConfirm(ship, 1, "ZT30000001");
            // The ship screen finishes only after the server accepted the shipment, then shows
            // 发货成功 and sets RESULT_OK.
            TestServer.waitFor(ship::isFinishing);
            assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_OK, shadowOf(ship).getResultCode());
            JsonObject order = order(c[2], c[1]);
            assertEquals("已发货", order.get("orderstatus").getAsString());
            assertEquals("中通快递", order.get(c[3]).getAsString());
            assertEquals("ZT30000001", order.get(c[4]).getAsString());
            // The result is handed back to detail by hand; receiving RESULT_OK makes detail finish
            // as well.
            shadowOf(detail).receiveResult(shipIntent, Activity.RESULT_OK, null);
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void shipRefusalsShowToastsAndKeepTheScreen() {
        // Order 103 is already shipped, so the server refuses to ship it again.
        OrderShipActivity ship = ship(intent(OrderShipActivity.class, "OrderManage", "103"));
        // Confirming with nothing filled is rejected on the screen with a toast.
        ship.findViewById(R.id.fragment_order_logistics_confirm_btn).performClick();
        assertEquals("请补全物流信息", ShadowToast.getTextOfLatestToast());
        fillAndConfirm(ship, 0, "SF1");
        // The refusal text comes from the server; the screen stays open and confirm is enabled
        // again for another try.
        TestServer.waitFor(() -> "该订单不是待发货订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ship.isFinishing());
        assertTrue(ship.findViewById(R.id.fragment_order_logistics_confirm_btn).isEnabled());

        // An empty companies array makes the next ship screen load no express companies.
        server.data("orders").getAsJsonObject().add("companies", new JsonArray());
        OrderShipActivity none = ship(intent(OrderShipActivity.class, "OrderManage", "105"));
        none.findViewById(R.id.fragment_order_logistics_info_express_rl).performClick();
        // With no companies, the express row shows a toast instead of opening the picker.
        assertEquals("暂时无法获取您开通的快递公司", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedBarcodeFillsTheWaybill() throws Exception {
        MediaStoreStandIn.install();
        OrderShipActivity ship = ship(intent(OrderShipActivity.class, "OrderManage", "105"));
        EditText waybill = ship.findViewById(R.id.fragment_order_logistics_info_waybill_number_edit);
        // Encodes the waybill as CODE_128 into a 400 by 120 matrix.
        BitMatrix code = new MultiFormatWriter().encode("YT9876543210", BarcodeFormat.CODE_128, 400, 120);
        // One pass with a picture of the barcode, one with a blank white picture.
        for (boolean withCode : new boolean[]{true, false}) {
            // Cleared each pass so a failed scan can be told from text left by the previous pass.
            waybill.setText("");
            ship.findViewById(R.id.fragment_order_logistics_info_scan_it_iv).performClick();
            Intent scanIntent = shadowOf(ship).getNextStartedActivityForResult().intent;
            ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
            // ScanActivity asks for a photo through ACTION_IMAGE_CAPTURE with an EXTRA_OUTPUT uri,
            // and the test writes the picture to that file path itself.
            Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            int[] pixels = new int[400 * 120];
            for (int i = 0; i < pixels.length; i++) {
                // Row-major mapping: index i is column i % 400, row i / 400, so i = 401 is x 1, y
                // 1. With withCode false every pixel is white.
                pixels[i] = withCode && code.get(i % 400, i / 400) ? Color.BLACK : Color.WHITE;
            }
            Bitmap picture = Bitmap.createBitmap(pixels, 400, 120, Bitmap.Config.ARGB_8888);
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Pictures.write(new File(output.getPath()), picture);
            // RESULT_OK makes ScanActivity read the written file, decode it and finish at once.
            shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, null);
            assertTrue(scan.isFinishing());
            // Scan's result code and intent are forwarded to ship by hand, which fills the waybill
            // from them.
            shadowOf(ship).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
            assertEquals(withCode ? "YT9876543210" : "", waybill.getText().toString());
        }
        // The last toast comes from the blank pass, where no barcode was found.
        assertEquals("图片中没有识别到条形码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickupFromDetailConfirmsAndCloses() {
        // Order 102 awaits pickup, so its button reads 确认提货 and opens a confirm popup instead of
        // the ship screen.
        OrderDetailActivity detail = detail("OrderManage", "102");
        assertEquals("确认提货", text(detail, R.id.fragment_goods_info_ship_btn));
        detail.findViewById(R.id.fragment_goods_info_ship_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTexts(popup.getContentView(), R.id.fragment_information_exit_title_tv, "确认买家已提货？");
        popup.getContentView().findViewById(R.id.fragment_information_exit_confirm_tv).performClick();
        // Confirming calls the server; detail closes after success and the stored order becomes
        // 已完成.
        TestServer.waitFor(detail::isFinishing);
        assertFalse(popup.isShowing());
        assertEquals("提货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已完成", order("orders", "102").get("orderstatus").getAsString());
    }

    @Test
    public void tappingWaybillCopiesIt() {
        OrderDetailActivity detail = detail("OrderManage", "103");
        // Order 103's waybill is SF1000000003; tapping it puts it in the first item of the primary
        // clip and shows a toast.
        detail.findViewById(R.id.fragment_order_detail_feight_number_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1000000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("快递单号已复制", ShadowToast.getTextOfLatestToast());
    }
}
