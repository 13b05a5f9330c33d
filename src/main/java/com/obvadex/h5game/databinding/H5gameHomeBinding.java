/*
 * Holds the five views of the H5 game screen that the generated subclass finds by id: title bar,
 * progress bar, web view, and the loading and error texts. Callers use these fields instead of
 * looking views up themselves.
 */
package com.obvadex.h5game.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.BaseTitleBar;
import com.obvadex.web.widget.X5WebView;

/**
 * Binding for R.layout.h5game_home: its views with ids; the layout has no variables.
 */
public abstract class H5gameHomeBinding extends ViewDataBinding {

  public final TextView errorView;

  public final TextView loadingView;

  public final ProgressBar progressBar;

  public final BaseTitleBar titleBar;

  public final X5WebView webView;

  /**
   * Arguments come in field order, not id order. H5gameHomeBindingImpl passes each view from its
   * own slot of the mapped bindings array.
   */
  protected H5gameHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorView, TextView loadingView, ProgressBar progressBar, BaseTitleBar titleBar,
      X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
