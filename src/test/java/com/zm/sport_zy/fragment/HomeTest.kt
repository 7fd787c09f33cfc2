/*
 * Checks the home page's week strip, its time and count read from preferences, the popup that sets
 * the count target, and that each entry pushes its page over the hidden home page, whose counters
 * are read again when that page closes.
 */
package com.zm.sport_zy.fragment

import android.widget.EditText
import androidx.core.content.edit
import com.zm.sport_zy.R
import com.zm.sport_zy.TestApp
import com.zm.sport_zy.TestApp.click
import com.zm.sport_zy.TestApp.launch
import com.zm.sport_zy.TestApp.sp
import com.zm.sport_zy.TestApp.text
import com.zm.sport_zy.TestApp.top
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun showsThisWeekWithTodayAndStoredCounters() {
        // 1800 seconds shows as 30 minutes; the count shows as count over target, with X while no
        // target is stored.
        sp.edit { putLong("sport_sum_time", 1800); putLong("sport_sum_num", 3) }
        val page = top(launch()) as ZyRunFragment
        // with(DayOfWeek.MONDAY) moves to this week's Monday, so the seven day numbers run Monday
        // to Sunday.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        assertEquals((0L..6L).map { monday.plusDays(it).format(DateTimeFormatter.ofPattern("dd")) }, page.dates)
        // dayOfWeek.value is 1 for Monday, so a Wednesday gives index 2; only that cell has a
        // background.
        val index = LocalDate.now().dayOfWeek.value - 1
        for (i in 0..6) {
            if (i == index) assertNotNull(page.dayLayouts[i]!!.background) else assertNull(page.dayLayouts[i]!!.background)
            assertEquals(page.dates[i], page.dayViews[i]!!.text.toString())
        }
        assertEquals("30", text(page, R.id.time))
        assertEquals("3/X", text(page, R.id.num))
    }

    @Test
    fun targetPopupKeepsNumbersAndRefusesText() {
        val activity = launch()
        val home = top(activity) as ZyRunFragment
        click(home, R.id.setting)
        home.popupWindow!!.contentView.findViewById<EditText>(R.id.et_target).setText("5")
        home.popupWindow!!.contentView.findViewById<android.view.View>(R.id.btn_complete).performClick()
        // The target is stored under sport_nmu; no count was stored in this test, so the page
        // shows 0/5.
        assertEquals(5, sp.getInt("sport_nmu", 0))
        assertEquals("0/5", text(home, R.id.num))
        assertTrue(!home.popupWindow!!.isShowing)

        click(home, R.id.setting)
        // Text that is not a number is refused with a toast, and the stored target and the shown
        // count keep their values.
        home.popupWindow!!.contentView.findViewById<EditText>(R.id.et_target).setText("five")
        home.popupWindow!!.contentView.findViewById<android.view.View>(R.id.btn_complete).performClick()
        assertEquals("请输入数字", TestApp.toast())
        assertEquals(5, sp.getInt("sport_nmu", 0))
        assertEquals("0/5", text(home, R.id.num))
    }

    @Test
    fun entriesOpenTheirPagesAndBackReloadsCounters() {
        val activity = launch()
        val home = top(activity) as ZyRunFragment
        val entries = mapOf(
            R.id.zqdk to CqdkFragment::class.java, R.id.smdk to SmdkFragment::class.java,
            R.id.yj_layout to YjFragment::class.java, R.id.jsc_layout to JscFragment::class.java,
            R.id.mp_layout to MpFragment::class.java
        )
        // Each round stores a new time and target while the entry's page is on top, so the home
        // page shows them only if it reads preferences again when shown.
        var minutes = 0L
        for ((entry, pageClass) in entries) {
            click(home, entry)
            val page = top(activity)
            assertEquals(pageClass, page.javaClass)
            // Router.push hides the page below instead of removing it.
            assertTrue(home.isHidden)
            minutes++
            sp.edit { putLong("sport_sum_time", minutes * 60); putInt("sport_nmu", 4) }
            // Closing pops the back stack, which shows the home page again.
            click(page, R.id.ll_back)
            assertTrue(top(activity) === home && !home.isHidden)
            // Round one stores 60 seconds, shown as 1; round five stores 300, shown as 5.
            assertEquals("$minutes", text(home, R.id.time))
            assertEquals("0/4", text(home, R.id.num))
        }
    }
}
