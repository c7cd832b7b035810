/*
 * Reads the country code from the given preferences at construction, null if none is stored, and
 * writes it back under the same key with a blocking commit.
 */
package Statics;

import android.content.SharedPreferences;

/**
 * The user's session as kept in the preferences.
 */
public class Session {

	static final String COUNTRY_CODE_KEY= "countryCode";
	
	public String countryCode;
	
	public Session(SharedPreferences preferences) {
		countryCode= preferences.getString(COUNTRY_CODE_KEY, null);
	}
	
	public void storeSessionInPreferences(SharedPreferences preferences){
		preferences.edit().putString(COUNTRY_CODE_KEY, countryCode).commit();
	}
	
}
