/*
 * Password entry widget with a label, an EditText, a clear icon and a warning row. A header and a
 * confirm button are exposed as public fields for the hosting screen. It reads no XML attributes.
 * The watcher shows the clear icon and drops the error look whenever the text is non-empty.
 * setError empties the field first, so an error always appears on a blank field.
 */
package velriTor;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gr.viva.mega.R;

public class PasswordLayout extends LinearLayout {
	
	TextView labelTxt;
	TextView warningTxt;
	LinearLayout warningLayout;
	public EditText mainTxt;
	ImageView clearIcon;
	LinearLayout mainLayout;
	public WalletDoneBtn confirmLayout;
	
	public WalletHeaderView header;
	
	
    public PasswordLayout(Context context, AttributeSet attrs) {   	
        super(context, attrs);
                
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.wallet_password_layout, this, true);
        
        labelTxt = (TextView) findViewById(R.id.labelTxt);
        warningTxt = (TextView) findViewById(R.id.warningTxt);
        warningLayout = (LinearLayout) findViewById(R.id.warningLayout);
        mainTxt = (EditText) findViewById(R.id.mainTxt);
        clearIcon = (ImageView) findViewById(R.id.clearIcon);
        mainLayout= (LinearLayout) findViewById(R.id.mainPriceLayout);
        confirmLayout= (WalletDoneBtn) findViewById(R.id.confirmLayout);
        header= (WalletHeaderView) findViewById(R.id.header);
        
        
        warningLayout.setVisibility(View.GONE);
        
        mainTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	
            	// There is no error flag here: every non-empty change calls clearError, so the
            	// first character typed after setError removes the warning.
            	if(mainTxt.getText().toString().length()== 0)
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
				clearValue();
			}
		});
        
        
        
	}
    
    /**
     * setText("") fires the watcher, which hides the icon but does not clear the error for empty
     * text; the clearError call does that.
     */
    public void clearValue(){
    	clearIcon.setVisibility(View.GONE);
    	mainTxt.setText("");
    	clearError();
    }
    
    
    
    public void clearError(){
    	
    	clearIcon.setColorFilter(getResources().getColor(R.color.w_mainColorNotSoDarkDark), PorterDuff.Mode.MULTIPLY);
    	mainLayout.setBackgroundResource(R.drawable.s_custom_edit_text);
    	mainLayout.setPadding(0, 0, 0, 0);
    	mainTxt.setTextColor(getResources().getColor(R.color.w_mainColorDark));
    	warningLayout.setVisibility(View.GONE);
    }
    
    public void setError(String msg){
    	// Must run before the error styling, because clearValue ends with clearError, which would
    	// otherwise undo the styling set below. The clear icon stays hidden until the user types.
    	clearValue();
    	
    	warningTxt.setText(msg);
    	clearIcon.setColorFilter(getResources().getColor(R.color.w_error_color), PorterDuff.Mode.MULTIPLY);
    	mainLayout.setBackgroundResource(R.drawable.custom_edit_text_error);
    	mainLayout.setPadding(0, 0, 0, 0);
    	mainTxt.setTextColor(getResources().getColor(R.color.w_error_color));
    	warningLayout.setVisibility(View.VISIBLE);
    	
    }
    
    public void setValue(String value){
    	mainTxt.setText(value);
    }
    
    public void setLabel(String value){
    	labelTxt.setText(value);
    }
    
    /**
     * Returns the current text, which is an empty string after clearValue or setError.
     */
    public String getValue(){
    	return mainTxt.getText().toString();
    }
    
    
    
    
}
