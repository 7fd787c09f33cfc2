package com.zm.common

import android.os.CountDownTimer

/** The app's countdown: the platform's timer, ticking on the main thread. */
abstract class BestCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval)
