/*
 * Builds the typed view set for the activity_my_bank_card layout. The inflate overloads create the
 * view tree, and bind looks up each of the eight child views by id, failing fast if any is absent.
 * The fields are public and final, so a screen reads them directly after one bind call. The root
 * must be a LinearLayout, or the cast in bind throws.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivia.customer.R;

/**
 * Settlement card screen: holder name and ID number (read only), card number with its photo button, bank row (opens the bank picker), reserved mobile, submit.
 */
public final class ActivityMyBankCardBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView realName;

    public final TextView idCard;

    public final EditText account;

    public final ImageView cardOcr;

    public final LinearLayout bankSelect;

    public final TextView bankName;

    public final EditText bankMobile;

    public final Button btOk;

    public ActivityMyBankCardBinding(LinearLayout rootView, TextView realName, TextView idCard, EditText account, ImageView cardOcr, LinearLayout bankSelect, TextView bankName, EditText bankMobile, Button btOk) {
        this.rootView = rootView;
        this.realName = realName;
        this.idCard = idCard;
        this.account = account;
        this.cardOcr = cardOcr;
        this.bankSelect = bankSelect;
        this.bankName = bankName;
        this.bankMobile = bankMobile;
        this.btOk = btOk;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyBankCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent. The
        // optional addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyBankCardBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // Each lookup below breaks out of this labeled block on the first null and skips the
        // lookups after it. The block returns a binding only when all eight views are found.
        missingId: {
            id = R.id.realName;
            TextView realName = ViewBindings.findChildViewById(rootView, id);
            if (realName == null) {
                break missingId;
            }

            id = R.id.idCard;
            TextView idCard = ViewBindings.findChildViewById(rootView, id);
            if (idCard == null) {
                break missingId;
            }

            id = R.id.account;
            EditText account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }

            id = R.id.cardOcr;
            ImageView cardOcr = ViewBindings.findChildViewById(rootView, id);
            if (cardOcr == null) {
                break missingId;
            }

            id = R.id.bankSelect;
            LinearLayout bankSelect = ViewBindings.findChildViewById(rootView, id);
            if (bankSelect == null) {
                break missingId;
            }

            id = R.id.bankName;
            TextView bankName = ViewBindings.findChildViewById(rootView, id);
            if (bankName == null) {
                break missingId;
            }

            id = R.id.bankMobile;
            EditText bankMobile = ViewBindings.findChildViewById(rootView, id);
            if (bankMobile == null) {
                break missingId;
            }

            id = R.id.btOk;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other type throws
            // ClassCastException here.
            return new ActivityMyBankCardBinding((LinearLayout) rootView, realName, idCard, account, cardOcr, bankSelect, bankName, bankMobile, btOk);
        }
        // Reached only after a break. For example, if account was absent, id still equals
        // R.id.account here, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
