/*
 * Stand-in for the like-button library's view (package com.like, not served in the registries
 * reached here): a tap toggles it and calls the OnLikeListener. It draws one solid circle, red
 * when liked and light grey when not; only the members the dashboard calls.
 */
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View implements View.OnClickListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean liked;
    private int iconSizeDp = 24;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setIconSizeDp(int iconSizeDp) {
        this.iconSizeDp = iconSizeDp;
        requestLayout();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setLiked(!liked);
        if (listener != null) {
            if (liked) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The icon size plus room to tap around it.
        int size = (int) ((iconSizeDp + 24) * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(liked ? Color.parseColor("#E53935") : Color.parseColor("#BDBDBD"));
        float radius = Math.max(iconSizeDp, 6) * getResources().getDisplayMetrics().density;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
