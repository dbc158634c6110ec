/*
 * Holds the ten views of the activity_setting layout, plus its LinearLayout root. Each inflate
 * overload inflates the layout and passes the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind searches for the views in field order and builds the instance only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivia.customer.R;

/**
 * Settings screen: the entries, the installed version with its new-version badge, and log out.
 */
public final class SettingBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView itemModifyPassword;

    /**
     * Typed as a LinearLayout, unlike the other entries, which are TextViews; bind looks it up
     * with that type.
     */
    public final LinearLayout itemCheckUpdate;

    /**
     * Found on its own, not through itemCheckUpdate; bind does not check whether it lies inside
     * that layout.
     */
    public final TextView newVersionBadge;

    public final TextView tvVersion;

    public final TextView itemPermission;

    public final TextView itemPersonalInfo;

    public final TextView itemServiceAgreement;

    public final TextView itemPrivacyAgreement;

    public final TextView itemCancelAccount;

    /**
     * The only Button on this screen; every other field besides the root is a TextView, except
     * itemCheckUpdate, which is a LinearLayout.
     */
    public final Button btnLogout;

    public SettingBinding(LinearLayout rootView, TextView itemModifyPassword, LinearLayout itemCheckUpdate, TextView newVersionBadge, TextView tvVersion, TextView itemPermission, TextView itemPersonalInfo, TextView itemServiceAgreement, TextView itemPrivacyAgreement, TextView itemCancelAccount, Button btnLogout) {
        this.rootView = rootView;
        this.itemModifyPassword = itemModifyPassword;
        this.itemCheckUpdate = itemCheckUpdate;
        this.newVersionBadge = newVersionBadge;
        this.tvVersion = tvVersion;
        this.itemPermission = itemPermission;
        this.itemPersonalInfo = itemPersonalInfo;
        this.itemServiceAgreement = itemServiceAgreement;
        this.itemPrivacyAgreement = itemPrivacyAgreement;
        this.itemCancelAccount = itemCancelAccount;
        this.btnLogout = btnLogout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is passed as false so bind always receives the layout's own root. Adding it to
        // parent happens next, only on request, and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingBinding bind(View rootView) {
        int id;
        // Each lookup first records its id, so leaving the block by break keeps the missing view's
        // id for the message below.
        missingId: {
            id = R.id.itemModifyPassword;
            // findChildViewById returns null when no view inside rootView has the id, and that
            // sends control to the throw.
            TextView itemModifyPassword = ViewBindings.findChildViewById(rootView, id);
            if (itemModifyPassword == null) {
                break missingId;
            }

            id = R.id.itemCheckUpdate;
            // The result is cast to this variable's declared type. A view with this id that is not
            // a LinearLayout therefore fails with ClassCastException, not with the missing-view
            // error.
            LinearLayout itemCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (itemCheckUpdate == null) {
                break missingId;
            }

            id = R.id.newVersionBadge;
            TextView newVersionBadge = ViewBindings.findChildViewById(rootView, id);
            if (newVersionBadge == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.itemPermission;
            TextView itemPermission = ViewBindings.findChildViewById(rootView, id);
            if (itemPermission == null) {
                break missingId;
            }

            id = R.id.itemPersonalInfo;
            TextView itemPersonalInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemPersonalInfo == null) {
                break missingId;
            }

            id = R.id.itemServiceAgreement;
            TextView itemServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (itemServiceAgreement == null) {
                break missingId;
            }

            id = R.id.itemPrivacyAgreement;
            TextView itemPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (itemPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.itemCancelAccount;
            TextView itemCancelAccount = ViewBindings.findChildViewById(rootView, id);
            if (itemCancelAccount == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            Button btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root must still be a LinearLayout
            // for the cast.
            return new SettingBinding((LinearLayout) rootView, itemModifyPassword, itemCheckUpdate, newVersionBadge, tvVersion, itemPermission, itemPersonalInfo, itemServiceAgreement, itemPrivacyAgreement, itemCancelAccount, btnLogout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, of the form
        // package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
