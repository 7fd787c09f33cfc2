/*
 * Checks the step service's daily count and the running page that shows it. The test adds a
 * step-counter sensor to Robolectric's sensor manager, sends readings as steps since boot, and
 * answers a bindService call for the service with the service's binder. It then reads the page's
 * clock, distance and calories, works its pause and stop buttons, and checks what is released when
 * the page is left without stopping.
 */
package com.zm.sport_zy.fragment

import android.content.ComponentName
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProviders
import com.ys.peaswalk.MainActivity
import com.zm.module.walk.core.ISportStepInterface
import com.zm.module.walk.core.TodayStepService
import com.zm.sport_zy.R
import com.zm.sport_zy.modle.HwRunViewModel
import com.zm.sport_zy.TestApp.click
import com.zm.sport_zy.TestApp.idle
import com.zm.sport_zy.TestApp.launch
import com.zm.sport_zy.TestApp.open
import com.zm.sport_zy.TestApp.sp
import com.zm.sport_zy.TestApp.text
import com.zm.sport_zy.TestApp.top
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class RunningTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Added when the test instance is made, before any service starts, because TodayStepService
     * registers its listener only when getDefaultSensor finds a step counter.
     */
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { shadowOf(sensors).addSensor(it) }

    /** The device's step counter: steps since boot. */
    private fun walk(stepsSinceBoot: Int) =
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(stepsSinceBoot.toFloat())).build())

    /**
     * In the same process, asInterface gives back the local stub rather than a proxy.
     */
    private fun startService(): ISportStepInterface =
        ISportStepInterface.Stub.asInterface(Robolectric.setupService(TodayStepService::class.java).onBind(null))

    /** Starts the step service at 1000 steps since boot and opens the running page from the app's start. */
    private fun openRunningPage(): MainActivity {
        // The service starts before the first reading, so with no stored day the reading of 1000
        // becomes today's base and the count starts at 0.
        val steps = startService()
        walk(1000)
        // Android's part: the bound service hands over its binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), steps.asBinder())
        return launch().also { open(it, "/sport_zy/zy_running") }
    }

    @Test
    fun serviceCountsTodayFromTheDaysBase() {
        // A stored day that is not today makes the next reading the new base.
        sp.edit { putString(TodayStepService.STEP_DAY_KEY, "2000-01-01"); putInt(TodayStepService.STEP_BASE_KEY, 100) }
        val steps = startService()
        walk(5000)
        // 5000 became the base, so the count is 0; 5020 - 5000 then gives 20.
        assertEquals(0, steps.currentTimeSportStep)
        walk(5020)
        assertEquals(20, steps.currentTimeSportStep)
        // The device restarted: its counter starts again, and so does the base.
        walk(7)
        // 7 is below the base of 5000, so 7 becomes the new base.
        assertEquals(0, steps.currentTimeSportStep)
    }

    @Test
    fun runningPageShowsStepsClockPauseAndStop() {
        val activity = openRunningPage()
        val page = top(activity)
        assertTrue(page is ZyRunningFragment)
        // The clock reads one second as soon as the page opens, then gains one per second of
        // looper time.
        assertEquals("00:00:01", text(page, R.id.running_time))
        idle(1)
        assertEquals("00:00:02", text(page, R.id.running_time))

        walk(1100)
        idle(2)
        // 1100 - 1000 = 100 steps; at 0.6 m a step that is 60 m, shown as 0.06 km, and 100 × 0.04
        // gives 4.00 kcal.
        assertEquals("0.06", text(page, R.id.running_long))
        assertEquals("4.00", text(page, R.id.running_kcal))

        // Pausing swaps the pause button for the resume button, and the three seconds idled while
        // paused leave the clock where it was.
        click(page, R.id.running_suspend)
        val view = page.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.running_suspend).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.running_goon).visibility)
        val held = text(page, R.id.running_time)
        idle(3)
        assertEquals(held, text(page, R.id.running_time))
        click(page, R.id.running_goon)
        // The paused seconds are not counted in the clock.
        assertEquals("00:00:05", text(page, R.id.running_time))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.running_suspend).visibility)
        // Ten seconds without a step add none, and the steps already counted are not counted again.
        idle(12)
        assertEquals("4.00", text(page, R.id.running_kcal))

        click(page, R.id.running_suspend)
        // Stop is pressed while paused; the page closes and the home page is on top again.
        click(page, R.id.running_stop)
        assertTrue(top(activity) is ZyRunFragment)
    }

    @Test
    fun leavingWithoutStopReleasesClockLoopsAndService() {
        val activity = openRunningPage()
        walk(1100)
        idle(3)
        // The page posts its steps to an activity-scoped HwRunViewModel, so the value stays
        // readable from the activity after the page is gone.
        val shared = ViewModelProviders.of(activity).get(HwRunViewModel::class.java).stepLiveData()
        // 1100 - 1000 = 100 steps since the base.
        assertEquals(100L, shared.value)

        // Back reaches the running page through MainActivity.onBackPressed, without the stop
        // button.
        activity.onBackPressed()
        walk(1200)
        // A further reading and 20 seconds of looper time change nothing: once closed, the page no
        // longer feeds the shared steps.
        idle(20)
        assertTrue(top(activity) is ZyRunFragment)
        assertEquals(100L, shared.value)
        // Robolectric records each connection passed to unbindService; one entry shows the page
        // let go of the step service.
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
    }
}
