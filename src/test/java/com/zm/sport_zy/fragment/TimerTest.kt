/*
 * Robolectric tests that open each of three exercise pages through the app's router and drive
 * their three countdown buttons, checking each button's label, the refusal toast, and the running
 * totals saved in shared preferences. All three tests share runTimers, so every page must behave
 * identically: one countdown at a time, and totals kept across buttons.
 */
package com.zm.sport_zy.fragment

import com.zm.sport_zy.R
import com.zm.sport_zy.TestApp
import com.zm.sport_zy.TestApp.click
import com.zm.sport_zy.TestApp.idle
import com.zm.sport_zy.TestApp.launch
import com.zm.sport_zy.TestApp.open
import com.zm.sport_zy.TestApp.sp
import com.zm.sport_zy.TestApp.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimerTest {
    @Test
    fun yoga() = runTimers("/hw/yj", YjFragment::class.java)

    @Test
    fun aerobics() = runTimers("/hw/jsc", JscFragment::class.java)

    @Test
    fun jogging() = runTimers("/hw/mp", MpFragment::class.java)

    /** One exercise at a time; a stop adds the seconds run, a finished countdown adds 600. */
    private fun runTimers(path: String, pageClass: Class<*>) {
        val page = open(launch(), path)
        assertEquals(pageClass, page.javaClass)
        assertEquals("去运动", text(page, R.id.time1))

        click(page, R.id.time1)
        // The first click starts a 600-second countdown, shown as 09:59.
        assertEquals("09:59", text(page, R.id.time1))
        click(page, R.id.time2)
        // While the first countdown runs, another button is refused and keeps its idle label.
        assertEquals("其他运动进行中，请先结束前一运动", TestApp.toast())
        assertEquals("去运动", text(page, R.id.time2))
        idle(2)
        assertEquals("09:57", text(page, R.id.time1))
        click(page, R.id.time1)
        assertEquals("去运动", text(page, R.id.time1))
        // Stopping at 09:57 records 600 − 597 = 3 seconds and one session.
        assertEquals(3L, sp.getLong("sport_sum_time", 0))
        assertEquals(1L, sp.getLong("sport_sum_num", 0))

        click(page, R.id.time3)
        assertEquals("09:59", text(page, R.id.time3))
        idle(600)
        assertEquals("去运动", text(page, R.id.time3))
        // A countdown left to finish adds its full 600 seconds to the earlier 3, giving 603
        // seconds and two sessions.
        assertEquals(603L, sp.getLong("sport_sum_time", 0))
        assertEquals(2L, sp.getLong("sport_sum_num", 0))
    }
}
