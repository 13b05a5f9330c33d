package com.obvadex.common.contract;

import androidx.databinding.BaseObservable;

/**
 * Base of the beans that layouts bind: an Observable, so a binding can follow its changes.
 */
public class BaseCustomViewModel extends BaseObservable {
}
