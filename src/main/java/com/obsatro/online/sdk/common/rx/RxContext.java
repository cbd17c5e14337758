package com.obsatro.online.sdk.common.rx;

import io.reactivex.Scheduler;

/**
 * The schedulers an API does its work on and delivers its results on.
 */
public interface RxContext {

    Scheduler getWorkingScheduler();

    Scheduler getResultScheduler();
}
