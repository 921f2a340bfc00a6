/*
 * Button whose text is drawn in an icon font loaded from the app assets, so the label's characters
 * render as that font's glyphs. Each of the three constructors passes its arguments to the
 * superclass and then loads and applies the typeface. Every instance therefore reads the font file
 * again.
 */
package com.dorrito.VIEW.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MaterialButton extends AppCompatButton {
    public MaterialButton(Context context) {
        super(context);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "materialdesignicons-webfont.ttf");
        setTypeface(typeface);

    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "materialdesignicons-webfont.ttf");
        setTypeface(typeface);

    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "materialdesignicons-webfont.ttf");
        setTypeface(typeface);
    }
}
