/*
 * Draws a circular progress ring with a percentage at its centre and animates the swept angle.
 * setCurrentSweepAngle stores the target and reloads the animator with the path old angle, 0,
 * target. startCleared then runs it with a duration proportional to the target. Each frame passes
 * through setCurrentValue, which redraws. onSizeChanged has to run before onDraw, since it sets
 * the arc bounds and the centre.
 */
package com.sp.customwidget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sp.launcher.R;

public class ClearAdCircle extends View   
{  
    /**  
     * 扫描动画  
     */  
    private ValueAnimator mValueAnimator;  
    private RectF arcBounds;  
    /**  
     * 控件中心位置 cx,cy  
     */  
    private float mCx;  
    private float mCy;  
    private Paint mPaint;  
  
    /**
     * The angle currently drawn, in degrees clockwise from the top of the circle;
     * currentSweepAngle is the target the animation heads for.
     */
    private float msweepAngle = 0;  
  
    private float oldSweepAngle = 0;  
  
    private float currentSweepAngle = 0;  
  
    private float StrokeWidth = 20;  
  
    private float textOffset = 0;  
    
    /** 
     * 圆的半径 
     */  
    private float mRadius;  
  
  
    private float textSize = 70;  
  
    /**  
     * 进度条中心textsize的颜色  
     */  
    private int mTextColor = 0xFF757575; 
    private int mCenterTextSize = 20;
    private float circleStrokeWidth = 0;  
    
  
    /** 
     * 圆的半径，包括圆外的圆半径 
     */  
    private float circleRadius= 0;  
    /** 
     * 圆的半径,圆内的半径 
     */  
    private float circleInRadius= 0;  
  
    /** 
     * 圆与圆之间的间隙 
     */  
    private float circleMargin =0;  
  
  
    public float getCurrentSweepAngle(){  
        return currentSweepAngle;  
  
    }  
  
    /**
     * When oldSweepAngle is 0, such as before the first target is set, the displayed angle is
     * returned instead.
     */
    public float getOldSweepAngle(){  
        if(oldSweepAngle == 0){  
            return msweepAngle;  
        }else {  
            return oldSweepAngle;  
        }  
    }  
    
    Rect mTextBounds = new Rect();
  
  
    public static float sweepAngleOf(ClearAdCircle t) {  
        return t.currentSweepAngle;  
    }  
  
    public static ValueAnimator animatorOf(ClearAdCircle t) {  
        return t.mValueAnimator;  
    }  
  
    public ClearAdCircle(Context context) {  
        super(context);  
        init();  
    }  
  
    public ClearAdCircle(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        init();  
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClearAdCircle);
        // Falls back to 25 px when the layout gives no centerTextSize.
        mCenterTextSize = ta.getDimensionPixelSize(R.styleable.ClearAdCircle_centerTextSize, 25);
        ta.recycle();
    }  
  
  
    private void init() {  
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);  
        mPaint.setAntiAlias(true);// 抗锯齿
        mPaint.setDither(true);  
        //设置图形相交处的样式，取值为Miter、Round和Bevel，Miter为锐角处理
        mPaint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want  
        //定义线段断电形状为圆头
        mPaint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too  
          
          
        //圆弧的宽度  
        StrokeWidth = getResources().getDimension(R.dimen.clear_strokeWidth);
        //圆与圆之间的间隙
        circleMargin =getResources().getDimension(R.dimen.clear_circle_margin);
        //圆内的字体
        textSize =  getResources().getDimension(R.dimen.clear_textSize)*3;
        mPaint.setTextSize(textSize);  
        // onDraw replaces the paint's text size set above with mCenterTextSize.
        textSize = textSize /4;
        mValueAnimator = ValueAnimator.ofFloat(0, 270);
        //监听动画更新，获得当前的值，并进行其他操作
        mValueAnimator.addUpdateListener(new ClearAdCircle.MAnimatorUpdateListener());
        mValueAnimator.setInterpolator(new LinearInterpolator());  
    }  
  
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {  
        // The radius fits the smaller side, minus left padding and the margin. For example, 200 by
        // 160 px with no padding and a 10 px margin gives 70.
        mRadius = Math.min(w / 2, h / 2) - getPaddingLeft()-circleMargin;  
        circleRadius = mRadius;
        circleInRadius = mRadius - circleStrokeWidth  - StrokeWidth;
        mCx = getMeasuredWidth() / 2;  
        mCy = getMeasuredHeight() / 2;  
  
          
        // circleStrokeWidth stays 0 in this class, so each edge is inset by padding, margin and
        // half the arc stroke, because the stroke is centred on the path. A 200 px width with a 10
        // px margin and a 20 px stroke gives an arc from 20 to 180.
        arcBounds = new RectF(getPaddingLeft()+circleMargin + circleStrokeWidth/2 +  StrokeWidth/2,  
                getPaddingTop()+circleMargin + circleStrokeWidth/2 +   StrokeWidth/2,  
                w - getPaddingRight()-circleMargin- circleStrokeWidth/2 - StrokeWidth/2,  
                h - getPaddingBottom()-circleMargin  - circleStrokeWidth/2 - StrokeWidth/2);  
          
        super.onSizeChanged(w, h, oldw, oldh);  
    }  
  
    class MAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener{  
        @Override  
        public void onAnimationUpdate(ValueAnimator valueAnimator) {  
              
            float value = (Float) valueAnimator.getAnimatedValue();  
            setCurrentValue(value);  
              
            // This is an exact float comparison with the target. The final frame of a run lands on
            // it, and any earlier frame that hits it exactly also stops the animation.
            if (value == sweepAngleOf(ClearAdCircle.this)) {  
                animatorOf(ClearAdCircle.this).cancel();  
            }  
        }  
          
    }
      
  
    @Override
    public void onDraw(Canvas canvas) {  
          
        super.onDraw(canvas);  
        //画背景圆环  
        mPaint.setColor(0xFFF1F1F1);  
        mPaint.setStyle(Paint.Style.STROKE);  
        mPaint.setStrokeWidth(StrokeWidth);  
        // A full grey 360-degree track, starting at -90 (the top), sits behind the progress arc.
        canvas.drawArc(arcBounds, -90f, 360, false, mPaint);  
  
        //画进度部分  
  
        if(msweepAngle>=280f){  
            mPaint.setColor(0xFFFFE373);  
        }else if(msweepAngle>=180f){  
            mPaint.setColor(0xFFFFE373);  
        }else  {  
            //绿色  
            mPaint.setColor(0xFF80ED56);  
        }  
          
        canvas.drawArc(arcBounds, -90f, msweepAngle, false, mPaint);  
        //画中心 文字
        mPaint.setColor(mTextColor);  
        mPaint.setStrokeWidth(0);  
        mPaint.setTextSize(mCenterTextSize);  
        // The cast applies to msweepAngle before the integer math, so 270 degrees gives 2700 / 36
        // = 75 percent.
        int percent = (int) msweepAngle*10/36;  
        String text = percent + "%";  
	    textOffset = mPaint.measureText(text)/2;
	    mPaint.getTextBounds(text, 0, text.length() -1, mTextBounds);
	    mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Subtracting half the measured width centres the text horizontally; adding half the
        // bounds height lowers the baseline so the glyphs sit around the centre.
        canvas.drawText(text, mCx - textOffset, mCy+mTextBounds.height()/2, mPaint); 
          
          
    }  
  
    public void setCenterTextColor(int textColor) {  
        mTextColor = textColor;  
    }  
  
    /** 
     * 设置目标扫描角度 
     */  
    public void setCurrentSweepAngle(float data) {  
        oldSweepAngle = msweepAngle;  
        currentSweepAngle = data;  
        // The animation first runs from the current angle down to 0 and then up to the new target,
        // e.g. 120 to 0 to 300.
        mValueAnimator.setFloatValues(oldSweepAngle, 0, data);  
    }  
  
    public void setCurrentValue(float value) {  
        msweepAngle = value;  
        invalidate();  
    }  
  
    public void setListener(Animator.AnimatorListener animationListener) {  
        if (animationListener != null) {  
            this.mValueAnimator.addListener(animationListener);  
        }  
    }  
  
    /** 
     * 清理成功画面 
     */  
    public void startCleared() {  
        mValueAnimator.cancel();  
        // Duration is 2000 ms per full turn of the target. The fraction is dropped first, so a
        // 270-degree target gives 270 * 2000 / 360 = 1500 ms.
        mValueAnimator.setDuration(Math.abs((long) currentSweepAngle * 2000 / 360));  
        mValueAnimator.start();  
    }  
  
}
