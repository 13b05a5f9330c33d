/*
 * An empty BaseModel subclass that gives H5GameViewModel its concrete model type.
 */
package com.obvadex.h5game.model;

import com.obvadex.base.model.BaseModel;

public final class H5GameModel extends BaseModel {

}
