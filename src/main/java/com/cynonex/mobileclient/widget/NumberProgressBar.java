/*
 * Horizontal bar drawn in three pieces along the vertical centre: a filled segment for the reached
 * share, the integer percent text, then the unreached segment up to the right padding. The setters
 * bound max and progress, and each change calls invalidate so onDraw repaints.
 */
package com.cynonex.mobileclient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cynonex.mobileclient.R;

/**
 * 带百分比数字的进度条：已完成部分、数字、未完成部分
 */
public class NumberProgressBar extends View {
    private static final String TAG = NumberProgressBar.class.getSimpleName();

    private int mMax = 100;
    private int mProgress = 0;
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mReachedPaint.setColor(getResources().getColor(R.color.cynonex_progress_reached));
        mUnreachedPaint.setColor(getResources().getColor(R.color.cynonex_progress_unreached));
        mTextPaint.setColor(getResources().getColor(R.color.cynonex_progress_reached));
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.cynonex_progress_text_size));
    }

    public void setMax(int max) {
        // A non-positive max is ignored, which keeps mMax above zero so the divisions in onDraw
        // never divide by zero; progress set earlier keeps its value.
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamped to 0..mMax: with max 100, 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division truncates: progress 1 of max 3 gives 100 / 3 = 33%.
        String text = (mProgress * 100 / mMax) + "%";
        float textWidth = mTextPaint.measureText(text);
        // The text width is taken out of the bar length so the label fits between the two
        // segments. Example: view 300 wide, no padding, text 30 wide, progress 50 of 100 gives
        // width 270 and reachedEnd 135, text from 135 to 165, and the unreached bar from 165 to
        // 300.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float reachedEnd = getPaddingLeft() + width * mProgress / mMax;
        float centerY = getHeight() / 2f;
        // The bar is a quarter of the view height thick, height / 8 on each side of the centre.
        float barHalf = getHeight() / 8f;
        canvas.drawRect(getPaddingLeft(), centerY - barHalf, reachedEnd, centerY + barHalf, mReachedPaint);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down far
        // enough to centre the glyphs on centerY.
        canvas.drawText(text, reachedEnd, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        canvas.drawRect(reachedEnd + textWidth, centerY - barHalf, getWidth() - getPaddingRight(),
                centerY + barHalf, mUnreachedPaint);
    }
}
