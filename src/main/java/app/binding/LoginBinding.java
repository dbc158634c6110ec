/*
 * Holds the views of the activity_login layout as final fields. Either inflate overload inflates
 * the layout and passes its root to bind, which finds each view by id and builds the instance.
 * bind can also wrap a root that was inflated elsewhere. If a lookup finds nothing, bind stops
 * with a NullPointerException naming that view's id, so the layout and these fields must agree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivia.customer.R;

/**
 * Login screen: account and password inputs, the agreement box and its two links, login, register and forgot-password.
 */
public final class LoginBinding implements ViewBinding {

    /**
     * The layout's root, which getRoot returns; bind requires it to be a LinearLayout.
     */
    public final LinearLayout rootView;

    public final EditText accountInput;

    public final EditText passwordInput;

    public final CheckBox agreementCheckBox;

    public final TextView serviceAgreementText;

    public final TextView privacyAgreementText;

    public final Button loginButton;

    public final TextView registerButton;

    public final TextView forgetPasswordButton;

    public LoginBinding(LinearLayout rootView, EditText accountInput, EditText passwordInput, CheckBox agreementCheckBox, TextView serviceAgreementText, TextView privacyAgreementText, Button loginButton, TextView registerButton, TextView forgetPasswordButton) {
        this.rootView = rootView;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.agreementCheckBox = agreementCheckBox;
        this.serviceAgreementText = serviceAgreementText;
        this.privacyAgreementText = privacyAgreementText;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.forgetPasswordButton = forgetPasswordButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated detached, so the layout parameters in its XML are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach set to false and added by hand afterwards. Passing
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        int id;
        // Each step stores its id before searching, so a break out of this block leaves id holding
        // the first missing view. Views are checked in field order, from accountInput to
        // forgetPasswordButton.
        missingId: {
            id = R.id.accountInput;
            // ViewBindings.findChildViewById searches the views inside rootView and returns null
            // when none of them has the id.
            EditText accountInput = ViewBindings.findChildViewById(rootView, id);
            if (accountInput == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.agreementCheckBox;
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            id = R.id.serviceAgreementText;
            TextView serviceAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (serviceAgreementText == null) {
                break missingId;
            }

            id = R.id.privacyAgreementText;
            TextView privacyAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (privacyAgreementText == null) {
                break missingId;
            }

            id = R.id.loginButton;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.registerButton;
            TextView registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.forgetPasswordButton;
            TextView forgetPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // eight views were found.
            return new LoginBinding((LinearLayout) rootView, accountInput, passwordInput, agreementCheckBox, serviceAgreementText, privacyAgreementText, loginButton, registerButton, forgetPasswordButton);
        }
        // getResourceName gives the full name, of the form package:id/entry; for example, it ends
        // in id/loginButton when the login button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
