/*
 * Binds item_main_title, whose root is itself the title TextView, so no child lookup is made and
 * the root and tvMainTitle are the same view; inflate creates the view, may add it to a parent and
 * passes it to bind.
 */
package xyz.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.dravirix.app.R;

public final class ItemMainTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMainTitle;

  private ItemMainTitleBinding(@NonNull TextView rootView, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_title, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTitleBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime, so this check rejects one with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvMainTitle = (TextView) rootView;

    return new ItemMainTitleBinding((TextView) rootView, tvMainTitle);
  }
}
