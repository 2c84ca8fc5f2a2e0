/*
 * Builds a reusable title bar by inflating its layout into itself and caching the left image,
 * three right-side controls, the title text, the inner frame and the right-hand row. It then
 * applies XML attributes once, during construction. After that, each public setter or getter
 * forwards to one cached child, so a call acts on that child rather than on the bar itself. The
 * three-argument constructor discards defStyleAttr and goes through the two-argument one, so
 * initView runs exactly once per instance. showMsgNum puts a numeric badge on the right-hand row,
 * but only while the third right image is visible.
 */
package com.zennedor.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennedor.library.badgeview.QBadgeView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class BaseTitleBar extends LinearLayout{
	private ImageView btnTitleLeft; 
	private QMUIRadiusImageView2 btnTitleRight;
	private ImageView btnTitleRight3;
	private TextView btnTitleRight2;
	private TextView titleText;
	public LinearLayout linRight;
	public FrameLayout layoutRoot;
	/**
	 * Overrides View.getRootView with a narrower return type, so callers get the inner title frame
	 * instead of the top of the window's view hierarchy.
	 */
	public FrameLayout getRootView(){
		return layoutRoot;
	}
	
	public BaseTitleBar(final Context context) {
		this(context, null);
	}

	public BaseTitleBar(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public BaseTitleBar(final Context context,
			final AttributeSet attrs, int defStyleAttr) {
		// defStyleAttr is dropped here; styled values come only from attrs and the BaseTitleBar
		// styleable.
		this(context, attrs);
	}


	private void initView(Context context, AttributeSet attrs) {
		// Inflating with this as the parent attaches the layout's views as children, so the
		// findViewById calls below search the bar itself; they must follow the inflate or they
		// return null.
		LayoutInflater.from(context).inflate(R.layout.layout_base_title, this);
		btnTitleLeft = findViewById(R.id.btnTitleLeft);
		btnTitleRight = findViewById(R.id.btnTitleRight);
		btnTitleRight3 = findViewById(R.id.btnTitleRight3);
		btnTitleRight2 = findViewById(R.id.btnTitleRight2);
		titleText = findViewById(R.id.titleText);
		layoutRoot = findViewById(R.id.layoutRootTitle);
		linRight = findViewById(R.id.linRight);
		// Runs last because every attribute writes into the children looked up just above.
		setAttrs(context, attrs);
	}

	private void setAttrs(Context context, AttributeSet attrs) {
		// With no AttributeSet, as from the one-argument constructor, the layout's own values stay
		// untouched.
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar);
			
			//title
			String titleStr = ta.getString(R.styleable.BaseTitleBar_titleBarTitle);
			// Unlike the drawables, the title is applied even when the attribute is absent, so a
			// null string replaces whatever text the layout set.
			titleText.setText(titleStr);
			
			//titleLeftImage
			Drawable drawable = ta.getDrawable(R.styleable.BaseTitleBar_titleBarLeftImage);
			if(drawable!=null){
				btnTitleLeft.setImageDrawable(drawable);
			}
			
			//titleRightImage
			drawable = ta.getDrawable(R.styleable.BaseTitleBar_titleBarRightImage);
			if(drawable!=null){
				btnTitleRight.setImageDrawable(drawable);
			}
			
			drawable = ta.getDrawable(R.styleable.BaseTitleBar_titleBarRightImage3);
			if(drawable!=null){
				btnTitleRight3.setImageDrawable(drawable);
			}
			
			//titleBarBackground
			drawable = ta.getDrawable(R.styleable.BaseTitleBar_titleBarBackground);
			if(drawable!=null){
				layoutRoot.setBackgroundDrawable(drawable);
			}
			
			//titleColor
			int colorTitle = ta.getColor(R.styleable.BaseTitleBar_titleBarTitleColor, 0);
			// A default of 0 stands for unset, so a fully transparent color of 0 given in XML is
			// ignored as well and the layout's color stays.
			if(colorTitle != 0){
				titleText.setTextColor(colorTitle);
			}
			
			int colorRight = ta.getColor(R.styleable.BaseTitleBar_titleBarRightColor, 0);
			if(colorRight!=0){
				btnTitleRight2.setTextColor(colorRight);
			}
			
			String titleRight = ta.getString(R.styleable.BaseTitleBar_titleBarRightTxt);
			// As with the title, the right-hand text is set even when the attribute is absent.
			btnTitleRight2.setText(titleRight);
			
			//VISIBLE = 0;
			//INVISIBLE = 4;
			//GONE = 8;
			
			int visibleLeft = ta.getInteger(R.styleable.BaseTitleBar_titleBarLeftVisible, 0);
			// Attribute values 0, 1 and 2 map to VISIBLE, INVISIBLE and GONE, not to the View
			// constants listed above; any other value leaves the layout's visibility as it is. The
			// left image defaults to 0, shown.
			switch (visibleLeft){
				case 0:
					btnTitleLeft.setVisibility(VISIBLE);
					break;
				case 1:
					btnTitleLeft.setVisibility(INVISIBLE);
					break;
				case 2:
					btnTitleLeft.setVisibility(GONE);
					break;
			}
			
			// The right-side controls default to 1, so each stays INVISIBLE unless the attribute
			// is 0; for example, a value of 2 takes btnTitleRight out of layout with GONE.
			int visibleRight = ta.getInteger(R.styleable.BaseTitleBar_titleBarRightVisible, 1);
			switch (visibleRight){
				case 0:
					btnTitleRight.setVisibility(VISIBLE);
					break;
				case 1:
					btnTitleRight.setVisibility(INVISIBLE);
					break;
				case 2:
					btnTitleRight.setVisibility(GONE);
					break;
			}
			
			int visibleRight2 = ta.getInteger(R.styleable.BaseTitleBar_titleBarRightVisible2, 1);
			switch (visibleRight2){
				case 0:
					btnTitleRight2.setVisibility(VISIBLE);
					break;
				case 1:
					btnTitleRight2.setVisibility(INVISIBLE);
					break;
				case 2:
					btnTitleRight2.setVisibility(GONE);
					break;
			}
			
			int visibleRight3 = ta.getInteger(R.styleable.BaseTitleBar_titleBarRightVisible3, 1);
			switch (visibleRight3){
				case 0:
					btnTitleRight3.setVisibility(VISIBLE);
					break;
				case 1:
					btnTitleRight3.setVisibility(INVISIBLE);
					break;
				case 2:
					btnTitleRight3.setVisibility(GONE);
					break;
			}
			
			// Recycled only after the last read, and only inside this branch, where the array was
			// obtained.
			ta.recycle();
		}
	}

	public void setLeftImageResource(int resource) {
		btnTitleLeft.setImageResource(resource);
	}
	
	public void setRightImageResource(int resource) {
		btnTitleRight.setImageResource(resource);
	}
	
	public void setRightImageResource3(int resource) {
		btnTitleRight3.setImageResource(resource);
	}
	
	public void setLeftLayoutClickListener(OnClickListener onClickListener) {
		btnTitleLeft.setOnClickListener(onClickListener);
	}

	public void setRightLayoutClickListener(OnClickListener onClickListener) {
		btnTitleRight.setOnClickListener(onClickListener);
	}
	
	public void setRightLayoutClickListener2(OnClickListener onClickListener) {
		btnTitleRight2.setOnClickListener(onClickListener);
	}
	
	public void setRightLayoutClickListener3(OnClickListener onClickListener) {
		btnTitleRight3.setOnClickListener(onClickListener);
	}
	
	/**
	 * Unlike the XML attributes, these setters take the View constants VISIBLE, INVISIBLE or GONE
	 * directly.
	 */
	public void setLeftLayoutVisibility(int visibility) {
		btnTitleLeft.setVisibility(visibility);
	}
	
	public void setRightLayoutVisibility(int visibility) {
		btnTitleRight.setVisibility(visibility);
	}
	
	public void setRightLayoutVisibility2(int visibility) {
		btnTitleRight2.setVisibility(visibility);
	}
	
	public void setRightLayoutVisibility3(int visibility) {
		btnTitleRight3.setVisibility(visibility);
	}
	
	public void setTitle(String title) {
		titleText.setText(title);
	}
	
	public void setTitleSize(float size) {
		titleText.setTextSize(size);
	}

	public void setRightTxt(String title) {
		btnTitleRight2.setText(title);
	}
	
	public String getRightTxt(){
		// Appending "" turns the CharSequence, which may carry spans, into a plain String.
		return btnTitleRight2.getText()+"";
	}
	
	public void setTitleColor(int color) {
		titleText.setTextColor(color);
	}
	
	public void setTitleRigthColor(int color) {
		btnTitleRight2.setTextColor(color);
	}
	
	/**
	 * Overrides View.setBackgroundColor to paint the inner frame, so the bar's own LinearLayout
	 * background is not changed.
	 */
	public void setBackgroundColor(int color) {
		layoutRoot.setBackgroundColor(color);
	}
	
	public TextView getTextView() {
		return btnTitleRight2;
	}
	
	public TextView getTitleText() {
		return titleText;
	}
	
	/**
	 * Overloads the Drawable form with a resource id and applies it to the inner frame.
	 */
	public void setBackgroundDrawable(int res){
		layoutRoot.setBackgroundResource(res);
	}

	public ImageView getRightImageView (){
		return btnTitleRight;
	}

	public void showMsgNum(int num){
		// Only a VISIBLE third right image gets a badge; when it is INVISIBLE or GONE the call has
		// no effect.
		if (btnTitleRight3.getVisibility() == VISIBLE){
			// A new badge view is created on each call and bound to linRight, placed at its
			// top-end corner with a red background and no shadow, showing num.
			new QBadgeView(getContext()).bindTarget(linRight).setBadgeBackgroundColor(Color.parseColor("#FF6767"))
					.setBadgeGravity(Gravity.END | Gravity.TOP).setShowShadow(false).setGravityOffset(0,8, true).setBadgePadding(3,true).setBadgeTextSize(8, true).setBadgeNumber(num);
		}
	}


}
