/*
 * Tracks a sleep session whose start time is persisted in shared preferences under SM_START_FIRST
 * as a "yyyy-MM-dd HH:mm:ss" string, with an empty value meaning no session. When the fragment
 * first becomes visible, it reads that value into isStarted and wires the start, end and back
 * buttons. It then starts a self-reposting runnable on handler that refreshes the clock each
 * second and, while a session runs, shows elapsed hours and minutes. onDestroyView cancels that
 * runnable.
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
import configs.sp
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/hw/smdk")
class SmdkFragment : BaseFragment() {

    private var rootView: View? = null
    private var backLayout: LinearLayout? = null
    /**
     * Mirrors whether the stored start string is non-empty; both click handlers and the timer read
     * it.
     */
    var isStarted: Boolean = false
    var timerTask: Runnable? = null
    var handler = Handler()

    companion object {
        // Preference key holding the session start string; an empty value means no session is
        // running.
        const val SM_START_FIRST = "sm_start_first"
        fun newInstance(): SmdkFragment {
            return SmdkFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.hw_zs_fragment, container, false)
        return rootView
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending tick so the loop stops reposting itself after the view is gone.
        timerTask?.let { handler.removeCallbacks(it) }
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        backLayout = rootView?.findViewById(R.id.ll_back)

        val dateTimeFormat = "HH:mm"
        var dateFormat = SimpleDateFormat(dateTimeFormat)

        // Tick interval in milliseconds.
        var period: Long = 1000
        var startTime = Kue.kue.sp.getString(SM_START_FIRST, "")
        isStarted = !startTime.isNullOrEmpty()
        Log.e("-------->", "-------->isStart = $isStarted")
        rootView?.findViewById<TextView>(R.id.start_sm)?.text = if (isStarted) "睡眠中" else "开始睡眠"
        rootView?.findViewById<TextView>(R.id.start_sm)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val first =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                if (isStarted) {
                    ToastUtils.toast("请先结束睡眠")
                } else {
                    // Zeroes the elapsed display at once instead of waiting for the next tick.
                    rootView?.findViewById<TextView>(R.id.tv_hh)?.text = 0.toString()
                    rootView?.findViewById<TextView>(R.id.tv_min)?.text = 0.toString()
                    rootView?.findViewById<TextView>(R.id.start_sm)?.text = "睡眠中"
                    val editor = Kue.kue.sp.edit()
                    editor.putString(SM_START_FIRST, first)
                    editor.apply()
                    isStarted = true
                }
            }

        })
        rootView?.findViewById<TextView>(R.id.end_sm)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!isStarted) {
                    ToastUtils.toast("请先开始睡眠")
                } else {
                    rootView?.findViewById<TextView>(R.id.start_sm)?.text = "开始睡眠"
                    isStarted = false
                    val editor = Kue.kue.sp.edit()
                    // Clears the start time, so that a later first visibility reads isStarted as
                    // false.
                    editor.putString(SM_START_FIRST, "")
                    editor.apply()
                    startTime = Kue.kue.sp.getString(SM_START_FIRST, "")
                }
            }
        })


        // Refreshes the clock every period and, while sleeping, the elapsed hours and minutes
        timerTask = object : Runnable {
            override fun run() {
                rootView?.findViewById<TextView>(com.zm.sport_zy.R.id.time)?.text = dateFormat.format(Date())

                // Reposts itself before any other work, so the loop keeps running until
                // onDestroyView removes it.
                handler.postDelayed(timerTask!!, period)
                if (isStarted) {
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val dateStr =
                        format.format(Date())
                    // Both times are parsed back from the same pattern and truncated to whole
                    // seconds, so sub-second parts drop out of the difference.
                    val startStamp = format.parse(Kue.kue.sp.getString(SM_START_FIRST, "")).time /1000
                    val stamp = format.parse(dateStr).time /1000 - startStamp
                    // For example, a start of 22:15:00 and a current time of 23:47:30 give 5550 s,
                    // which is 1 hour, and 5550 / 60 % 60 = 32 minutes.
                    rootView?.findViewById<TextView>(R.id.tv_hh)?.text = (stamp / 3600).toString()
                    rootView?.findViewById<TextView>(R.id.tv_min)?.text = (stamp / 60 % 60).toString()
                }
            }

        }
        // Runs the first tick immediately; later ticks come from the repost inside run().
        handler.post(timerTask!!)

        backLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                router.back()
            }

        })
    }
}
