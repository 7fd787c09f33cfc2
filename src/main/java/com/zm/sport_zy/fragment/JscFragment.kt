/*
 * Runs three mutually exclusive 600-second countdowns, one per TextView (time1, time2, time3), and
 * keeps two running totals in shared preferences. Tapping an idle view sets currentMode and calls
 * startTimer, which adds one to the session count and posts a self-rescheduling Runnable on the
 * main Handler that ticks once per duration. Tapping the running view again cancels the Runnable
 * and adds the seconds used to the time total. A countdown that reaches zero cancels itself and
 * adds the full 600. isStart, currentMode and remainingTime are shared by all three views, so only
 * one countdown can be active.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.qn.wnyd.R
import com.zm.common.BaseFragment
import com.zm.common.Kue
import com.zm.common.util.ToastUtils
import com.zm.module.walk.core.SportStepJsonUtils
import configs.getSp

@Route(path = "/hw/jsc")
class JscFragment : BaseFragment() {
    // 存储键
    companion object {
        /**
         * Key for the accumulated seconds across all three modes, read as a Long with default 0
         * and only ever increased.
         */
        const val SPORT_SUM_TIME = "sport_sum_time"
        /**
         * Key for how many countdowns were started; it goes up on each start, whether or not the
         * session finishes.
         */
        const val SPORT_SUM_NUM = "sport_sum_num"

        fun newInstance(): JscFragment {
            return JscFragment()
        }
    }

    private var rootView: View? = null
    private var backLayout: LinearLayout? = null

    /**
     * True from startTimer until the running view is tapped again or its countdown reaches zero;
     * while true, taps on the other two views only show a toast.
     */
    var isStart = false // 运动是否正在进行
    /**
     * Picks which TextView each tick updates and which view may stop the run.
     */
    var currentMode = 0 // 当前运动项目: 0, 1, 2
    var elapsed = 0 // 本次运动时长（秒）
    var timerRunnable: Runnable? = null // 计时器任务
    var handler = Handler()
    var duration: Long = 1000 // 计时间隔（毫秒）
    /**
     * Put back to 600 whenever a session ends, so every start counts down from the full value.
     */
    var remainingTime = 600 // 计时剩余时间（秒），默认 600 秒

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 加载布局文件
        rootView = inflater.inflate(R.layout.hw_jsc_fragment, container, false)
        return rootView
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        // 初始化返回按钮
        backLayout = rootView?.findViewById(R.id.ll_back)

        // 初始化文本显示
        rootView?.findViewById<TextView>(R.id.time1)?.text = "去运动"
        rootView?.findViewById<TextView>(R.id.time2)?.text = "去运动"
        rootView?.findViewById<TextView>(R.id.time3)?.text= "去运动"

        // 设置 time1 点击事件
        rootView?.findViewById<TextView>(R.id.time1)?.setOnClickListener {
           Log.e("----------->", "--------->time1 isStart=$isStart")
            if (isStart) {
                if (currentMode != 0) {
                    ToastUtils.toast("其他运动进行中，请先结束前一运动")
                    return@setOnClickListener
                }
                timerRunnable?.let { handler.removeCallbacks(it) }
                // Example: stopping after 125 ticks leaves remainingTime at 475, so elapsed is 600
                // - 475 = 125 seconds added to the total. Because the first tick runs at once on
                // start, an instant stop still records 1 second.
                elapsed = 600 - remainingTime
                remainingTime = 600

                val countSP: Long =  getSp(Kue.kue).getLong(SPORT_SUM_TIME, 0)
                val editor = getSp(Kue.kue).edit()
                editor.putLong(SPORT_SUM_TIME, countSP + elapsed )
                editor.apply()

                rootView?.findViewById<TextView>(R.id.time1)?.text = "去运动"
                isStart = false
            } else {
                // Mode must be set before startTimer, since the Runnable reads currentMode on
                // every tick to choose the view.
                currentMode = 0
                startTimer()
            }
        }

        // 设置 time2 点击事件
        rootView?.findViewById<TextView>(R.id.time2)?.setOnClickListener {
            // Same stop-or-start logic as time1, bound to mode 1 and the time2 view.
            if (isStart) {
                if (currentMode != 1) {
                    ToastUtils.toast("其他运动进行中，请先结束前一运动")
                    return@setOnClickListener
                }
                timerRunnable?.let { handler.removeCallbacks(it) }
                elapsed = 600 - remainingTime
                remainingTime = 600


                val countSP: Long =  getSp(Kue.kue).getLong(SPORT_SUM_TIME, 0)
                val editor = getSp(Kue.kue).edit()
                editor.putLong(SPORT_SUM_TIME, countSP + elapsed )
                editor.apply()

                rootView?.findViewById<TextView>(R.id.time2)?.text = "去运动"
                isStart = false
            } else {
                currentMode = 1
                startTimer()
            }
        }

        // 设置 time3 点击事件
        rootView?.findViewById<TextView>(R.id.time3)?.setOnClickListener {
            // Same stop-or-start logic as time1, bound to mode 2 and the time3 view.
            if (isStart) {
                if (currentMode != 2) {
                    ToastUtils.toast("其他运动进行中，请先结束前一运动")
                    return@setOnClickListener
                }
                timerRunnable?.let { handler.removeCallbacks(it) }
                elapsed = 600 - remainingTime
                remainingTime = 600

                val countSP: Long =  getSp(Kue.kue).getLong(SPORT_SUM_TIME, 0)
                val editor = getSp(Kue.kue).edit()
                editor.putLong(SPORT_SUM_TIME, countSP + elapsed )
                editor.apply()
                rootView?.findViewById<TextView>(R.id.time3)?.text= "去运动"
                isStart = false
            } else {
                currentMode = 2
                startTimer()
            }
        }

        // 返回按钮事件
        backLayout?.setOnClickListener {
            router.back()
        }
    }

    /**
     * Counts the session before the timer runs, then builds a Runnable that reads currentMode,
     * remainingTime and rootView on each tick, so later changes to them are seen by the next tick.
     */
    private fun startTimer() {
        val countSP: Long =  getSp(Kue.kue).getLong(SPORT_SUM_NUM, 0)
        val editor = getSp(Kue.kue).edit()
        editor.putLong(SPORT_SUM_NUM, countSP + 1 )
        editor.apply()

        isStart = true
        timerRunnable = object : Runnable {
            override fun run() {
                // Reposts itself first, so a removeCallbacks below or in a click handler cancels
                // this just-queued tick and ends the loop.
                handler.postDelayed(timerRunnable!!, duration)
                when (currentMode) {
                    0 -> {
                        if (remainingTime > 0) {
                            remainingTime--
                            if (remainingTime <= 0) {
                                timerRunnable?.let { handler.removeCallbacks(it) }
                                remainingTime = 600 // 重置为 600 秒
                                rootView?.findViewById<TextView>(R.id.time1)?.text = "去运动"
                                isStart = false

                                val countSP: Long =  getSp(Kue.kue).getLong(SPORT_SUM_TIME, 0)
                                val editor = getSp(Kue.kue).edit()
                                // A run that reaches zero adds the full 600 seconds, the same as
                                // elapsed would give at remainingTime 0.
                                editor.putLong(SPORT_SUM_TIME, countSP + 600)
                                editor.apply()
                            } else {
                                // From 599 down to 1 the view shows the value formatted by
                                // SportStepJsonUtils.getTimeByMinStep instead of the idle label.
                                rootView?.findViewById<TextView>(R.id.time1)?.text =
                                    SportStepJsonUtils.getTimeByMinStep(remainingTime)
                            }
                        }
                    }

                    // Mode 1 repeats the mode 0 tick for the time2 view.
                    1 -> {
                        if (remainingTime > 0) {
                            remainingTime--
                            if (remainingTime <= 0) {
                                timerRunnable?.let { handler.removeCallbacks(it) }
                                remainingTime = 600 // 重置为 600 秒
                                rootView?.findViewById<TextView>(R.id.time2)?.text = "去运动"
                                isStart = false

                                val countSP: Long =  getSp(Kue.kue).getLong(SPORT_SUM_TIME, 0)
                                val editor = getSp(Kue.kue).edit()
                                editor.putLong(SPORT_SUM_TIME, countSP + 600)
                                editor.apply()
                            } else {
                                rootView?.findViewById<TextView>(R.id.time2)?.text =
                                    SportStepJsonUtils.getTimeByMinStep(remainingTime)
                            }
                        }
                    }

                    // Mode 2 repeats the mode 0 tick for the time3 view.
                    2 -> {
                        if (remainingTime > 0) {
                            remainingTime--
                            if (remainingTime <= 0) {
                                timerRunnable?.let { handler.removeCallbacks(it) }
                                remainingTime = 600 // 重置为 600 秒
                                rootView?.findViewById<TextView>(R.id.time3)?.text = "去运动"
                                isStart = false

                                val countSP: Long =  getSp(Kue.kue).getLong(SPORT_SUM_TIME, 0)
                                val editor = getSp(Kue.kue).edit()
                                editor.putLong(SPORT_SUM_TIME, countSP + 600)
                                editor.apply()
                            } else {
                                rootView?.findViewById<TextView>(R.id.time3)?.text =
                                    SportStepJsonUtils.getTimeByMinStep(remainingTime)
                            }
                        }
                    }
                }
            }
        }
        // post rather than postDelayed, so the first decrement and display update happen right
        // away, with 600 becoming 599 on start.
        handler.post(timerRunnable!!)
    }

    /**
     * Cancelling the pending tick stops the Runnable from touching views after they are destroyed;
     * no time total is written for a session cut off this way.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 清理 handler，避免内存泄漏
        timerRunnable?.let { handler.removeCallbacks(it) }
    }
}
