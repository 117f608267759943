/*
 * Application subclass whose onCreate installs leak detection, hands the Context to UserInfoCache,
 * and sets up logging, the Fresco image pipeline and the image picker's loader. It keeps itself in
 * a static field for getInstance, and holds the RefWatcher that getRefWatcher returns.
 */
package com.almevel.waterworks.commen;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.imagepicker.ImagePicker;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.almevel.waterworks.util.imageloader.FrescoImageLoader;
import com.almevel.waterworks.widget.fresco.ImagePipelineConfigUtils;

/**
 * 应用配置
 */


public class WaterApplication extends Application {


    private static WaterApplication mInstance;

    private RefWatcher mRefWatcher;

    public static synchronized WaterApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRefWatcher = LeakCanary.install(this);//初始化内存泄漏检查
        mInstance = this;
        UserInfoCache.setContext(this);//初始化上下文
        Logger.init("twstwater").logLevel(LogLevel.FULL);//初始化打印工具
        Fresco.initialize(this, ImagePipelineConfigUtils.getDefaultImagePipelineConfig(this));//初始化Fresco

       ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new FrescoImageLoader());   //设置图片加载器
    }


    public static RefWatcher getRefWatcher(Context context) {
        // The cast throws unless the app's application object is this class; the passed Context
        // only serves to reach it.
        WaterApplication application = (WaterApplication) context.getApplicationContext();
        return application.mRefWatcher;
    }

}
