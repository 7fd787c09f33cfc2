package com.zm.module.walk.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import com.qn.wnyd.R
import com.zm.common.Kue
import configs.sp
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Counts today's steps from the device's step counter and hands them out through its binder.
 * The counter counts since boot, so the first count of each day is kept as that day's base.
 */
class TodayStepService : Service(), SensorEventListener {
    companion object {
        private const val CHANNEL_ID = "today_step"
        private const val NOTIFICATION_ID = 1
        const val STEP_DAY_KEY = "step_day"
        const val STEP_BASE_KEY = "step_base"
    }

    private var todaySteps = 0

    private val binder = object : ISportStepInterface.Stub() {
        override fun getCurrentTimeSportStep() = todaySteps
    }

    override fun onCreate() {
        super.onCreate()
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started with startForegroundService from SDK 26 on, so it must go to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .build()
            startForeground(NOTIFICATION_ID, notification)
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onSensorChanged(event: SensorEvent) {
        val counter = event.values[0].toInt()
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val sp = Kue.kue.sp
        var base = sp.getInt(STEP_BASE_KEY, 0)
        // A new day, or a counter that restarted with the device, starts from this count.
        if (sp.getString(STEP_DAY_KEY, "") != today || counter < base) {
            base = counter
            sp.edit {
                putString(STEP_DAY_KEY, today)
                putInt(STEP_BASE_KEY, base)
            }
        }
        todaySteps = counter - base
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroy() {
        (getSystemService(SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        super.onDestroy()
    }
}
