package com.alrarix.merchant.data.remote.loader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs every call on the io scheduler and delivers its result on the main thread, where the
 * presenters touch their views.
 */
public class BaseLoader {

    protected <T> Observable<T> configObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
