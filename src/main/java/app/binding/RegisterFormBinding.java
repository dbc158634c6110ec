package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a registration-style form. All eighteen child views are mandatory, and bind throws
 * if any one is absent.
 */
public final class RegisterFormBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Button submitButton;

    public final EditText nameInput;

    public final EditText phoneInput;

    public final EditText codeInput;

    public final EditText passwordInput;

    public final EditText confirmInput;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ImageView bannerImage;

    public final LinearLayout topPanel;

    public final LinearLayout bottomPanel;

    public final RadioButton maleRadio;

    public final RadioButton femaleRadio;

    public final RadioGroup genderGroup;

    public final TextView titleText;

    public final TextView hintText;

    public final TextView tipText;

    public final TextView agreementText;

    public RegisterFormBinding(LinearLayout rootView, Button submitButton, EditText nameInput,
            EditText phoneInput, EditText codeInput, EditText passwordInput,
            EditText confirmInput, ImageView leftIcon, ImageView rightIcon, ImageView bannerImage,
            LinearLayout topPanel, LinearLayout bottomPanel, RadioButton maleRadio,
            RadioButton femaleRadio, RadioGroup genderGroup, TextView titleText, TextView hintText,
            TextView tipText, TextView agreementText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bannerImage = bannerImage;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.genderGroup = genderGroup;
        this.titleText = titleText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.agreementText = agreementText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order matches the constructor argument order. When several views are missing,
     * only the first in this order is named in the exception.
     */
    public static RegisterFormBinding bind(View rootView) {
        // Updated before every lookup. The failure path after the labelled block relies on it
        // holding the id that came back null.
        int id;
        missingId: {
            id = 2131230847;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = 2131230955;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = 2131230957;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = 2131230958;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = 2131230960;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = 2131230967;
            EditText confirmInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmInput == null) {
                break missingId;
            }

            id = 2131231043;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131231044;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131231051;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = 2131231074;
            LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = 2131231075;
            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            // Both radio buttons are searched from the root rather than from genderGroup. They are
            // found wherever they sit under the root, even outside the group.
            id = 2131231220;
            RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
            if (maleRadio == null) {
                break missingId;
            }

            id = 2131231221;
            RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
            if (femaleRadio == null) {
                break missingId;
            }

            id = 2131231227;
            RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
            if (genderGroup == null) {
                break missingId;
            }

            id = 2131231387;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131231388;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131231407;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = 2131231408;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
            // That check runs only after every lookup has succeeded.
            return new RegisterFormBinding((LinearLayout) rootView, submitButton, nameInput,
                    phoneInput, codeInput, passwordInput, confirmInput, leftIcon, rightIcon,
                    bannerImage, topPanel, bottomPanel, maleRadio, femaleRadio, genderGroup,
                    titleText, hintText, tipText, agreementText);
        }
        // Turns the numeric id into its resource name so the message identifies the view. An id
        // unknown to these resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RegisterFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to the parent only when attachToParent is true, and bind runs afterwards.
     * A null parent with true throws at addView.
     */
    public static RegisterFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131427356, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
