/*
 * Shared helpers for the calculator fragments: live rupee formatting of amount fields, keyboard
 * show and hide through the activity's InputMethodManager, a two-button confirmation dialog with a
 * callback, and theming of a view tree with the app's primary color. The formatter watchers
 * rewrite the field text inside onTextChanged, so they detach and reattach themselves around each
 * setText. Every helper reaches the activity through getActivity(), so the fragment must be
 * attached when they run. Subclasses call these helpers from onCreateView and from their click
 * handlers.
 */
package com.dorrito.VIEW.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Utility.Constant_CurrencyFormat;
import com.dorrito.VIEW.Utility.Currency;

public class BaseFragment extends Fragment {


    /**
     * Reformats the field with rupee grouping on every edit and keeps the cursor at the end. The
     * text left in the field includes the separators, so callers such as the CAGR screen strip
     * commas before parsing.
     */
    void attachRupeeFormatter(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the field at 14 characters, separators included. The filter is set again
                // before each change and replaces any filters set elsewhere on this field.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amount = editText.getText().toString();
                if(amount.length()>=1)  {
                    // Detaches this watcher so the setText below does not call onTextChanged again
                    // and recurse. The watcher is added back once the cursor is placed.
                    if (!s.toString().equals(""))
                        editText.removeTextChangedListener(this);
                    String formatted = Constant_CurrencyFormat.rupeeFormat(amount);
                    editText.setText(formatted);
                    // setText resets the cursor, and the inserted separators shift character
                    // positions, so the end of the text is the only stable place to put it.
                    editText.setSelection(editText.length());
                    editText.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Formats the field in the same way as attachRupeeFormatter and also fills a label with the
     * amount in words from Currency.convertToIndianCurrency.
     */
    void attachRupeeFormatterWithWords(EditText editText, TextView textView){

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amount = editText.getText().toString();
                if(amount.length()>=1)  {
                    if (!s.toString().equals(""))
                        editText.removeTextChangedListener(this);
                    String formatted = Constant_CurrencyFormat.rupeeFormat(amount);
                    editText.setText(formatted);
                    editText.setSelection(editText.length());
                    editText.addTextChangedListener(this);

                    // The field is non-empty after formatting, so this branch shows the words
                    // label. The label is hidden again from afterTextChanged once the field
                    // becomes empty.
                    if(!(editText.length() == 0) && !editText.equals("")) {

                        textView.setVisibility(View.VISIBLE);
                        // Commas are stripped so the converter receives only the digits of the
                        // amount.
                        String text = Currency.convertToIndianCurrency(String.valueOf(editText.getText().toString().replaceAll(",", "")));

                        textView.setText(text);

                        // The words are drawn in a fixed color rather than the theme's primary
                        // color.
                        textView.setTextColor(Color.parseColor("#f44336"));
                    }
                    else{
                        textView.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field skips the formatting branch in onTextChanged, so the label
                // for an empty field is hidden here.
                if(editText.length() == 0   || editText.equals("") ){
                    textView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the keyboard on the focused field, so a keyboard that is already open stays open. With
     * no focused field it toggles, as the screens did before.
     */
    void showKeyboardOnFocus(InputMethodManager imm) {
        View focused = getActivity().getCurrentFocus();
        if (focused != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by
            // dismissKeyboard.
            imm.showSoftInput(focused, InputMethodManager.SHOW_FORCED);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Hides the soft keyboard for the window of the focused view. With nothing focused it does
     * nothing.
     */
    public void dismissKeyboard() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (getActivity().getCurrentFocus() != null)

            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), 0);
    }

    /**
     * Hides the keyboard on a touch, then passes the event to the activity's own
     * dispatchTouchEvent and returns its result. Fragment has no touch-dispatch callback, so this
     * runs only when a caller invokes it.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(getActivity().getCurrentFocus() !=null){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        return super.getActivity().dispatchTouchEvent(ev);
    }


    /*
    Method for Showing AlertDialog
    */
    public void showAlert(String strTitle, String strMessage, String strPositiveText,
                          String strNegativeText,final AlertDialogCallback alertCallback)
    {
        // Builds the dialog only from the parts that are non-null: a null title, message or button
        // text leaves that part out. Any exception while building or showing is printed and
        // swallowed, so the caller gets neither a dialog nor an error.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            if (strTitle != null)
                builder.setTitle(strTitle);
            if (strMessage != null)
                builder.setMessage(strMessage);
            if (strPositiveText != null)
                builder.setPositiveButton(strPositiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The callback may be null, in which case the button only closes the
                        // dialog. When present, it runs before the dismiss.
                        if (alertCallback != null)
                            alertCallback.onYesClickListener();
                        dialogInterface.dismiss();
                    }
                });
            if (strNegativeText != null)
                builder.setNegativeButton(strNegativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (alertCallback != null)
                            alertCallback.onNoClickListener();
                        dialogInterface.dismiss();
                    }
                });
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Interface for AlertDialog
    public interface AlertDialogCallback {
        /**
         * Called from showAlert's positive button; onNoClickListener is called from the negative
         * button.
         */
        void onYesClickListener();

        void onNoClickListener();
    }
    /**
     * Walks the tree depth-first from the last child to the first and styles only leaf views;
     * nested ViewGroups are recursed into but not styled themselves. value controls only the plain
     * TextView text color, so false keeps existing text colors while buttons and edit fields are
     * still restyled.
     */
    public void recursiveLoopChildren(ViewGroup viewGroup, boolean value) {
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            final View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                recursiveLoopChildren((ViewGroup) child, value);
            } else {
                // Button and EditText are TextView subclasses, so they enter this branch too, and
                // the branches below then overwrite their text color.
                if (child instanceof TextView) {
                    if(value)
                    ((TextView) child).setTextColor(Utils.getPrimaryColor(getActivity()));
                }

                if (child instanceof Button) {
                    ((Button) child).setBackgroundResource(R.drawable.top_rounded_btn_background);
                    // The cast requires the rounded background resource to inflate as a
                    // GradientDrawable; otherwise it throws ClassCastException.
                    GradientDrawable bgShape = (GradientDrawable) ((Button) child).getBackground();
                    bgShape.setColor(Utils.getPrimaryColor(getActivity()));
                    ((Button) child).setTextColor(Color.parseColor("#FFFFFF"));
                }
                if(child instanceof EditText){
                    ((EditText) child).setTextColor(Color.parseColor("#000000"));
                    ((EditText) child).setHintTextColor(Utils.getPrimaryColor(getActivity()));
                }
            }
        }
    }
    /**
     * Styles this group's direct leaves with the same rules as recursiveLoopChildren. Nested
     * groups are handed to recursiveLoopChildren, which applies those rules to everything below
     * them.
     */
    public void recursiveLoopChildrenTextviewResult(ViewGroup viewGroup, boolean value) {
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            final View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                recursiveLoopChildren((ViewGroup) child, value);
            } else {
                if (child instanceof TextView) {
                    if(value)
                        ((TextView) child).setTextColor(Utils.getPrimaryColor(getActivity()));
                }

                if (child instanceof Button) {
                    ((Button) child).setBackgroundResource(R.drawable.top_rounded_btn_background);
                    GradientDrawable bgShape = (GradientDrawable) ((Button) child).getBackground();
                    bgShape.setColor(Utils.getPrimaryColor(getActivity()));
                    ((Button) child).setTextColor(Color.parseColor("#FFFFFF"));
                }
                if(child instanceof EditText){
                    ((EditText) child).setTextColor(Color.parseColor("#000000"));
                    ((EditText) child).setHintTextColor(Utils.getPrimaryColor(getActivity()));
                }
            }
        }
    }
}
