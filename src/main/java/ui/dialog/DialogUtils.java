/*
 * Builds an AlertDialog with a styled custom title and a body chosen by DialogType. SELECT splits
 * the payload on commas into a single-choice list and reports the chosen index as a string. The
 * other types inflate a message layout, and EDIT also shows a text field whose trimmed text is
 * reported. INFO gets only an OK button with no listener, so its callback is never called, and
 * CONFIRM reports null on OK. Cancel, where present, closes the dialog without calling back.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rallevex.gallery.R;

/**
 * 一个简单的对话框工具类，可显示提示、确认、输入或单选对话框。
 *
 * <p>使用 {@link #showDialog(Context, String, String, DialogType, ResultCallback)} 来显示对话框。</p>
 */
public abstract class DialogUtils {

    public interface ResultCallback {
        /**
         * 当用户点击确定按钮时被调用。
         *
         * @param result 用户输入的文本，或所选项的索引（可能为 null）
         */
        void onResult(String result);
    }

    /*
     * 检查字符串是否为域名
     */
    public static boolean isDomainName(String domainName) {
        // matches tests the whole string, and each dot must separate runs of ASCII letters or
        // digits. So "example.com" matches, while "localhost", "my-site.com" and "a..b" do not.
        return domainName.matches("[a-zA-Z0-9]+(\\.[a-zA-Z0-9]+)+");
    }

    private static boolean hideKeyboardOnEditorAction(Context context, TextView view, TextView v, int actionId, KeyEvent event) {
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the message view; it sits in the same inflated dialog view
        // as the edit field. Returning true consumes the editor action.
        mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }

    private static void onEditConfirmed(ResultCallback callback, DialogType type, EditText editQueryTextView, DialogInterface dialog, int id) {
        String result = null;
        if (type == DialogType.EDIT) {
            result = editQueryTextView.getText().toString();
            result = result.trim();
        }
        callback.onResult(result);
    }

    private static void onChoiceConfirmed(ResultCallback callback, int[] selectedChoice, DialogInterface dialog, int id) {
        callback.onResult(String.valueOf(selectedChoice[0]));
    }

    private static void onChoiceSelected(int[] selectedChoice, DialogInterface dialog, int id) {
        selectedChoice[0] = id;
    }

    private static void configureDialog(Context context, AlertDialog.Builder builder, String payloadString, DialogType type, ResultCallback callback) {
        if (type == DialogType.SELECT) {
            // "a,b,c" yields three items, and an empty payload yields one empty item.
            final String[] items = payloadString.split(",");
            // A one-element array lets the lambdas share and update the choice. It starts at 0 to
            // match the item checked initially, so pressing OK without touching the list reports
            // "0".
            final int[] selectedChoice = new int[]{0};
            builder.setSingleChoiceItems(items, 0, (dialog, id) -> onChoiceSelected(selectedChoice, dialog, id));
            builder.setPositiveButton(android.R.string.ok, (dialog, id) -> onChoiceConfirmed(callback, selectedChoice, dialog, id));
            builder.setNegativeButton(android.R.string.cancel, null);
        } else {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.lib_web_dialog, null);
            TextView alertMessageView = (TextView) dialogView.findViewById(R.id.tv_alert_message);
            alertMessageView.setText(payloadString);

            builder.setView(dialogView);
            // The field is looked up for every non-SELECT type and passed to the OK handler, but
            // its text is read only when the type is EDIT.
            EditText editQueryTextView = (EditText) dialogView.findViewById(R.id.et_query);

            if (type == DialogType.EDIT) {
                editQueryTextView.setVisibility(View.VISIBLE);

                editQueryTextView.setOnEditorActionListener((view, actionId, event) -> hideKeyboardOnEditorAction(context, alertMessageView, view, actionId, event));
            }

            DialogInterface.OnClickListener positiveAction = null;

            if (type != DialogType.INFO) {
                positiveAction = (dialog, id) -> onEditConfirmed(callback, type, editQueryTextView, dialog, id);

                builder.setNegativeButton(android.R.string.cancel, null);
            }

            builder.setPositiveButton(android.R.string.ok, positiveAction);
        }
    }

    /*
     * 显示对话框
     */
    static void showDialog(Context context, String title, String payloadString, DialogType type, ResultCallback callback) {
        TextView titleTextView = new TextView(context, null, 0, R.style.WebDialogTitle);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
        titleTextView.setText(title);
        titleTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.web_dialog_title_background));
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCustomTitle(titleTextView);
        configureDialog(context, builder, payloadString, type, callback);

        AlertDialog dialog = builder.create();

        // Nothing is returned, so results reach the caller only through the callback.
        dialog.show();
    }
}
