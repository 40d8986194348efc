/*
 * WorkManager job that uploads log files while holding a lock from LockProvider. Result here is
 * the worker result type, not the entity Result.
 */
package com.rentefen.ticketapp.basic.oss

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.LockProvider
import unnamed.LogUploader

class UploadWorker(appContext: Context, workerParams: WorkerParameters) :
        CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // 加锁，同一时间只执行一个上传
        val mutex = LockProvider.obtain()
        // The lock is released in finally, so a thrown upload error still frees it before failure
        // is returned.
        mutex.lock()
        try {
            LogUploader.uploadLogFiles()
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure()
        } finally {
            mutex.unlock()
        }
        return Result.success()
    }
}
