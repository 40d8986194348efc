/*
 * Sets up the application process. Constructing the object registers the default pull-to-refresh
 * header and footer creators. onCreate then initializes storage, toasts, logging, theme and
 * navigation, and registers a tracker that keeps ActivityStack in step with the activities created
 * and destroyed. In release builds the native signature check runs last, and a failed check
 * throws, which aborts startup.
 */
package com.rentefen.ticketapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.rentefen.baselib.widget.ToastHelper
import com.rentefen.safety.encode.EncodeUtil
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import unnamed.ActivityStack
import unnamed.AppLogAdapter
import unnamed.BaseApplication
import unnamed.Logger
import unnamed.Navigator
import unnamed.NavigatorConfig
import unnamed.NavigatorListener
import unnamed.AppTheme

class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this, MMKVLogLevel.LevelInfo)
        ToastHelper.init(this)
        Logger.addAdapter(AppLogAdapter())
        AppTheme.init(this)
        Navigator.NavigatorHost.init(NavigatorConfig.create(this), NavigatorListener())
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        // release 包校验 APK 签名，不通过则中断启动
        if (TextUtils.equals(BuildConfig.BUILD_TYPE, "release")) {
            if (!EncodeUtil.verifyApkSignHash1(this)) {
                // Nothing in onCreate catches this, so the process crashes at launch after all the
                // earlier setup has already run.
                throw Exception("APP VERSION IS TOO LOW.")
            }
        }
    }

    /**
     * instance is set both in the init block and in onCreate, and reading it before either
     * assignment throws because it is lateinit.
     */
    companion object InstanceHolder {
        lateinit var instance: App

        private fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            // Sets the layout's primary colors each time a header is created, so every refresh
            // layout that gets a default header shares them.
            layout.setPrimaryColorsId(R.color.black, R.color.white) //全局设置主题颜色
            return ClassicsHeader(context)
        }

        private fun createFooter(context: Context,layout: RefreshLayout): RefreshFooter {
            return ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    /**
     * Runs in the constructor, before onCreate. SmartRefreshLayout stores these creators
     * statically and uses them for every layout built afterwards.
     */
    init {
        instance = this
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createHeader(context, layout!!)}
        // layout!! throws if the library passes a null layout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> createFooter(context, layout!!)}

    }

    /**
     * Adds each activity to ActivityStack when it is created and removes it when it is destroyed;
     * the other callbacks do nothing.
     */
    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ActivityStack.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            ActivityStack.remove(activity)
        }
    }

}
