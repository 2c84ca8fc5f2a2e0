/*
 * Checks connectivity through the application context's ConnectivityManager. A missing service, no
 * active network, or a network that exists but is not connected all return false.
 */
package com.zennedor.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zennedor.library.BaseApplication;

public class NetworkUtils {

    /** Whether a network connection is up. */
    public static boolean isOpenNetwork() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
