/*
 * Wraps an EditText with a title label, a warning row and a clear icon, inflated from a layout
 * into this LinearLayout and set up from CustomEdittext XML attributes. The constructor reads the
 * attributes, finds the child views and installs two listeners. A text watcher shows the clear
 * icon only while there is text and drops any error styling on the next edit. A click handler on
 * the icon empties the field. The hasError flag is shared by setError, clearError and the watcher,
 * so edits restore normal styling only while an error is shown.
 */
package velriTor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gr.viva.vivagr.R;

public class EdittextLabelLayout extends LinearLayout {
	
	TextView labelTxt;
	TextView warningTxt;
	LinearLayout warningLayout;
	public EditText mainTxt;
	ImageView clearIcon;
	LinearLayout mainLayout;
	
	/**
	 * True from setError until the next clearError; the watcher reads it to decide whether a
	 * keystroke must restore normal styling.
	 */
	boolean hasError= false;

	
    public EdittextLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Absent attributes give null strings or the defaults passed here.
        TypedArray a = context.obtainStyledAttributes(attrs, gr.viva.vivagr.R.styleable.CustomEdittext, 0, 0);
        String title = a.getString(R.styleable.CustomEdittext_titleText);
        String warning = a.getString(R.styleable.CustomEdittext_warningText);
        String tip = a.getString(R.styleable.CustomEdittext_tipText);
        String mainValue = a.getString(R.styleable.CustomEdittext_mainValue);
        boolean hideTitle = a.getBoolean(R.styleable.CustomEdittext_hideTitle, false);
        boolean showError = a.getBoolean(R.styleable.CustomEdittext_showError, false);
        boolean isNumericCustom = a.getBoolean(R.styleable.CustomEdittext_isNumeric, false);
        // 0 is the default when the attribute is absent and means no length limit.
        int MaxCharsCustom = a.getInt(R.styleable.CustomEdittext_maxChars,0);
        a.recycle();
        
        
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the inflated children inside this view, so the findViewById calls
        // below search this widget's own subtree.
        li.inflate(gr.viva.mega.R.layout.wallet_edittext_with_label, this, true);
        
        labelTxt = (TextView) findViewById(gr.viva.mega.R.id.labelTxt);
        warningTxt = (TextView) findViewById(gr.viva.mega.R.id.warningTxt);
        warningLayout = (LinearLayout) findViewById(gr.viva.mega.R.id.warningLayout);
        mainTxt = (EditText) findViewById(gr.viva.mega.R.id.mainTxt);
        clearIcon = (ImageView) findViewById(gr.viva.mega.R.id.clearIcon);
        mainLayout= (LinearLayout) findViewById(gr.viva.mega.R.id.mainPriceLayout);
        
        
        warningLayout.setVisibility(View.GONE);
        
        // setFilters replaces the whole filter array, so when maxChars is set only the length
        // filter is kept; e.g. maxChars 10 stops typed or pasted input at 10 characters.
        if( MaxCharsCustom!= 0 ) {
        	InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(MaxCharsCustom);
            mainTxt.setFilters(FilterArray);
        }
        
        labelTxt.setText(title);
        warningTxt.setText(warning);
        mainTxt.setHint(tip);
        mainTxt.setText(mainValue);
        
        
        // setRawInputType changes only the content type reported to the keyboard; a numeric field
        // asks for digits with a decimal point but does not itself reject other characters.
        if(isNumericCustom== true)
        	mainTxt.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        else
        	mainTxt.setRawInputType(InputType.TYPE_CLASS_TEXT);
        
        if(hideTitle== true)
        	labelTxt.setVisibility(View.GONE);
		else
			labelTxt.setVisibility(View.VISIBLE);
        
        if(showError== true)
        	warningLayout.setVisibility(View.VISIBLE);
		else
			warningLayout.setVisibility(View.GONE);
        
        // Runs on every change, including the setText calls in clearPrice and setValue, so
        // programmatic changes also toggle the icon and clear errors.
        mainTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	if(hasError== true)
            		clearError();
            	
            	// The icon stays visible for any non-empty text; e.g. deleting the last character
            	// hides it.
            	if(mainTxt.getText().toString().length()== 0)
            		clearIcon.setVisibility(View.GONE);
    			else
    				clearIcon.setVisibility(View.VISIBLE);
                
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
    
    /**
     * setText("") fires the watcher, which hides the icon and clears an error only if hasError is
     * set; the explicit clearError resets the styling in either case.
     */
    public void clearPrice(){
    	clearIcon.setVisibility(View.GONE);
    	mainTxt.setText("");
    	clearError();
    }
    
    /**
     * Restores normal colours and background; setting a background drawable can replace the
     * padding with the drawable's own, so padding is reset to zero after it.
     */
    public void clearError(){
    	hasError= false;
    	
    	clearIcon.setColorFilter(getResources().getColor(gr.viva.mega.R.color.w_mainColorNotSoDarkDark), PorterDuff.Mode.MULTIPLY);
    	mainLayout.setBackgroundResource(gr.viva.mega.R.drawable.s_custom_edit_text);
    	mainLayout.setPadding(0, 0, 0, 0);
    	mainTxt.setTextColor(getResources().getColor(gr.viva.mega.R.color.w_mainColorDark));
    	warningLayout.setVisibility(View.GONE);
    }
    
    /**
     * Does not move focus or change the text; the error styling lasts until the next text change
     * or an explicit clearError or clearPrice.
     */
    public void setError(String msg){
    	hasError= true;
    	
    	warningTxt.setText(msg);
    	clearIcon.setColorFilter(getResources().getColor(gr.viva.mega.R.color.w_error_color), PorterDuff.Mode.MULTIPLY);
    	mainLayout.setBackgroundResource(gr.viva.mega.R.drawable.custom_edit_text_error);
    	mainLayout.setPadding(0, 0, 0, 0);
    	mainTxt.setTextColor(getResources().getColor(gr.viva.mega.R.color.w_error_color_text));
    	warningLayout.setVisibility(View.VISIBLE);
    	
    }
    
    public void setValue(String value){
    	mainTxt.setText(value);
    }
    
    public void setLabel(String value){
    	labelTxt.setText(value);
    }
    
    /**
     * Returns the raw text, possibly empty, without trimming or numeric parsing.
     */
    public String getValue(){
    	return mainTxt.getText().toString();
    }
    
    
    
    
}
