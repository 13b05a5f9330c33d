package com.obvadex.mine;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The mine module's mapper. Its data-bound layouts (the cash_* screens and dialogs, whose
 * cash_grade_withdraw binding lives in this package) are mapped by the integral module's mapper,
 * so this one maps none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The app-level mapper (walk) names every BR id.
    return null;
  }
}
