/*
 * Base presenter that holds the attached view, collects Rx subscriptions for teardown, and builds
 * and parses the encrypted request format. A screen calls attachView before loading and detachView
 * when leaving, and checkViewAttached throws until a view is attached. Requests send a map of the
 * device id plus the AES-encrypted params. getResponseString reads the reply and returns either
 * its data field or an error message.
 */
package com.almevel.waterworks.base;

import android.content.Context;

import com.almevel.waterworks.util.AESOperator;
import com.almevel.waterworks.commen.ConstansValue;
import com.almevel.waterworks.util.ObjUtil;
import com.almevel.waterworks.util.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V extends IHView> implements IPresenter<V> {

    private V mHView;
    protected Context mContext;
    /**
     * Shared by bindSubscription, unBindSubscription and onDestroy; it is created once in the
     * constructor.
     */
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(Context context) {
        mContext = context;
        if (mCompositeSubscription == null)
            mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void attachView(V mvpView) {
        mHView = mvpView;
    }

    @Override
    public void detachView(boolean retainInstance) {
        mHView = null;
    }

    @Override
    public V getHView() {
        return mHView;
    }

    @Override
    public boolean isViewAttached() {
        return mHView != null;
    }

    @Override
    public void checkViewAttached() {
        if (!isViewAttached()) throw new HViewNotAttachedException();
    }

    public static class HViewNotAttachedException extends RuntimeException {
        public HViewNotAttachedException() {
            super("Please call Presenter.attach<MvpView> before requesting data to the Presenter");
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Stops every bound request so no callback reaches the screen after it is destroyed; in
        // RxJava an unsubscribed CompositeSubscription also unsubscribes anything added later.
        mCompositeSubscription.unsubscribe();
        mCompositeSubscription.clear();
    }

    protected void bindSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    protected void unBindSubscription(Subscription subscription) {
        mCompositeSubscription.remove(subscription);
    }

    /**
     * Returns the data field only when code equals ConstansValue.CODE_200 ignoring case,
     * decrypting it when isNeedDecrypt is set. Otherwise it returns the error prefix plus the
     * server message, or plus an empty-result note, so callers always get a string. A missing
     * code, data or message key throws JSONException.
     */
    protected String getResponseString(String response, boolean isNeedDecrypt) throws JSONException {
        String result = null;
        StringBuffer message = new StringBuffer();
        message.append("请求错误:");
        if (StringUtil.isNotEmptyResponse(response)) {
            JSONObject jsonObject = new JSONObject(response);
            if (ConstansValue.CODE_200.equalsIgnoreCase(jsonObject.getString("code"))) {
                result = isNeedDecrypt ? AESOperator.getInstance().decrypt(jsonObject.getString("data")) : jsonObject.getString("data");
            } else {
                message.append(jsonObject.getString("message"));
                result = message.toString();
            }
        } else {
            message.append("请求结果为空");
            result = message.toString();
        }
        return result;
    }

    /**
     * 将请求参数转换为HashMap
     *
     * @param params 请求参数
     * @return 返回转换后的HashMap
     */
    protected HashMap<String, String> getHashMapParams(String params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceid", ObjUtil.getDeviceId(mContext));
        map.put("data", AESOperator.getInstance().encrypt(params));
        return map;
    }
}
