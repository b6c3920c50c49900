package com.wellalix.dailyzimbabwenews.util;

import android.util.Log;

public class Utils {

    public static void logi(String tag, String message) {
        Log.i(tag, message);
    }
}
