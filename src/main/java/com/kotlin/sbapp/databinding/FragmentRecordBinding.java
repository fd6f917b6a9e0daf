/*
 * Binds the fragment_record layout, whose only required view is the text view with ID text_record.
 * inflate builds the tree and passes the root to bind, which returns a binding holding the root
 * and that text view or throws naming the missing ID.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kotlin.sbapp.R;

/**
 * record頁面的ViewBinding代碼類
 */
public final class FragmentRecordBinding implements ViewBinding {

    /**
     * Non-null once bind returns, since bind throws before construction if text_record is absent.
     */
    @NonNull
    public final TextView textRecord;
    /**
     * The root is a ConstraintLayout. bind() casts to it, so
     * the top-level element of fragment_record must keep that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentRecordBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView textRecord) {
        this.rootView = rootView;
        this.textRecord = textRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attach stays false so bind gets the inflated root; a true attachToParent needs a
        // non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.text_record;
            TextView textRecord = rootView.findViewById(id);
            if (textRecord == null) {
                break missingId;
            }

            return new FragmentRecordBinding((ConstraintLayout) rootView, textRecord);
        }
        // Reached only when text_record was not found, so id always equals R.id.text_record here
        // and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
