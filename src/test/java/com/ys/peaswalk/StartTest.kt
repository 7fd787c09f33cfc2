/*
 * Checks that the package's launcher is MainActivity and that it opens with the home page in
 * main_pager, and that each generated view binding inflates its layout, exposes its views and
 * rejects a layout that lacks a required view.
 */
package com.ys.peaswalk

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ys.peaswalk.databinding.FragmentMainBinding
import com.ys.peaswalk.databinding.FragmentSplashAdBinding
import com.ys.peaswalk.databinding.HwJscFragmentBinding
import com.ys.peaswalk.databinding.HwMpcFragmentBinding
import com.ys.peaswalk.databinding.HwRunFragmentBinding
import com.ys.peaswalk.databinding.HwYjFragmentBinding
import com.ys.peaswalk.databinding.HwZqFragmentBinding
import com.ys.peaswalk.databinding.HwZsFragmentBinding
import com.ys.peaswalk.databinding.WnydComQnWnydUiAfnsap15ActivityAqckxmb38Binding
import com.zm.sport_zy.fragment.ZyRunFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsHomePage() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Pins the manifest's launcher, so a change there fails here rather than in the other
        // tests.
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // By the time setup returns, the activity has started and the transaction committed in
        // onCreate has run, so the home page is already in the container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_pager) is ZyRunFragment)
    }

    @Test
    fun bindingsInflateAndBindTheirLayouts() {
        // Inflates with the app's theme, as an activity would, and not with the bare application
        // context.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val main = FragmentMainBinding.inflate(inflater)
        // main_pager sits directly in the binding's root.
        assertSame(main.root, main.mainPager.parent)
        val splash = FragmentSplashAdBinding.inflate(inflater)
        // The root view carries the root_layout id, so the binding exposes one view under both
        // names.
        assertSame(splash.root, splash.rootLayout)
        assertEquals("运动助手", splash.txtAppName.text.toString())
        assertEquals("一", HwRunFragmentBinding.inflate(inflater).week1.text.toString())
        assertEquals("去运动", HwJscFragmentBinding.inflate(inflater).thirdTimeText.text.toString())
        assertEquals("去运动", HwMpcFragmentBinding.inflate(inflater).firstTimeText.text.toString())
        assertEquals("去运动", HwYjFragmentBinding.inflate(inflater).time2.text.toString())
        assertEquals("早起打卡", HwZqFragmentBinding.inflate(inflater).tvDk.text.toString())
        assertEquals("开始睡眠", HwZsFragmentBinding.inflate(inflater).startSm.text.toString())
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // With attachToParent true the inflated root is added to parent.
        val text = WnydComQnWnydUiAfnsap15ActivityAqckxmb38Binding.inflate(inflater, parent, true)
        assertSame(parent, text.root.parent)

        // bind looks up each required view by id and throws when one is absent; the message gives
        // that view's full resource name.
        val missing = runCatching { FragmentMainBinding.bind(FrameLayout(RuntimeEnvironment.getApplication())) }
        assertEquals("Missing required view with ID: com.qn.wnyd:id/bottom_navigation", missing.exceptionOrNull()!!.message)
    }
}
