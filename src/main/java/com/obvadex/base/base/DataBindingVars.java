package com.obvadex.base.base;

import android.util.SparseArray;

/**
 * Binding variables (BR id to value) that a screen hands to its base class, which sets each on
 * the screen's binding.
 */
public class DataBindingVars {

    private final SparseArray<Object> params = new SparseArray<>();

    public DataBindingVars addBindingParam(int variableId, Object value) {
        params.put(variableId, value);
        return this;
    }

    public SparseArray<Object> getBindingParams() {
        return params;
    }
}
