package com.zm.sport_zy.fragment

import android.content.ComponentName
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import androidx.core.content.edit
import com.zm.module.walk.core.ISportStepInterface
import com.zm.module.walk.core.TodayStepService
import com.zm.sport_zy.R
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
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { shadowOf(sensors).addSensor(it) }

    /** The device's step counter: steps since boot. */
    private fun walk(stepsSinceBoot: Int) =
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(stepsSinceBoot.toFloat())).build())

    private fun startService(): ISportStepInterface =
        ISportStepInterface.Stub.asInterface(Robolectric.setupService(TodayStepService::class.java).onBind(null))

    @Test
    fun serviceCountsTodayFromTheDaysBase() {
        sp.edit { putString(TodayStepService.STEP_DAY_KEY, "2000-01-01"); putInt(TodayStepService.STEP_BASE_KEY, 100) }
        val steps = startService()
        walk(5000)
        assertEquals(0, steps.currentTimeSportStep)
        walk(5020)
        assertEquals(20, steps.currentTimeSportStep)
        // The device restarted: its counter starts again, and so does the base.
        walk(7)
        assertEquals(0, steps.currentTimeSportStep)
    }

    @Test
    fun runningPageShowsStepsClockPauseAndStop() {
        val steps = startService()
        walk(1000)
        // Android's part: the bound service hands over its binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), steps.asBinder())
        val activity = launch()
        val page = open(activity, "/sport_zy/zy_running")
        assertTrue(page is ZyRunningFragment)
        assertEquals("00:00:01", text(page, R.id.running_time))
        idle(1)
        assertEquals("00:00:02", text(page, R.id.running_time))

        walk(1100)
        idle(2)
        assertEquals("0.06", text(page, R.id.running_long))
        assertEquals("4.00", text(page, R.id.running_kcal))

        click(page, R.id.running_suspend)
        val view = page.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.running_suspend).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.running_goon).visibility)
        val held = text(page, R.id.running_time)
        idle(3)
        assertEquals(held, text(page, R.id.running_time))
        click(page, R.id.running_goon)
        assertEquals("00:00:05", text(page, R.id.running_time))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.running_suspend).visibility)

        click(page, R.id.running_suspend)
        click(page, R.id.running_stop)
        assertTrue(top(activity) is ZyRunFragment)
    }
}
