package com.wellalix.dailyzimbabwenews.Activities;

import android.net.Uri;

/**
 * Shows the Facebook comments of the post whose link is the "url" extra, under the "title" extra.
 */
public class Discussion extends CompleteNews {

    @Override
    String titleKey() {
        return "title";
    }

    @Override
    String pageUrl() {
        return "https://www.facebook.com/plugins/comments.php?href=" + Uri.encode(getIntent().getStringExtra("url"));
    }
}
