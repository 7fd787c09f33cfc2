package com.zm.sport_zy

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.ys.peaswalk.MainActivity
import com.zm.common.BaseFragment
import com.zm.common.Kue
import configs.sp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/** Starts the app as its launcher does and moves through it as a person would. */
object TestApp {
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun top(activity: MainActivity): Fragment = activity.supportFragmentManager.findFragmentById(R.id.main_pager)!!

    /** Opens [path] from the page on top through the router, as the app's entries do. */
    fun open(activity: MainActivity, path: String): Fragment {
        (top(activity) as BaseFragment).router.push(path)
        idle()
        return top(activity)
    }

    fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    fun click(page: Fragment, id: Int) {
        page.requireView().findViewById<View>(id).performClick()
        idle()
    }

    fun text(page: Fragment, id: Int): String =
        page.requireView().findViewById<android.widget.TextView>(id).text.toString()

    val sp get() = Kue.kue.sp

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Puts "now" at [hour] o'clock local time by choosing the default time zone. */
    fun atHour(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        var offset = Math.floorMod(hour - utcHour, 24)
        if (offset > 12) offset -= 24
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }
}
