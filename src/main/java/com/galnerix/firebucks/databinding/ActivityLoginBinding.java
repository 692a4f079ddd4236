/*
 * Holds typed references to the views of R.layout.activity_login, whose root must be a
 * RelativeLayout. inflate creates the layout and hands it to bind, which finds six required
 * children by ID. bind returns the binding, or throws naming the first child it cannot find.
 * getRoot returns the root for use as a content view.
 */
package com.galnerix.firebucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnerix.firebucks.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ididi;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final CardView register;

  @NonNull
  public final TextView terms;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView ididi,
      @NonNull ImageView image2, @NonNull LinearLayout linear, @NonNull TextView privacy,
      @NonNull CardView register, @NonNull TextView terms) {
    this.rootView = rootView;
    this.ididi = ididi;
    this.image2 = image2;
    this.linear = linear;
    this.privacy = privacy;
    this.register = register;
    this.terms = terms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching happens here rather than in the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID. A null result breaks out of the labeled block, skipping
    // construction and leaving id on the view that was missing.
    missingId: {
      id = R.id.ididi;
      TextView ididi = ViewBindings.findChildViewById(rootView, id);
      if (ididi == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.register;
      // register is assigned to a CardView variable, so a view of another type under this ID fails
      // at this assignment.
      CardView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, ididi, image2, linear, privacy,
          register, terms);
    }
    // The missing ID's resource name is placed in a NullPointerException, so a layout edit that
    // drops or renames a required view fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
