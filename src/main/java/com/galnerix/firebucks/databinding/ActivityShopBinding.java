/*
 * Holds typed references to the views of R.layout.activity_shop, whose root must be a
 * LinearLayout. inflate creates the layout and hands it to bind, which requires twelve child views
 * by ID. These include a RecyclerView, two CardViews, several TextViews, an ImageView and a
 * Toolbar. bind builds the binding, or throws naming the first absent view. getRoot returns the
 * root for use as a content view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnerix.firebucks.R;

public final class ActivityShopBinding implements ViewBinding {
  /**
   * The inflated root itself, cast in bind; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final CardView crd;

  @NonNull
  public final CardView infoBtn;

  @NonNull
  public final TextView infoBtnId;

  @NonNull
  public final TextView infoBtnTxt;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView prodimg;

  @NonNull
  public final TextView prodnametop;

  @NonNull
  public final RecyclerView recyle;

  @NonNull
  public final RelativeLayout relotop;

  @NonNull
  public final TextView shoptxt;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShopBinding(@NonNull LinearLayout rootView, @NonNull TextView coins,
      @NonNull CardView crd, @NonNull CardView infoBtn, @NonNull TextView infoBtnId,
      @NonNull TextView infoBtnTxt, @NonNull LinearLayout layout, @NonNull ImageView prodimg,
      @NonNull TextView prodnametop, @NonNull RecyclerView recyle, @NonNull RelativeLayout relotop,
      @NonNull TextView shoptxt, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coins = coins;
    this.crd = crd;
    this.infoBtn = infoBtn;
    this.infoBtnId = infoBtnId;
    this.infoBtnTxt = infoBtnTxt;
    this.layout = layout;
    this.prodimg = prodimg;
    this.prodnametop = prodnametop;
    this.recyle = recyle;
    this.relotop = relotop;
    this.shoptxt = shoptxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters, while the
    // explicit addView below controls attachment. Setting attachToParent to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and each sets id first. A null result breaks out of this
    // labeled block with id naming the absent view, so the constructor is never reached.
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.crd;
      CardView crd = ViewBindings.findChildViewById(rootView, id);
      if (crd == null) {
        break missingId;
      }

      // The info_btn, info_btn_id and info_btn_txt IDs map to the camel-case fields infoBtn,
      // infoBtnId and infoBtnTxt.
      id = R.id.info_btn;
      CardView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.info_btn_id;
      TextView infoBtnId = ViewBindings.findChildViewById(rootView, id);
      if (infoBtnId == null) {
        break missingId;
      }

      id = R.id.info_btn_txt;
      TextView infoBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoBtnTxt == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.prodimg;
      // prodimg must be an ImageView or a subclass, since the result is assigned to an ImageView
      // variable.
      ImageView prodimg = ViewBindings.findChildViewById(rootView, id);
      if (prodimg == null) {
        break missingId;
      }

      id = R.id.prodnametop;
      TextView prodnametop = ViewBindings.findChildViewById(rootView, id);
      if (prodnametop == null) {
        break missingId;
      }

      // ActivityListsBinding also uses R.id.recyle, but each binding searches only beneath its own
      // inflated root.
      id = R.id.recyle;
      RecyclerView recyle = ViewBindings.findChildViewById(rootView, id);
      if (recyle == null) {
        break missingId;
      }

      id = R.id.relotop;
      RelativeLayout relotop = ViewBindings.findChildViewById(rootView, id);
      if (relotop == null) {
        break missingId;
      }

      id = R.id.shoptxt;
      TextView shoptxt = ViewBindings.findChildViewById(rootView, id);
      if (shoptxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root of activity_shop is not a
      // LinearLayout.
      return new ActivityShopBinding((LinearLayout) rootView, coins, crd, infoBtn, infoBtnId,
          infoBtnTxt, layout, prodimg, prodnametop, recyle, relotop, shoptxt, toolbar);
    }
    // Turns the first missing ID into its resource name, so the NullPointerException names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
