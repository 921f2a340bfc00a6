/*
 * Reformats an EditText's contents with rupeeFormat on each change and moves the cursor to the
 * end. It detaches itself before setting the formatted text and attaches again afterwards, so its
 * own setText does not re-enter onTextChanged. beforeTextChanged caps the field at 14 characters.
 */
package com.dorrito.VIEW.Activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dorrito.VIEW.Utility.Constant_CurrencyFormat;

class CurrencyTextWatcher implements TextWatcher {

    EditText inputField;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The length filter is reapplied before every edit, limiting the field, formatting
        // included, to 14 characters.
        inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String value = inputField.getText().toString();

        // Empty text is left alone, so clearing the field is not reformatted.
        if (value.length() >= 1) {
            if (!s.toString().equals(""))
                inputField.removeTextChangedListener(this);  // Remove text change listener to avoid infinite loop
            String cleanString = value;
            String display = Constant_CurrencyFormat.rupeeFormat(cleanString);
            inputField.setText(display);            // Set formatted string
            // The cursor goes to the end because formatting can change the text's length, which
            // would leave the old cursor position wrong.
            inputField.setSelection(display.length());           // Put cursor to end
            inputField.addTextChangedListener(this);  // Add text change listener
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
