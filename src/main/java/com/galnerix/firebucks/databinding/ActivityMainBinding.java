/*
 * Holds typed references to the views of R.layout.activity_main, whose root must be a
 * CoordinatorLayout. inflate creates the layout and passes it to bind. bind looks up the required
 * children by ID in a fixed order and builds the binding, or throws naming the first absent one.
 * getRoot supplies the content view, and the public fields let callers reach the toolbar, bottom
 * navigation, swipe-refresh container, frame container and labels without findViewById.
 */
package com.galnerix.firebucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galnerix.firebucks.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView coins;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * looking it up.
   */
  @NonNull
  public final CoordinatorLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final TextView scoin;

  @NonNull
  public final RelativeLayout surveyRelo;

  @NonNull
  public final TextView surveyTittle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tittleAlt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so a view of any type with this ID satisfies bind.
   */
  @NonNull
  public final View view;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView coins, @NonNull CoordinatorLayout drawerLayout,
      @NonNull FrameLayout frameContainer, @NonNull BottomNavigationView navigation,
      @NonNull TextView scoin, @NonNull RelativeLayout surveyRelo, @NonNull TextView surveyTittle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tittleAlt,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coins = coins;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.navigation = navigation;
    this.scoin = scoin;
    this.surveyRelo = surveyRelo;
    this.surveyTittle = surveyTittle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tittleAlt = tittleAlt;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to the inflater; the view is added to parent below
    // instead, after inflation.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID and then looks it up. A null lookup breaks out with id still naming
    // that view, skipping the constructor call.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      // There is no ID check here: the root is cast directly, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout drawerLayout = (CoordinatorLayout) rootView;

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.scoin;
      TextView scoin = ViewBindings.findChildViewById(rootView, id);
      if (scoin == null) {
        break missingId;
      }

      id = R.id.survey_relo;
      RelativeLayout surveyRelo = ViewBindings.findChildViewById(rootView, id);
      if (surveyRelo == null) {
        break missingId;
      }

      id = R.id.survey_tittle;
      TextView surveyTittle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTittle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Found by ID beneath the root, so the swipe container does not have to be a direct child of
      // the coordinator.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tittle_alt;
      TextView tittleAlt = ViewBindings.findChildViewById(rootView, id);
      if (tittleAlt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Twelve references, one of them the root again as drawerLayout, are passed together with
      // the root to the private constructor.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appBar, coins, drawerLayout,
          frameContainer, navigation, scoin, surveyRelo, surveyTittle, swipeRefreshLayout,
          tittleAlt, toolbar, view);
    }
    // Converts the ID of the first missing view into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
