/*
 * Binds cursor columns to views through SimpleCursorAdapter, then stripes the rows: odd cursor
 * positions (1, 3, …) get the alternate color and even ones (0, 2, …) get white.
 */
package com.dorrito.VIEW.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import com.dorrito.R;

public class Adapter_ColorCursor extends SimpleCursorAdapter {
    Context context;

    public Adapter_ColorCursor(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.context = context;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // super runs first so the column values are bound before the background is set.
        super.bindView(view, context, cursor);
        // Both branches set a color, so a recycled row never keeps the stripe from its previous
        // position.
        if (cursor.getPosition() % 2 == 1) {
            view.setBackgroundColor(this.context.getResources().getColor(R.color.alternate));
        } else {
            view.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        }
    }
}
