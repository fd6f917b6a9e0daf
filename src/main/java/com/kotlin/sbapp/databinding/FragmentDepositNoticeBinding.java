/*
 * Binds the fragment_deposit_notice layout, whose root is a ConstraintLayout, to eighteen typed
 * child references: one CardView and seventeen TextViews. inflate creates the tree and calls bind,
 * which finds each child by ID in a fixed order and passes them to the private constructor. The
 * first ID that cannot be found ends the lookup with a NullPointerException naming that ID, so a
 * binding is only built when all eighteen views are present. Once built, the object just holds the
 * final references and the root.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

public final class FragmentDepositNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artificialNameText;

  @NonNull
  public final TextView bankCopy;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cardnumberCopy;

  @NonNull
  public final TextView cardnumberText;

  @NonNull
  public final TextView msgCopy;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView nameCopy;

  @NonNull
  public final TextView priceCopy;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView title1;

  /**
   * Many parameters share the TextView type, so the compiler cannot catch a swapped pair; the
   * order here must stay in step with the call at the end of bind.
   */
  private FragmentDepositNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artificialNameText, @NonNull TextView bankCopy, @NonNull TextView bankText,
      @NonNull TextView btnSure, @NonNull CardView cardView, @NonNull TextView cardnumberCopy,
      @NonNull TextView cardnumberText, @NonNull TextView msgCopy, @NonNull TextView msgText,
      @NonNull TextView nameCopy, @NonNull TextView priceCopy, @NonNull TextView priceText,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView title1) {
    this.rootView = rootView;
    this.artificialNameText = artificialNameText;
    this.bankCopy = bankCopy;
    this.bankText = bankText;
    this.btnSure = btnSure;
    this.cardView = cardView;
    this.cardnumberCopy = cardnumberCopy;
    this.cardnumberText = cardnumberText;
    this.msgCopy = msgCopy;
    this.msgText = msgText;
    this.nameCopy = nameCopy;
    this.priceCopy = priceCopy;
    this.priceText = priceText;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which leaves the root without parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so inflate returns the layout root itself; the parent only supplies
    // layout params at this point.
    View root = inflater.inflate(R.layout.fragment_deposit_notice, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in string order of the ID names, which puts textView13 and textView14 before
    // textView5; if textView5 and textView13 are both absent, the message names textView13.
    missingId: {
      id = R.id.artificial_name_text;
      TextView artificialNameText = rootView.findViewById(id);
      if (artificialNameText == null) {
        break missingId;
      }

      id = R.id.bank_copy;
      TextView bankCopy = rootView.findViewById(id);
      if (bankCopy == null) {
        break missingId;
      }

      id = R.id.bank_text;
      TextView bankText = rootView.findViewById(id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // This ID name is camelCase, unlike most IDs here, and must match the layout's resource ID
      // exactly.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardnumber_copy;
      TextView cardnumberCopy = rootView.findViewById(id);
      if (cardnumberCopy == null) {
        break missingId;
      }

      id = R.id.cardnumber_text;
      TextView cardnumberText = rootView.findViewById(id);
      if (cardnumberText == null) {
        break missingId;
      }

      id = R.id.msg_copy;
      TextView msgCopy = rootView.findViewById(id);
      if (msgCopy == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.name_copy;
      TextView nameCopy = rootView.findViewById(id);
      if (nameCopy == null) {
        break missingId;
      }

      id = R.id.price_copy;
      TextView priceCopy = rootView.findViewById(id);
      if (priceCopy == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the view passed to bind has a
      // different type, regardless of the child checks above.
      return new FragmentDepositNoticeBinding((ConstraintLayout) rootView, artificialNameText,
          bankCopy, bankText, btnSure, cardView, cardnumberCopy, cardnumberText, msgCopy, msgText,
          nameCopy, priceCopy, priceText, textView13, textView14, textView5, textView6, textView7,
          title1);
    }
    // id still holds the value set just before the failed lookup, so the resource name turned into
    // the message is always the missing view's, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
