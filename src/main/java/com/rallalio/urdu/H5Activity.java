/*
 * startH5Activity packs a title and an address into the intent; initData sets the title, makes
 * back finish the screen, builds a WebView in code, adds it to the root container and loads the
 * address. onDestroy detaches and destroys that WebView before the activity's own teardown.
 */
package com.rallalio.urdu;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.urdu.databinding.ActivityH5Binding;

/**
 * Shows a web page under a title bar; the page opens inside the app's own WebView.
 */
public class H5Activity extends BaseActivity<ActivityH5Binding> {
    private WebView webView;

    public static void startH5Activity(Context context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.ivBack.setOnClickListener(view -> finish());
        // Built with the activity as context and kept in a field so onDestroy removes and destroys
        // the same instance.
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        binding.appH5FlRoot.addView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Detached first so the view is not destroyed while still in the hierarchy.
        binding.appH5FlRoot.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
