/*
 * Shows a short toast through the application context, so Kue.kue must be set first.
 */
package com.zm.common.util

import android.widget.Toast
import com.zm.common.Kue

object ToastUtils {
    fun toast(text: String) {
        Toast.makeText(Kue.kue.context, text, Toast.LENGTH_SHORT).show()
    }
}
