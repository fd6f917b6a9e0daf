/*
 * Holds the views of the fragment_recommand_friend layout, where the deposit and register totals,
 * the invite code, the promotion link with its copy, download and share buttons, a QR code image,
 * four ConstraintLayouts and seven text views with numbered IDs are all required. The inflate
 * methods build the tree and pass its root to bind, which looks up the nineteen IDs one after
 * another and either returns a binding holding all of them or throws naming the first missing ID.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

/**
 * 推薦朋友頁面的ViewBinding代碼類
 */
public final class FragmentRecommandFriendBinding implements ViewBinding {
    /**
     * Text view with ID accumulation_deposite_number and no doc of its own; it is looked up first
     * in bind, so its absence is reported ahead of every other view.
     */
    @NonNull
    public final TextView accumulationDepositeNumber;

    /**
     * 累计注册总数
     */
    @NonNull
    public final TextView accumulationRegisterNumber;

    /**
     * 复制链结按钮
     */
    @NonNull
    public final TextView btnCopyLink;

    /**
     * 下载qrcode按钮
     */
    @NonNull
    public final TextView btnDownloadQrcode;

    /**
     * 分享按钮
     */
    @NonNull
    public final TextView btnShare;

    /**
     * layout four
     */
    @NonNull
    public final ConstraintLayout layoutFour;

    /**
     * layout one
     */
    @NonNull
    public final ConstraintLayout layoutOne;

    /**
     * layout three
     */
    @NonNull
    public final ConstraintLayout layoutThree;

    /**
     * layout two
     */
    @NonNull
    public final ConstraintLayout layoutTwo;

    /**
     * 推广邀请码
     */
    @NonNull
    public final TextView promotionInviteCode;

    /**
     * 推廣鏈結
     */
    @NonNull
    public final TextView promotionLink;

    /**
     * QRCODE顯示img
     */
    @NonNull
    public final AppCompatImageView qrcodeImg;

    /**
     * The seven fields textView1, textView15, textView17, textView18, textView2, textView3 and
     * textView4 are text views with numbered IDs; bind treats them like the named views, so each
     * must exist in the layout or binding fails.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;
    /**
     * bind casts the root to NestedScrollView, so the top element of fragment_recommand_friend
     * must keep that type or bind throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Takes the root and nineteen views in the same order as the fields and as bind's lookups; the
     * arguments are positional and many share the TextView type, so swapping two still compiles
     * but puts the wrong view in a field.
     */
    private FragmentRecommandFriendBinding(@NonNull NestedScrollView rootView,
                                           @NonNull TextView accumulationDepositeNumber,
                                           @NonNull TextView accumulationRegisterNumber,
                                           @NonNull TextView btnCopyLink,
                                           @NonNull TextView btnDownloadQrcode,
                                           @NonNull TextView btnShare,
                                           @NonNull ConstraintLayout layoutFour,
                                           @NonNull ConstraintLayout layoutOne,
                                           @NonNull ConstraintLayout layoutThree,
                                           @NonNull ConstraintLayout layoutTwo,
                                           @NonNull TextView promotionInviteCode,
                                           @NonNull TextView promotionLink,
                                           @NonNull AppCompatImageView qrcodeImg,
                                           @NonNull TextView textView1,
                                           @NonNull TextView textView15,
                                           @NonNull TextView textView17,
                                           @NonNull TextView textView18,
                                           @NonNull TextView textView2,
                                           @NonNull TextView textView3,
                                           @NonNull TextView textView4) {
        this.rootView = rootView;
        this.accumulationDepositeNumber = accumulationDepositeNumber;
        this.accumulationRegisterNumber = accumulationRegisterNumber;
        this.btnCopyLink = btnCopyLink;
        this.btnDownloadQrcode = btnDownloadQrcode;
        this.btnShare = btnShare;
        this.layoutFour = layoutFour;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.promotionInviteCode = promotionInviteCode;
        this.promotionLink = promotionLink;
        this.qrcodeImg = qrcodeImg;
        this.textView1 = textView1;
        this.textView15 = textView15;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater can't turn the root's layout_ attributes into layout params, and
     * nothing is attached.
     */
    @NonNull
    public static FragmentRecommandFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommandFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attach is always false so this returns the inflated root rather than the parent, which
        // is what bind needs; parent still supplies layout params, and a true attachToParent adds
        // the root with addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_recommand_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommandFriendBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it names the view that was not found.
        int id;
        missingId:
        {
            // findViewById searches rootView and all its descendants and returns the first match,
            // so a duplicated ID binds whichever view the search reaches first.
            id = R.id.accumulation_deposite_number;
            TextView accumulationDepositeNumber = rootView.findViewById(id);
            if (accumulationDepositeNumber == null) {
                break missingId;
            }

            id = R.id.accumulation_register_number;
            TextView accumulationRegisterNumber = rootView.findViewById(id);
            if (accumulationRegisterNumber == null) {
                break missingId;
            }

            id = R.id.btn_copy_link;
            TextView btnCopyLink = rootView.findViewById(id);
            if (btnCopyLink == null) {
                break missingId;
            }

            id = R.id.btn_download_qrcode;
            TextView btnDownloadQrcode = rootView.findViewById(id);
            if (btnDownloadQrcode == null) {
                break missingId;
            }

            id = R.id.btn_share;
            TextView btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            // The four layouts are checked in the text order four, one, three, two, so a missing
            // layout_four is reported before a missing layout_one.
            id = R.id.layout_four;
            ConstraintLayout layoutFour = rootView.findViewById(id);
            if (layoutFour == null) {
                break missingId;
            }

            id = R.id.layout_one;
            ConstraintLayout layoutOne = rootView.findViewById(id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layout_three;
            ConstraintLayout layoutThree = rootView.findViewById(id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.layout_two;
            ConstraintLayout layoutTwo = rootView.findViewById(id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.promotion_invite_code;
            TextView promotionInviteCode = rootView.findViewById(id);
            if (promotionInviteCode == null) {
                break missingId;
            }

            id = R.id.promotion_link;
            TextView promotionLink = rootView.findViewById(id);
            if (promotionLink == null) {
                break missingId;
            }

            // The found view is assigned to an AppCompatImageView, so the view with ID qrcode_img
            // must be of that type or a subclass, or a ClassCastException is thrown.
            id = R.id.qrcode_img;
            AppCompatImageView qrcodeImg = rootView.findViewById(id);
            if (qrcodeImg == null) {
                break missingId;
            }

            // The numbered text views are looked up in the text order of their IDs, so textView15,
            // textView17 and textView18 are checked before textView2; if textView18 and textView2
            // were both missing, textView18 would be named in the error.
            id = R.id.textView1;
            TextView textView1 = rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = rootView.findViewById(id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = rootView.findViewById(id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = rootView.findViewById(id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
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

            // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException
            // if the root is not a NestedScrollView.
            return new FragmentRecommandFriendBinding((NestedScrollView) rootView,
                    accumulationDepositeNumber, accumulationRegisterNumber, btnCopyLink,
                    btnDownloadQrcode, btnShare, layoutFour, layoutOne, layoutThree, layoutTwo,
                    promotionInviteCode, promotionLink, qrcodeImg, textView1, textView15,
                    textView17, textView18, textView2, textView3, textView4);
        }
        // Reached only through a break; getResourceName resolves id to its package:type/entry
        // name, e.g. one ending in id/qrcode_img, and throws Resources.NotFoundException if id has
        // no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
