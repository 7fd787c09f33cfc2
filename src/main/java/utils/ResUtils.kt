package utils

import android.content.Context

/** Looks up the app's own resources by name. */
object ResUtils {
    fun getLayoutRes(context: Context?, name: String) = getRes(context, name, "layout")

    fun getIdRes(context: Context?, name: String) = getRes(context, name, "id")

    private fun getRes(context: Context?, name: String, type: String): Int =
        context!!.resources.getIdentifier(name, type, context.packageName)
}
