package com.obvadex.base.model;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A model keeps the requests it starts, so that its view model can cancel them when it is cleared.
 */
public class BaseModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Cancels every request still running.
     */
    public void cancel() {
        disposables.clear();
    }
}
