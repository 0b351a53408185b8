/*
 * Binds type_seven_layout, whose only view is an OrderHorizontalGridView root, so bind performs no
 * child lookup and hgSeven is the root itself; inflate creates the view, may add it to a parent
 * and passes it to bind.
 */
package xyz.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.dravirix.app.R;
import xyz.dravirix.app.widgets.OrderHorizontalGridView;

public final class TypeSevenLayoutBinding implements ViewBinding {
  @NonNull
  private final OrderHorizontalGridView rootView;

  @NonNull
  public final OrderHorizontalGridView hgSeven;

  private TypeSevenLayoutBinding(@NonNull OrderHorizontalGridView rootView,
      @NonNull OrderHorizontalGridView hgSeven) {
    this.rootView = rootView;
    this.hgSeven = hgSeven;
  }

  @Override
  @NonNull
  public OrderHorizontalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeSevenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeSevenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type_seven_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeSevenLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not enforce non-null at runtime, so this check gives a null argument a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, and hgSeven and getRoot then return
    // the same object.
    OrderHorizontalGridView hgSeven = (OrderHorizontalGridView) rootView;

    return new TypeSevenLayoutBinding((OrderHorizontalGridView) rootView, hgSeven);
  }
}
