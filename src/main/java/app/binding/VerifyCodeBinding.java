/*
 * Holds the views of a form with a confirm Button, a CountDownButton and four EditTexts under a
 * LinearLayout root. bind looks up the six ids in order, keeping the current one in id so the
 * first missing view can be named in the thrown NullPointerException. If all six are present, it
 * casts the root and builds the binding. inflate builds the tree from a layout resource, attaches
 * it to parent only on request, and then binds it.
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

import com.xxx.lib.ui.widget.CountDownButton;

public final class VerifyCodeBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Button confirmButton;

    public final CountDownButton countDownButton;

    public final EditText phoneInput;

    public final EditText codeInput;

    public final EditText passwordInput;

    public final EditText repeatInput;

    public VerifyCodeBinding(LinearLayout rootView, Button confirmButton, CountDownButton countDownButton,
            EditText phoneInput, EditText codeInput, EditText passwordInput,
            EditText repeatInput) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.countDownButton = countDownButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.repeatInput = repeatInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VerifyCodeBinding bind(View rootView) {
        int id;
        missingId: {
            // The same id as confirmButton in InputBinding; both classes expose it as a plain
            // Button.
            id = 2131230840;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131230864;
            // Declared as CountDownButton, so the view found under this id must be of that type or
            // a subclass for the assignment to succeed.
            CountDownButton countDownButton = ViewBindings.findChildViewById(rootView, id);
            if (countDownButton == null) {
                break missingId;
            }

            id = 2131230961;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = 2131230965;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = 2131230966;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = 2131230970;
            EditText repeatInput = ViewBindings.findChildViewById(rootView, id);
            if (repeatInput == null) {
                break missingId;
            }

            // Every field is non-null at this point, since any failed lookup above would have left
            // the block.
            return new VerifyCodeBinding((LinearLayout) rootView, confirmButton, countDownButton,
                    phoneInput, codeInput, passwordInput, repeatInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static VerifyCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true, addView puts the root in as
        // parent's last child.
        View root = inflater.inflate(2131427361, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
