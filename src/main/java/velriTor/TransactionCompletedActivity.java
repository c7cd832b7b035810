/*
 * Shows a result screen after a completed transaction. It fills a TextfieldMoneyLayout amount, a
 * code, up to three labels and up to two transfer-target lines. onCreate hides every optional
 * view, then loads eight strings from the launching intent's extras on a fresh start, or from the
 * saved state after recreation. Only the non-empty strings are shown. onSaveInstanceState writes
 * the same eight keys, so a rotation restores the same content. Leaving through backBtnPressed
 * clears StaticValues.openFlow before finishing.
 */
package velriTor;

import Statics.StaticValues;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import gr.viva.mega.R;

import helperClasses.BaseActivity;

public class TransactionCompletedActivity extends BaseActivity{

	WalletHeaderView header;
	
	TextfieldMoneyLayout mainAmountTxt;
	
	TextView codeTxt,transferedToTxt,transferedToTxtB,label1txt,label2txt,label3txt,labelcodeTxt;
	LinearLayout transferedToLayout;
	
	/**
	 * The eight values share their key names across the extras, the saved state and
	 * onSaveInstanceState. Renaming a key in one place only loses that value.
	 */
	String mainAmountValue = null, codeString = null,label1String = null,label2String = null,label3String = null
			,sendTargetBString = null,sendTargetString = null,labelcodeString = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.well_done_layout);
		
		header = (WalletHeaderView) findViewById(R.id.header);
		
		mainAmountTxt = (TextfieldMoneyLayout) findViewById(R.id.mainAmountTxt);
		codeTxt = (TextView) findViewById(R.id.codeTxt);
		transferedToTxt = (TextView) findViewById(R.id.transferedToTxt);
		transferedToTxtB = (TextView) findViewById(R.id.transferedToTxtB);
		label1txt = (TextView) findViewById(R.id.label1txt);
		label2txt = (TextView) findViewById(R.id.label2txt);
		label3txt = (TextView) findViewById(R.id.label3txt);
		labelcodeTxt = (TextView) findViewById(R.id.labelcodeTxt);
		
		transferedToLayout = (LinearLayout) findViewById(R.id.transferedToLayout);
		// Everything optional starts hidden, so a null or empty value simply leaves its view GONE.
		// With no extras at all, only the header remains visible.
		transferedToLayout.setVisibility(View.GONE);
		mainAmountTxt.setVisibility(View.GONE);
		codeTxt.setVisibility(View.GONE);
		transferedToTxt.setVisibility(View.GONE);
		transferedToTxtB.setVisibility(View.GONE);
		labelcodeTxt.setVisibility(View.GONE);
		label1txt.setVisibility(View.GONE);
		label2txt.setVisibility(View.GONE);
		label3txt.setVisibility(View.GONE);
		
		// The back arrow and the ssline strip are hidden. The listener is still wired, so the
		// button routes to backBtnPressed if it is ever made visible.
		header.backBtn.setVisibility(View.GONE);
		header.ssline.setVisibility(View.GONE);
		header.backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				backBtnPressed(v);		
			}
		});
		
		// A null saved state means a fresh launch, so the values come from the intent. Otherwise
		// the intent is ignored and the saved copies are used.
		if(savedInstanceState == null){
			Bundle extras = getIntent().getExtras();
			if(extras != null){
				
				mainAmountValue = extras.getString("mainAmountValue");
				codeString = extras.getString("codeString");
				label1String = extras.getString("label1String");
				label2String = extras.getString("label2String");
				label3String = extras.getString("label3String");
				sendTargetString = extras.getString("sendTargetString");
				sendTargetBString = extras.getString("sendTargetBString");
				labelcodeString = extras.getString("labelcodeString");
			}
		}else{			
			// These read back what onSaveInstanceState stored with putSerializable. Any key not
			// saved comes back null and its view stays hidden.
			mainAmountValue = (String) savedInstanceState.getSerializable("mainAmountValue");
			codeString  = (String) savedInstanceState.getSerializable("codeString");
			label1String = (String) savedInstanceState.getSerializable("label1String");
			label2String = (String) savedInstanceState.getSerializable("label2String");
			label3String = (String) savedInstanceState.getSerializable("label3String");
			sendTargetString = (String) savedInstanceState.getSerializable("sendTargetString");
			sendTargetBString = (String) savedInstanceState.getSerializable("sendTargetBString");
			labelcodeString = (String) savedInstanceState.getSerializable("labelcodeString");
								
		}
		
		if( labelcodeString != null && !labelcodeString.equalsIgnoreCase("")){
			labelcodeTxt.setVisibility(View.VISIBLE);
			// The code label is set as plain text, while the other text fields below pass through
			// Html.fromHtml.
			labelcodeTxt.setText(labelcodeString);
		}

		if(mainAmountValue != null && !mainAmountValue.equalsIgnoreCase("")){
			mainAmountTxt.setVisibility(View.VISIBLE);
			// setValue splits the string into integer and two decimal digits. For example, "10.5"
			// is shown as 10 and 50.
			mainAmountTxt.setValue(mainAmountValue);
		}
		
		if(codeString != null && !codeString.equalsIgnoreCase("")){
			codeTxt.setVisibility(View.VISIBLE);
			codeTxt.setText(Html.fromHtml(codeString));
		}
		
		if(label1String != null && !label1String.equalsIgnoreCase("")){
			label1txt.setVisibility(View.VISIBLE);
			label1txt.setText(Html.fromHtml(label1String));
		}
		
		if(label2String != null && !label2String.equalsIgnoreCase("")){
			label2txt.setVisibility(View.VISIBLE);
			label2txt.setText(Html.fromHtml(label2String));
		}
		
		if(label3String != null && !label3String.equalsIgnoreCase("")){
			label3txt.setVisibility(View.VISIBLE);
			label3txt.setText(Html.fromHtml(label3String));
		}
		
		if(sendTargetString != null && !sendTargetString.equalsIgnoreCase("")){
			transferedToTxt.setVisibility(View.VISIBLE);
			transferedToTxt.setText(Html.fromHtml(sendTargetString));
		}else transferedToTxt.setVisibility(View.GONE);
		
		if(sendTargetBString != null && !sendTargetBString.equalsIgnoreCase("")){
			transferedToTxtB.setVisibility(View.VISIBLE);
			transferedToTxtB.setText(Html.fromHtml(sendTargetBString));
		}else transferedToTxtB.setVisibility(View.GONE);
		
		// The container is shown when at least one of the two target strings is non-empty, so it
		// never appears empty.
		if((sendTargetString != null && !sendTargetString.equalsIgnoreCase("")) || (sendTargetBString != null && !sendTargetBString.equalsIgnoreCase("")))
			transferedToLayout.setVisibility(View.VISIBLE);
		
	}
	
	public void backBtnPressed(View argView){
		//clear flows
		StaticValues.openFlow=false;
		finish();
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// All eight fields are saved, including nulls, which come back as null on restore.
		outState.putSerializable("mainAmountValue", mainAmountValue);
		outState.putSerializable("codeString", codeString);
		outState.putSerializable("label1String", label1String);
		outState.putSerializable("label2String", label2String);
		outState.putSerializable("label3String", label3String);
		outState.putSerializable("sendTargetString", sendTargetString);
		outState.putSerializable("sendTargetBString", sendTargetBString);
		outState.putSerializable("labelcodeString", labelcodeString);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	
}
