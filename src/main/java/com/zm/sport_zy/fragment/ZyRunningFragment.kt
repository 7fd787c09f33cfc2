/*
 * Runs a timed exercise session on screen. It shows elapsed time, plus distance and calories from
 * steps taken since the session began. On first display it starts and binds TodayStepService. Once
 * connected, two Handler loops poll the service's step count and push each increase into the
 * activity-scoped HwRunViewModel. The model's step LiveData then redraws distance and calories. A
 * once-a-second timer advances the clock through updateTimeClickTxt. The `running` flag, set by
 * pause and resume, gates both step counting and speed display, while the pause, resume and stop
 * buttons also cancel or start the timer.
 */
package com.zm.sport_zy.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.zm.common.BaseActivity
import com.zm.common.BaseFragment
import com.zm.common.BestCountDownTimer
import com.zm.module.walk.core.ISportStepInterface
import com.zm.module.walk.core.SportStepJsonUtils
import com.zm.module.walk.core.TodayStepService
import com.zm.sport_zy.R
import com.zm.sport_zy.modle.HwRunViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/sport_zy/zy_running")
class ZyRunningFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hw_running_fragment, container, false)
    }

    companion object {
        private const val MSG_STEP_CHECK = 0
        private const val STEP_CHECK_DELAY = 3000L
        private const val MSG_STEP_UPDATE = 1
        private const val STEP_UPDATE_DELAY = 10000L

        fun newInstance() = ZyRunningFragment()
    }

    /**
     * Scoped to the host activity, so this fragment reads and writes the same step total as any
     * other user of HwRunViewModel in that activity.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(HwRunViewModel::class.java)
    }


    private var stepInterface: ISportStepInterface? = null
    private var connection: ServiceConnection? = null//计步service的绑定
    /**
     * Service step count seen at the last check; each check pushes only the amount above this.
     */
    private var lastStep = 0L
    private var totalStep = 0L
    val strBuilder = StringBuilder()
    private var stepBase = 0L//本次运动的基础步数
    private val handler = Handler(StepHandlerCallback())//步数更新
    var timeCount: Long = 0//计时运动的运动时间记录


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shows distance and calories for steps since stepBase. For example, base 500 and emitted
        // 620 give 120 steps. It also keeps totalStep in step with the model so the next delta is
        // added on top.
        viewModel.stepLiveData().observe(this, Observer<Long> {
            val stepDiff = it - stepBase//步数差
            requireView().findViewById<TextView>(R.id.running_long).text = SportStepJsonUtils.getDistanceByStep(stepDiff)
            requireView().findViewById<TextView>(R.id.running_kcal).text = SportStepJsonUtils.getCalorieByStep(stepDiff)
            totalStep = it

        })


        // Both start from the current model value, so the session's distance begins at zero while
        // totalStep keeps the running total.
        totalStep = viewModel.stepLiveData().value?:0L
        stepBase = viewModel.stepLiveData().value?:0L

        requireView().findViewById<ImageView>(R.id.running_suspend).setOnClickListener {
            //更新界面控件
            requireView().findViewById<ImageView>(R.id.running_suspend).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.running_goon).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.running_stop).visibility = View.VISIBLE

            //fragment运行状态修改
            running = false

            //计时暂停
            countDownTimer.cancel()
        }


        requireView().findViewById<ImageView>(R.id.running_goon).setOnClickListener {
            //更新界面控件
            requireView().findViewById<ImageView>(R.id.running_suspend).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.running_goon).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.running_stop).visibility = View.GONE

            //fragment运行状态修改
            running = true

            //计时恢复
            countDownTimer.start()
        }



        // updateTimeClickTxt(0L) clears timeCount and shows 00:00:00, since the clock text comes
        // from that counter rather than from the timer.
        requireView().findViewById<ImageView>(R.id.running_stop).setOnClickListener {
            //返回上一页
            router.back()
            //停止计时
            countDownTimer.cancel()
            //重置运动时间的界面
            updateTimeClickTxt(0L)
        }


        countDownTimer.start()
    }

    private fun updateStepCount(stepCount:Long) {

        if (running) {
            //显示均速
            val speed = stepCount * 0.6 * 1.2
            view?.findViewById<TextView>(R.id.running_speed)?.text = String.format("%.2f", speed)
            if (stepCount > 0) {
                viewModel.updateStep(totalStep + stepCount)
            }
        }
    }

    /**
     * Only zero in timeClick means anything: it resets the counter. Any other value adds one
     * second to timeCount and formats it as HH:MM:SS.
     */
    private fun updateTimeClickTxt(timeClick: Long) {

        strBuilder.clear()
        if (timeClick == 0L) {
            timeCount = 0
            requireView().findViewById<TextView>(R.id.running_time).text =  "00:00:00"
            return
        }
        timeCount++//计时秒数
        if (timeCount == 60L) {
            strBuilder.append("00:01:00")
        } else {

            // For example, timeCount 3725 gives h 1, m 62 % 60 = 2 and s 3725 % 60 = 5, shown as
            // "01:02:05".
            val h = timeCount / 60 / 60
            if (h < 10) {
                strBuilder.append("0")
            }
            strBuilder.append("$h:")


            val m = timeCount / 60 % 60
            if (m < 10) {
                strBuilder.append("0")
            }
            strBuilder.append("$m:")

            val s = if (timeCount > 60) {
                timeCount % 60
            } else {
                timeCount
            }

            if (s < 10) {
                strBuilder.append("0${s}")
            } else {
                strBuilder.append("${s}")
            }

        }
        requireView().findViewById<TextView>(R.id.running_time).text = strBuilder.toString()
    }


    /**
     * 60 × 60 × 12 × 1000 = 43,200,000 ms, so the timer ticks every second for up to twelve hours.
     */
    val TIME_LENGTH = 60 * 60 * 12 * 1000L//毫秒
    val TIME_INTERVAL = 1000L//毫秒
    val countDownTimer = StepCountDownTimer(this, TIME_LENGTH, TIME_INTERVAL)
    class StepCountDownTimer(private val fragment: ZyRunningFragment, millisInFuture: Long, countDownInterval: Long)
        : BestCountDownTimer(millisInFuture, countDownInterval) {
        // Only the fact that a tick happened matters: a nonzero remaining time makes
        // updateTimeClickTxt add one second.
        override fun onTick(millisUntilFinished: Long) {//更新计时显示
            fragment.updateTimeClickTxt(millisUntilFinished)
        }

        override fun onFinish() {

        }
    }

    private var running = true//fragment运动状态
    /**
     * Each loop reschedules itself after checking, so it keeps running, even while paused, until
     * onDestroy removes its messages. This one repeats every 3 s, the other every 10 s.
     */
    private fun checkStepIfUnRunning(){
        countNewSteps()
        handler.sendEmptyMessageDelayed(MSG_STEP_CHECK, STEP_CHECK_DELAY)
    }
    private fun checkStepIfRunning() {
        countNewSteps()
        handler.sendEmptyMessageDelayed(MSG_STEP_UPDATE, STEP_UPDATE_DELAY)
    }

    /** The step check that both loops run: it counts what the service added since the last one. */
    private fun countNewSteps() {
        if(running && stepInterface != null){
            // A failed remote call yields 0, which is never above lastStep, so that check pushes
            // nothing.
            val stepCount:Long = try {
                stepInterface!!.currentTimeSportStep
            } catch (e: RemoteException) {
                0
            }.toLong()
            // For example, lastStep 120 and a service count of 135 push 15 steps and move lastStep
            // to 135.
            if (stepCount > lastStep) {
                val returnStepCount = stepCount - lastStep
                updateStepCount(returnStepCount)
                lastStep = stepCount
            }
        }
    }

    override fun onDestroy() {

        // Removing both message types ends the self-rescheduling loops; the binding is released
        // only if the connection was created.
        handler.removeMessages(MSG_STEP_CHECK)
        handler.removeMessages(MSG_STEP_UPDATE)
        connection?.let { BaseActivity.activity.unbindService(it) }
        super.onDestroy()
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        //启动计步service
        val intent = Intent(BaseActivity.activity, TodayStepService::class.java)
        intent.action = TelephonyManager.ACTION_RESPOND_VIA_MESSAGE
        //根据情况，判断是否需要启动前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//android 26以上
            BaseActivity.activity.startForegroundService(intent)
        } else {
            BaseActivity.activity.startService(intent)
        }
        BaseActivity.activity.bindService(
            intent,
            object : ServiceConnection {
                override fun onServiceDisconnected(arg0: ComponentName) {}
                // The switch to the main thread keeps stepInterface and lastStep on the same
                // thread as the Handler loops that read them.
                override fun onServiceConnected(arg0: ComponentName, stepService: IBinder) {
                    GlobalScope.launch (Dispatchers.Main){
                        stepInterface = ISportStepInterface.Stub.asInterface(stepService)
                        try {
                            // Seeding lastStep with the service's current count makes the first
                            // check count only steps taken after binding.
                            val originStep = stepInterface!!.currentTimeSportStep
                            if (originStep > 0) {
                                lastStep = originStep.toLong()
                            }
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                        // Both loops start only once the interface exists, so countNewSteps has
                        // something to query.
                        handler.sendEmptyMessageDelayed(MSG_STEP_CHECK, STEP_CHECK_DELAY)
                        handler.sendEmptyMessageDelayed(MSG_STEP_UPDATE, STEP_UPDATE_DELAY)
                    }
                }
            }.also { connection = it }, Context.BIND_AUTO_CREATE)

        //增加toolbar返回按钮处理事件
        requireView().findViewById<Toolbar>(
            R.id.toolbar
        ).setNavigationOnClickListener { router.back() }
    }



    inner class StepHandlerCallback : Handler.Callback {
        /**
         * Returning false lets the Handler's own handleMessage also run after this dispatch.
         */
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                MSG_STEP_CHECK -> checkStepIfUnRunning()
                MSG_STEP_UPDATE -> checkStepIfRunning()
            }
            return false
        }

    }




    /**
     * These lifecycle overrides only delegate to the base class.
     */
    override fun onFragmentBackVisible() {
        super.onFragmentBackVisible()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // The clock draws into the view, so it stops with it; onActivityCreated starts it again.
        countDownTimer.cancel()
        super.onDestroyView()
    }
}
