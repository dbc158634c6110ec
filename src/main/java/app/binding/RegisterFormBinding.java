/*
 * Binds a registration form rooted in a LinearLayout: a submit Button, five EditTexts, three
 * ImageViews, two LinearLayouts, a RadioGroup with two RadioButtons, and four TextViews. bind
 * resolves all eighteen child views one after another, recording each id before its lookup. It
 * throws a NullPointerException naming the first id that finds no view, and builds the binding
 * only when all resolve. inflate creates the tree and passes its root to bind, so both paths
 * enforce the same requirement.
 */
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

public final class RegisterFormBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Button btnSubmit;

    public final EditText etAddress;

    public final EditText etBankCardNo;

    public final EditText etBankMobile;

    public final EditText etIdCard;

    public final EditText etName;

    public final ImageView ivIdCardBack;

    public final ImageView ivIdCardFront;

    public final ImageView ivScanBankCard;

    public final LinearLayout llArea;

    public final LinearLayout llBank;

    public final RadioButton rbShortTerm;

    public final RadioButton rbLongTerm;

    /**
     * Its two buttons are exposed as separate fields, not read through the group.
     */
    public final RadioGroup rgValidity;

    public final TextView tvAscriptionArea;

    public final TextView tvBankName;

    public final TextView tvEndDate;

    public final TextView tvStartDate;

    /**
     * Takes every view already resolved and does no checks, so code that calls it directly instead
     * of bind can store null fields.
     */
    public RegisterFormBinding(LinearLayout rootView, Button btnSubmit, EditText etAddress,
            EditText etBankCardNo, EditText etBankMobile, EditText etIdCard,
            EditText etName, ImageView ivIdCardBack, ImageView ivIdCardFront, ImageView ivScanBankCard,
            LinearLayout llArea, LinearLayout llBank, RadioButton rbShortTerm,
            RadioButton rbLongTerm, RadioGroup rgValidity, TextView tvAscriptionArea, TextView tvBankName,
            TextView tvEndDate, TextView tvStartDate) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAddress = etAddress;
        this.etBankCardNo = etBankCardNo;
        this.etBankMobile = etBankMobile;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.ivIdCardBack = ivIdCardBack;
        this.ivIdCardFront = ivIdCardFront;
        this.ivScanBankCard = ivScanBankCard;
        this.llArea = llArea;
        this.llBank = llBank;
        this.rbShortTerm = rbShortTerm;
        this.rbLongTerm = rbLongTerm;
        this.rgValidity = rgValidity;
        this.tvAscriptionArea = tvAscriptionArea;
        this.tvBankName = tvBankName;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RegisterFormBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups follow the constructor's argument order, so when a form is missing several
            // views the error names the earliest one in that order.
            id = 2131230847;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = 2131230955;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = 2131230957;
            EditText etBankCardNo = ViewBindings.findChildViewById(rootView, id);
            if (etBankCardNo == null) {
                break missingId;
            }

            id = 2131230958;
            EditText etBankMobile = ViewBindings.findChildViewById(rootView, id);
            if (etBankMobile == null) {
                break missingId;
            }

            id = 2131230960;
            EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
            if (etIdCard == null) {
                break missingId;
            }

            id = 2131230967;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = 2131231043;
            ImageView ivIdCardBack = ViewBindings.findChildViewById(rootView, id);
            if (ivIdCardBack == null) {
                break missingId;
            }

            id = 2131231044;
            ImageView ivIdCardFront = ViewBindings.findChildViewById(rootView, id);
            if (ivIdCardFront == null) {
                break missingId;
            }

            // This id is the one bound as iconImage in InputBinding.
            id = 2131231051;
            ImageView ivScanBankCard = ViewBindings.findChildViewById(rootView, id);
            if (ivScanBankCard == null) {
                break missingId;
            }

            id = 2131231074;
            LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
            if (llArea == null) {
                break missingId;
            }

            id = 2131231075;
            LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
            if (llBank == null) {
                break missingId;
            }

            // Both radio buttons are searched from the root rather than from rgValidity. They are
            // found wherever they sit under the root, even outside the group.
            id = 2131231220;
            RadioButton rbShortTerm = ViewBindings.findChildViewById(rootView, id);
            if (rbShortTerm == null) {
                break missingId;
            }

            id = 2131231221;
            RadioButton rbLongTerm = ViewBindings.findChildViewById(rootView, id);
            if (rbLongTerm == null) {
                break missingId;
            }

            // The group is looked up after its buttons, so a missing button is reported even when
            // the group is also missing.
            id = 2131231227;
            RadioGroup rgValidity = ViewBindings.findChildViewById(rootView, id);
            if (rgValidity == null) {
                break missingId;
            }

            // The four text views come last; an error naming one of them means all earlier views
            // were found.
            id = 2131231387;
            TextView tvAscriptionArea = ViewBindings.findChildViewById(rootView, id);
            if (tvAscriptionArea == null) {
                break missingId;
            }

            id = 2131231388;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = 2131231407;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = 2131231408;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            // The root cast runs only here, after all eighteen lookups, so a non-LinearLayout root
            // with all children present fails with ClassCastException.
            return new RegisterFormBinding((LinearLayout) rootView, btnSubmit, etAddress,
                    etBankCardNo, etBankMobile, etIdCard, etName, ivIdCardBack, ivIdCardFront,
                    ivScanBankCard, llArea, llBank, rbShortTerm, rbLongTerm, rgValidity,
                    tvAscriptionArea, tvBankName, tvEndDate, tvStartDate);
        }
        // getResourceName resolves the stored id to a name; if the id is unknown to these
        // resources it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RegisterFormBinding inflate(LayoutInflater inflater) {
        // No parent, so the root is built without parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    public static RegisterFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater give the root the parent's
        // layout params without adding it; attaching then depends on attachToParent alone.
        View root = inflater.inflate(2131427356, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
