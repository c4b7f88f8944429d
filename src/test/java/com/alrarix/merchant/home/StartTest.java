/*
 * Drives the launch, login and home screens against the API server, which setUp resets to its seed
 * data before each test. launch runs LauncherActivity until it finishes and returns the intent it
 * started; login signs in through LoginActivity's form and builds the HomeActivity it opens. Tests
 * then change the server's seed data to check that home refreshes its figures and shows an update
 * dialog or none, and they also check its entries and the back key.
 */
package com.alrarix.merchant.home;

import static com.alrarix.merchant.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alrarix.merchant.LauncherActivity;
import com.alrarix.merchant.R;
import com.alrarix.merchant.TestServer;
import com.alrarix.merchant.information.InformationActivity;
import com.alrarix.merchant.login.LoginActivity;
import com.alrarix.merchant.message.sessionlist.SessionActivity;
import com.alrarix.merchant.order.list.OrderListActivity;
import com.alrarix.merchant.reminder.ReminderActivity;
import com.alrarix.merchant.stub.ApiServer;
import com.alrarix.merchant.util.MerchantInfoUtil;
import com.alrarix.merchant.wallet.WalletActivity;
import com.alrarix.merchant.wallet.income.IncomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /**
     * LauncherActivity decides asynchronously, so the main looper runs until it finishes, and the
     * started intent tells which screen it chose.
     */
    private Intent launch() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestServer.waitFor(launcher::isFinishing);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * Goes through the real form so the login is stored the app's own way; HomeActivity is built
     * from the very intent LoginActivity started, keeping its extras.
     */
    private HomeActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username_et)).setText("shop01");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        TestServer.waitFor(login::isFinishing);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    @Test
    public void launchWithoutLoginOpensLogin() {
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LoginActivity.NORMAL_START, next.getStringExtra(LoginActivity.START_TYPE));
    }

    @Test
    public void loginShowsHomeWithServersFigures() {
        HomeActivity home = login();
        // Figures arrive with the server's answer, so the test waits until the shop name is
        // non-empty before reading them.
        TestServer.waitFor(() -> text(home, R.id.home_shop_name_tv).length() > 0);
        assertEquals("阿拉日禾旗舰店", text(home, R.id.home_shop_name_tv));
        assertEquals("等级：金牌商家", text(home, R.id.home_shop_level_tv));
        assertEquals("代理：县级代理", text(home, R.id.home_shop_address_tv));
        assertEquals("暂无", text(home, R.id.home_voucher_balance_tv));
        assertEquals("1288.50", text(home, R.id.home_cash_balance_tv));
        assertEquals("520", text(home, R.id.home_ingots_balance_tv));
        TestServer.waitFor(() -> home.findViewById(R.id.home_ordermanagement_img_tips).getVisibility() == View.VISIBLE);
    }

    @Test
    public void wrongPasswordStaysOnLoginWithServersInfo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username_et)).setText("shop01");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("wrong");
        login.findViewById(R.id.login_btn).performClick();
        // The toast carries the server's info text, and it is polled because the reply comes
        // asynchronously.
        TestServer.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(MerchantInfoUtil.getMerchantInfo(login));
    }

    @Test
    public void launchWithStoredLoginOpensHomeThatRefreshes() {
        // Logging in and closing home leaves a stored login, so the launcher then skips
        // LoginActivity.
        login().finish();
        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The seed changes after launch, so the new name can appear only if the new HomeActivity
        // asks the server again instead of showing the stored login.
        seedMerchant().addProperty("shopname", "新店名");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        TestServer.waitFor(() -> "新店名".equals(text(home, R.id.home_shop_name_tv)));
    }

    @Test
    public void newerServerVersionShowsUpdateDialogAtHome() {
        login().finish();
        // Setting the server's androidnumber to 3 makes the server report a version newer than the
        // app's.
        server.data("merchant").getAsJsonObject().getAsJsonObject("version").addProperty("androidnumber", "3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch()).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming starts a view intent for the download link; the looper is idled so the
        // click's work runs before the started intent is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/merchant.apk", download.getDataString());
    }

    @Test
    public void sameServerVersionShowsNoDialog() {
        login().finish();
        Robolectric.buildActivity(HomeActivity.class, launch()).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes when no dialog was ever made or the latest one is not showing.
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        HomeActivity home = login();
        // Each row holds the view clicked, the activity it must start, and the orderType extra,
        // which is null for screens that get none.
        Object[][] entries = {
                {R.id.home_fragment_management_layout, OrderListActivity.class, "OrderManage"},
                {R.id.home_earn_order_tv, OrderListActivity.class, "getKzOrders"},
                {R.id.home_my_wallet_tv, WalletActivity.class, null},
                {R.id.home_buyer_reminder_tv, ReminderActivity.class, null},
                {R.id.home_buyer_message_tv, SessionActivity.class, null},
                {R.id.home_business_info_tv, InformationActivity.class, null},
                {R.id.home_see_details_tv, IncomeActivity.class, null},
        };
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            // getNextStartedActivity takes each intent off the queue, so every pass sees only the
            // intent its own click started.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            assertEquals(entry[2], next.getStringExtra("orderType"));
        }
    }

    @Test
    public void backTwiceClosesLoginAndHome() {
        // The plain login screen is built first; login() then builds another LoginActivity, signs
        // in and returns HomeActivity.
        Activity[] screens = {Robolectric.buildActivity(LoginActivity.class).setup().get(), login()};
        for (Activity screen : screens) {
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            // The first back press only shows the double-click-exit toast and keeps the screen;
            // the second, sent right after, finishes it.
            screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals(screen.getString(R.string.double_click_exit_app), ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
            screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertTrue(screen.isFinishing());
        }
    }

    /** The seed merchant's live record on the stand-in. */
    private JsonObject seedMerchant() {
        // The object the server answers from, so a property added to it shows in later replies.
        return server.data("merchant").getAsJsonObject().getAsJsonArray("accounts").get(0)
                .getAsJsonObject().getAsJsonObject("merchant");
    }
}
