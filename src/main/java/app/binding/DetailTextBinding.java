package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for ten read-only text fields. Every one must exist in the layout or bind throws.
 */
public final class DetailTextBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView nameText;

    public final TextView phoneText;

    public final TextView addressText;

    public final TextView emailText;

    public final TextView companyText;

    public final TextView positionText;

    public final TextView departmentText;

    public final TextView joinDateText;

    public final TextView salaryText;

    public final TextView noteText;

    public DetailTextBinding(LinearLayout rootView, TextView nameText, TextView phoneText,
            TextView addressText, TextView emailText, TextView companyText, TextView positionText,
            TextView departmentText, TextView joinDateText, TextView salaryText,
            TextView noteText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.emailText = emailText;
        this.companyText = companyText;
        this.positionText = positionText;
        this.departmentText = departmentText;
        this.joinDateText = joinDateText;
        this.salaryText = salaryText;
        this.noteText = noteText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The order here decides which missing view is reported. The ids are checked ascending as
     * written, not by screen position.
     */
    public static DetailTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131231389;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131231397;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            // This id is shared with RefreshPageBinding and CardBinding under other field names.
            // Each binding resolves it only within its own root.
            id = 2131231398;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = 2131231399;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = 2131231400;
            TextView companyText = ViewBindings.findChildViewById(rootView, id);
            if (companyText == null) {
                break missingId;
            }

            id = 2131231401;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = 2131231427;
            TextView departmentText = ViewBindings.findChildViewById(rootView, id);
            if (departmentText == null) {
                break missingId;
            }

            id = 2131231428;
            TextView joinDateText = ViewBindings.findChildViewById(rootView, id);
            if (joinDateText == null) {
                break missingId;
            }

            id = 2131231441;
            TextView salaryText = ViewBindings.findChildViewById(rootView, id);
            if (salaryText == null) {
                break missingId;
            }

            id = 2131231442;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root type surfaces only when all children are
            // present.
            return new DetailTextBinding((LinearLayout) rootView, nameText, phoneText, addressText,
                    emailText, companyText, positionText, departmentText, joinDateText, salaryText,
                    noteText);
        }
        // Runs only after a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DetailTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then optionally adds to the parent. Passing true with a null parent
     * throws NullPointerException.
     */
    public static DetailTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131427359, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
