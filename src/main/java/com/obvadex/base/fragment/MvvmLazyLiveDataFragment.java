/*
 * Builds a fragment's view from a data-bound layout and a view model picked by the subclass's
 * second type argument, then runs hooks in lifecycle order. onCreateView creates the view model,
 * inflates the binding, sets each variable from getBindingVariable() and flushes them.
 * onViewCreated then calls initView(), and onResume calls onFragmentFirstVisible() only on the
 * first resume, tracked by firstVisible.
 */
package com.obvadex.base.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obvadex.base.base.DataBindingVars;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * A fragment made of a data-bound layout and a view model, set up like MvvmBaseLiveDataActivity;
 * onFragmentFirstVisible() runs once, the first time the fragment is resumed.
 */
public abstract class MvvmLazyLiveDataFragment<V extends ViewDataBinding, VM extends BaseLiveDataViewModel>
        extends Fragment {

    protected V mDataBinding;
    protected VM mViewModel;
    /**
     * Starts true for each instance and is cleared on the first onResume, so later resumes of the
     * same instance skip onFragmentFirstVisible().
     */
    private boolean firstVisible = true;

    public abstract int getLayoutId();

    /**
     * The variables to set on the binding; none by default.
     */
    public DataBindingVars getBindingVariable() {
        return new DataBindingVars();
    }

    public void initView() {
    }

    protected void onFragmentFirstVisible() {
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reads VM from index 1 of the direct superclass's type arguments. A subclass must
        // therefore extend this class directly with concrete types, or the cast to
        // ParameterizedType or to Class fails.
        Class<VM> viewModelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[1];
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned across configuration changes.
        mViewModel = new ViewModelProvider(this).get(viewModelClass);
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        SparseArray<Object> params = getBindingVariable().getBindingParams();
        for (int i = 0; i < params.size(); i++) {
            mDataBinding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        // Applies the variables at once, so the returned view already shows them.
        mDataBinding.executePendingBindings();
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
    }
}
