// Stand-in for the ad SDK's refresh signal, which no registry serves here: a LiveData the SDK
// posts true to when its pages should reload.
package com.mediamain.android.td;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class a_2 {
  public static final MutableLiveData<Boolean> REFRESH = new MutableLiveData<>();

  public static void a(LifecycleOwner owner, Observer<Boolean> observer) {
    REFRESH.observe(owner, observer);
  }
}
