/*
 * Binds the views of the layout_left_menu layout, twenty-six child views plus the root, to typed
 * final fields. inflate creates the tree from the layout and passes its root to bind. bind finds
 * each view by id in a fixed order and constructs the binding only once all are present. The
 * binding sets no listeners, text or visibility; it only holds these references, which are fixed
 * once bind returns.
 */
package com.rallalio.urdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.urdu.R;

public final class LayoutLeftMenuBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so callers cannot replace the root after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final TextView baNumber;

  @NonNull
  public final ConstraintLayout customerLayout;

  @NonNull
  public final ImageView customerMoreImg;

  @NonNull
  public final TextView customerTv;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final ConstraintLayout linkLayout;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final ConstraintLayout loginCancelLayout;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Typed as TextView, so a layout change that makes the view under this id anything other than a
   * TextView would make bind fail with ClassCastException.
   */
  @NonNull
  public final TextView loginOutLayout;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final ConstraintLayout tuiJianLayout;

  @NonNull
  public final ImageView tuiJianSlide;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersion1;

  /**
   * ImageFilterView comes from the ConstraintLayout utils library, so the layout must use that
   * class or a subclass here for the cast in bind to pass.
   */
  @NonNull
  public final ImageFilterView userIcon;

  @NonNull
  public final ImageView versionImg;

  @NonNull
  public final ImageView versionImg1;

  @NonNull
  public final ConstraintLayout versionLayout;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Kept as a plain View, so bind needs no cast for it and any view type under this id satisfies
   * the lookup.
   */
  @NonNull
  public final View vipLine;

  @NonNull
  public final ConstraintLayout vipRemoveAd;

  @NonNull
  public final ConstraintLayout zhuxiaozhanghao;

  /**
   * Takes twenty-seven parameters, stored field by field, and the argument order in bind must
   * match this list exactly. Many neighbours share a type; for example, swapping tvUserName and
   * tvVersion, both TextView, would still compile and bind the wrong views.
   */
  private LayoutLeftMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreementLayout, @NonNull TextView baNumber,
      @NonNull ConstraintLayout customerLayout, @NonNull ImageView customerMoreImg,
      @NonNull TextView customerTv, @NonNull ImageView imgSlide,
      @NonNull ConstraintLayout linkLayout, @NonNull TextView linkTv,
      @NonNull ConstraintLayout loginCancelLayout, @NonNull LinearLayout loginLayout,
      @NonNull TextView loginOutLayout, @NonNull ConstraintLayout privacyLayout,
      @NonNull ConstraintLayout tuiJianLayout, @NonNull ImageView tuiJianSlide,
      @NonNull TextView tvExpiredTime, @NonNull TextView tvUserName, @NonNull TextView tvVersion,
      @NonNull TextView tvVersion1, @NonNull ImageFilterView userIcon,
      @NonNull ImageView versionImg, @NonNull ImageView versionImg1,
      @NonNull ConstraintLayout versionLayout, @NonNull ConstraintLayout vipLayout,
      @NonNull View vipLine, @NonNull ConstraintLayout vipRemoveAd,
      @NonNull ConstraintLayout zhuxiaozhanghao) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.baNumber = baNumber;
    this.customerLayout = customerLayout;
    this.customerMoreImg = customerMoreImg;
    this.customerTv = customerTv;
    this.imgSlide = imgSlide;
    this.linkLayout = linkLayout;
    this.linkTv = linkTv;
    this.loginCancelLayout = loginCancelLayout;
    this.loginLayout = loginLayout;
    this.loginOutLayout = loginOutLayout;
    this.privacyLayout = privacyLayout;
    this.tuiJianLayout = tuiJianLayout;
    this.tuiJianSlide = tuiJianSlide;
    this.tvExpiredTime = tvExpiredTime;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.tvVersion1 = tvVersion1;
    this.userIcon = userIcon;
    this.versionImg = versionImg;
    this.versionImg1 = versionImg1;
    this.versionLayout = versionLayout;
    this.vipLayout = vipLayout;
    this.vipLine = vipLine;
    this.vipRemoveAd = vipRemoveAd;
    this.zhuxiaozhanghao = zhuxiaozhanghao;
  }

  /**
   * Returns the same root that bind received; it never changes over the binding's life.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attachment, so the root's layout_ attributes
   * take effect only once the caller adds it to a container.
   */
  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.layout_left_menu, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout at the end, so it must be the layout's root or another
   * ConstraintLayout that contains all these ids.
   */
  @NonNull
  public static LayoutLeftMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id always names the lookup in progress, so a break leaves it at the first view found
    // missing, and later views are not checked.
    missingId: {
      id = R.id.agreementLayout;
      ConstraintLayout agreementLayout = (ConstraintLayout) rootView.findViewById(id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.baNumber;
      TextView baNumber = (TextView) rootView.findViewById(id);
      if (baNumber == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      ConstraintLayout customerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customerMoreImg;
      ImageView customerMoreImg = (ImageView) rootView.findViewById(id);
      if (customerMoreImg == null) {
        break missingId;
      }

      id = R.id.customerTv;
      TextView customerTv = (TextView) rootView.findViewById(id);
      if (customerTv == null) {
        break missingId;
      }

      id = R.id.imgSlide;
      ImageView imgSlide = (ImageView) rootView.findViewById(id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      ConstraintLayout linkLayout = (ConstraintLayout) rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = (TextView) rootView.findViewById(id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.loginCancelLayout;
      ConstraintLayout loginCancelLayout = (ConstraintLayout) rootView.findViewById(id);
      if (loginCancelLayout == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = (LinearLayout) rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginOutLayout;
      // The cast is to TextView to match the field. A view of another class under this id throws
      // ClassCastException here rather than reaching the missing-view path.
      TextView loginOutLayout = (TextView) rootView.findViewById(id);
      if (loginOutLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      ConstraintLayout privacyLayout = (ConstraintLayout) rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.tuiJianLayout;
      ConstraintLayout tuiJianLayout = (ConstraintLayout) rootView.findViewById(id);
      if (tuiJianLayout == null) {
        break missingId;
      }

      id = R.id.tuiJianSlide;
      ImageView tuiJianSlide = (ImageView) rootView.findViewById(id);
      if (tuiJianSlide == null) {
        break missingId;
      }

      id = R.id.tvExpiredTime;
      TextView tvExpiredTime = (TextView) rootView.findViewById(id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersion1;
      TextView tvVersion1 = (TextView) rootView.findViewById(id);
      if (tvVersion1 == null) {
        break missingId;
      }

      id = R.id.userIcon;
      // findViewById looks in rootView and all its descendants, so this view may sit at any depth
      // inside the menu.
      ImageFilterView userIcon = (ImageFilterView) rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.versionImg;
      ImageView versionImg = (ImageView) rootView.findViewById(id);
      if (versionImg == null) {
        break missingId;
      }

      id = R.id.versionImg1;
      ImageView versionImg1 = (ImageView) rootView.findViewById(id);
      if (versionImg1 == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      ConstraintLayout versionLayout = (ConstraintLayout) rootView.findViewById(id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      ConstraintLayout vipLayout = (ConstraintLayout) rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipLine;
      View vipLine = rootView.findViewById(id);
      if (vipLine == null) {
        break missingId;
      }

      id = R.id.vipRemoveAd;
      ConstraintLayout vipRemoveAd = (ConstraintLayout) rootView.findViewById(id);
      if (vipRemoveAd == null) {
        break missingId;
      }

      id = R.id.zhuxiaozhanghao;
      ConstraintLayout zhuxiaozhanghao = (ConstraintLayout) rootView.findViewById(id);
      if (zhuxiaozhanghao == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups passed, and the casts mean every field now holds
      // a non-null view of its declared type.
      return new LayoutLeftMenuBinding((ConstraintLayout) rootView, agreementLayout, baNumber,
          customerLayout, customerMoreImg, customerTv, imgSlide, linkLayout, linkTv,
          loginCancelLayout, loginLayout, loginOutLayout, privacyLayout, tuiJianLayout, tuiJianSlide,
          tvExpiredTime, tvUserName, tvVersion, tvVersion1, userIcon, versionImg, versionImg1,
          versionLayout, vipLayout, vipLine, vipRemoveAd, zhuxiaozhanghao);
    }
    // Example: with versionImg1 absent, id holds R.id.versionImg1, and getResourceName yields a
    // name ending in id/versionImg1 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying the resource name, so a layout edit that drops or
    // renames an id fails on first bind instead of later at use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
