/*
 * Shows a content screen and picks an ad position id for it. onCreate inflates the layout, shows
 * the close button and wires it to CloseClickListener. It then reads the id from the launching
 * intent and passes it to loadAd. A view intent with the client scheme supplies the id as its
 * posId query parameter, and any other launch uses the KsposId long extra. Each path falls back to
 * the same fixed default id.
 */
package com.zero.ads.kscontent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsScene;
import com.zero.ads.m.R;

public class BaseKsActivity extends FragmentActivity {

    private Fragment fragment = null;

    private ImageView closeButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run after setContentView, because findViewById only finds views in the
        // inflated layout. bindClickListener then needs the closeButton that bindViews assigned.
        setContentView(R.layout.native_ad);
        bindViews();
        bindClickListener();
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        String scheme = intent.getScheme();
        boolean fromWake = Intent.ACTION_VIEW.equals(action) && "client".equals(scheme);
        if(fromWake) {
            Uri uri = intent.getData();
            String posId = uri.getQueryParameter("posId");
            if(posId == null) {
                loadAd(5182000139L);
            } else {
                long id;
                try {
                    // A posId of 123 gives 123. An empty or non-numeric value throws, and the id
                    // falls back to the default.
                    id = Long.parseLong(posId);
                } catch (NumberFormatException e) {
                    id = 5182000139L;
                }
                loadAd(id);
            }
        } else {
            loadAd(getIntent().getLongExtra("KsposId", 5182000139L));
        }
    }

    private void bindClickListener() {
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    private void bindViews() {
        closeButton = findViewById(R.id.im_close);
        closeButton.setVisibility(View.VISIBLE);
    }

    private void loadAd(long posId) {
        new KsScene.Builder(posId).build();
        onAdLoaded(posId);
    }

    private void onAdLoaded(long posId) {

    }
}
