package com.wellalix.dailyzimbabwenews.Activities;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellalix.dailyzimbabwenews.R;
import com.wellalix.dailyzimbabwenews.util.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsLoaderTest {

    private static final String LINK = "https://example.com/rains";
    private static final String HTML = "<p>Rains</p><a href=\"https://example.com/forecast\">forecast</a> <a href=\"" + LINK + "\">post</a>";
    private final Application context = RuntimeEnvironment.getApplication();

    /** Opens a post as the app's post list does. */
    private NewsLoader open(String title) {
        Intent intent = new Intent(context, NewsLoader.class).putExtra("id", 1).putExtra("content", HTML).putExtra("url", LINK);
        if (title != null) {
            intent.putExtra("title", title);
        }
        return start(NewsLoader.class, intent);
    }

    private static <T extends AppCompatActivity> T start(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static WebView webView(AppCompatActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static Intent started(AppCompatActivity activity, Class<?> activityClass) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<Class<?>> slot(NewsLoader newsLoader, int id) {
        ViewGroup container = newsLoader.findViewById(id);
        List<Class<?>> ads = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            ads.add(container.getChildAt(i).getClass());
        }
        return ads;
    }

    private static boolean interstitialShown() {
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("Interstitial shown"));
    }

    @Test
    public void opensPostAtStoredTextSize() {
        NewsLoader newsLoader = open("Rains");
        assertEquals("Rains", newsLoader.getSupportActionBar().getTitle());
        TextView postTitle = newsLoader.findViewById(R.id.post_title);
        assertEquals("Rains", postTitle.getText().toString());
        assertEquals(1, ((Spanned) postTitle.getText()).getSpans(0, 5, UnderlineSpan.class).length);
        WebView webView = webView(newsLoader, R.id.webview_post);
        assertEquals("<style>img{max-width:100%;height:auto;} iframe{width:100%;}</style> " + HTML,
                shadowOf(webView).getLastLoadDataWithBaseURL().data);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getLoadsImagesAutomatically() && settings.getBuiltInZoomControls());
        assertEquals(150, settings.getTextZoom());

        prefs("MyPrefs").edit().putString("Default", "Large").commit();
        assertEquals(170, webView(open("Rains"), R.id.webview_post).getSettings().getTextZoom());
    }

    @Test
    public void textSizeDialogStoresCheckedSizeAndReopensPost() {
        NewsLoader newsLoader = open("Rains");
        shadowOf(newsLoader).clickMenuItem(R.id.text_size);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.default_text)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.large_text)).setChecked(true);
        dialog.findViewById(R.id.btnDisplay).performClick();

        assertEquals("Large", prefs("MyPrefs").getString("Default", null));
        assertTrue(newsLoader.isFinishing());
        NewsLoader reopened = start(NewsLoader.class, started(newsLoader, NewsLoader.class));
        assertEquals(170, webView(reopened, R.id.webview_post).getSettings().getTextZoom());

        prefs("MyPrefs").edit().putString("Default", "Small").commit();
        NewsLoader small = open("Rains");
        assertEquals(120, webView(small, R.id.webview_post).getSettings().getTextZoom());
        shadowOf(small).clickMenuItem(R.id.text_size);
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.small_text)).isChecked());
    }

    @Test
    public void tappedLinksOpenCompleteNews() {
        NewsLoader newsLoader = open("Rains");
        WebView webView = webView(newsLoader, R.id.webview_post);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://example.com/a"));
        assertTrue(client.shouldOverrideUrlLoading(webView, request));
        assertEquals("https://example.com/a", started(newsLoader, CompleteNews.class).getStringExtra("URL"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/b"));
        Intent intent = started(newsLoader, CompleteNews.class);
        assertEquals("Rains", intent.getStringExtra("TITLE"));

        CompleteNews completeNews = start(CompleteNews.class, intent);
        assertEquals("https://example.com/b", shadowOf(webView(completeNews, R.id.webview_complete_news)).getLastLoadedUrl());
        assertEquals("Rains", completeNews.getSupportActionBar().getTitle());
    }

    @Test
    public void saveButtonBookmarksLastLinkOnce() {
        NewsLoader newsLoader = open("Rains");
        View save = newsLoader.findViewById(R.id.savePost);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Post saved to Bookmarks", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isShown());
        assertEquals("Rains " + LINK, DatabaseUtils.stringForQuery(new DatabaseHelper(context).getReadableDatabase(),
                "SELECT title || ' ' || url FROM bookmarks", null));

        assertFalse(open("Rains").findViewById(R.id.savePost).isShown());
    }

    @Test
    public void saveBeforeTitleAsksToWait() {
        open(null).findViewById(R.id.savePost).performClick();
        assertEquals("Please wait for the post to Load", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseUtils.queryNumEntries(new DatabaseHelper(context).getReadableDatabase(), "bookmarks"));
    }

    @Test
    public void commentButtonAndMenuOpenDiscussion() {
        NewsLoader newsLoader = open("Rains");
        newsLoader.findViewById(R.id.comment_button).performClick();
        assertEquals(LINK, started(newsLoader, Discussion.class).getStringExtra("url"));
        shadowOf(newsLoader).clickMenuItem(R.id.comment);
        Intent intent = started(newsLoader, Discussion.class);
        assertEquals(LINK, intent.getStringExtra("url"));
        assertEquals("Rains", intent.getStringExtra("title"));

        Discussion discussion = start(Discussion.class, intent);
        assertEquals("https://www.facebook.com/plugins/comments.php?href=" + Uri.encode(LINK),
                shadowOf(webView(discussion, R.id.webview_complete_news)).getLastLoadedUrl());
        assertEquals("Rains", discussion.getSupportActionBar().getTitle());
    }

    @Test
    public void shareOffersLastLinkInChooser() {
        NewsLoader newsLoader = open("Rains");
        shadowOf(newsLoader).clickMenuItem(R.id.share_link_on);
        Intent chooser = shadowOf(newsLoader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share On:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String message = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("Daily News") && message.contains(LINK));
    }

    private static Intent acceptInvitation(NewsLoader newsLoader) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(newsLoader).getNextStartedActivity();
    }

    @Test
    public void communityInvitationOnThirtiethOpeningOnly() {
        String groupId = context.getString(R.string.facebook_group_id);
        prefs("ActivityCounter").edit().putInt("counter", 28).commit();
        open("Rains");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("https://www.facebook.com/" + groupId, acceptInvitation(open("Rains")).getDataString());

        ResolveInfo facebookApp = new ResolveInfo();
        facebookApp.activityInfo = new ActivityInfo();
        facebookApp.activityInfo.packageName = "fb.app";
        facebookApp.activityInfo.name = "fb.app.Group";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("fb://group/" + groupId)), facebookApp);
        prefs("ActivityCounter").edit().putInt("counter", 29).commit();
        assertEquals("fb://group/" + groupId, acceptInvitation(open("Rains")).getDataString());
    }

    @Test
    public void facebookErrorsFallBackToAdmob() {
        NewsLoader newsLoader = open("Rains");
        assertEquals(Arrays.asList(com.google.android.gms.ads.AdView.class), slot(newsLoader, R.id.news_top_ad_container));
        assertEquals(Arrays.asList(com.facebook.ads.AdView.class, com.google.android.gms.ads.AdView.class),
                slot(newsLoader, R.id.medium_banner_ad_container));
        assertEquals(Arrays.asList(com.facebook.ads.AdView.class), slot(newsLoader, R.id.banner_container));
    }

    @Test
    public void interstitialOnEveryFifthOpeningShowsOnLeaving() {
        prefs("ActivityCounter").edit().putInt("counter", 3).commit();
        open("Rains").onBackPressed();
        assertFalse(interstitialShown());
        NewsLoader fifth = open("Rains");
        fifth.onBackPressed();
        assertTrue(interstitialShown());
        assertTrue(fifth.isFinishing());

        ShadowLog.clear();
        prefs("ActivityCounter").edit().putInt("counter", 4).commit();
        NewsLoader upArrow = open("Rains");
        shadowOf(upArrow).clickMenuItem(android.R.id.home);
        assertTrue(interstitialShown());
        assertTrue(upArrow.isFinishing());
    }

    @Test
    public void subscriberGetsNoAds() {
        prefs("AppPreferences").edit().putBoolean("subscriptionStatus", true).commit();
        prefs("ActivityCounter").edit().putInt("counter", 4).commit();
        NewsLoader newsLoader = open("Rains");
        assertTrue(slot(newsLoader, R.id.news_top_ad_container).isEmpty());
        assertTrue(slot(newsLoader, R.id.medium_banner_ad_container).isEmpty());
        assertTrue(slot(newsLoader, R.id.banner_container).isEmpty());
        newsLoader.onBackPressed();
        assertFalse(interstitialShown());
    }

    @Test
    public void largeAndExtraLargeScreensAreTablets() {
        NewsLoader newsLoader = open("Rains");
        RuntimeEnvironment.setQualifiers("large");
        assertTrue(newsLoader.isTablet(context));
        RuntimeEnvironment.setQualifiers("xlarge");
        assertTrue(newsLoader.isTablet(context));
        RuntimeEnvironment.setQualifiers("normal");
        assertFalse(newsLoader.isTablet(context));
    }
}
