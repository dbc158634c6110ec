/*
 * Gives typed access to the activity_permission_manager layout: two status text views and the
 * settings button, resolved by bind after inflation. A screen calls inflate once and then uses the
 * public final fields. getRoot returns the same LinearLayout, so it can be set as the content
 * view. Any absent id makes bind throw with that id's resource name.
 */
package binding;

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
 * Permission screen: camera and storage states, and the button to the system settings.
 */
public final class ActivityPermissionManagerBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView cameraStatus;

    public final TextView storageStatus;

    public final Button settingsButton;

    public ActivityPermissionManagerBinding(LinearLayout rootView, TextView cameraStatus, TextView storageStatus, Button settingsButton) {
        this.rootView = rootView;
        this.cameraStatus = cameraStatus;
        this.storageStatus = storageStatus;
        this.settingsButton = settingsButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPermissionManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPermissionManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and added to parent afterwards only if asked. This keeps
        // root pointing at the layout's own root for bind, and in that case parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_permission_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPermissionManagerBinding bind(View rootView) {
        int id;
        // The first null lookup jumps past the return. The id variable then still holds that
        // view's id, for example storageStatus when only it is missing.
        missingId: {
            id = R.id.cameraStatus;
            TextView cameraStatus = ViewBindings.findChildViewById(rootView, id);
            if (cameraStatus == null) {
                break missingId;
            }

            id = R.id.storageStatus;
            TextView storageStatus = ViewBindings.findChildViewById(rootView, id);
            if (storageStatus == null) {
                break missingId;
            }

            id = R.id.settingsButton;
            Button settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            return new ActivityPermissionManagerBinding((LinearLayout) rootView, cameraStatus, storageStatus, settingsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
