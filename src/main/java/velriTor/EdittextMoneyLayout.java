/*
 * Money-entry field with a label, a euro sign, a warning row and a clear icon, built from the same
 * CustomEdittext attributes. A nested InputFilter allows only one decimal separator ('.' or ',')
 * and at most two digits after it. On each change a text watcher splits the text into intStr and
 * decStr, capping them at six and two digits. getValue joins those two fields into a double, so it
 * reads the last parsed value rather than the EditText itself. Error styling uses the same
 * hasError flag and clear-on-edit pattern, extended to the euro labels and the separator line.
 */
package velriTor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gr.viva.vivagr.R;

public class EdittextMoneyLayout extends LinearLayout {
	
	TextView labelTxt;
	TextView warningTxt;
	LinearLayout warningLayout;
	public EditText amountTxt;
	ImageView clearIcon;
	LinearLayout mainPriceLayout;
	TextView euroLabel;
	TextView euroSign;
	LinearLayout sepLine;
	boolean hasError= false;
	
	/**
	 * Integer digits from the last text change; null until the watcher first runs, so getValue
	 * then parses "null.null", fails and returns 0.
	 */
	String intStr;
	/**
	 * Decimal digits from the last text change, at most two; a single digit such as "5" is read as
	 * tenths.
	 */
	String decStr;
	

	
    public EdittextMoneyLayout(Context context, AttributeSet attrs) {   	
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, gr.viva.vivagr.R.styleable.CustomEdittext, 0, 0);
        
        String title = a.getString(R.styleable.CustomEdittext_titleText);        
        String warnStr = a.getString(R.styleable.CustomEdittext_warningText);
        boolean hideTitle = a.getBoolean(R.styleable.CustomEdittext_hideTitle, false);
    	boolean showError = a.getBoolean(R.styleable.CustomEdittext_showError, false);
        a.recycle();
        
        
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(gr.viva.mega.R.layout.wallet_price_edittext, this, true);
        
        labelTxt = (TextView) findViewById(gr.viva.mega.R.id.labelTxt);
        warningTxt = (TextView) findViewById(gr.viva.mega.R.id.warningTxt);
        warningLayout = (LinearLayout) findViewById(gr.viva.mega.R.id.warningLayout);
        amountTxt = (EditText) findViewById(gr.viva.mega.R.id.amountTxt);
        clearIcon = (ImageView) findViewById(gr.viva.mega.R.id.clearIcon);
        mainPriceLayout = (LinearLayout) findViewById(gr.viva.mega.R.id.mainPriceLayout);
        euroLabel = (TextView) findViewById(gr.viva.mega.R.id.euroLabel);
        euroSign = (TextView) findViewById(gr.viva.mega.R.id.euroSign);
        sepLine = (LinearLayout) findViewById(gr.viva.mega.R.id.sepLine);
        
        
        warningLayout.setVisibility(View.GONE);
        
        labelTxt.setText(title);
        warningTxt.setText(warnStr);
        
        if(hideTitle== true)
        	labelTxt.setVisibility(View.GONE);
		else
			labelTxt.setVisibility(View.VISIBLE);
        
        if(showError== true)
        	warningLayout.setVisibility(View.VISIBLE);
		else
			warningLayout.setVisibility(View.GONE);
        
        
        // Built with 2, so typing toward "12.345" stops at "12.34".
        amountTxt.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(2)});
        
        amountTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	if(hasError== true)
            		clearError();
            	
            	String priceStr= amountTxt.getText().toString();
            	// Non-empty text shows the clear icon and is split; empty text takes the else
            	// branch below.
            	if(priceStr.length()> 0){
            		clearIcon.setVisibility(View.VISIBLE);
            		
            		// The split is on '.' or ',', the separators the filter accepts. Example:
            		// "1234567.891" gives intStr "123456" and decStr "89". "12,5" gives decStr "5",
            		// which is read as 12.5.
            		String[] parts = priceStr.split("[.,]");
            		// A lone separator splits into an empty array because trailing empty strings are
            		// dropped. That case becomes 0.00.
            		if(parts== null || parts.length== 0){            	         
            			intStr= "0";
            			decStr= "00";
            			// Returning here skips the checks below, which index parts[0] and would
            			// fail on the empty array.
            			return;
            		}
            		
            		// integer part is limited to 6 digits
            		if(parts[0]== null || parts[0].length()== 0)
            			intStr= "0";
            		else if(parts[0]!= null && parts[0].length()>0 && parts[0].length()<7)
            			intStr= parts[0];
            		else 
            			intStr= parts[0].substring(0, 6);
            		
            		
            		// decimal part is limited to 2 digits
            		if(parts.length== 1 || parts[1]== null || parts[1].length()== 0)
            			decStr= "00";
            		else if(parts[1]!= null && parts[1].length()>0 && parts[1].length()<2)
            			decStr= parts[1];
            		else 
            			decStr= parts[1].substring(0, 2);
            			
            	}
    			else{
    				// For empty text both parts become "00", so getValue returns 0.0.
    				clearIcon.setVisibility(View.GONE);
    				intStr= "00";
    				decStr= "00";
    			}
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        clearIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clearPrice();
			}
		});
	}
    
    public void clearPrice(){
    	clearIcon.setVisibility(View.GONE);
    	amountTxt.setText("");    	
    	clearError();
    }
    
    public void setLabel(String value){
    	labelTxt.setText(value);
    }
    
    public void clearError(){
    	hasError= false;
    	
    	clearIcon.setColorFilter(getResources().getColor(gr.viva.mega.R.color.w_mainColorNotSoDarkDark), PorterDuff.Mode.MULTIPLY);
    	mainPriceLayout.setBackgroundResource(gr.viva.mega.R.drawable.s_custom_edit_text);
    	euroLabel.setTextColor(getResources().getColor(gr.viva.mega.R.color.w_mainColorDark));
    	euroSign.setTextColor(getResources().getColor(gr.viva.mega.R.color.w_mainColorDark));
    	sepLine.setBackgroundResource(gr.viva.mega.R.color.w_mainColorNotSoDarkDark);
    	
    	warningLayout.setVisibility(View.GONE);
    }
    
    public void setError(String msg){
    	hasError= true;
    	
    	warningTxt.setText(msg);
    	clearIcon.setColorFilter(getResources().getColor(gr.viva.mega.R.color.w_error_color), PorterDuff.Mode.MULTIPLY);
    	mainPriceLayout.setBackgroundResource(gr.viva.mega.R.drawable.custom_edit_text_error);
    	warningLayout.setVisibility(View.VISIBLE);
    	euroLabel.setTextColor(getResources().getColor(gr.viva.mega.R.color.w_error_color));
    	euroSign.setTextColor(getResources().getColor(gr.viva.mega.R.color.w_error_color));
    	sepLine.setBackgroundResource(gr.viva.mega.R.color.w_error_color);
    }
    
    /**
     * ""+value uses Double.toString, e.g. 12.5 becomes "12.5"; the watcher then stores intStr "12"
     * and decStr "5", so getValue returns 12.5.
     */
    public void setValue(double value){
    	amountTxt.setText(""+value);
    }
    
    /**
     * Builds the number from intStr and decStr, not from the visible text; e.g. "0012,3" gives
     * "0012" and "3", parsed from "0012.3" as 12.3. Any parse failure leaves 0.
     */
    public double getValue(){
    	double money= 0;
		try {
			money= Double.parseDouble(intStr+"."+decStr);
		} catch (Exception e) {}
		
		return money;
    }
    
    /**
     * Non-static inner class, so each instance keeps a reference to the enclosing layout.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        /**
         * Number of digits allowed after the separator.
         */
        private final int decimalDigits;

        /**
         * Constructor.
         *
         * @param decimalDigits maximum decimal digits
         */
        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend){
            // Finds the first '.' or ',' in the current text; -1 means no separator yet, and then
            // any input is accepted.
            int dotPos = -1;
            int len = dest.length();
            for (int i = 0; i < len; i++) {
                char c = dest.charAt(i);
                if (c == '.' || c == ',') {
                    dotPos = i;
                    break;
                }
            }

            // Edits at or before the separator are not length-checked, so integer digits can still
            // be added when two decimals already exist.
            if (dotPos >= 0) {

                // dot or ',' is being added again to the string - not allowed
                if (source.equals(".") || source.equals(","))
                    return "";

                // editing AFTER dot position
                if (dend > dotPos) {
                    // The count includes the separator itself. With decimalDigits 2, "12.3" gives
                    // 4 - 2 = 2 and the insert is accepted, while "12.34" gives 5 - 2 = 3 and it
                    // is rejected.
                    int digitsAfterDot = len - dotPos;
                    if (digitsAfterDot > decimalDigits)
                        return "";
                }
            }
            // null keeps the input unchanged, while "" drops it.
            return null;
        }
        
    }
    
    
}
