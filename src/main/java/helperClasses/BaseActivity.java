package helperClasses;

import Statics.CountryObj;
import Statics.Session;
import Statics.StaticValues;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;

import gr.viva.mega.R;

/**
 * Every screen extends this. Its onCreate fills StaticValues: the app's preferences, the session
 * stored in them and the countries of res/values/countries.xml.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		StaticValues.myPreferences= getSharedPreferences(getPackageName(), MODE_PRIVATE);
		StaticValues.mySession= new Session(StaticValues.myPreferences);
		
		String[] countryCodes= getResources().getStringArray(R.array.country_codes);
		String[] phoneCodes= getResources().getStringArray(R.array.country_phone_codes);
		TypedArray flags= getResources().obtainTypedArray(R.array.country_flags);
		StaticValues.availableCountries.clear();
		for(int i= 0; i< countryCodes.length; i++)
			StaticValues.availableCountries.add(new CountryObj(countryCodes[i], phoneCodes[i], flags.getDrawable(i)));
		flags.recycle();
	}
	
}
