package com.zm.sport_zy.modle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The steps of the running page, shared through the activity. */
class HwRunViewModel : ViewModel() {
    private val steps = MutableLiveData<Long>()

    fun stepLiveData(): LiveData<Long> = steps

    fun updateStep(steps: Long) {
        this.steps.value = steps
    }
}
