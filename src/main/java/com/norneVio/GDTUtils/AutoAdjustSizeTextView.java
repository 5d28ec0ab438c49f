/*
 * Shrinks a TextView's text until it fits inside the view's padded area, allowing several lines
 * when the height has room for them. Text changes and size changes both call refitText. It
 * measures with a private copy of the paint, lowers the size one pixel at a time, and then applies
 * the result in pixels, plus a line limit when two or more lines were needed.
 */
package com.norneVio.GDTUtils;

import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoAdjustSizeTextView extends TextView {

	private static float DEFAULT_MAX_TEXT_SIZE = 50;
	private static float DEFAULT_MIN_TEXT_SIZE = 15;

	// Attributes
	private TextPaint testPaint; 
	private float maxTextSize; 
	private float minTextSize; 

	
	public AutoAdjustSizeTextView(Context context) {
		super(context);
		initialise();
	}

	public AutoAdjustSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialise();
	}

	
	/**
	 * The paint is copied so that trial sizes set while measuring never change the paint that
	 * draws the text. getTextSize is in pixels, so any starting size of 15px or less is replaced
	 * by 50.
	 */
	private void initialise() {
		testPaint = new TextPaint();
		testPaint.set(this.getPaint());
		// max size defaults to the initially specified text size unless it is too small
		maxTextSize = getTextSize();
		if (maxTextSize <= DEFAULT_MIN_TEXT_SIZE) {
			maxTextSize = DEFAULT_MAX_TEXT_SIZE;
		}
		minTextSize = DEFAULT_MIN_TEXT_SIZE;
	}


	private void refitText(String text, int textViewWidth, int textViewHeight) {

		// Before layout the view's size is zero, so text set early is fitted later by
		// onSizeChanged.
		if (textViewWidth <= 0 || textViewHeight <=0)
			return;
		
		int targetWidth = textViewWidth- this.getPaddingLeft() - this.getPaddingRight();
		int targetHeight = textViewHeight- this.getPaddingBottom() - this.getPaddingTop();

		float spacingMultiplier =1;
		float spacingAdd = 0;
		if (Build.VERSION.SDK_INT >16) {
			spacingMultiplier = this.getLineSpacingMultiplier(); // 行间距倍数
			spacingAdd = this.getLineSpacingExtra(); // 行间距增量
		}

		float size = maxTextSize;
		testPaint.setTextSize(size);
		int textHeight = 1;
		int textWidthLimit = targetWidth;
		int maxLineCount = 1;
		int lineCount = 1;
		
		// Example: inner area 200x100, text 500px wide, line height 60. Only one line fits, so the
		// size drops. Once the line height reaches 50, two lines fit and the width limit becomes
		// 400, and that same size is measured again before any further shrinking.
		while ( size > minTextSize) {
			// 检测一下宽度假如这个字号
			int textWidth = (int) testPaint.measureText(text);
			// 检测一下高度假如是这个字号
			textHeight = round(testPaint.getFontMetricsInt(null) * spacingMultiplier + spacingAdd);
			// 假如宽度在目标区域内
			if (textWidth < textWidthLimit)
				break;

			lineCount= targetHeight/textHeight;
			// 可容纳的行数增加时先按多行重新比较宽度
			if (lineCount>maxLineCount) {
				textWidthLimit = targetWidth * (lineCount);
				maxLineCount = lineCount;
			}else {

				size -=1;
				if (size<=minTextSize) {
					size = minTextSize;
					break;
				}
				testPaint.setTextSize(size);
			}
		}
		if (lineCount>=2) {
			this.setSingleLine(false);
			this.setMaxLines(lineCount);
		}
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX,  size); 
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		super.onTextChanged(text, start, before, after);
		refitText(text.toString(), this.getWidth(), this.getHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {		
		Log.e("TagSizeChange", "new("+w+","+h+") old("+oldw+oldh+")");
		if (w != oldw || h!= oldh) {
			refitText(this.getText().toString(), w, h);
		}
	}

	/***
	 * Returns the nearest integer to a given float
	 * 
	 * @param f float
	 * 
	 * @return int
	 */
	public static int round(float f) {
		// Scales by 2^24, adds half a unit and shifts back, rounding half up: 2.5 gives 3, and
		// -2.5 gives -2.
		return (int)(((long)(f*(1<<24)) + (1<<23))>>24);
	}
}
