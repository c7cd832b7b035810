/*
 * Shows a money amount as integer and decimal text views plus a euro sign, reading the starting
 * amount, text colour and font choice from CustomEdittext attributes. After inflating and looking
 * up the children, the constructor calls setValue, colours the views, then sizes them. setValue
 * stores intStr and decStr, which getValue later parses back into a double.
 */
package velriTor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import gr.viva.vivagr.R;

/**
 * Same amount display as TextfieldMoneyLayout but without a comma view. The mediumFont
 * attribute picks the larger font set.
 */
public class TextfieldMoneySmallLayout extends LinearLayout{

	
	TextView intTxt,decTxt;
	TextView euroSign;
	
	LinearLayout mainPriceLayout;
	
	String intStr,decStr;
	
	public TextfieldMoneySmallLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CustomEdittext,0,0);

		String mainStr = a.getString(R.styleable.CustomEdittext_mainValue);
		// Unlike TextfieldMoneyLayout, the default colour here is white.
		int textColor = a.getColor(R.styleable.CustomEdittext_mainTextColor,getResources().getColor(gr.viva.mega.R.color.white));
		// mediumFont is false when the attribute is absent, which selects the medium sizes.
		boolean mediumFontBoolean = a.getBoolean(R.styleable.CustomEdittext_mediumFont, false);
		

		a.recycle();
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    inflater.inflate(gr.viva.mega.R.layout.wallet_price_small_textfield, this, true);
	    
	    intTxt = (TextView) findViewById(gr.viva.mega.R.id.intTxt);
	    decTxt = (TextView) findViewById(gr.viva.mega.R.id.decTxt);	   	    	    
	    mainPriceLayout = (LinearLayout) findViewById(gr.viva.mega.R.id.mainPriceLayout);	    	    
	    euroSign = (TextView) findViewById(gr.viva.mega.R.id.euroSign);
	    
	    setValue(mainStr);
	    
	    
	    intTxt.setTextColor(textColor);
	    decTxt.setTextColor(textColor);
	    euroSign.setTextColor(textColor);
	    
	    // A true mediumFont gives the digits fontSizeLargeTitle and the euro sign fontSizeSmall,
	    // otherwise fontSizeMed and fontSizeSmaller; COMPLEX_UNIT_PX is used because getDimension
	    // already returns pixels, so a scaled unit would scale them a second time.
	    if(mediumFontBoolean){
	    	intTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(gr.viva.mega.R.dimen.fontSizeLargeTitle));
	    	decTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(gr.viva.mega.R.dimen.fontSizeLargeTitle));
	    	euroSign.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(gr.viva.mega.R.dimen.fontSizeSmall));
	    }
	    else{
	    	intTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(gr.viva.mega.R.dimen.fontSizeMed));
	    	decTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(gr.viva.mega.R.dimen.fontSizeMed));
	    	euroSign.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(gr.viva.mega.R.dimen.fontSizeSmaller));
	    }
	    
		
	}
	
	
	
	//splits the value into integer and two-digit decimal parts
	public void setValue(String argVal){
		//check null or empty
		if(argVal != null && argVal.length()>0){
			// Example: ".5" splits to ["", "5"], giving intStr "0" and decStr "5", padded below to
			// "50"; input with no dot, such as "7", keeps all of it as intStr with decStr "00".
			String[] strs = argVal.split("\\.");
			if(strs != null && strs.length != 0){
				//int
				if(strs[0] == null || strs[0].length() == 0)
					intStr = "0";
				else if(strs[0] != null && strs[0].length()>0){						
					intStr = strs[0];
				}
				//dec
				if(strs.length == 1 || strs[1] == null || strs[1].length() == 0)
					decStr = "00";
				else if(strs[1] != null && strs[1].length()>0 && strs[1].length()< 2){						
					
						decStr = strs[1];										
				}
				else decStr = strs[1].substring(0,2);
				
					
			}else{		
				intStr = "0";
				decStr = "00";
			}
			
			if(decStr.length()==1) decStr+="0";
			
			intTxt.setText(intStr);
			decTxt.setText(decStr);
		}
	}
	
	public double getValue(){
		double retVal = 0;
		try{
			// Parse failures, including null parts when setValue never received a non-empty value,
			// are swallowed and give 0.
			retVal = Double.parseDouble(intStr+"."+decStr);
		}catch(Exception e){}
		return retVal;
	}



}
