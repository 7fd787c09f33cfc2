/*
 * A morning check-in screen. It shows a clock that ticks every second, labels the check-in button
 * from the date stored in shared preferences, and on a tap records today's date. The tap only
 * records the date if today is not already stored and the hour is between 6 and 10. The ticker is
 * posted in onFragmentFirstVisible and removed in onDestroyView. isSignedToday and the
 * SP_KEY_CHECK_IN_DAY entry are the state shared between the label, the tap handler and
 * saveTodayIfFirst.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.edit
import com.alibaba.android.arouter.facade.annotation.Route
import com.qn.wnyd.R
import com.zm.common.BaseFragment
import com.zm.common.Kue
import com.zm.common.util.ToastUtils
import configs.getSp
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/hw/zqdk")
class CqdkFragment: BaseFragment()  {
    private var contentView: View? = null
    private var backLayout: LinearLayout? = null
    /**
     * Compares today's yyyy-MM-dd string with the stored one. On a match it returns false and
     * writes nothing; otherwise it stores today and returns true, so a second call on the same day
     * returns false.
     */
    private fun saveTodayIfFirst(): Boolean {
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val spDay = Kue.kue.getSp().getString(SP_KEY_CHECK_IN_DAY, "")
        if (today == spDay) {
            return false
        }
        // 如果今天是第一次，则存进去
        Kue.kue.getSp().edit {
            putString(SP_KEY_CHECK_IN_DAY, today)
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView = inflater.inflate(R.layout.hw_zq_fragment, container, false)
        return contentView
    }

    var isSignedToday = false
    /**
     * Posts run on the looper of the thread that constructs the fragment.
     */
    var handler = Handler()
    var timeTicker: Runnable? = null
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        backLayout = contentView?.findViewById(R.id.ll_back)
        val sdf = SimpleDateFormat("HH:mm")
        timeTicker = object : Runnable {
            override fun run() {
                contentView?.findViewById<TextView>(com.zm.sport_zy.R.id.time)?.text = sdf.format(Date())
                // Reposts the same runnable, so the clock updates about once a second until
                // onDestroyView removes it.
                handler.postDelayed(this@CqdkFragment.timeTicker!!, 1000)
            }
        }
        handler.post(timeTicker!!)

        var today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        var spDay = Kue.kue.getSp().getString(SP_KEY_CHECK_IN_DAY, "")
        // Plain string equality on yyyy-MM-dd, so a stored day that is not today leaves the button
        // in its "not yet" state.
        isSignedToday = today == spDay
        Log.e("-------->", "-------->isDk = $isSignedToday")
        contentView?.findViewById<TextView>(R.id.tv_dk)?.text = if (isSignedToday) "已成功打卡" else "早起打卡"

        contentView?.findViewById<RelativeLayout>(R.id.btn_dk)?.setOnClickListener {
            // Re-read on every tap because the stored day changes after a successful check-in and
            // the calendar day may roll over while the screen stays open.
            today = SimpleDateFormat("yyyy-MM-dd").format(Date())
            spDay = Kue.kue.getSp().getString(SP_KEY_CHECK_IN_DAY, "")
            isSignedToday = today == spDay
            if (isSignedToday) {
                ToastUtils.toast("不可重复打卡")
            } else {
                val sdf = SimpleDateFormat("HH")
                Log.e("-------->", "-------->sdf = ${sdf.format(Date())}")

                // Hour in 24-hour form, e.g. 07:45 gives 7 (accepted) and 10:59 gives 10 (still
                // accepted), while 11:00 gives 11 and 05:59 gives 5 (both rejected).
                val h = sdf.format(Date()).toInt()
                // 只有 6 点到 10 点之间可以打卡
                if (h in 6..10) {
                    contentView?.findViewById<TextView>(R.id.tv_dk)?.text = "已成功打卡"
                    // 如果今天是第一次，则存进去
                    Kue.kue.getSp().edit {
                        // Stores the date read at the start of this tap, so a second tap the same
                        // day hits the repeat-check toast.
                        putString(SP_KEY_CHECK_IN_DAY, today)
                    }
                }else{
                    Log.e("-------->", "-------->明天要早起哦")
                    ToastUtils.toast("明天要早起哦")
                }
            }
        }

        backLayout?.setOnClickListener {
            router.back()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the repost loop so the runnable no longer keeps posting after the view is gone.
        timeTicker?.let { handler.removeCallbacks(it) }
    }

    // 在打卡页面缓存第一次打卡的状态
    companion object {
        fun newInstance() = CqdkFragment()
        const val SP_KEY_CHECK_IN_DAY = "current_sum_time_first"
    }
}
