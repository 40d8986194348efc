package com.rentefen.ticketapp.basic.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import unnamed.WorkerLock

class PlaceUserConfigWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result {

        val mutex = WorkerLock.mutex
        // No work runs between mutex.lock and mutex.unlock. The finally block ensures mutex.unlock still
        // follows mutex.lock on any exception.
        mutex.lock(null)
        return try {

            ListenableWorker.Result.success()
        } finally {
            mutex.unlock(null)
        }
    }
}
