/*
 * Builds a button from an inflated layout holding a title text view and an icon, and colours its
 * backgrounds by enabled state. The constructor reads two styleables, inflates the layout, then
 * fills in the title and icon. setEnabled repaints both backgrounds on every call, so later enable
 * or disable changes must go through it to keep the colours in step.
 */
package velriTor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gr.viva.vivagr.R;

/**
 * Bottom button with a title and icon. Title and font colour come from WalletHeaderAttrs, the
 * icon from BtnIcon.
 */
public class WalletDoneBtn extends LinearLayout{

	/**
	 * Holds this view; the constructor uses it to query the enabled state.
	 */
	WalletDoneBtn me;
	
	LinearLayout mainLayout;
	
	TextView titleTxt;
	String titleText;
	
	public ImageView icon;
	int textColor;
	
	public WalletDoneBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		me = this;
		
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.WalletHeaderAttrs,0,0);

		titleText = a.getString(R.styleable.WalletHeaderAttrs_headerTitle);
		textColor = a.getColor(R.styleable.WalletHeaderAttrs_headerFontColor,getResources().getColor(gr.viva.mega.R.color.white));

		a.recycle();
		
		int iconPath;
		TypedArray a1 = context.obtainStyledAttributes(attrs,R.styleable.BtnIcon,0,0);

		// Without a btnIcon attribute the transparent drawable is used, so the icon area shows
		// only its background colour.
		iconPath = a1.getResourceId(R.styleable.BtnIcon_btnIcon, gr.viva.mega.R.drawable.transparent);

		a1.recycle();
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    inflater.inflate(gr.viva.mega.R.layout.wallet_bottom_done_btn, this, true);
	    
	    mainLayout = (LinearLayout) findViewById(gr.viva.mega.R.id.continueLayout);
	    titleTxt = (TextView) findViewById(gr.viva.mega.R.id.continueTxt);
	    icon = (ImageView) findViewById(gr.viva.mega.R.id.icon);
	    
	    titleTxt.setTextColor(textColor);
	    
	    titleTxt.setText(titleText);
	    
	    icon.setImageDrawable(getResources().getDrawable(iconPath));
	    
	    // Colours follow the enabled state here and in setEnabled below.
	    if(me.isEnabled()){
	    	icon.setBackgroundColor(getResources().getColor(gr.viva.mega.R.color.w_orangeLight));
	    }else{	    	
	    	mainLayout.setBackgroundColor(getResources().getColor(gr.viva.mega.R.color.w_orange_alpha));
	    	icon.setBackgroundColor(getResources().getColor(gr.viva.mega.R.color.w_orangeLight_alpha));
	    }
	    
		  
		
	}
	
	@Override
    public void setEnabled(boolean val) {
        // The superclass call comes first so the view's enabled flag matches the colours set
        // below.
        super.setEnabled(val);
        if(val){
        	mainLayout.setBackgroundColor(getResources().getColor(gr.viva.mega.R.color.w_orangeTxt));
        	icon.setBackgroundColor(getResources().getColor(gr.viva.mega.R.color.w_orangeLight));
        }else{
        	mainLayout.setBackgroundColor(getResources().getColor(gr.viva.mega.R.color.w_orange_alpha));
        	icon.setBackgroundColor(getResources().getColor(gr.viva.mega.R.color.w_orangeLight_alpha));
        }
    }


}
