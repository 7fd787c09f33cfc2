package com.zm.sport_zy.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.edit

import com.alibaba.android.arouter.facade.annotation.Route
import com.qn.wnyd.R
import com.zm.common.BaseFragment
import com.zm.common.Kue
import com.zm.common.util.ToastUtils
import com.zm.module.walk.core.SportStepJsonUtils

import configs.getSp

/**
 * Registered with ARouter under this path; the back button returns through the base class router.
 */
@Route(path = "/hw/mp")
class MpFragment : BaseFragment() {

    /**
     * Inflated layout, kept so the click handlers and the timer runnable can find the three slot
     * labels later.
     */
    private var rootView: View? = null
    private var backLayout: LinearLayout? = null
    /**
     * True while any slot's countdown runs. All three slots share this one flag, so only one run
     * can be active at a time.
     */
    var started: Boolean = false
    /**
     * Slot that owns the current run: 0 for time1, 1 for time2, 2 for time3. The runnable reads it
     * on every tick to choose which label to update.
     */
    var mode: Int = 0
    /**
     * Ticks used by the last run that a tap stopped, computed as 600 minus remainingSeconds; for
     * example, stopping with 450 left gives 150.
     */
    var elapsed: Int = 0
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * fragment.
     */
    var handler: Handler = Handler()
    var timerTask: Runnable? = null
    /**
     * Delay between ticks, in milliseconds.
     */
    var interval: Long = 1000L
    /**
     * Counts ticks of interval: 600 ticks, or 600 seconds at the 1000 ms interval. It is reset to
     * 600 whenever a run ends.
     */
    var remainingSeconds: Int = 10 * 60

    companion object {
        /**
         * SharedPreferences key for the running total of ticks spent, summed over all runs.
         */
        const val SUM_TIME_KEY = "sport_sum_time"
        /**
         * SharedPreferences key for how many runs have been started.
         */
        const val SUM_NUM_KEY = "sport_sum_num"

        fun newInstance(): MpFragment {
            return MpFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.hw_mpc_fragment, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending tick, so the runnable stops touching views once the view is gone.
        timerTask?.let { handler.removeCallbacks(it) }
    }

    /**
     * Views are looked up and click handlers attached here, on first visibility; until then, taps
     * do nothing.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        backLayout = rootView?.findViewById(R.id.ll_back)
        // All three slots start with the same idle label, and each slot's label is set back to it
        // whenever its run ends.
        rootView?.findViewById<TextView>(R.id.time1)?.text = "去运动"
        rootView?.findViewById<TextView>(R.id.time2)?.text = "去运动"
        rootView?.findViewById<TextView>(R.id.time3)?.text = "去运动"

        rootView?.findViewById<TextView>(R.id.time1)?.setOnClickListener {
            Log.e("----------->", "--------->time1 isStart=${started}")
            // With no run active, a tap starts one. While a run is active, a tap stops it only on
            // the slot that owns it; any other slot shows a toast instead.
            if (started) {
                if (mode == 0) {
                    timerTask?.let { handler.removeCallbacks(it) }
                    // The pending tick was cancelled just above, so remainingSeconds no longer
                    // changes when elapsed is computed from it.
                    elapsed = 10 * 60 - remainingSeconds
                    remainingSeconds = 10 * 60
                    // Reads the stored total, adds elapsed and writes the sum back with edit.
                    getSp(Kue.kue).edit {
                        putLong(SUM_TIME_KEY, getSp(Kue.kue).getLong(SUM_TIME_KEY, 0L) + elapsed)
                    }
                    rootView?.findViewById<TextView>(R.id.time1)?.text = "去运动"
                    started = false
                } else {
                    ToastUtils.toast("其他运动进行中，请先结束前一运动")
                }
            } else {
                mode = 0
                startTimer()
            }
        }

        // Same start and stop logic as time1, bound to mode 1.
        rootView?.findViewById<TextView>(R.id.time2)?.setOnClickListener {
            if (started) {
                if (mode == 1) {
                    timerTask?.let { handler.removeCallbacks(it) }
                    elapsed = 10 * 60 - remainingSeconds
                    remainingSeconds = 10 * 60
                    getSp(Kue.kue).edit {
                        putLong(SUM_TIME_KEY, getSp(Kue.kue).getLong(SUM_TIME_KEY, 0L) + elapsed)
                    }
                    rootView?.findViewById<TextView>(R.id.time2)?.text = "去运动"
                    started = false
                } else {
                    ToastUtils.toast("其他运动进行中，请先结束前一运动")
                }
            } else {
                mode = 1
                startTimer()
            }
        }

        // Same start and stop logic as time1, bound to mode 2.
        rootView?.findViewById<TextView>(R.id.time3)?.setOnClickListener {
            if (started) {
                if (mode == 2) {
                    timerTask?.let { handler.removeCallbacks(it) }
                    elapsed = 10 * 60 - remainingSeconds
                    remainingSeconds = 10 * 60
                    getSp(Kue.kue).edit {
                        putLong(SUM_TIME_KEY, getSp(Kue.kue).getLong(SUM_TIME_KEY, 0L) + elapsed)
                    }
                    rootView?.findViewById<TextView>(R.id.time3)?.text = "去运动"
                    started = false
                } else {
                    ToastUtils.toast("其他运动进行中，请先结束前一运动")
                }
            } else {
                mode = 2
                startTimer()
            }
        }

        backLayout?.setOnClickListener { router.back() }
    }

    private fun startTimer() {
        // Each start counts as one run, whether it later reaches zero or a tap stops it.
        getSp(Kue.kue).edit {
            putLong(SUM_NUM_KEY, getSp(Kue.kue).getLong(SUM_NUM_KEY, 0L) + 1)
        }
        started = true
        // Ticks once per interval, counting down the slot selected by mode
        timerTask = object : Runnable {
            override fun run() {
                // The next tick is scheduled before this one does its work, so the removeCallbacks
                // call on reaching zero cancels exactly this pending post and ends the loop.
                handler.postDelayed(timerTask!!, interval)
                if (mode == 0) {
                    if (remainingSeconds > 0) {
                        // The first tick runs right away, so the count goes from 600 to 599 at
                        // start and reaches 0 after 599 more intervals.
                        remainingSeconds--
                        if (remainingSeconds <= 0) {
                            timerTask?.let { handler.removeCallbacks(it) }
                            remainingSeconds = 10 * 60
                            rootView?.findViewById<TextView>(R.id.time1)?.text = "去运动"
                            started = false
                            getSp(Kue.kue).edit {
                                // A run that reaches zero adds the full 600 ticks to the total,
                                // not a measured elapsed value.
                                putLong(SUM_TIME_KEY, getSp(Kue.kue).getLong(SUM_TIME_KEY, 0L) + 10 * 60)
                            }
                        } else {
                            // Shows the remaining ticks as formatted by SportStepJsonUtils.
                            rootView?.findViewById<TextView>(R.id.time1)?.text = SportStepJsonUtils.getTimeByMinStep(remainingSeconds)
                        }
                    }
                } else if (mode == 1) {
                    if (remainingSeconds > 0) {
                        remainingSeconds--
                        if (remainingSeconds <= 0) {
                            timerTask?.let { handler.removeCallbacks(it) }
                            remainingSeconds = 10 * 60
                            rootView?.findViewById<TextView>(R.id.time2)?.text = "去运动"
                            started = false
                            getSp(Kue.kue).edit {
                                putLong(SUM_TIME_KEY, getSp(Kue.kue).getLong(SUM_TIME_KEY, 0L) + 10 * 60)
                            }
                        } else {
                            rootView?.findViewById<TextView>(R.id.time2)?.text = SportStepJsonUtils.getTimeByMinStep(remainingSeconds)
                        }
                    }
                } else if (mode == 2) {
                    if (remainingSeconds > 0) {
                        remainingSeconds--
                        if (remainingSeconds <= 0) {
                            timerTask?.let { handler.removeCallbacks(it) }
                            remainingSeconds = 10 * 60
                            rootView?.findViewById<TextView>(R.id.time3)?.text = "去运动"
                            started = false
                            getSp(Kue.kue).edit {
                                putLong(SUM_TIME_KEY, getSp(Kue.kue).getLong(SUM_TIME_KEY, 0L) + 10 * 60)
                            }
                        } else {
                            rootView?.findViewById<TextView>(R.id.time3)?.text = SportStepJsonUtils.getTimeByMinStep(remainingSeconds)
                        }
                    }
                }
            }
        }
        // post runs the first tick with no delay; run schedules each later tick itself.
        handler.post(timerTask!!)
    }
}
