/*
 * Opens a web page inside a BaseWebViewFragment under a title bar. Each launch helper puts a
 * configured URL and a title from a string resource into the intent. initView reads both back,
 * adds the fragment with refresh enabled, and makes the left title text close the screen.
 */
package com.zero.you.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zero.you.pin.R;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.fragments.BaseWebViewFragment;

public class ProtocolActivity extends BaseWebViewActivity {


    /**
     * 跳转到用户协议页面
     */
    public static void launchUserProtocol(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("url", HostConfig.WebUrls.userAgreementUrl);
        intent.putExtra("title", context.getString(R.string.user_protocol));
        context.startActivity(intent);
    }


    /**
     * 跳转到隐私政策页面
     */
    public static void launchPrivacyProtocol(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("url", HostConfig.WebUrls.privacyUrl);
        intent.putExtra("title", context.getString(R.string.user_privacy_protocol));
        context.startActivity(intent);
    }

    // The base screen's view step, so that this page's own web view is the only one
    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_agrement);

        Intent intent = getIntent();
        // A missing url or title extra comes back as null and is passed on unchecked.
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        BaseWebViewFragment fragment = new BaseWebViewFragment().setBackgroundName("ProtocolPage");
        fragment.setRefreshEnabled(true);
        fragment.setUrl(url);
        // The fragment is kept in the inherited webViewFragment field, where the base screen holds
        // its web view.
        webViewFragment = fragment;

        getSupportFragmentManager().beginTransaction().add(R.id.fl_content_container, fragment)
                .commit();

        // Both title-bar views start hidden in effect until made visible here; tv_left then acts
        // as a back control that only closes this screen.
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(title);


        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
