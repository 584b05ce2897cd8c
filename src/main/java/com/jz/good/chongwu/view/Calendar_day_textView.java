/*
 * Draws one calendar day cell on top of the normal TextView rendering. The caller sets the public
 * flags before the view is drawn. A selected day of the current month gets a filled pink circle
 * with its text drawn in white bold over it. A day outside the current month hides itself the
 * first time it is drawn.
 */
package com.jz.good.chongwu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jz.good.chongwu.utils.DisplayUtils;

public class Calendar_day_textView extends TextView {

    //是不是今天
    public boolean isToday = false;
    //是否是当前月
    public boolean isCurMonth = false;
    //是否被选中
    public boolean isSelected = false;


    protected Paint mTextPaint;//文本画笔
    protected Paint mBgPaint;//背景画笔

    public Calendar_day_textView(Context context) {
        super(context);
        initControl();
    }

    //重写构造函数
    public Calendar_day_textView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initControl();
    }

    public Calendar_day_textView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl();
    }


    //初始化控件
    private void initControl() {
        // Both paints come from the same factory, so each is anti-aliased and centre-aligned
        // before onDraw sets its colour and style.
        mTextPaint = getMyPaint();

        mBgPaint = getMyPaint();


    }


    //初始化画笔
    private Paint getMyPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        // With CENTER alignment, drawText's x marks the middle of the text, so x = 0 centres it
        // after the canvas is translated.
        paint.setTextAlign(Paint.Align.CENTER);//文本居中对齐
        return paint;
    }






    @Override
    protected void onDraw(Canvas canvas) {
        // The default text is drawn first, so the circle and the white text are painted over it.
        super.onDraw(canvas);

        if (isCurMonth) {

            if (isSelected) {
                mBgPaint.setColor(Color.parseColor("#fb9090"));
                mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Moves the origin to the cell's centre, so the circle and text can use 0,0;
                // integer division means a width of 41 gives 20.
                canvas.translate(getWidth() / 2, getHeight() / 2);
                //半径长度
                canvas.drawCircle(0, 0, getWidth() / 2, mBgPaint);

                //设置文本画笔
                mTextPaint.setTextSize(DisplayUtils.spToPx(14));
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
                // The baseline is a fixed 17 px below the centre rather than taken from font
                // metrics.
                canvas.drawText(getText().toString(), 0, 17, mTextPaint);

            }
        } else {
            // A GONE view is skipped by later draws and takes no layout space.
            this.setVisibility(View.GONE);
        }

    }


}
