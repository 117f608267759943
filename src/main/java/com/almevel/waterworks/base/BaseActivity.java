/*
 * Gives every screen a shared lifecycle: onCreate builds the view tree and runs the subclass hooks
 * in a fixed order, and onDestroy releases what was gathered along the way. Subscriptions handed
 * to bindSubscription, the single progress dialog and the presenter all live as long as the
 * screen. A rightward fling that starts at the left edge finishes the screen, unless a subclass
 * turns this off through isOnGestureBack.
 */
package com.almevel.waterworks.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.almevel.waterworks.R;
import com.almevel.waterworks.util.ResourceUtil;
import com.almevel.waterworks.widget.titlebar.MyTitleBar;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * MVP activity base. onCreate sets the layout under a title bar, binds the views, reads the
 * extras, creates and attaches the presenter and then calls initUiAndListener.
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements IHView {

    /**
     * Null when createPresenter returns null; getPresenter then returns null too, and onDestroy
     * skips it.
     */
    private P mPresenter;
    private MyTitleBar mTitleBar;
    /**
     * Created on the first show and reused after that, so repeated shows never stack dialogs.
     */
    private ProgressDialog mProgressDialog;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Built on the first touch that isOnGestureBack accepts and kept for the life of the screen.
     */
    private GestureDetector mGestureDetector;

    public abstract int initContentView();

    public abstract void initUiAndListener();

    public abstract void handlerIntent(Bundle bundle);

    @Nullable
    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes below the title bar, unless it holds its own bar (activity_webview).
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflating with attachToRoot true puts the subclass layout inside root, so the lookup
        // below can find a title bar declared in that layout.
        getLayoutInflater().inflate(initContentView(), root, true);
        View ownBar = root.findViewById(R.id.webview_mytitlebar);
        if (ownBar instanceof MyTitleBar) {
            mTitleBar = (MyTitleBar) ownBar;
        } else {
            mTitleBar = new MyTitleBar(this);
            // Index 0 puts the generated bar above the content; its height comes from the bar's
            // own layout params.
            root.addView(mTitleBar, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    mTitleBar.getLayoutParams().height));
        }
        setContentView(root);
        // Binding happens only after setContentView, because the views must already be in the
        // window.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Without extras handlerIntent is never called, so the subclass fields it would fill keep
        // their defaults.
        if (extras != null) {
            handlerIntent(extras);
        }
        // Extras are read before the presenter is created and before initUiAndListener, so both
        // can use what handlerIntent stored, as WebviewActivity does with its url and title.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initUiAndListener();
    }

    public MyTitleBar getTitleBar() {
        return mTitleBar;
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * The subscription is unsubscribed when the activity is destroyed.
     */
    public void bindSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showProgressDialog(String msg) {
        // One dialog per screen: a second show only updates the message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        // No dialog is shown on a screen that is already finishing.
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * A dialog shown before the next screen was opened is gone when the user is back.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        hideProgressDialog();
    }

    /**
     * Whether a quick swipe to the right from the left edge closes the screen.
     */
    protected boolean isOnGestureBack(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isOnGestureBack(ev)) {
            if (mGestureDetector == null) {
                // Example: with edge = 60 px, a fling that starts at x = 40 and ends at x = 250
                // travels 210 px, which is more than 180. It closes the screen if its horizontal
                // speed is more than twice its vertical speed.
                final int edge = ResourceUtil.dpToPixel(this, 30);
                mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        if (e1 != null && e1.getX() < edge && e2.getX() - e1.getX() > edge * 3
                                && Math.abs(velocityX) > Math.abs(velocityY) * 2) {
                            finish();
                            return true;
                        }
                        return false;
                    }
                });
            }
            // The detector's result is ignored and super.dispatchTouchEvent still runs, so the
            // views below get every touch, including the fling.
            mGestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while the window still exists.
        hideProgressDialog();
        // Once unsubscribed, the composite immediately unsubscribes any subscription added to it
        // later.
        mCompositeSubscription.unsubscribe();
        if (mPresenter != null) {
            // The presenter's onDestroy runs before detachView, so it can still reach the view.
            mPresenter.onDestroy();
            mPresenter.detachView(false);
        }
        super.onDestroy();
    }
}
