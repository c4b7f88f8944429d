/*
 * Checks that the privacy policy screen sizes its header against a 1080-pixel-wide design, loads
 * the policy page into a WebView inside its container, and closes from the header's back area.
 */
package com.alrarix.merchant.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.alrarix.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void headerIsScaledPolicyLoadsAndBackCloses() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Design sizes are scaled by the width ratio and then cut to int: at 540 pixels the scale
        // is 0.5, so the header is 70, the back icon 12 by 22 and its margin 12.
        double scale = activity.getResources().getDisplayMetrics().widthPixels / 1080.0;
        ViewGroup.MarginLayoutParams header = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.back_layout).getLayoutParams();
        ViewGroup.MarginLayoutParams back = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.back_img).getLayoutParams();
        assertEquals((int) (140 * scale), header.height);
        assertEquals((int) (25 * scale), back.width);
        assertEquals((int) (45 * scale), back.height);
        assertEquals((int) (25 * scale), back.leftMargin);

        ViewGroup container = activity.findViewById(R.id.web_view_container);
        // The WebView is found as the container's first child, not by id.
        WebView webView = (WebView) container.getChildAt(0);
        assertEquals("http://www.shop.example//activity/secret.php", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.back_layout).performClick();
        assertTrue(activity.isFinishing());
    }
}
