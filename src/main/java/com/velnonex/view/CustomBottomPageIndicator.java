/*
 * Draws page indicators for a ViewPager, either one image per page with the current page marked,
 * or a single text label such as 3/5. setViewPager takes over the pager's page-change listener and
 * forwards every event to the listener it replaced. buildIndicators rebuilds the child views, and
 * updateIndicator, run from onPageSelected, moves the mark. The page count comes from the adapter
 * unless setReadCount gives a positive override. Drawables set per page through
 * setIndicatorDrawable replace the default selected or unselected image.
 */
package com.velnonex.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.HashMap;

public class CustomBottomPageIndicator extends LinearLayout implements OnPageChangeListener{
	
	/**
	 * Style read from the indicator_type attribute: of maps 0 to ICON, 1 to TEXT and any other
	 * value to UNKOWN, for which buildIndicators adds no views.
	 */
	public enum IndicatorType{
		ICON(0),TEXT(1),UNKOWN(-1);
		
		private int type;
		
		private IndicatorType(int type){
			this.type = type;
		}
		
		public static IndicatorType of(int type){
			switch (type) {
			case TYPE_ICON:
				return ICON;
			case TYPE_TEXT:
				return TEXT;
			default:
				return UNKOWN;
			}
		}
	}

	public final static int TYPE_ICON = 0;
	public final static int TYPE_TEXT = 1;
	
	public final static int DEFAULT_SPACING = 5;
	
	private ViewPager viewPager;
	private OnPageChangeListener onPageChangeListener;//ViewPager 外部监听
	
	private Drawable selectedDrawable;
	private Drawable unselectedDrawable;
	
	private int spacing;
	private int textSize;
	private int textColor;

	/**
	 * It is also the modulus in updateIndicator: with readCount 3, page 7 marks the second
	 * indicator.
	 */
	private int readCount;//大于0时代替适配器的页数
	
	private IndicatorType indicatorType  = IndicatorType.of(TYPE_ICON);
	/**
	 * Set by setIndicatorType so that the next updateIndicator runs even when the page has not
	 * changed, which is how the text label gets its first text.
	 */
	private boolean needsRefresh = false;
	private HashMap<Integer, Drawable> customDrawables;
	
	private int currentIndex = 0;
	
	public void setReadCount(int readCount){
		this.readCount = readCount;
	}
	
	public CustomBottomPageIndicator(Context context){
		this(context,null);
	}
	
	public CustomBottomPageIndicator(Context context,AttributeSet attrs){
		this(context,attrs,0);
	}
	
	public CustomBottomPageIndicator(Context context,AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Resources.Theme theme = context.getTheme();
		// Attributes come only from the layout, with no default style; the recycle in finally
		// releases the TypedArray even if a lookup throws.
		TypedArray customAttrs = theme.obtainStyledAttributes(attrs,R.styleable.CustomBottomPageIndicator, 0, 0);
		try {
			spacing = customAttrs.getDimensionPixelSize(R.styleable.CustomBottomPageIndicator_indicator_spacing, DEFAULT_SPACING);
			textSize = customAttrs.getDimensionPixelSize(R.styleable.CustomBottomPageIndicator_indicator_textSize, 14);
			// The default is opaque white.
			textColor = customAttrs.getColor(R.styleable.CustomBottomPageIndicator_indicator_textColor, 0xFFFFFFFF);
			selectedDrawable = customAttrs.getDrawable(R.styleable.CustomBottomPageIndicator_indicator_selectDrawable);
			if(selectedDrawable == null){
				selectedDrawable = customAttrs.getResources().getDrawable(R.drawable.circle_indicator_solid);
			}
			unselectedDrawable = customAttrs.getDrawable(R.styleable.CustomBottomPageIndicator_indicator_unSelectDrawable);
			if(unselectedDrawable == null){
				unselectedDrawable = customAttrs.getResources().getDrawable(R.drawable.circle_indicator_stroke);
			}
			indicatorType = IndicatorType.of(customAttrs.getInt(R.styleable.CustomBottomPageIndicator_indicator_type, indicatorType.type));
			customDrawables = new HashMap<Integer, Drawable>();
		} finally {
			customAttrs.recycle();
		}
		initLayout();
	}

	private void initLayout() {
		setOrientation(LinearLayout.HORIZONTAL);
		// Unless the view already holds FrameLayout params, it gets full-size params centered at
		// the bottom, which take effect when the parent is a FrameLayout.
		if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
			FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			frameParams.gravity = Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;
			setLayoutParams(frameParams);
		}
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// The old listener must be read before setOnPageChangeListener replaces it with this view,
		// or it would be lost; setIndicatorType then builds the indicators.
		this.onPageChangeListener = this.getPageChangeListener(viewPager);
		this.viewPager.setOnPageChangeListener(this);
		setIndicatorType(indicatorType);
	}

	//外部刷新
	public void refresh(){
		if(viewPager!=null){
			buildIndicators(readCount > 0 ? readCount : viewPager.getAdapter().getCount());
		}
	}
	
	public void setIndicatorType(IndicatorType type) {
		this.indicatorType = type;
		needsRefresh = true;
		if (viewPager != null) {
			buildIndicators(readCount > 0 ? readCount : viewPager.getAdapter().getCount());
		}
	}

	/**
	 * Reads the pager's private mOnPageChangeListener by reflection. If the field is absent or
	 * unreadable, it prints the error and returns null, and no events are forwarded.
	 */
	private ViewPager.OnPageChangeListener getPageChangeListener(ViewPager viewPager) {
		try {
			Field f = viewPager.getClass().getDeclaredField("mOnPageChangeListener");
			f.setAccessible(true);
			return (OnPageChangeListener) f.get(viewPager);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	private void removeIndicators() {
		this.removeAllViews();
	}

	/**
	 * The old views are cleared first every time, so a count of zero or less leaves the row empty.
	 */
	private void buildIndicators(int count) {
		removeIndicators();
		if (count > 0) {
			if (indicatorType == IndicatorType.ICON) {
				for (int i = 0; i < count; i++) {
					LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lparams.leftMargin = spacing;
					lparams.rightMargin = spacing;
					lparams.gravity = Gravity.CENTER_VERTICAL;
					ImageView indicatorImage = new ImageView(getContext());
					// Each image uses the custom drawable set for its index if there is one, else
					// the selected or unselected default, chosen by comparing the index with
					// currentIndex.
					if(i!=currentIndex){
						indicatorImage.setImageDrawable(customDrawables.get(i) == null ?unselectedDrawable:customDrawables.get(i));
					}else{
						indicatorImage.setImageDrawable(customDrawables.get(i) == null ?selectedDrawable:customDrawables.get(i));
					}
					addView(indicatorImage, lparams);
				}
			} else if (indicatorType == IndicatorType.TEXT) {
				TextView itemText = new TextView(getContext());
				// The text variant is one TextView whose tag holds the page total for
				// updateIndicator.
				itemText.setTag(count);
				LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				addView(itemText, lparams);
			}
			updateIndicator(viewPager.getCurrentItem());
		}
	}

	private void updateIndicator(int position) {
		// count must be above zero, since it is the divisor; the modulo maps pages past count back
		// onto the indicators.
		int count = readCount>0?readCount:viewPager.getAdapter().getCount();
		int currentItem = position%count;
		if(needsRefresh || currentIndex != currentItem){
			needsRefresh = false;
			if (indicatorType == IndicatorType.ICON){
				// For icons, a type change alone redraws nothing, since buildIndicators already
				// marked currentIndex. Only a page change swaps the two images, and the previous
				// one gets the plain unselected drawable.
				if(currentIndex != currentItem){
					ImageView imagePre = (ImageView) getChildAt(this.currentIndex);
					if (imagePre != null) {
						imagePre.setImageDrawable(unselectedDrawable);
					}
					ImageView imageCurrent = (ImageView) getChildAt(currentItem);
					imageCurrent.setImageDrawable(customDrawables.get(currentItem) == null ?selectedDrawable:customDrawables.get(currentItem));
				}
			}else if (indicatorType == IndicatorType.TEXT) {
				TextView textView = (TextView) this.getChildAt(0);
				textView.setTextColor(textColor);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				// With count 5 and position 2 the label reads 3/5, the total coming from the tag.
				textView.setText(String.format("%d/%d", currentItem + 1, ((Integer) textView.getTag())));
			}
			currentIndex = currentItem;
		}
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		updateIndicator(position);
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageScrollStateChanged(state);
		}
	}

	/**
	 * Stored per index for later builds; the immediate update runs only when a child view exists
	 * at position.
	 */
	public void setIndicatorDrawable(int position, Drawable drawable) {
		customDrawables.put(position, drawable);
		if (getChildCount() > position && position >= 0) {
			updateIndicator(position);
		}
	}

}
