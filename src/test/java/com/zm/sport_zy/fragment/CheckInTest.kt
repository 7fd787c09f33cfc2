/*
 * Drives the early-rise and sleep check-in pages through the router as a user would, sets the
 * local hour by switching the default time zone, and checks what the pages show, toast and store
 * in preferences.
 */
package com.zm.sport_zy.fragment

import androidx.core.content.edit
import com.zm.sport_zy.R
import com.zm.sport_zy.TestApp
import com.zm.sport_zy.TestApp.atHour
import com.zm.sport_zy.TestApp.click
import com.zm.sport_zy.TestApp.launch
import com.zm.sport_zy.TestApp.open
import com.zm.sport_zy.TestApp.sp
import com.zm.sport_zy.TestApp.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun earlyRiseInsideWindowIsKeptOnce() {
        // 8 o'clock is accepted and 11 o'clock refused, as the second test shows.
        atHour(8)
        val page = open(launch(), "/hw/zqdk")
        assertEquals("早起打卡", text(page, R.id.tv_dk))
        click(page, R.id.btn_dk)
        assertEquals("已成功打卡", text(page, R.id.tv_dk))
        // SimpleDateFormat uses the default zone that atHour set, so this is the local date at the
        // shifted hour.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals(today, sp.getString(CqdkFragment.SP_KEY_CHECK_IN_DAY, ""))
        click(page, R.id.btn_dk)
        assertEquals("不可重复打卡", TestApp.toast())
        // Kept across a restart: a new page shows it at once.
        assertEquals("已成功打卡", text(open(launch(), "/hw/zqdk"), R.id.tv_dk))
    }

    @Test
    fun earlyRiseOutsideWindowIsRefused() {
        atHour(11)
        val page = open(launch(), "/hw/zqdk")
        click(page, R.id.btn_dk)
        assertEquals("明天要早起哦", TestApp.toast())
        assertEquals("早起打卡", text(page, R.id.tv_dk))
        // Each test gets fresh preferences, so the empty default shows that the refusal stored no
        // day.
        assertEquals("", sp.getString(CqdkFragment.SP_KEY_CHECK_IN_DAY, ""))
    }

    @Test
    fun sleepStartsEndsAndShowsTimeSinceStart() {
        val page = open(launch(), "/hw/smdk")
        click(page, R.id.end_sm)
        assertEquals("请先开始睡眠", TestApp.toast())
        click(page, R.id.start_sm)
        assertEquals("睡眠中", text(page, R.id.start_sm))
        click(page, R.id.start_sm)
        assertEquals("请先结束睡眠", TestApp.toast())
        click(page, R.id.end_sm)
        assertEquals("开始睡眠", text(page, R.id.start_sm))
        // Ending the sleep leaves the start as an empty string rather than removing it; the null
        // default tells the two apart.
        assertEquals("", sp.getString(SmdkFragment.SM_START_FIRST, null))

        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // A start 90 minutes back, in the same format, makes a new page show 1 hour and 30
        // minutes.
        sp.edit { putString(SmdkFragment.SM_START_FIRST, format.format(Date(System.currentTimeMillis() - 90 * 60 * 1000))) }
        val restarted = open(launch(), "/hw/smdk")
        // Advances the main looper one second so the page's scheduled updates run before the
        // fields are read.
        TestApp.idle(1)
        assertEquals("睡眠中", text(restarted, R.id.start_sm))
        assertEquals("1", text(restarted, R.id.tv_hh))
        assertEquals("30", text(restarted, R.id.tv_min))
    }
}
