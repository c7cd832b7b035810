/*
 * Phone-number field with a country-code picker, a label, a warning row and a clear icon, set up
 * from CustomEdittext attributes. Tapping the country area opens a dialog that lists
 * StaticValues.availableCountries. Choosing one updates the flag and dialing code shown here,
 * writes the choice into the shared StaticValues session and saves that session to preferences.
 * The text watcher clears error styling on any non-empty edit. setError first empties the field so
 * that its error styling is applied after that clearing.
 */
package velriTor;

import Statics.StaticValues;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gr.viva.vivagr.R;

import register.RegistrationCountryListAdapter;

public class PhoneWithCodeLayout extends LinearLayout {
	
	Context context;
	
	TextView labelTxt;
	TextView warningTxt;
	LinearLayout warningLayout;	
	ImageView clearIcon;
	LinearLayout mainLayout;
	public EditText phoneNumberTxt;
	public TextView countryCodeTxt;
	public ImageView countryFlagImg;
	RelativeLayout selectCountryLayout;
	
	
    public PhoneWithCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.context= context;
        
        TypedArray a = context.obtainStyledAttributes(attrs, gr.viva.vivagr.R.styleable.CustomEdittext, 0, 0);
        String title = a.getString(R.styleable.CustomEdittext_titleText);
        String warning = a.getString(R.styleable.CustomEdittext_warningText);
        boolean hideTitle = a.getBoolean(R.styleable.CustomEdittext_hideTitle, false);
        boolean showError = a.getBoolean(R.styleable.CustomEdittext_showError, false);
        a.recycle();
        
        
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(gr.viva.mega.R.layout.wallet_phone_with_code, this, true);
        
        labelTxt = (TextView) findViewById(gr.viva.mega.R.id.labelTxt);
        warningTxt = (TextView) findViewById(gr.viva.mega.R.id.warningTxt);
        warningLayout = (LinearLayout) findViewById(gr.viva.mega.R.id.warningLayout);
        clearIcon = (ImageView) findViewById(gr.viva.mega.R.id.clearIcon);
        mainLayout= (LinearLayout) findViewById(gr.viva.mega.R.id.mainLayout);
        
        phoneNumberTxt= (EditText) findViewById(gr.viva.mega.R.id.phoneNumberTxt);
        countryCodeTxt= (TextView) findViewById(gr.viva.mega.R.id.countryCodeTxt);
        countryFlagImg= (ImageView) findViewById(gr.viva.mega.R.id.countryFlagImg);
        selectCountryLayout= (RelativeLayout) findViewById(gr.viva.mega.R.id.selectCountryLayout);
        
        selectCountryLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectCountry();
			}
		});
        
        
        warningLayout.setVisibility(View.GONE);
        
        labelTxt.setText(title);
        warningTxt.setText(warning);
        
        if(hideTitle== true)
        	labelTxt.setVisibility(View.GONE);
		else
			labelTxt.setVisibility(View.VISIBLE);
        
        if(showError== true)
        	warningLayout.setVisibility(View.VISIBLE);
		else
			warningLayout.setVisibility(View.GONE);
        
        // Unlike the other fields there is no error flag: every non-empty change calls clearError,
        // while deleting down to empty leaves any error styling in place.
        phoneNumberTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	
            	if(phoneNumberTxt.getText().toString().length()== 0)
            		clearIcon.setVisibility(View.GONE);
    			else{
    				clearError();
    				clearIcon.setVisibility(View.VISIBLE);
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
    
    
    
    /**
     * Resetting the background can bring in the drawable's padding, so padding is set back to zero
     * afterwards.
     */
    public void clearError(){
    	
    	clearIcon.setColorFilter(getResources().getColor(gr.viva.mega.R.color.w_mainColorNotSoDarkDark), PorterDuff.Mode.MULTIPLY);
    	mainLayout.setBackgroundResource(gr.viva.mega.R.drawable.s_custom_edit_text);
    	mainLayout.setPadding(0, 0, 0, 0);
    	phoneNumberTxt.setTextColor(getResources().getColor(gr.viva.mega.R.color.w_mainColorDark));
    	warningLayout.setVisibility(View.GONE);
    }
    
    /**
     * setText("") fires the watcher's empty branch, which hides the icon but does not clear
     * errors, so clearError is called explicitly.
     */
    public void clearPrice(){
    	clearIcon.setVisibility(View.GONE);
    	phoneNumberTxt.setText("");
    	clearError();
    }
    
    /**
     * clearPrice runs first because it ends in clearError, so styling applied afterwards survives.
     * The field is now empty, so the watcher keeps the error until the user types. E.g.
     * setError("Invalid number") on "69123" leaves an empty field in error colours with the
     * message shown.
     */
    public void setError(String msg){
    	clearPrice();
    	
    	warningTxt.setText(msg);
    	clearIcon.setColorFilter(getResources().getColor(gr.viva.mega.R.color.w_error_color), PorterDuff.Mode.MULTIPLY);
    	mainLayout.setBackgroundResource(gr.viva.mega.R.drawable.custom_edit_text_error);
    	mainLayout.setPadding(0, 0, 0, 0);
    	phoneNumberTxt.setTextColor(getResources().getColor(gr.viva.mega.R.color.w_error_color));
    	warningLayout.setVisibility(View.VISIBLE);
    	
    }
    
    public void setValue(String value){
    	phoneNumberTxt.setText(value);
    }
    
    public void setLabel(String value){
    	labelTxt.setText(value);
    }
    
    /**
     * Returns only the local number; the dialing code is held in countryCodeTxt and is not
     * included.
     */
    public String getValue(){
    	return phoneNumberTxt.getText().toString();
    }
    
    
    
    
    
    
    
    /**
     * Builds a new Dialog on each call; the adapter and the click handler both read
     * StaticValues.availableCountries, so a click position indexes the same list the adapter
     * shows.
     */
    public void selectCountry(){
		
		final Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(gr.viva.mega.R.layout.list_layout);
		
		ListView listView = (ListView) dialog.findViewById(gr.viva.mega.R.id.list);
		
		RegistrationCountryListAdapter ad = new RegistrationCountryListAdapter(getContext(), gr.viva.mega.R.layout.single_country_login_selection, StaticValues.availableCountries);
		listView.setAdapter(ad);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				countryFlagImg.setImageDrawable(StaticValues.availableCountries.get(position).countryFlag);
				countryCodeTxt.setText(StaticValues.availableCountries.get(position).phoneCode);
				
				// Updates shared static state; the session's countryCode is set before
				// storeSessionInPreferences so the stored copy holds the new code.
				StaticValues.selectedCountryObj= StaticValues.availableCountries.get(position);
		    	
		    	StaticValues.mySession.countryCode= StaticValues.availableCountries.get(position).countryCode;
				StaticValues.mySession.storeSessionInPreferences(StaticValues.myPreferences);
				
				// Dismissed only after a selection; closing the dialog any other way skips this
				// handler and changes nothing.
				dialog.dismiss();
			}
		});
			
		dialog.show();
	}

    
    
    
    
}
