/*
 * Inflates a header layout and applies a title, background colour and font colour read from
 * WalletHeaderAttrs. The title view, back button and ssline container are public so the owning
 * screen can change them or attach listeners after construction.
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

public class WalletHeaderView extends LinearLayout{

	
	LinearLayout mainLayout;
	
	public TextView titleTxt;
	public ImageView backBtn;
	public LinearLayout ssline;
	

	
	public WalletHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The same styleable is read by WalletDoneBtn.
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.WalletHeaderAttrs,0,0);

		// Null when the attribute is absent; TextView.setText then shows empty text.
		String titleText = a.getString(R.styleable.WalletHeaderAttrs_headerTitle);
		// Missing colour attributes fall back to w_headerColor for the background and white for
		// the text.
		int backcolor = a.getColor(R.styleable.WalletHeaderAttrs_headerBackColor,getResources().getColor(gr.viva.mega.R.color.w_headerColor));
		int fontColor = a.getColor(R.styleable.WalletHeaderAttrs_headerFontColor,getResources().getColor(gr.viva.mega.R.color.white));

		a.recycle();
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    inflater.inflate(gr.viva.mega.R.layout.wallet_header_layout, this, true);
	    
	    mainLayout = (LinearLayout) findViewById(gr.viva.mega.R.id.mainLayout);
	    titleTxt = (TextView) findViewById(gr.viva.mega.R.id.titleTxt);
	    backBtn = (ImageView) findViewById(gr.viva.mega.R.id.backBtn);
	    ssline = (LinearLayout) findViewById(gr.viva.mega.R.id.ssline);
	    
	    mainLayout.setBackgroundColor(backcolor);
	    titleTxt.setTextColor(fontColor);
	    
	    titleTxt.setText(titleText);
		
	}

	
	
}
