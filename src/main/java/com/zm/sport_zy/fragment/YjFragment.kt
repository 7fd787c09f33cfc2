/*
 * Runs one of three 10-minute countdowns at a time, each shown on its own label, and adds the
 * seconds spent to a running total in shared preferences. Tapping a label while nothing runs sets
 * mode and calls startTimer. A second tap on the same label stops the countdown early and credits
 * the seconds used. The fields isStarted, mode and remainingSec are shared by all three labels, so
 * a tap on another label during a run only shows a toast. The runnable reposts itself every second
 * on the handler until it reaches zero, when it credits the full 600 seconds and resets.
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
import androidx.core.content.edit
import com.alibaba.android.arouter.facade.annotation.Route
import com.qn.wnyd.R
import com.zm.common.BaseFragment
import com.zm.common.Kue
import com.zm.common.util.ToastUtils
import com.zm.module.walk.core.SportStepJsonUtils
import configs.getSp

@Route(path = "/hw/yj")
class YjFragment : BaseFragment() {
    private var rootView: View? = null
    private var backLayout: LinearLayout? = null
    var isStarted = false
    /**
     * Picks which label the tick writes to and which label's tap can stop the run; it must be set
     * before startTimer is called.
     */
    var mode = 0 // 0：运动1，1：运动2，2：运动3
    /**
     * Seconds used before an early stop; stopping at remainingSec 450 gives 150.
     */
    var elapsed:Int = 0

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * ticks and view updates run on that thread.
     */
    var handler: Handler = Handler()
    var tickRunnable: Runnable? = null//倒计时
    var tickDelay = 1000L
    /**
     * Put back to 600 after every finish or early stop, so each start counts a fresh 10 minutes.
     */
    var remainingSec = 10 * 60 // 10分钟 = 600秒

    companion object {
        const val SPORT_SUM_TIME_KEY = "sport_sum_time"
        const val SPORT_SUM_NUM_KEY = "sport_sum_num"
        fun newFragment() = YjFragment()
    }

    /**
     * Counts a started session before any tick runs, then builds a new tickRunnable that replaces
     * the previous one.
     */
    private fun startTimer() {
        val oldSportNum = Kue.kue.getSp().getLong(SPORT_SUM_NUM_KEY, 0L)
        Kue.kue.getSp().edit { putLong(SPORT_SUM_NUM_KEY, oldSportNum+1) }

        isStarted = true
        tickRunnable = object : Runnable {
            override fun run() {
                // The next tick is posted first, so the loop keeps going by default. The zero
                // branch below removes that posted tick to end the loop.
                handler.postDelayed(tickRunnable!!, tickDelay)

                //运动1
                if(mode == 0){
                    // The first tick runs at once through post, so the label first shows 599
                    // seconds, not 600.
                    if (remainingSec > 0) {
                        remainingSec--
                        if (remainingSec <= 0) {
                            if (tickRunnable != null) {
                                handler.removeCallbacks(tickRunnable!!)
                            }
                            remainingSec = 10 * 60
                            rootView?.findViewById<TextView>(R.id.time1)?.text = "去运动"
                            isStarted = false

                            val oldSportSum = Kue.kue.getSp().getLong(SPORT_SUM_TIME_KEY, 0L)
                            // A countdown that runs to the end always adds the full 600 seconds,
                            // whatever elapsed holds.
                            Kue.kue.getSp().edit { putLong(SPORT_SUM_TIME_KEY, oldSportSum + 10 * 60) }
                        } else {
                            // Shows the text that getTimeByMinStep returns for the seconds left.
                            val line = SportStepJsonUtils.getTimeByMinStep(remainingSec)
                            rootView?.findViewById<TextView>(R.id.time1)?.text = line
                        }
                    }
                }else if(mode == 1){
                    // Same steps as mode 0, but they update time2.
                    if (remainingSec > 0) {
                        remainingSec--
                        if (remainingSec <= 0) {
                            if (tickRunnable != null) {
                                handler.removeCallbacks(tickRunnable!!)
                            }
                            remainingSec = 10 * 60
                            rootView?.findViewById<TextView>(R.id.time2)?.text = "去运动"
                            isStarted = false

                            val oldSportSum = Kue.kue.getSp().getLong(SPORT_SUM_TIME_KEY, 0L)
                            Kue.kue.getSp().edit { putLong(SPORT_SUM_TIME_KEY, oldSportSum + 10 * 60) }
                        } else {
                            val line = SportStepJsonUtils.getTimeByMinStep(remainingSec)
                            rootView?.findViewById<TextView>(R.id.time2)?.text = line
                        }
                    }
                } else if(mode == 2){
                    // Same steps as mode 0, but they update time3.
                    if (remainingSec > 0) {
                        remainingSec--
                        if (remainingSec <= 0) {
                            if (tickRunnable != null) {
                                handler.removeCallbacks(tickRunnable!!)
                            }
                            remainingSec = 10 * 60
                            rootView?.findViewById<TextView>(R.id.time3)?.text = "去运动"
                            isStarted = false

                            val oldSportSum = Kue.kue.getSp().getLong(SPORT_SUM_TIME_KEY, 0L)
                            Kue.kue.getSp().edit { putLong(SPORT_SUM_TIME_KEY, oldSportSum + 10 * 60) }
                        } else {
                            val line = SportStepJsonUtils.getTimeByMinStep(remainingSec)
                            rootView?.findViewById<TextView>(R.id.time3)?.text = line
                        }
                    }
                }
            }
        }

        // 启动倒计时
        handler.post(tickRunnable!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.hw_yj_fragment, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending tick so the runnable stops writing to views that are gone. isStarted,
        // mode and remainingSec keep their values.
        if (tickRunnable != null) {
            handler.removeCallbacks(tickRunnable!!)
        }
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Views are looked up and wired here, so onCreateView must already have set rootView.
        backLayout = rootView?.findViewById(R.id.ll_back)

        rootView?.findViewById<TextView>(R.id.time1)?.text = "去运动"
        rootView?.findViewById<TextView>(R.id.time2)?.text = "去运动"
        rootView?.findViewById<TextView>(R.id.time3)?.text = "去运动"
        rootView?.findViewById<TextView>(R.id.time1)?.setOnClickListener {
            Log.e("----------->", "--------->time1 isStart="+isStarted)
            // If a run is active, only the label for the current mode may stop it. Otherwise the
            // tap starts this label's mode.
            if(isStarted){
                if(mode == 0){
                    if (tickRunnable != null) {
                        handler.removeCallbacks(tickRunnable!!)
                    }

                    // Elapsed is worked out before remainingSec is reset; with 1 second left this
                    // credits 599.
                    elapsed = 600-remainingSec
                    remainingSec = 10 * 60

                    val oldSportSum = Kue.kue.getSp().getLong(SPORT_SUM_TIME_KEY, 0L)
                    Kue.kue.getSp().edit { putLong(SPORT_SUM_TIME_KEY, oldSportSum + elapsed) }

                    rootView?.findViewById<TextView>(R.id.time1)?.text = "去运动"
                    isStarted = false
                }else{
                    // The toast tells the user another exercise is running and must be ended
                    // first.
                    ToastUtils.toast("其他运动进行中，请先结束前一运动")
                }
            }else{
                mode = 0
                startTimer()
            }
        }
        // Same logic as time1, tied to mode 1.
        rootView?.findViewById<TextView>(R.id.time2)?.setOnClickListener {
            if(isStarted){
                if(mode == 1){
                    if (tickRunnable != null) {
                        handler.removeCallbacks(tickRunnable!!)
                    }

                    elapsed = 600-remainingSec
                    remainingSec = 10 * 60

                    val oldSportSum = Kue.kue.getSp().getLong(SPORT_SUM_TIME_KEY, 0L)
                    Kue.kue.getSp().edit { putLong(SPORT_SUM_TIME_KEY, oldSportSum + elapsed) }

                    rootView?.findViewById<TextView>(R.id.time2)?.text = "去运动"
                    isStarted = false
                }else{
                    ToastUtils.toast("其他运动进行中，请先结束前一运动")
                }
            }else{
                mode = 1
                startTimer()
            }
        }
        // Same logic as time1, tied to mode 2.
        rootView?.findViewById<TextView>(R.id.time3)?.setOnClickListener {
            if(isStarted){
                if(mode == 2){
                    if (tickRunnable != null) {
                        handler.removeCallbacks(tickRunnable!!)
                    }

                    elapsed = 600-remainingSec
                    remainingSec = 10 * 60

                    val oldSportSum = Kue.kue.getSp().getLong(SPORT_SUM_TIME_KEY, 0L)
                    Kue.kue.getSp().edit { putLong(SPORT_SUM_TIME_KEY, oldSportSum + elapsed) }

                    rootView?.findViewById<TextView>(R.id.time3)?.text = "去运动"
                    isStarted = false
                }else{
                    ToastUtils.toast("其他运动进行中，请先结束前一运动")
                }
            }else{
                mode = 2
                startTimer()
            }
        }
        backLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Uses the router that BaseFragment provides to leave this screen.
                router.back()
            }
        })
    }

}
