package com.obvadex.base.activity;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvadex.base.base.DataBindingVars;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * A screen made of a data-bound layout and a view model. onCreate asks for the layout, creates the
 * view model of the second type argument, binds the layout, sets the binding variables, fills the
 * ARouter @Autowired fields, then calls initView().
 */
public abstract class MvvmBaseLiveDataActivity<V extends ViewDataBinding, VM extends BaseLiveDataViewModel>
        extends AppCompatActivity {

    protected V mDataBinding;
    protected VM mViewModel;

    protected abstract int getLayoutId();

    public abstract void initView();

    /**
     * The variables to set on the binding; none by default.
     */
    protected DataBindingVars geDataBindingVars() {
        return new DataBindingVars();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        Class<VM> viewModelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[1];
        mViewModel = new ViewModelProvider(this).get(viewModelClass);
        mDataBinding = DataBindingUtil.setContentView(this, layoutId);
        SparseArray<Object> params = geDataBindingVars().getBindingParams();
        for (int i = 0; i < params.size(); i++) {
            mDataBinding.setVariable(params.keyAt(i), params.valueAt(i));
        }
        mDataBinding.executePendingBindings();
        ARouter.getInstance().inject(this);
        initView();
    }
}
