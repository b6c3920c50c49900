/*
 * Shows one news post passed in through the launching intent's extras. The title fills the toolbar
 * and an underlined heading, and the HTML content is rendered in a WebView whose text zoom comes
 * from a saved size preference. Links tapped inside the post open CompleteNews, and the last href
 * found in the content becomes the post's key for bookmarking, discussion and sharing. A launch
 * counter in shared preferences triggers a community prompt when it reaches exactly 30 and sets
 * the interstitial schedule. For users who are not subscribed, onCreate loads three Facebook
 * banners that each fall back to AdMob on error, plus an AdMob interstitial shown on back
 * navigation, and onDestroy releases them.
 */
package com.wellalix.dailyzimbabwenews.Activities;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.wellalix.dailyzimbabwenews.R;
import com.wellalix.dailyzimbabwenews.util.AppPreferences;
import com.wellalix.dailyzimbabwenews.util.DatabaseHelper;
import com.wellalix.dailyzimbabwenews.util.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class NewsLoader extends AppCompatActivity {

    /**
     * Post title from the extras, reused as the toolbar title, the bookmark name and the title
     * passed to CompleteNews and Discussion.
     */
    private String title = "";
    private String content;
    private String featuredImageUrl;
    private String url;
    private int id;
    /**
     * Last href found in the post HTML, or empty when there is none. It identifies the post for
     * bookmarks, the Discussion screen and the share text.
     */
    private String urlToSave = "";
    private TextView postTitle;
    private Toolbar toolbar;
    DatabaseHelper databaseHelper;
    private AppBarLayout appBarLayout;
    private NestedScrollView nestedScrollView;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Subscription flag read once in onCreate. When true, no ads are created and back navigation
     * never shows the interstitial.
     */
    private boolean subsStatus;
    private Context mContext;
    private WebView webView;
    String postHtml;
    private RadioButton largeText, defaultText, smallText;
    /**
     * Shared-preferences file that holds the text size choice under the key TextSize.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public SharedPreferences prefs;
    /**
     * Used as the preference key, not as a value. Its string equals the fallback passed to
     * getString, so a missing entry reads back as "Default".
     */
    public static final String TextSize = "Default";
    public SharedPreferences.Editor editor;
    AdView facebookEndBannerAd;
    AdView facebookBannerAd;
    com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    com.google.android.gms.ads.AdView admobEndBannerAd;
    com.google.android.gms.ads.AdView admobTopBannerAd;
    private InterstitialAd interstitialAdFB;
    private NativeBannerAd nativeAd;
    final Context activityContext = this;
    Bundle intentExtras;
    /**
     * Number of times this screen has been created, loaded from and written back to the
     * ActivityCounter preferences in onCreate. setInterstitialAd depends on it being set first.
     */
    private int totalCount;
    /**
     * Every href value matched in postHtml, in document order. Only the last entry is used.
     */
    ArrayList<String> parsedLinks;

    /**
     * Loads a fresh ad into admobInterstitialAd, so setInterstitialAd must have created that
     * object before this runs. The request registers one device as a test device.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("A334A019E0D3C2D4F483F0969082F815")
                .build();

        admobInterstitialAd.loadAd(adRequest);
    }

    /**
     * Creates the interstitial on each call but requests an ad only when the launch count is a
     * multiple of five, so on other launches isLoaded stays false and back navigation shows
     * nothing. Example: counts 5, 10 and 15 request an ad, while 6 through 9 do not.
     */
    private void setInterstitialAd() {

        admobInterstitialAd =new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));

        if(totalCount % 5 ==0)
 {
    requestNewInterstitial();
 }

    }

    /**
     * Stores the title and link through databaseHelper and reports the outcome in a toast. The
     * success toast is tinted with the primary colour, and any failure while tinting is swallowed
     * so the message still shows.
     */
    public void AddData(String newEntry,String url) {
        boolean insertData = databaseHelper.addData(newEntry,url);
        Toast toast;
        if (insertData) {
            toast= Toast.makeText(getApplicationContext(),"Post saved to Bookmarks", Toast.LENGTH_SHORT);
            try
            {
                View view = toast.getView();
                view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
            catch(Throwable w)
            {
                // Ignore
            }

        } else {
            toast= Toast.makeText(this,"Something went wrong :(.", Toast.LENGTH_SHORT);

        }

        toast.show();

    }

    /**
     * Puts a Facebook 50dp banner into banner_container. Only if that banner reports an error does
     * the AdMob view already in the layout under adView receive a request, so normally just one of
     * the two slots is filled.
     */
    public void bottomBannerAd() {
        final com.google.android.gms.ads.AdView admobBottomBannerAd =  findViewById(R.id.adView);
        facebookBannerAd = new AdView(this, getString(R.string.facebook_banner_summary), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(facebookBannerAd);
        AdSettings.addTestDevice("906c3c7f59c9162a43824158b939f29e");

        AdListener adListener=new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("AFNAdStatus", "No FB Ads available, Loading Admob"+adError.toString());

                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                admobBottomBannerAd.loadAd(adRequest);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.i("AFNAdStatus", "FB Ads Loaded");

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        facebookBannerAd.setAdListener(adListener);
        facebookBannerAd.loadAd();
    }

    /**
     * Masks the size bits out of screenLayout and treats both the large and extra-large size
     * classes as a tablet. Normal and small screens return false.
     */
    public boolean isTablet(Context context) {

        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Adds a Facebook 250dp rectangle below the post. On error it builds an AdMob medium rectangle
     * in code and adds it to the same container, which is why admobEndBannerAd stays null unless
     * the Facebook load fails.
     */
    public void newsEndBannerAds() {
        Log.i("AFNAdStatus", "News End Banners Loading");
        facebookEndBannerAd = new AdView(this, getString(R.string.facebook_large_banner_news_loader), AdSize.RECTANGLE_HEIGHT_250);
        final LinearLayout mediumBannerContainer = findViewById(R.id.medium_banner_ad_container);
        mediumBannerContainer.addView(facebookEndBannerAd);
        AdSettings.addTestDevice("906c3c7f59c9162a43824158b939f29e");

        AdListener adListener=new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("AFNAdStatus", "News End FB Ads failed, loading Admob");

                admobEndBannerAd =new com.google.android.gms.ads.AdView(NewsLoader.this);
                admobEndBannerAd.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                admobEndBannerAd.setAdUnitId(getString(R.string.admob_large_banner_news_loader));

               AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mediumBannerContainer.addView(admobEndBannerAd);
                admobEndBannerAd.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.i("AFNAdStatus", "News End FB Ads Loaded");

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        facebookEndBannerAd.setAdListener(adListener);
        facebookEndBannerAd.loadAd();

    }

    /**
     * Non-subscribers see the interstitial first if one has finished loading. In every case the
     * default back handling still runs afterwards.
     */
    @Override
    public void onBackPressed() {
        if (subsStatus) {
            Utils.logi("subscription ", "Subscription Successful");

        }else {
            Utils.logi("subscription ", "Subscription UnSuccessful");
            if(admobInterstitialAd != null) {

                if (admobInterstitialAd.isLoaded()) {
                    admobInterstitialAd.show();
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_loader);
        mContext=this;
        // The text size preference is read before the WebView is set up, because the zoom applied
        // below depends on it.
        SharedPreferences myPrefs = this.getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        String spinnerText = myPrefs.getString(TextSize, "Default");

        MobileAds.initialize(this,getString(R.string.admob_app_id));

        // Checked once here. The value gates every ad setup below as well as the interstitial on
        // back navigation.
        subsStatus = AppPreferences.checkSubcriptionStatus(mContext);

        AdSettings.addTestDevice("457a6a140c7879c275b72a8c3acb0888");

        // Requires the launching intent to carry extras. A missing string key reads back as null.
        intentExtras = getIntent().getExtras();
        id = intentExtras.getInt("id");
        title = intentExtras.getString("title");
        String date = intentExtras.getString("date");
        content = intentExtras.getString("content");
        url = intentExtras.getString("url");
        featuredImageUrl = intentExtras.getString("featuredImage");

        Button btn = findViewById(R.id.comment_button);

        toolbar = findViewById(R.id.news_loader_toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        nestedScrollView = findViewById(R.id.nestedScrollView);
        appBarLayout = findViewById(R.id.appbarLayout);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        postTitle = findViewById(R.id.post_title);
        // The title is wrapped in u tags and parsed as HTML, so any markup inside the title is
        // interpreted too.
        postTitle.setText(Html.fromHtml("<u>" + title + "</u>"));

        webView =  findViewById(R.id.webview_post);
        webView.loadData("", "text/html; charset=UTF-8", null);

        // The style prefix scales images down to the WebView width and stretches embedded iframes
        // to full width, and the raw post HTML is appended after it.
        postHtml = "<style>img{max-width:100%;height:auto;} iframe{width:100%;}</style> ";
        postHtml += content;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Matching uses contains against the saved radio-button label, so labels must include
        // Large, Default or Small. Large gives 170%, Default 150% and Small 120%, and any other
        // value leaves the WebView's own zoom untouched.
        if (spinnerText.contains("Large")) {
            Log.i("AFNTextSize","Text Large");
            webView.getSettings().setTextZoom(170);

        } else if (spinnerText.contains("Default")) {
            Log.i("AFNTextSize","Text Default");
            webView.getSettings().setTextZoom(150);

        } else if (spinnerText.contains("Small")) {
            Log.i("AFNTextSize","Text Small");
            webView.getSettings().setTextZoom(120);
        }

        // Every link tapped inside the post opens CompleteNews with that URL and the post title
        // instead of navigating in place. Returning true stops the WebView from loading the link
        // itself. The request-based overload serves API 24 and up, and the string overload serves
        // older devices.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }


            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();
                Intent intent = new Intent(NewsLoader.this, CompleteNews.class);
                intent.putExtra("URL", url);
                intent.putExtra("TITLE",title);
                startActivity(intent);
                return true;

            }
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(NewsLoader.this, CompleteNews.class);
                intent.putExtra("URL", url);
                intent.putExtra("TITLE",title);
                startActivity(intent);
                return true;

            }
        });
        webView.loadDataWithBaseURL(null, postHtml, "text/html", "UTF-8", null);

        // Launch counter, read, incremented and written back on every creation. Example: a stored
        // 29 becomes 30, which shows the community dialog and, being a multiple of five, also
        // requests an interstitial for non-subscribers.
        prefs = getSharedPreferences("ActivityCounter", Context.MODE_PRIVATE);
        editor = prefs.edit();
        totalCount = prefs.getInt("counter", 0);
        totalCount++;

        if (totalCount == 30)
        {
            new AlertDialog.Builder(this)
                    .setTitle("Connect with fellow app users")
                    .setMessage("Discuss science with fellow app users in our facebook community")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            String facebookUrl = "fb://group/" + getString(R.string.facebook_group_id);
                            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                            facebookIntent.setData(Uri.parse(facebookUrl));
                            PackageManager packageManager = getApplication().getPackageManager();
                            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(facebookIntent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (resolveInfos.size() == 0) {
                                facebookIntent.setData(Uri.parse("https://www.facebook.com/" + getString(R.string.facebook_group_id)));
                            }

                            startActivity(facebookIntent);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {}
                    })
                    .create()
                    .show();
        }
        editor.putInt("counter", totalCount);
        editor.commit();
        Log.i("AFNAppOpenedCount"," :" + totalCount);

        // Ads are built only for non-subscribers. setInterstitialAd comes after the counter update
        // because it reads totalCount.
        if (subsStatus) {
            Utils.logi("AFNsubscription ", "Subscription Successful");

        }else {
            Utils.logi("AFNsubscription ", "Subscription UnSuccessful");
            topBannerAd();
            newsEndBannerAds();
            bottomBannerAd();
            setInterstitialAd();

        }

        databaseHelper= new DatabaseHelper(this);
        final FloatingActionButton savePostButton = findViewById(R.id.savePost);
        try {  //Try block to change the default fab colour to the primary colour
            savePostButton.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
        }
        catch (Exception e)
        {  Log.i("FAB","Color Not changed, Its the default color" + e.toString());
            e.printStackTrace();

        }
        //Hide bookmark button until it is known whether the post can be saved
        savePostButton.hide();
        //Regex to extract the links from the content which is post html
        try{
            // Lazy match between href=" and the next double quote, with DOTALL so values that span
            // lines still match. Only double-quoted attributes are found. Example: content with
            // href="a" and then href="b" yields [a, b].
            Pattern linksPattern = Pattern.compile("href=\\\"(.*?)\\\"", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            Matcher m = linksPattern.matcher(postHtml);
            parsedLinks = new ArrayList<>();
            while(m.find()){
                parsedLinks.add(m.group(1));
            }
        }
        catch (PatternSyntaxException exception) {
            exception.printStackTrace();
        }
        // From [a, b] the result is b, and with no matches it is empty. If parsedLinks was never
        // built, the NullPointerException is caught and urlToSave keeps its empty initial value.
        try {
            //Select only the last link extracted
            urlToSave = parsedLinks.size() > 0 ? parsedLinks.get(parsedLinks.size() - 1) : "";
            Log.i("Links Parsed: ", urlToSave);
        } catch (ArrayIndexOutOfBoundsException | NullPointerException exception) {
            exception.printStackTrace();
        } finally {
            Log.i("Links Parsed: ", ":" + urlToSave);
        }
        //Show the bookmark button only when the database check allows saving this link
        if (urlToSave != null && databaseHelper.checkRepeat(urlToSave)) {
            savePostButton.show();
            // Hiding the button after a save keeps the same post from being added twice from this
            // screen. A null title shows a wait message instead of saving.
            savePostButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (title != null) {
                        databaseHelper = new DatabaseHelper(NewsLoader.this);
                        AddData(title, urlToSave);
                        savePostButton.hide();
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), "Please wait for the post to Load", Toast.LENGTH_SHORT);
                        try
                        {
                            View view = toast.getView();
                            view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        }
                        catch(Throwable w)
                        {
                            // Ignore
                        }
                        toast.show();
                    }
                }
            });
        }

        if (urlToSave != null) {
            // Opens Discussion keyed by the extracted link, which is an empty string when the post
            // contained no href.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewsLoader.this, Discussion.class);
                    intent.putExtra("url", urlToSave);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_news_loader, menu);
        return true;
    }


    /**
     * The ad objects are destroyed here. The Facebook views are cleared first, then the objects
     * are released before the activity goes.
     */
    @Override
    protected void onDestroy() {

        // Facebook banner views are emptied and destroyed only if they were created. These fields
        // stay null for subscribers because no ad method ran.
        if (facebookBannerAd != null) {
            facebookBannerAd.removeAllViews();
            facebookBannerAd.destroy();
        }
        if (facebookEndBannerAd != null) {
            facebookEndBannerAd.removeAllViews();
            facebookEndBannerAd.destroy();
        }

        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The AdMob top and end views exist only when their Facebook ad failed, hence the null
        // checks. The bottom AdMob view always comes from the layout.
        if (admobTopBannerAd != null) {
            admobTopBannerAd.destroy();
        }
        if (admobEndBannerAd != null) {
            admobEndBannerAd.destroy();
        }
        ((com.google.android.gms.ads.AdView) findViewById(R.id.adView)).destroy();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The up arrow repeats the back-button logic: non-subscribers see a loaded interstitial,
        // and then the activity closes.
        if (id == android.R.id.home) {
            if (subsStatus) {
                Utils.logi("subscription ", "Subscription Successful");

            }else {
                Utils.logi("subscription ", "Subscription UnSuccessful");
                if(admobInterstitialAd != null) {

                    if (admobInterstitialAd.isLoaded()) {
                        admobInterstitialAd.show();
                    }
                }
            }

            // Calls the superclass back handling directly, skipping this class's onBackPressed so
            // the interstitial logic runs only once. None of the id checks below match home, so
            // the method then ends in the superclass call.
            super.onBackPressed();
        }

        // Same Discussion launch as the comment button, reached from the menu.
        if (id == R.id.comment) {
            Intent intent = new Intent(this, Discussion.class);
            intent.putExtra("url", urlToSave);
            intent.putExtra("title", title);
            startActivity(intent);
            return true;
        }

        // Shares plain text built from the app name and urlToSave. When no link was found, the
        // message carries only the recommendation line. Any failure while starting the chooser is
        // swallowed.
        if (id == R.id.share_link_on) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "By"+getString(R.string.app_name)+"App");
                String shareMessage;
                shareMessage = "\nLet me recommend you this NEWS from " +getString(R.string.app_name)+"App" +"\n\n";
                shareMessage = shareMessage + urlToSave + " \n\n";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, "Share On:"));

            } catch (Exception e) {
            }
            return true;
        }

        // The text size dialog preselects the radio button that matches the saved label, using the
        // same contains checks as onCreate.
        if (id == R.id.text_size) {
            final Dialog dialog = new Dialog(activityContext);
            dialog.setContentView(R.layout.custom_dialog);
            dialog.setTitle("Title...");
            largeText = dialog.findViewById(R.id.large_text);
            defaultText= dialog.findViewById(R.id.default_text);
            smallText = dialog.findViewById(R.id.small_text);
            SharedPreferences mPrefs = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

            final String spinnerText = mPrefs.getString(TextSize, "Default");
            if (spinnerText.contains("Large")) {
                largeText.setChecked(true);

            } else if (spinnerText.contains("Default")) {
                defaultText.setChecked(true);
            } else if (spinnerText.contains("Small")) {
                smallText.setChecked(true);
            }

            Button btnDisplay =  dialog.findViewById(R.id.btnDisplay);
            // if button is clicked, close the custom dialog
            btnDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the checked label and restarts this screen with its original intent so
                    // that onCreate reapplies the zoom. startActivity only queues the launch, so
                    // the commit below finishes first. With nothing checked, an empty label is
                    // saved and the screen is not restarted.
                    SharedPreferences settings = NewsLoader.this.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();

                    String radioButton = "";

                    if (largeText.isChecked()) {
                        radioButton = largeText.getText().toString();
                        finish();
                        startActivity(getIntent());
                    } else if (defaultText.isChecked()) {
                        radioButton = defaultText.getText().toString();
                        finish();
                        startActivity(getIntent());
                    } else if (smallText.isChecked()) {
                        radioButton = smallText.getText().toString();
                        finish();
                        startActivity(getIntent());
                    }

                    editor.putString(TextSize, radioButton);
                    editor.commit();
                    dialog.dismiss();
                }
            });


            dialog.show();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests a Facebook native banner for the top of the post. On success it is rendered as a
     * 120dp view into news_top_ad_container. On error, an AdMob smart banner is created in code
     * and added there instead.
     */
    public void topBannerAd() {
        AdSettings.addTestDevice("35e475cf-0001-4ef7-b6b9-11b958c71794");
        nativeAd = new NativeBannerAd(this, getString(R.string.facebook_news_top_native_banner));
        final LinearLayout newsTopAdContainer = findViewById(R.id.news_top_ad_container);
        NativeAdListener nativeAdListener= new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                Log.i("AFNAdStatus", "News Top FB Ads Failed,Loading Admob");
                admobTopBannerAd =new com.google.android.gms.ads.AdView(NewsLoader.this);
                admobTopBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                admobTopBannerAd.setAdUnitId(getString(R.string.admob_news_top_banner));
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                newsTopAdContainer.addView(admobTopBannerAd);
                admobTopBannerAd.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                NativeAdViewAttributes nativeAdViewAttribute = new NativeAdViewAttributes().setBackgroundColor(getResources().getColor(R.color.adBackground));
                Log.i("AFNAdStatus", "News Top FB Ads Loaded");

                View adView = NativeBannerAdView.render(NewsLoader.this, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                newsTopAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("", "Native ad finished downloading all assets.");
            }
        };

        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();

    }
}
