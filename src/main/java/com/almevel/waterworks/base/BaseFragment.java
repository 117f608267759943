package com.almevel.waterworks.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * MVP fragment base. The presenter is created once the fragment is attached; each new view is
 * bound, handed the arguments and then initUIAndListener.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements IHView {

    /**
     * Created once per fragment instance in onCreate, so it outlives each view. It is null when
     * createPresenter returns null.
     */
    private P mPresenter;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public abstract View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initUIAndListener(View view);

    public abstract void handlerIntent(Bundle bundle);

    @Nullable
    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs for every new view, so handlerIntent and initUIAndListener may run more than once
        // for one fragment.
        View view = inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            handlerIntent(getArguments());
        }
        initUIAndListener(view);
        return view;
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * The subscription is unsubscribed when the fragment's view is destroyed.
     */
    public void bindSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    /**
     * The host screen's dialog: a screen may show it and its fragment hide it (the tabs of
     * DzhtlbActivity). Every host is a BaseActivity.
     */
    @Override
    public void showProgressDialog(String msg) {
        // Null once the fragment is detached. The cast throws if a host is not an IHView.
        if (getActivity() != null) {
            ((IHView) getActivity()).showProgressDialog(msg);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() != null) {
            ((IHView) getActivity()).hideProgressDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // This hides the host's shared dialog, including one the host showed itself.
        hideProgressDialog();
        // clear (not unsubscribe) keeps the composite usable for a later view of this fragment.
        mCompositeSubscription.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy, not onDestroyView, matching attachView in onCreate.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.detachView(false);
        }
        super.onDestroy();
    }
}
