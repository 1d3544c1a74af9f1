/*
 * Draws a horizontal row of dots, one per ViewFlow.getViewsCount(), with the dot for the current
 * position, taken modulo that count, highlighted. ViewFlow supplies itself through setViewFlow and
 * reports page changes through onSwitched. onMeasure sizes the view from the dot count, radii and
 * separation, and onDraw draws from the left padding, or centred when centered is set. Without a
 * ViewFlow the count is 0, so only padding is measured and nothing is drawn.
 */
package imageindicator.viewflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.synedex.horse.R;

/**
 * ViewFlow 的圆点页码指示器：画 ViewFlow.getViewsCount() 个圆点，当前页(位置对页数取余)的圆点高亮。
 * 属性(R.styleable.CircleFlowIndicator)：activeColor inactiveColor，activeType inactiveType
 * (0 描边，1 填充)，radius activeRadius，circleSeparation(相邻圆心距离)，centered(在宽度内居中)。
 */
public class CircleFlowIndicator extends View {

	private static final int STYLE_STROKE = 0;
	private static final int STYLE_FILL = 1;

	private final Paint mPaintInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintActive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mRadius;
	private float mActiveRadius;
	private float mCircleSeparation;
	private boolean mCentered;

	private ViewFlow mViewFlow;
	private int mCurrentPosition;

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		int activeType = a.getInt(R.styleable.CircleFlowIndicator_activeType, STYLE_FILL);
		int activeColor = a.getColor(R.styleable.CircleFlowIndicator_activeColor, 0xFFFFFFFF);
		int inactiveType = a.getInt(R.styleable.CircleFlowIndicator_inactiveType, STYLE_STROKE);
		int inactiveColor = a.getColor(R.styleable.CircleFlowIndicator_inactiveColor, 0x44FFFFFF);
		mRadius = a.getDimension(R.styleable.CircleFlowIndicator_radius, 4 * density);
		mActiveRadius = a.getDimension(R.styleable.CircleFlowIndicator_activeRadius, mRadius);
		// The default gap keeps the largest dots from touching. Example: radius 4dp at density 2
		// is 8px, active radius the same, so centres are 2*8+8 = 24px apart.
		mCircleSeparation = a.getDimension(R.styleable.CircleFlowIndicator_circleSeparation,
				2 * Math.max(mRadius, mActiveRadius) + mRadius);
		mCentered = a.getBoolean(R.styleable.CircleFlowIndicator_centered, false);
		a.recycle();

		mPaintActive.setColor(activeColor);
		// Any activeType other than 0 gives a filled dot. Any inactiveType other than 1 gives an
		// outlined dot.
		mPaintActive.setStyle(activeType == STYLE_STROKE ? Paint.Style.STROKE : Paint.Style.FILL);
		mPaintInactive.setColor(inactiveColor);
		mPaintInactive.setStyle(inactiveType == STYLE_FILL ? Paint.Style.FILL : Paint.Style.STROKE);
	}

	public void setViewFlow(ViewFlow viewFlow) {
		mViewFlow = viewFlow;
		// The dot count comes from the ViewFlow, so the width is measured again.
		requestLayout();
		invalidate();
	}

	/**
	 * ViewFlow 翻到适配器第 position 项时调用
	 */
	public void onSwitched(int position) {
		// The position may be an unbounded adapter index, and onDraw reduces it modulo the count.
		mCurrentPosition = position;
		invalidate();
	}

	private int getCount() {
		return mViewFlow != null ? mViewFlow.getViewsCount() : 0;
	}

	private float getMaxRadius() {
		return Math.max(mRadius, mActiveRadius);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count <= 0) {
			return;
		}
		float maxRadius = getMaxRadius();
		// Example: 3 dots, a 24px separation and an 8px largest radius give 2*24+16 = 64px.
		float totalWidth = (count - 1) * mCircleSeparation + 2 * maxRadius;
		float left = getPaddingLeft();
		if (mCentered) {
			// When the content area is narrower than the row, the offset is negative and the row
			// spills past both sides evenly.
			left += (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2f;
		}
		float firstX = left + maxRadius;
		float cy = getPaddingTop() + maxRadius;
		for (int i = 0; i < count; i++) {
			// Every dot is drawn inactive first, and the active dot is drawn over its slot
			// afterwards.
			canvas.drawCircle(firstX + i * mCircleSeparation, cy, mRadius, mPaintInactive);
		}
		// The double modulo keeps the index non-negative: -1 with 3 dots gives -1 % 3 = -1, then
		// (-1+3) % 3 = 2.
		int active = ((mCurrentPosition % count) + count) % count;
		canvas.drawCircle(firstX + active * mCircleSeparation, cy, mActiveRadius, mPaintActive);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getCount();
		float maxRadius = getMaxRadius();
		// The float extent is truncated to int, and one extra pixel is added. With no dots the
		// width is the padding plus 1.
		int desiredWidth = getPaddingLeft() + getPaddingRight() + 1
				+ (int) (count > 0 ? (count - 1) * mCircleSeparation + 2 * maxRadius : 0);
		int desiredHeight = getPaddingTop() + getPaddingBottom() + 1 + (int) (2 * maxRadius);
		// resolveSize gives the parent's exact size when it sets one, and caps the desired size
		// under AT_MOST.
		setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
				resolveSize(desiredHeight, heightMeasureSpec));
	}
}
