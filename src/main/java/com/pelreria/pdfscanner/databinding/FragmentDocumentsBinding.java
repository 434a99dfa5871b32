/*
 * Binds the fragment_documents layout, whose root is a MIDrawerView, to typed fields so callers
 * reach its views without findViewById. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by id in a fixed order and wraps the child with id main in a
 * MainLayoutBinding. If a child is absent, bind throws a NullPointerException naming the first id
 * it could not find. The root is stored twice, as rootView and as drawerLy, and both point at the
 * same object.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotia.midrawer.MIDrawerView;
import com.pelreria.pdfscanner.R;

public final class FragmentDocumentsBinding implements ViewBinding {
    public final MIDrawerView rootView;
    /**
     * Holds the root cast to MIDrawerView, the same instance as rootView, because the layout root
     * itself is the drawer.
     */
    public final MIDrawerView drawerLy;
    public final ConstraintLayout feedLayout;
    public final ImageView ivCircle;
    public final ImageView ivPro;
    /**
     * Nested binding for the included layout with id main, built by MainLayoutBinding.bind; it
     * exposes that layout's children but not its top view.
     */
    public final MainLayoutBinding main;
    public final ConstraintLayout policyLayout;
    public final ConstraintLayout proLayout;
    public final ConstraintLayout rateLayout;
    public final ConstraintLayout rateShare;
    public final ConstraintLayout settingsLayout;
    public final TextView tvSupport;

    public FragmentDocumentsBinding(MIDrawerView rootView, MIDrawerView drawerLy, ConstraintLayout feedLayout, ImageView ivCircle, ImageView ivPro, MainLayoutBinding main, ConstraintLayout policyLayout, ConstraintLayout proLayout, ConstraintLayout rateLayout, ConstraintLayout rateShare, ConstraintLayout settingsLayout, TextView tvSupport) {
        this.rootView = rootView;
        this.drawerLy = drawerLy;
        this.feedLayout = feedLayout;
        this.ivCircle = ivCircle;
        this.ivPro = ivPro;
        this.main = main;
        this.policyLayout = policyLayout;
        this.proLayout = proLayout;
        this.rateLayout = rateLayout;
        this.rateShare = rateShare;
        this.settingsLayout = settingsLayout;
        this.tvSupport = tvSupport;
    }


    @Override
    @NonNull
    public MIDrawerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always receives the layout root; inflating with
        // attach true would return parent instead. When attachToParent is true, parent must be
        // non-null because it is used directly for addView.
        View root = inflater.inflate(R.layout.fragment_documents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still set to the view it was looking
        // for, so the code after the block reports exactly the first missing id.
        missingId: {
            // This cast runs before any lookup, so a root that is not a MIDrawerView throws
            // ClassCastException rather than the missing-view error.
            MIDrawerView drawerLy = (MIDrawerView) rootView;
            id = R.id.feed_layout;
            // ViewBindings.findChildViewById searches the root's children and their descendants
            // but not the root itself, so the drawer is taken from the cast above instead.
            ConstraintLayout feedLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedLayout == null) {
                break missingId;
            }
            id = R.id.iv_circle;
            ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle == null) {
                break missingId;
            }
            id = R.id.iv_pro;
            ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
            if (ivPro == null) {
                break missingId;
            }
            id = R.id.main;
            View main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }
            // Binding main at this point means a view missing inside the included layout throws
            // from MainLayoutBinding.bind before the remaining ids below are checked.
            MainLayoutBinding binding_main = MainLayoutBinding.bind(main);
            id = R.id.policy_layout;
            ConstraintLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
            if (policyLayout == null) {
                break missingId;
            }
            id = R.id.pro_layout;
            ConstraintLayout proLayout = ViewBindings.findChildViewById(rootView, id);
            if (proLayout == null) {
                break missingId;
            }
            id = R.id.rate_layout;
            ConstraintLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }
            id = R.id.rate_share;
            ConstraintLayout rateShare = ViewBindings.findChildViewById(rootView, id);
            if (rateShare == null) {
                break missingId;
            }
            id = R.id.settings_layout;
            ConstraintLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }
            id = R.id.tv_support;
            TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvSupport == null) {
                break missingId;
            }
            return new FragmentDocumentsBinding((MIDrawerView) rootView, drawerLy, feedLayout, ivCircle,
                    ivPro, binding_main, policyLayout, proLayout, rateLayout, rateShare,
                    settingsLayout, tvSupport);
        }
        // Example: if feed_layout is found but iv_circle is not, id still holds R.id.iv_circle,
        // and the message ends with its full resource name in the package:id/iv_circle form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
