/*
 * Wraps a LinearLayout root holding a Button, an EditText and an ImageView, found by id when the
 * binding is created. Creation goes either through inflate, which builds the tree and then binds
 * it, or directly through bind on an existing view. Both paths throw NullPointerException if any
 * of the three views is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Button confirmButton;

    public final EditText inputEdit;

    public final ImageView iconImage;

    public InputBinding(LinearLayout rootView, Button confirmButton, EditText inputEdit,
            ImageView iconImage) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.inputEdit = inputEdit;
        this.iconImage = iconImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InputBinding bind(View rootView) {
        int id;
        missingId: {
            // This id is also bound as confirmButton in VerifyCodeBinding, and the iconImage id
            // below is bound as ivScanBankCard in RegisterFormBinding.
            id = 2131230840;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131230969;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = 2131231051;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            return new InputBinding((LinearLayout) rootView, confirmButton, inputEdit, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(2131427358, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
