package com.obvadex.h5game.model;

import com.obvadex.base.model.BaseLiveDataModel;

/**
 * Adds nothing to the base model; the view model uses it only to track request disposables.
 */
public final class H5GameModel extends BaseLiveDataModel {

}
