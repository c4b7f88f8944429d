/*
 * Shows the privacy policy page in a WebView and sizes the header bar, back icon and title from a
 * 1080-pixel-wide design. onCreate inflates the layout and then calls initView, which scales every
 * header size by designScale and builds the WebView in code inside web_view_container. onDestroy
 * takes the WebView out of its container before destroying it.
 */
package com.alrarix.merchant.privacy;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrarix.merchant.BaseActivity;
import com.alrarix.merchant.R;
import com.alrarix.merchant.util.DisplayMetricsUtil;

public class PrivacyPolicyActivity extends BaseActivity {
    /**
     * Width of the design in pixels; every header size below is a design pixel value multiplied by
     * screenWidth / DESIGN_SCREEN_WIDTH.
     */
    private final int DESIGN_SCREEN_WIDTH = 1080;
    private WebView web_view;
    private FrameLayout web_view_container;
    private DisplayMetricsUtil displayMetricsUtil;
    //屏幕宽度
    private double screenWidth;
    //设计图拉伸倍数
    private double designScale;

    RelativeLayout backLayout;
    ImageView backImage;
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        initView();
    }

    private void initView() {
        displayMetricsUtil = new DisplayMetricsUtil();
        screenWidth = displayMetricsUtil.getScreenWidth(this);
        // screenWidth is a double, so this is floating-point division; a 720-pixel-wide screen
        // gives 0.666..., so the back bar height of 140 becomes (int) 93.33 = 93 px.
        designScale = screenWidth / DESIGN_SCREEN_WIDTH;

        int backLayoutHeight = (int) (140 * designScale);
        backLayout = findViewById(R.id.back_layout);
        RelativeLayout.LayoutParams backLayoutLp = (RelativeLayout.LayoutParams) backLayout.getLayoutParams();
        backLayoutLp.height = backLayoutHeight;

        backImage = findViewById(R.id.back_img);
        int backImageWidth = (int) (25 * designScale);
        int backImageHeight = (int) (45 * designScale);
        RelativeLayout.LayoutParams backImgLp = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
        backImgLp.width = backImageWidth;
        backImgLp.height = backImageHeight;
        // The left margin is the same as the scaled icon width, so the gap before the icon grows
        // with the screen.
        backImgLp.leftMargin = backImageWidth;

        titleTv = findViewById(R.id.title_tv);
        int titleTextSize = (int) (50 * designScale);
        // The size is given in raw pixels so the scaled value is used directly; 50 * 0.666
        // truncates to 33 px.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        web_view_container = findViewById(R.id.web_view_container);
        // The WebView is built from the application context and placed in the container by code,
        // not declared in the layout.
        web_view = new WebView(getApplicationContext());

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(layoutParams);

        // With a WebViewClient set, links the page opens load inside this WebView instead of going
        // to an outside browser.
        WebViewClient webViewClient = new WebViewClient();
        web_view.setWebViewClient(webViewClient);
        web_view_container.addView(web_view);
        web_view.loadUrl("http://www.shop.example//activity/secret.php");

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from the container before destroy() is called on it.
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
