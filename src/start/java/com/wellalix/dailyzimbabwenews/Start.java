package com.wellalix.dailyzimbabwenews;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellalix.dailyzimbabwenews.Activities.NewsLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start. The app's post list is not part of this project, so this does its part: it opens
 * NewsLoader with the post titled -Dtitle whose HTML is in the file -Dhtml, under Robolectric as
 * the Android host, and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String content = new String(Files.readAllBytes(Paths.get(System.getProperty("html"))), StandardCharsets.UTF_8);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsLoader.class)
                .putExtra("id", 1)
                .putExtra("title", System.getProperty("title"))
                .putExtra("date", "")
                .putExtra("content", content)
                .putExtra("url", "")
                .putExtra("featuredImage", "");
        NewsLoader newsLoader = Robolectric.buildActivity(NewsLoader.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = newsLoader.findViewById(R.id.webview_post);
        TextView postTitle = newsLoader.findViewById(R.id.post_title);
        Toolbar toolbar = newsLoader.findViewById(R.id.news_loader_toolbar);
        System.out.println("Toolbar title: " + toolbar.getTitle());
        System.out.println("Post title:    " + Html.toHtml((Spanned) postTitle.getText()).trim());
        System.out.println("Text zoom:     " + webView.getSettings().getTextZoom());
        System.out.println("Save button:   "
                + (newsLoader.findViewById(R.id.savePost).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        int[] slots = {R.id.news_top_ad_container, R.id.medium_banner_ad_container, R.id.banner_container};
        for (int slot : slots) {
            ViewGroup container = newsLoader.findViewById(slot);
            StringBuilder ads = new StringBuilder();
            for (int i = 0; i < container.getChildCount(); i++) {
                ads.append(' ').append(container.getChildAt(i).getClass().getName());
            }
            System.out.println("Ad slot " + newsLoader.getResources().getResourceEntryName(slot) + ":" + ads);
        }
        System.out.println("WebView HTML:\n" + shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }
}
