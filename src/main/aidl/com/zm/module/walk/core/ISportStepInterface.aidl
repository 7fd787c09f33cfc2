package com.zm.module.walk.core;

// The step service's binder: the running page polls today's step count through it.
interface ISportStepInterface {
    int getCurrentTimeSportStep();
}
