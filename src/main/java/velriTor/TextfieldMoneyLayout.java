/*
 * Shows a money amount split across integer, comma, decimal and euro-sign text views, with the
 * starting amount and text colour read from CustomEdittext attributes. The constructor inflates
 * the layout and looks up the children before calling setValue, because setValue writes into
 * intTxt and decTxt. setValue keeps the parsed parts in intStr and decStr, and getValue rebuilds a
 * double from those stored strings, not from the text on screen.
 */
package velriTor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import gr.viva.vivagr.R;

public class TextfieldMoneyLayout extends LinearLayout{

	
	TextView intTxt,decTxt,commaTxt;
	TextView euroSign;
	
	LinearLayout mainPriceLayout;
	
	String intStr,decStr;
	
	public TextfieldMoneyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CustomEdittext,0,0);

		// The initial amount and the text colour must be read before recycle() below.
		String mainStr = a.getString(R.styleable.CustomEdittext_mainValue);
		int textColor = a.getColor(R.styleable.CustomEdittext_mainTextColor,getResources().getColor(gr.viva.mega.R.color.w_orangeTxt));

		a.recycle();
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    inflater.inflate(gr.viva.mega.R.layout.wallet_price_textfield, this, true);
	    
	    intTxt = (TextView) findViewById(gr.viva.mega.R.id.intTxt);
	    decTxt = (TextView) findViewById(gr.viva.mega.R.id.decTxt);
	    commaTxt = (TextView) findViewById(gr.viva.mega.R.id.commaTxt);
	    mainPriceLayout = (LinearLayout) findViewById(gr.viva.mega.R.id.mainPriceLayout);	    	    
	    euroSign = (TextView) findViewById(gr.viva.mega.R.id.euroSign);
	    
	    setValue(mainStr);
	    
	    commaTxt.setTextColor(textColor);
	    intTxt.setTextColor(textColor);
	    decTxt.setTextColor(textColor);
	    euroSign.setTextColor(textColor);
	    
		
	}
	
	//splits the value into integer and two-digit decimal parts
	public void setValue(String argVal){
		//check null or empty
		if(argVal != null && argVal.length()>0){
			// The dot is escaped because split takes a regex, and trailing empty parts are
			// dropped: "12." gives ["12"], and a lone "." gives an empty array, which reaches the
			// else branch.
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
			
			// A one-digit fraction is padded, so "12.5" shows 12 and 50; longer fractions were cut
			// to two digits without rounding, so "12.345" shows 34.
			if(decStr.length()==1) decStr+="0";
			
			intTxt.setText(intStr);
			decTxt.setText(decStr);
		}
	}
	
	public double getValue(){
		double retVal = 0;
		try{
			// A null or empty argument to setValue leaves both parts untouched, so if none was
			// ever set this parses "null.null", the exception is swallowed and 0 is returned.
			retVal = Double.parseDouble(intStr+"."+decStr);
		}catch(Exception e){}
		return retVal;
	}



}
