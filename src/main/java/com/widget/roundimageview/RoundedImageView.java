/*
 * Replaces ImageView's own drawing: onDraw gets a bitmap of the drawable and builds a shader
 * matrix that reproduces where ImageView would place it. It then maps the bitmap onto the view and
 * clips the result to the padded area. That area is filled as a rounded rectangle or an oval
 * through a BitmapShader, then an optional border is stroked just inside it. The corner, oval and
 * border settings are read once in init from the RoundedImageView attributes.
 */
package com.widget.roundimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.synedex.horse.R;

/**
 * 圆角(或椭圆)图片，按 ImageView 的 scaleType 摆放图片后裁成圆角矩形，可带边框。
 * 属性(R.styleable.RoundedImageView)：riv_corner_radius 圆角半径，riv_oval 是否画成椭圆，
 * riv_border_width 边框宽度，riv_border_color 边框颜色。
 */
public class RoundedImageView extends ImageView {

	private float cornerRadius = 0f;
	private boolean oval = false;
	private float borderWidth = 0f;
	/**
	 * Opaque black is the border colour when no attribute sets one.
	 */
	private int borderColor = 0xFF000000;

	/**
	 * FILTER_BITMAP smooths the shader's sampling when the bitmap is scaled.
	 */
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();
	private final RectF drawRect = new RectF();

	public RoundedImageView(Context context) {
		super(context);
		init(null);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
			cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f);
			oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
			borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f);
			borderColor = a.getColor(R.styleable.RoundedImageView_riv_border_color, 0xFF000000);
			a.recycle();
		}
		// The border paint is always a stroke, whether or not attributes were given.
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		Rect bounds = drawable.getBounds();
		// Zero-sized bounds are skipped, which also keeps toBitmap from asking for a zero-sized
		// bitmap, which createBitmap rejects.
		if (bounds.width() <= 0 || bounds.height() <= 0) {
			return;
		}
		Bitmap bitmap = toBitmap(drawable, bounds);
		if (bitmap == null) {
			return;
		}

		// 与 ImageView 画图的位置一致：图片缩放到 Drawable 的范围，再经 scaleType 的矩阵，再偏移内边距
		shaderMatrix.setScale(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
		// Example: a 100x50 bitmap in bounds of 200x100 at (0,0) is scaled by 2 on both axes
		// before the image matrix and the padding offset apply.
		shaderMatrix.postTranslate(bounds.left, bounds.top);
		shaderMatrix.postConcat(getImageMatrix());
		shaderMatrix.postTranslate(getPaddingLeft(), getPaddingTop());

		// drawRect becomes the on-screen rectangle the whole bitmap covers after scaling and
		// scaleType placement.
		shaderMatrix.mapRect(drawRect, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
		// The rectangle is clipped to the content area inside the padding. If it lies wholly
		// outside, intersect returns false and nothing is drawn.
		if (!drawRect.intersect(getPaddingLeft(), getPaddingTop(),
				getWidth() - getPaddingRight(), getHeight() - getPaddingBottom())) {
			return;
		}

		// CLAMP repeats edge pixels, which matters only where the shape reaches past the mapped
		// bitmap.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(shaderMatrix);
		bitmapPaint.setShader(shader);
		if (oval) {
			canvas.drawOval(drawRect, bitmapPaint);
		} else {
			canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, bitmapPaint);
		}

		if (borderWidth > 0) {
			borderPaint.setStrokeWidth(borderWidth);
			borderPaint.setColor(borderColor);
			// A stroke is centred on its path, so insetting by half the width keeps the border
			// inside the image shape. Example: a 4px border insets by 2px on each side.
			drawRect.inset(borderWidth / 2f, borderWidth / 2f);
			if (oval) {
				canvas.drawOval(drawRect, borderPaint);
			} else {
				// The radius shrinks with the inset so the border follows the image's corner: a
				// radius of 10 with a 4px border gives 8, and it never goes below 0.
				float r = Math.max(0f, cornerRadius - borderWidth / 2f);
				canvas.drawRoundRect(drawRect, r, r, borderPaint);
			}
		}
	}

	/**
	 * 取图片的位图；不是位图的 Drawable 按其当前范围大小画到新位图上
	 */
	private static Bitmap toBitmap(Drawable drawable, Rect bounds) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// The new bitmap is the size of the bounds, and the translate moves the bounds' top-left
		// to the bitmap origin so the drawable fills it exactly.
		Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.translate(-bounds.left, -bounds.top);
		drawable.draw(canvas);
		return bitmap;
	}
}
