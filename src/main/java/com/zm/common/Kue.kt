package com.zm.common

import android.app.Application

/**
 * The app-wide handle, set once when the app starts. Code that has no context of its own reaches
 * the application through it.
 */
class Kue(val context: Application) {
    companion object {
        @JvmStatic
        lateinit var kue: Kue
    }
}
