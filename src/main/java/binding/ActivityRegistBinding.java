/*
 * Binds the nine child views of the activity_regist layout to typed fields, so the register screen
 * can read its inputs and attach click handlers without repeated lookups. inflate creates the tree
 * and always ends in bind; bind can also be called on a view inflated elsewhere. Construction is
 * all or nothing: either every view is found and the root is a LinearLayout, or an exception is
 * thrown and no binding exists. sendCode is read as a CountDownButton, so the view under that id
 * must be of that type.
 */
package binding;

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
import com.xxx.lib.ui.widget.CountDownButton;

/**
 * Register screen: phone, SMS code with its countdown button, password twice, the agreement box and its two links, submit.
 */
public final class ActivityRegistBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final EditText phone;

    public final EditText code;

    public final CountDownButton sendCode;

    public final EditText password;

    public final EditText confirmPassword;

    public final CheckBox agreeCheck;

    public final TextView serviceAgreement;

    public final TextView privacyPolicy;

    public final Button submitButton;

    public ActivityRegistBinding(LinearLayout rootView, EditText phone, EditText code, CountDownButton sendCode, EditText password, EditText confirmPassword, CheckBox agreeCheck, TextView serviceAgreement, TextView privacyPolicy, Button submitButton) {
        this.rootView = rootView;
        this.phone = phone;
        this.code = code;
        this.sendCode = sendCode;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.agreeCheck = agreeCheck;
        this.serviceAgreement = serviceAgreement;
        this.privacyPolicy = privacyPolicy;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is returned unattached and gets no layout params from a
     * container.
     */
    public static ActivityRegistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRegistBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the returned view is the layout root itself, then attaches it by hand.
        // If attachToParent is true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.activity_regist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRegistBinding bind(View rootView) {
        int id;
        // Views are looked up in the order declared. The first one not found breaks out and leaves
        // id set to it, so the error names that view; for example, a layout lacking both code and
        // password reports code.
        missingId: {
            id = R.id.phone;
            EditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.code;
            EditText code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.sendCode;
            CountDownButton sendCode = ViewBindings.findChildViewById(rootView, id);
            if (sendCode == null) {
                break missingId;
            }

            id = R.id.password;
            EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.confirmPassword;
            EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (confirmPassword == null) {
                break missingId;
            }

            id = R.id.agreeCheck;
            CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheck == null) {
                break missingId;
            }

            id = R.id.serviceAgreement;
            TextView serviceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (serviceAgreement == null) {
                break missingId;
            }

            id = R.id.privacyPolicy;
            TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast throws ClassCastException if
            // the root element is not a LinearLayout.
            return new ActivityRegistBinding((LinearLayout) rootView, phone, code, sendCode, password, confirmPassword, agreeCheck, serviceAgreement, privacyPolicy, submitButton);
        }
        // Resolves the id to its full resource name for the message. The exception thrown is a
        // NullPointerException, not a resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
