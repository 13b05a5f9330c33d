package com.obvadex.base.viewmodel;

import androidx.lifecycle.ViewModel;

import com.obvadex.base.model.BaseModel;

/**
 * A view model over one model, which it creates at once and cancels when it is cleared.
 */
public abstract class BaseLiveDataViewModel<M extends BaseModel> extends ViewModel {

    protected M mModel;

    public BaseLiveDataViewModel() {
        mModel = createModel();
    }

    public abstract M createModel();

    @Override
    protected void onCleared() {
        super.onCleared();
        mModel.cancel();
    }
}
