package com.zm.module.walk.core

/** The texts that the exercise and running pages show. */
object SportStepJsonUtils {
    /** Metres a step, as the running page's own speed assumes. */
    private const val STEP_LENGTH = 0.6
    /** Kilocalories a step of walking. */
    private const val CALORIE_PER_STEP = 0.04

    /** Minutes and seconds of a countdown: 599 gives "09:59". */
    fun getTimeByMinStep(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)

    /** Kilometres walked in [steps]. */
    fun getDistanceByStep(steps: Long): String = String.format("%.2f", steps * STEP_LENGTH / 1000)

    /** Kilocalories burnt in [steps]. */
    fun getCalorieByStep(steps: Long): String = String.format("%.2f", steps * CALORIE_PER_STEP)
}
