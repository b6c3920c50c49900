package com.wellalix.dailyzimbabwenews.util;

import android.content.Context;

public class AppPreferences {

    /**
     * The subscription purchase flow stores this flag; it is not part of this project, so nothing
     * here stores it and a user counts as subscribed only once that flow has.
     */
    public static boolean checkSubcriptionStatus(Context context) {
        return context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                .getBoolean("subscriptionStatus", false);
    }
}
