package com.wellalix.dailyzimbabwenews.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellalix.dailyzimbabwenews.R;

/**
 * Shows the page at the "URL" extra under the "TITLE" extra.
 */
public class CompleteNews extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_news);

        Toolbar toolbar = findViewById(R.id.complete_news_toolbar);
        toolbar.setTitle(getIntent().getStringExtra(titleKey()));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView = findViewById(R.id.webview_complete_news);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links keep opening in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl());
    }

    String titleKey() {
        return "TITLE";
    }

    String pageUrl() {
        return getIntent().getStringExtra("URL");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
