/*
 * Holds the views of the activity_modify_password layout. inflate builds the layout and hands its
 * root to bind. bind looks the views up in field order and fails on the first one that is absent,
 * naming it in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivia.customer.R;

/**
 * Modify-password screen: old password, new password twice, submit.
 */
public final class ModifyPasswordBinding implements ViewBinding {

    /**
     * The root view of the inflated layout, which getRoot also returns.
     */
    public final LinearLayout rootView;

    public final EditText oldPasswordInput;

    public final EditText newPasswordInput;

    public final EditText repeatPasswordInput;

    public final Button submitButton;

    public ModifyPasswordBinding(LinearLayout rootView, EditText oldPasswordInput, EditText newPasswordInput, EditText repeatPasswordInput, Button submitButton) {
        this.rootView = rootView;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.repeatPasswordInput = repeatPasswordInput;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ModifyPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModifyPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies layout parameters during inflation; the view joins it at
        // addView below, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModifyPasswordBinding bind(View rootView) {
        int id;
        // A break from this labeled block skips the constructor and falls through to the throw
        // below, with id still set to the view that was not found.
        missingId: {
            id = R.id.oldPasswordInput;
            EditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordInput == null) {
                break missingId;
            }

            id = R.id.newPasswordInput;
            EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }

            id = R.id.repeatPasswordInput;
            EditText repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordInput == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout requires the layout's root element to be one;
            // otherwise a ClassCastException is thrown here.
            return new ModifyPasswordBinding((LinearLayout) rootView, oldPasswordInput, newPasswordInput, repeatPasswordInput, submitButton);
        }
        // Turns the numeric id into its resource name, so the exception message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
