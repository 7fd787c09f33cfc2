/*
 * Shows a Monday-to-Sunday strip of day numbers with today highlighted. It also shows the total
 * sport time in minutes and a "count/target" figure read from shared preferences, and has buttons
 * that push other routes. onCreateView keeps the root view, then onFragmentFirstVisible fills
 * dates and selectedDay, calls initWeekViews, wires the click listeners and shows the stored
 * values. The settings popup writes a new target, and onBackStackChanged reads all three values
 * again. dates must hold seven entries before initWeekViews runs, because that method indexes
 * positions 0 to 6.
 */
package com.zm.sport_zy.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.qn.wnyd.R
import com.zm.common.BaseFragment
import com.zm.common.Kue
import com.zm.common.util.ToastUtils
import configs.getSp
import utils.ResUtils
import java.text.SimpleDateFormat
import java.util.Calendar

class ZyRunFragment : BaseFragment() {

    /**
     * Both views are looked up only in onFragmentFirstVisible, so before that the text updates in
     * onBackStackChanged and in the popup are skipped by the safe calls.
     */
    private var sportTimeView: TextView? = null
    private var sportNumView: TextView? = null

    /**
     * Created on the first showSetTimePopup call and kept for later calls.
     */
    var popupWindow: PopupWindow? = null

    private var rootView: View? = null

    /**
     * Two-digit day-of-month strings, Monday first, filled by onFragmentFirstVisible and read by
     * position in initWeekViews.
     */
    var dates = ArrayList<String>()
    /**
     * dayViews, weekViews and dayLayouts are parallel lists in the same Monday-to-Sunday order as
     * dates, so one index addresses the same day in all four.
     */
    var dayViews = ArrayList<TextView?>()
    var weekViews = ArrayList<TextView?>()
    var dayLayouts = ArrayList<LinearLayout?>()


    private var mondayWeek: TextView? = null
    private var mondayDay: TextView? = null
    private var tuesdayWeek: TextView? = null
    private var tuesdayDay: TextView? = null
    private var wednesdayWeek: TextView? = null
    private var wednesdayDay: TextView? = null
    private var thursdayWeek: TextView? = null
    private var thursdayDay: TextView? = null
    private var fridayWeek: TextView? = null
    private var fridayDay: TextView? = null
    private var saturdayWeek: TextView? = null
    private var saturdayDay: TextView? = null
    private var sundayWeek: TextView? = null
    private var sundayDay: TextView? = null

    private var mondayLayout: LinearLayout? = null
    private var tuesdayLayout: LinearLayout? = null
    private var wednesdayLayout: LinearLayout? = null
    private var thursdayLayout: LinearLayout? = null
    private var fridayLayout: LinearLayout? = null
    private var saturdayLayout: LinearLayout? = null
    private var sundayLayout: LinearLayout? = null



    /**
     * Today's day of month in the same "dd" format as dates, for example "07", so a plain string
     * compare finds today's slot.
     */
    var selectedDay = ""


    /**
     * 透明度
     */
    private fun applyWindowAlpha(alpha: Float) {
        // Dims or restores the whole activity window: 0.5 while the popup is open, 1.0 once it is
        // dismissed. If the fragment has no activity, the safe calls do nothing.
        val activity = activity
        val layoutParams = activity?.window?.attributes
        layoutParams?.alpha = alpha
        activity?.window?.run {
            attributes = layoutParams
        }
    }


    /**
     * Preference keys shared by the display and the popup. Time and count are read as Long, and
     * the target is read and written as Int.
     */
    companion object{
        const val TAG = "ZyRunFragment"
        const val SPORT_SUM_TIME_KEY = "sport_sum_time"
        const val SPORT_SUM_NUM_KEY = "sport_sum_num"
        const val SPORT_TARGET_KEY = "sport_nmu"

        fun createInstance():ZyRunFragment{
            return ZyRunFragment()
        }
    }

    /**
     * Looks up the seven day cells and appends them Monday first, then styles each one against
     * selectedDay.
     */
    private fun initWeekViews(){
        mondayLayout = rootView?.findViewById(R.id.monday)
        mondayWeek = rootView?.findViewById(R.id.week1)
        mondayDay = rootView?.findViewById(R.id.day1)

        tuesdayLayout = rootView?.findViewById(R.id.tuesday)
        tuesdayWeek = rootView?.findViewById(R.id.week2)
        tuesdayDay = rootView?.findViewById(R.id.day2)

        wednesdayLayout = rootView?.findViewById(R.id.wednesday)
        wednesdayWeek = rootView?.findViewById(R.id.week3)
        wednesdayDay = rootView?.findViewById(R.id.day3)

        thursdayLayout = rootView?.findViewById(R.id.thursday)
        thursdayWeek = rootView?.findViewById(R.id.week4)
        thursdayDay = rootView?.findViewById(R.id.day4)

        fridayLayout = rootView?.findViewById(R.id.friday)
        fridayWeek = rootView?.findViewById(R.id.week5)
        fridayDay = rootView?.findViewById(R.id.day5)

        saturdayLayout = rootView?.findViewById(R.id.saturday)
        saturdayWeek = rootView?.findViewById(R.id.week6)
        saturdayDay = rootView?.findViewById(R.id.day6)

        sundayLayout = rootView?.findViewById(R.id.sunday)
        sundayWeek = rootView?.findViewById(R.id.week7)
        sundayDay = rootView?.findViewById(R.id.day7)

        dayLayouts.add(mondayLayout)
        dayLayouts.add(tuesdayLayout)
        dayLayouts.add(wednesdayLayout)
        dayLayouts.add(thursdayLayout)
        dayLayouts.add(fridayLayout)
        dayLayouts.add(saturdayLayout)
        dayLayouts.add(sundayLayout)

        weekViews.add(mondayWeek)
        weekViews.add(tuesdayWeek)
        weekViews.add(wednesdayWeek)
        weekViews.add(thursdayWeek)
        weekViews.add(fridayWeek)
        weekViews.add(saturdayWeek)
        weekViews.add(sundayWeek)

        dayViews.add(mondayDay)
        dayViews.add(tuesdayDay)
        dayViews.add(wednesdayDay)
        dayViews.add(thursdayDay)
        dayViews.add(fridayDay)
        dayViews.add(saturdayDay)
        dayViews.add(sundayDay)

        // Example: on Wednesday the 15th, dates is 13 to 19 and selectedDay is "15". Index 2 gets
        // white text and the day_bg background, and the other six get grey text and no background.
        for (index in 0..6){
            dayViews[index]?.text = dates[index]
            if (dates[index] == selectedDay){
                weekViews[index]?.setTextColor(Color.parseColor("#FFFFFFFF"))
                dayViews[index]?.setTextColor(Color.parseColor("#FFFFFFFF"))
                dayLayouts[index]?.background = context?.getDrawable(R.mipmap.day_bg)
            }else{
                weekViews[index]?.setTextColor(Color.parseColor("#FF666666"))
                dayViews[index]?.setTextColor(Color.parseColor("#FF666666"))
                dayLayouts[index]?.background = null
            }
        }
    }

    /**
     * Opens a centred popup for entering the target count, saves the entry and updates the
     * count/target text.
     */
    private fun showSetTimePopup(){
        // 获取布局加载器
        val popView = layoutInflater.inflate(ResUtils.getLayoutRes(context, "pop_set_time"), null)
        // The window is built and given its touch settings only once and reused after that.
        if (popupWindow == null){
            // 创建PopupWindow对象
            popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
            popupWindow?.run {
                isTouchable = true
                isOutsideTouchable = true
            }
        }
        // The dimming set here is undone by the dismiss listener registered below.
        applyWindowAlpha(0.5f)
        // Focusable so the EditText can take keyboard input.
        popupWindow?.isFocusable = true
        // 获取主布局容器
        val rootview = view?.findViewById<View>(ResUtils.getIdRes(context, "ll_container"))
        // Anchored to the ll_container view of this fragment and centred with no offset.
        popupWindow?.showAtLocation(rootview, Gravity.CENTER, 0, 0)

        val t: EditText = popView.findViewById(ResUtils.getIdRes(context, "et_target"))
        val complete = popView.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "btn_complete"))
        complete?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                try {
                    // toInt throws for empty text, non-digits or values beyond Int range. The
                    // catch then shows a toast, and nothing is saved.
                    val inputNum = t.text.toString().toInt()

                    // apply() writes asynchronously, and the count shown next is built from
                    // inputNum itself, not read back.
                    getSp(Kue.kue).edit().run {
                        putInt(SPORT_TARGET_KEY, inputNum)
                        apply()
                    }

                    val sportNum = getSp(Kue.kue).getLong(SPORT_SUM_NUM_KEY, 0)
                    // Example: a stored count of 3 and an input of 10 give "3/10".
                    sportNumView?.text = "$sportNum/$inputNum"
                }catch (e: Exception){
                    ToastUtils.toast("请输入数字")
                    e.printStackTrace()
                }
                // Runs after both the success and the failure path, so a bad entry also closes the
                // popup.
                popupWindow?.dismiss()
            }
        })


        // Catches every dismissal, including a touch outside the window, so the alpha is always
        // restored to 1.0.
        popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                applyWindowAlpha(1.0f)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Reads the three stored values again whenever the back stack changes, for example on
     * returning from a pushed route, so the counts shown stay current.
     */
    override fun onBackStackChanged() {
        super.onBackStackChanged()

        Log.e("-------------->", "----------->onBackStackChanged")

        val sportTime = getSp(Kue.kue).getLong(SPORT_SUM_TIME_KEY, 0)
        val sportNum = getSp(Kue.kue).getLong(SPORT_SUM_NUM_KEY, 0)
        var runNum = getSp(Kue.kue).getInt(SPORT_TARGET_KEY, 0)
        // The pages store seconds; whole minutes are shown, so 1799 shows as 29.
        sportTimeView?.text = "${sportTime / 60}"
        // 0 is the default for a target that was never set, so the text shows "X" in its place.
        if (runNum == 0) {
            sportNumView?.text = "$sportNum/X"
        } else {
            sportNumView?.text = "$sportNum/$runNum"
        }
    }

    /**
     * rootView is kept because every later lookup goes through it, not through the view argument
     * of onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.hw_run_fragment, container, false)
        return rootView
    }

    /**
     * Builds the current week's day numbers before initWeekViews, then wires the buttons and shows
     * the stored values.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        val nowFormat = SimpleDateFormat("dd")

        val cal = Calendar.getInstance()

        // The time is set to 00:00:00 today. Only the "dd" field is ever formatted from this
        // calendar.
        cal.set(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH),
            0, 0, 0
        )

        // Only the two-digit day of month is kept. initWeekViews matches today by this text alone,
        // which is unambiguous because seven consecutive days never repeat a day number.
        selectedDay = nowFormat.format(cal.time)

        // The week starts on Monday whatever the locale's first day, so on a Sunday this moves back
        // to the Monday before it.
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        // Example: on Wednesday the 15th, setting DAY_OF_WEEK moves to Monday the 13th, and this
        // adds "13".
        dates.add(nowFormat.format(cal.time))

        // Adding to DAY_OF_WEEK advances one day and rolls into the next month. A week starting
        // Monday the 29th of a 31-day month gives 29, 30, 31, 01, 02, 03, 04.
        cal.add(Calendar.DAY_OF_WEEK, 1)
        dates.add(nowFormat.format(cal.time))

        cal.add(Calendar.DAY_OF_WEEK, 1)
        dates.add(nowFormat.format(cal.time))

        cal.add(Calendar.DAY_OF_WEEK, 1)
        dates.add(nowFormat.format(cal.time))

        cal.add(Calendar.DAY_OF_WEEK, 1)
        dates.add(nowFormat.format(cal.time))

        cal.add(Calendar.DAY_OF_WEEK, 1)
        dates.add(nowFormat.format(cal.time))

        cal.add(Calendar.DAY_OF_WEEK, 1)
        dates.add(nowFormat.format(cal.time))

        // Called only now, because it reads dates[0] to dates[6].
        initWeekViews()


        rootView?.findViewById<LinearLayout>(R.id.setting)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Log.e("-------->", "---------->setting")
                showSetTimePopup()
            }
        })

        rootView?.findViewById<LinearLayout>(R.id.zqdk)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Each of these tiles only pushes its route string through the inherited router.
                router.push("/hw/zqdk")
            }
        })

        rootView?.findViewById<LinearLayout>(R.id.smdk)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                router.push("/hw/smdk")
            }
        })

        val yjRoot = rootView?.findViewById<LinearLayout>(R.id.yj_layout)
        yjRoot?.setOnClickListener( object : View.OnClickListener{
            override fun onClick(v: View?) {
                router.push("/hw/yj")
            }
        } )

        val jscRoot = rootView?.findViewById<LinearLayout>(R.id.jsc_layout)
        jscRoot?.setOnClickListener( object : View.OnClickListener{
            override fun onClick(v: View?) {
                router.push("/hw/jsc")
            }
        } )

        val mpRoot = rootView?.findViewById<LinearLayout>(R.id.mp_layout)
        mpRoot?.setOnClickListener( object : View.OnClickListener{
            override fun onClick(v: View?) {
                router.push("/hw/mp")
            }
        } )

        sportTimeView = rootView?.findViewById(com.zm.sport_zy.R.id.time)
        sportNumView = rootView?.findViewById(R.id.num)

        // Same initial display as onBackStackChanged: stored seconds divided by 60, then the count
        // over the target, or over "X" when the target is 0.
        val sportTime = getSp(Kue.kue).getLong(SPORT_SUM_TIME_KEY, 0)
        val sportNum = getSp(Kue.kue).getLong(SPORT_SUM_NUM_KEY, 0)
        var num = getSp(Kue.kue).getInt(SPORT_TARGET_KEY, 0)
        sportTimeView?.text = "${sportTime / 60}"
        if (num == 0){
            sportNumView?.text = "$sportNum/X"
        }else{
            sportNumView?.text = "$sportNum/$num"
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
