// Stand-in for the ad SDK's event report, which no registry serves here: it logs each event.
package com.mediamain.android.rd;

import android.util.Log;

import java.util.List;

public class b {
  public static void a(String event, List<String> params) {
    Log.i("report", event + " " + params);
  }
}
