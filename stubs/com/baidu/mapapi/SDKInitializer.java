// Stand-in for the Baidu map SDK's start-up call; the stand-in location client needs no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
