/*
 * Presenter lifecycle contract: attach and detach a view, react to start, stop and destroy, and
 * query or assert the attached view.
 */
package com.almevel.waterworks.base;

public interface IPresenter<V extends IHView> {

    public void attachView(V mvpView);

    public void detachView(boolean retainInstance);

    public void onStart();

    public void onStop();

    public void onDestroy();

    public V getHView();

    public boolean isViewAttached();

    public void checkViewAttached();
}
