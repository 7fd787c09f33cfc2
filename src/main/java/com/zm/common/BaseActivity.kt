package com.zm.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities. [activity] is the last one created, for code that must start or
 * bind something from an activity.
 */
open class BaseActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        lateinit var activity: BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
    }
}
