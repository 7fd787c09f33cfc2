// Stand-in for the ad SDK's network check, which no registry serves here: asks ConnectivityManager.
package com.mediamain.android.tg;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zm.common.Kue;

public class h {
  /** Whether the device has a connected network. */
  public static boolean F() {
    ConnectivityManager manager = (ConnectivityManager)
        Kue.getKue().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
