/*
 * ImageView that paints its image as a centred, centre-cropped circle with up to two concentric
 * rings. onDraw turns the drawable into a bitmap and maps it with a BitmapShader onto a circle
 * shrunk by one ring width per coloured ring. It then strokes the outside ring and, inside that,
 * the inside ring.
 */
package com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.synedex.horse.R;

/**
 * 圆形图片：图片居中裁剪后画在圆内，可带一圈外边框和一圈内边框。
 * 属性(R.styleable.RoundedImageView)：border_thickness 边框宽度，
 * border_outside_color 外圈颜色，border_inside_color 内圈颜色；颜色未设置的那一圈不画。
 */
public class RoundImageView extends ImageView {

	/**
	 * Ring width in px; 0 skips both rings.
	 */
	private int borderThickness = 0;
	/**
	 * A colour of 0 means that ring is neither drawn nor given space.
	 */
	private int insideColor = 0;
	private int outsideColor = 0;

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();

	public RoundImageView(Context context) {
		super(context);
		init(null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
			borderThickness = a.getDimensionPixelSize(R.styleable.RoundedImageView_border_thickness, 0);
			insideColor = a.getColor(R.styleable.RoundedImageView_border_inside_color, 0);
			outsideColor = a.getColor(R.styleable.RoundedImageView_border_outside_color, 0);
			// Recycled after reading, as TypedArray requires.
			a.recycle();
		}
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// super.onDraw is not called, so scaleType and the image matrix have no effect here.
		Drawable drawable = getDrawable();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (drawable == null || width <= 0 || height <= 0) {
			return;
		}
		Bitmap bitmap = toBitmap(drawable, width, height);
		if (bitmap == null) {
			return;
		}

		float cx = getPaddingLeft() + width / 2f;
		float cy = getPaddingTop() + height / 2f;
		float radius = Math.min(width, height) / 2f;
		int rings = (outsideColor != 0 ? 1 : 0) + (insideColor != 0 ? 1 : 0);
		// E.g. 100 by 80 content with 4 px rings in both colours gives radius 40 and image radius
		// 32.
		float imageRadius = radius - rings * borderThickness;

		// 居中裁剪：图片按短边缩放到圆的直径
		float scale = Math.max(2 * imageRadius / bitmap.getWidth(), 2 * imageRadius / bitmap.getHeight());
		shaderMatrix.setScale(scale, scale);
		// Shifts the scaled bitmap so its centre lands on the circle centre.
		shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
		// CLAMP repeats the edge pixels wherever the circle reaches past the bitmap.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(shaderMatrix);
		bitmapPaint.setShader(shader);
		canvas.drawCircle(cx, cy, imageRadius, bitmapPaint);

		if (borderThickness > 0) {
			borderPaint.setStrokeWidth(borderThickness);
			// Strokes straddle their path, so the outer ring is centred half a width inside the
			// edge: at radius 40 and width 4 it covers 36 to 40, and the inner ring covers 32 to
			// 36, meeting the image edge.
			float ringRadius = radius - borderThickness / 2f;
			if (outsideColor != 0) {
				borderPaint.setColor(outsideColor);
				canvas.drawCircle(cx, cy, ringRadius, borderPaint);
				ringRadius -= borderThickness;
			}
			if (insideColor != 0) {
				borderPaint.setColor(insideColor);
				canvas.drawCircle(cx, cy, ringRadius, borderPaint);
			}
		}
	}

	/**
	 * 取图片的位图；不是位图的 Drawable 按其固有大小(没有则按控件大小)画到新位图上
	 */
	private static Bitmap toBitmap(Drawable drawable, int width, int height) {
		if (drawable instanceof BitmapDrawable) {
			// A BitmapDrawable's own bitmap is used directly.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
		// Every other drawable is drawn into a new ARGB_8888 bitmap on each draw.
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
