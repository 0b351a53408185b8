/*
 * Binds the web player layout to typed fields for its pointer layer, spinner and page view.
 * inflate creates the views and calls bind, which looks up the three children in turn. It builds
 * the binding only when all three exist; otherwise it throws with the name of the first missing
 * id.
 */
package xyz.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.dravirix.app.R;
import xyz.dravirix.app.widgets.CursorLayout;

/**
 * Binds the player: the cursor layer, the WebView inside it and the loading spinner.
 */
public final class ActivityWebPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CursorLayout cursorLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityWebPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull CursorLayout cursorLayout, @NonNull ProgressBar loader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cursorLayout = cursorLayout;
    this.loader = loader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the root is a fresh tree until addView below.
    View root = inflater.inflate(R.layout.activity_web_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // The order is cursorLayout, loader, webView; the first one absent decides the reported id.
    missingId: {
      id = R.id.cursorLayout;
      CursorLayout cursorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cursorLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.webView;
      // Found through the root's children at any depth, so the page view may sit inside the cursor
      // layer.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout.
      return new ActivityWebPlayerBinding((FrameLayout) rootView, cursorLayout, loader, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
