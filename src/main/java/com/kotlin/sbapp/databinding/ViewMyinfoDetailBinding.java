/*
 * Binds the view_myinfo_detail layout by finding twenty-nine views by ID under a ConstraintLayout
 * root and keeping them in typed public fields. The two inflate overloads create the layout and
 * hand its root to bind, while bind alone can wrap a root that was inflated elsewhere. bind looks
 * the IDs up one at a time in a fixed order and builds the binding only after all twenty-nine are
 * found. The first ID that finds nothing ends the lookups and its resource name is thrown in a
 * NullPointerException. Callers can therefore use every field without a null check.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class ViewMyinfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aaa;

  @NonNull
  public final TextView accountPrice;

  @NonNull
  public final TextView accumulateDeposite;

  @NonNull
  public final TextView accumulateWater;

  @NonNull
  public final TextView bbb;

  @NonNull
  public final TextView canTakePrice;

  /**
   * Found by its own ID, like the three other ConstraintLayout fields below, rather than taken
   * from the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView depositTextView;

  /**
   * Typed as ProgressBar so callers can set progress values without a cast; waterProgressBar below
   * is kept the same way.
   */
  @NonNull
  public final ProgressBar depositeProgressBar;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout leftPriceLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView personalImage;

  @NonNull
  public final ConstraintLayout rightPriceLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView upgradeDeposite;

  @NonNull
  public final TextView upgradeWater;

  @NonNull
  public final TextView vipLevelDetail;

  @NonNull
  public final ImageView vipLevelIcon;

  @NonNull
  public final TextView vipLevelText;

  @NonNull
  public final ConstraintLayout viplevelLayout;

  @NonNull
  public final ProgressBar waterProgressBar;

  @NonNull
  public final ImageView withdrawIcon;

  @NonNull
  public final TextView withdrawalTextView;

  /**
   * Many parameters share the type TextView, so a swapped pair would still compile yet put the
   * wrong view in a field; the argument order in bind must match this list one for one.
   */
  private ViewMyinfoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aaa,
      @NonNull TextView accountPrice, @NonNull TextView accumulateDeposite,
      @NonNull TextView accumulateWater, @NonNull TextView bbb, @NonNull TextView canTakePrice,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView depositTextView,
      @NonNull ProgressBar depositeProgressBar, @NonNull ImageView imageView10,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull ConstraintLayout leftPriceLayout, @NonNull TextView nickname,
      @NonNull ImageView personalImage, @NonNull ConstraintLayout rightPriceLayout,
      @NonNull TextView textView11, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView upgradeDeposite,
      @NonNull TextView upgradeWater, @NonNull TextView vipLevelDetail,
      @NonNull ImageView vipLevelIcon, @NonNull TextView vipLevelText,
      @NonNull ConstraintLayout viplevelLayout, @NonNull ProgressBar waterProgressBar,
      @NonNull ImageView withdrawIcon, @NonNull TextView withdrawalTextView) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.accountPrice = accountPrice;
    this.accumulateDeposite = accumulateDeposite;
    this.accumulateWater = accumulateWater;
    this.bbb = bbb;
    this.canTakePrice = canTakePrice;
    this.constraintLayout = constraintLayout;
    this.depositTextView = depositTextView;
    this.depositeProgressBar = depositeProgressBar;
    this.imageView10 = imageView10;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.leftPriceLayout = leftPriceLayout;
    this.nickname = nickname;
    this.personalImage = personalImage;
    this.rightPriceLayout = rightPriceLayout;
    this.textView11 = textView11;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.upgradeDeposite = upgradeDeposite;
    this.upgradeWater = upgradeWater;
    this.vipLevelDetail = vipLevelDetail;
    this.vipLevelIcon = vipLevelIcon;
    this.vipLevelText = vipLevelText;
    this.viplevelLayout = viplevelLayout;
    this.waterProgressBar = waterProgressBar;
    this.withdrawIcon = withdrawIcon;
    this.withdrawalTextView = withdrawalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyinfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyinfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent; it is added only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_myinfo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyinfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block to the throw at its end, carrying the ID
    // that failed in id.
    missingId: {
      // The lookups run in the sorted order of their ID names, and that order decides which name
      // is reported when several are absent. Example: if both bbb and nickname are missing, the
      // block exits at bbb and only bbb is named.
      id = R.id.aaa;
      TextView aaa = rootView.findViewById(id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.account_price;
      TextView accountPrice = rootView.findViewById(id);
      if (accountPrice == null) {
        break missingId;
      }

      id = R.id.accumulate_deposite;
      TextView accumulateDeposite = rootView.findViewById(id);
      if (accumulateDeposite == null) {
        break missingId;
      }

      id = R.id.accumulate_water;
      TextView accumulateWater = rootView.findViewById(id);
      if (accumulateWater == null) {
        break missingId;
      }

      id = R.id.bbb;
      TextView bbb = rootView.findViewById(id);
      if (bbb == null) {
        break missingId;
      }

      id = R.id.can_take_price;
      TextView canTakePrice = rootView.findViewById(id);
      if (canTakePrice == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // findViewById is generic, so assigning its result to a ConstraintLayout inserts a cast; a
      // view with this ID of another type fails with ClassCastException instead of reaching the
      // null check.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.deposit_textView;
      TextView depositTextView = rootView.findViewById(id);
      if (depositTextView == null) {
        break missingId;
      }

      id = R.id.deposite_progressBar;
      ProgressBar depositeProgressBar = rootView.findViewById(id);
      if (depositeProgressBar == null) {
        break missingId;
      }

      // imageView10 is checked before imageView8 and imageView9 because the ordering compares the
      // names as text, not by their trailing numbers.
      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.left_price_layout;
      ConstraintLayout leftPriceLayout = rootView.findViewById(id);
      if (leftPriceLayout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.personal_image;
      ImageView personalImage = rootView.findViewById(id);
      if (personalImage == null) {
        break missingId;
      }

      id = R.id.right_price_layout;
      ConstraintLayout rightPriceLayout = rootView.findViewById(id);
      if (rightPriceLayout == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.upgrade_deposite;
      TextView upgradeDeposite = rootView.findViewById(id);
      if (upgradeDeposite == null) {
        break missingId;
      }

      id = R.id.upgrade_water;
      TextView upgradeWater = rootView.findViewById(id);
      if (upgradeWater == null) {
        break missingId;
      }

      id = R.id.vip_level_detail;
      TextView vipLevelDetail = rootView.findViewById(id);
      if (vipLevelDetail == null) {
        break missingId;
      }

      id = R.id.vip_level_icon;
      ImageView vipLevelIcon = rootView.findViewById(id);
      if (vipLevelIcon == null) {
        break missingId;
      }

      id = R.id.vip_level_text;
      TextView vipLevelText = rootView.findViewById(id);
      if (vipLevelText == null) {
        break missingId;
      }

      id = R.id.viplevel_layout;
      ConstraintLayout viplevelLayout = rootView.findViewById(id);
      if (viplevelLayout == null) {
        break missingId;
      }

      id = R.id.water_progressBar;
      ProgressBar waterProgressBar = rootView.findViewById(id);
      if (waterProgressBar == null) {
        break missingId;
      }

      id = R.id.withdraw_icon;
      ImageView withdrawIcon = rootView.findViewById(id);
      if (withdrawIcon == null) {
        break missingId;
      }

      id = R.id.withdrawal_textView;
      TextView withdrawalTextView = rootView.findViewById(id);
      if (withdrawalTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails even though all twenty-nine
      // lookups passed.
      return new ViewMyinfoDetailBinding((ConstraintLayout) rootView, aaa, accountPrice,
          accumulateDeposite, accumulateWater, bbb, canTakePrice, constraintLayout,
          depositTextView, depositeProgressBar, imageView10, imageView8, imageView9,
          leftPriceLayout, nickname, personalImage, rightPriceLayout, textView11, textView3,
          textView4, textView6, upgradeDeposite, upgradeWater, vipLevelDetail, vipLevelIcon,
          vipLevelText, viplevelLayout, waterProgressBar, withdrawIcon, withdrawalTextView);
    }
    // The ID is turned back into its resource name so the message tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
