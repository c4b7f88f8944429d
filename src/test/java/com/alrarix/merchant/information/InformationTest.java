/*
 * Checks InformationActivity against the API server after SignedIn stores the seed login. The
 * first test reads every shop row and the default logo, then sets the seed's agentlevel, pauses
 * and resumes the screen, and sees the grade row drop its agent part. The second walks the logout
 * popup: cancel keeps the stored login, while confirm clears it and the MobclickAgent account and
 * opens LoginActivity with the logout start type. Once that login screen runs, the earlier screens
 * are finishing, and the launcher again leads to login.
 */
package com.alrarix.merchant.information;

import static com.alrarix.merchant.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alrarix.merchant.LauncherActivity;
import com.alrarix.merchant.R;
import com.alrarix.merchant.SignedIn;
import com.alrarix.merchant.TestServer;
import com.alrarix.merchant.home.HomeActivity;
import com.alrarix.merchant.login.LoginActivity;
import com.alrarix.merchant.stub.ApiServer;
import com.alrarix.merchant.util.MerchantInfoUtil;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Test
    public void shopInfoShowsEveryRowAndTheAgentLevelUnlessNotAgent() throws Exception {
        ApiServer server = TestServer.start();
        SignedIn.merchant();
        ActivityController<InformationActivity> controller = Robolectric.buildActivity(InformationActivity.class).setup();
        InformationActivity info = controller.get();
        // Rows are filled from the server's answer, so the test waits for the store name before
        // reading them all.
        TestServer.waitFor(() -> text(info, R.id.fragment_business_store_name_tv).length() > 0);
        int[] ids = {R.id.fragment_business_store_name_tv, R.id.fragment_business_store_fraction_tv,
                R.id.fragment_business_info_address_tv, R.id.fragment_business_info_number_tv,
                R.id.fragment_business_info_grade_right_tv, R.id.fragment_business_info_recommend_people_tv,
                R.id.fragment_business_info_real_name_tv, R.id.fragment_business_info_phone_tv,
                R.id.fragment_business_info_card_number_tv};
        // Rows pair with ids by index; the grade row joins level and agent level with " | ".
        String[] rows = {"阿拉日禾旗舰店", "98分", "内蒙古 呼和浩特市 新城区", "M10010001", "金牌商家 | 县级代理", "巴特尔",
                "乌云其其格", "13800001001", "150***********1234"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(rows[i], text(info, ids[i]));
        }
        ImageView image = info.findViewById(R.id.fragment_business_info_logo_iv);
        // getCreatedFromResId tells which resource the drawable came from, here the no_image
        // placeholder.
        assertEquals(R.drawable.no_image, shadowOf(image.getDrawable()).getCreatedFromResId());

        JsonObject seed = server.data("wallet").getAsJsonObject().getAsJsonArray("infos").get(0).getAsJsonObject();
        // Changes the wallet seed the screen reads; pausing and resuming makes it ask again, after
        // which the grade row shows only the level.
        seed.addProperty("agentlevel", "非代理");
        controller.pause().resume();
        TestServer.waitFor(() -> "金牌商家".equals(text(info, R.id.fragment_business_info_grade_right_tv)));
    }

    @Test
    public void logoutAsksThenSignsOffAndClosesEveryScreen() throws Exception {
        TestServer.start();
        SignedIn.merchant();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // The merchant's uid is signed in to analytics before logout is tried, so clearing it
        // later is visible.
        assertEquals("1001", MobclickAgent.getSignedInAccount());

        info.findViewById(R.id.fragment_business_info_exit_btn).performClick();
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
        assertEquals("确定退出登录？", text(dialog.getContentView(), R.id.fragment_information_exit_title_tv));
        // Cancel only closes the popup and leaves the stored login in place.
        dialog.getContentView().findViewById(R.id.fragment_information_exit_cancle_tv).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(MerchantInfoUtil.getMerchantInfo(info));

        info.findViewById(R.id.fragment_business_info_exit_btn).performClick();
        dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup is fetched again after the second press, and confirm is pressed on that one.
        dialog.getContentView().findViewById(R.id.fragment_information_exit_confirm_tv).performClick();
        assertFalse(dialog.isShowing());
        assertNull(MerchantInfoUtil.getMerchantInfo(info));
        assertNull(MobclickAgent.getSignedInAccount());
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LoginActivity.EXIT_LOGIN_STATUS, next.getStringExtra(LoginActivity.START_TYPE));

        // Home and info are checked only after the LoginActivity started by logout is created and
        // the main looper has run.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertTrue(info.isFinishing());
        assertFalse(login.isFinishing());

        // With no stored login left, the launcher goes to LoginActivity again.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestServer.waitFor(launcher::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
