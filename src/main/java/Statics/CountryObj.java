/*
 * Holds one country for the phone-code picker: its country code, phone code and flag drawable, all
 * public fields set by the constructor.
 */
package Statics;

import android.graphics.drawable.Drawable;

/**
 * One country of the phone-code picker.
 */
public class CountryObj {

	public String countryCode;
	public String phoneCode;
	public Drawable countryFlag;
	
	public CountryObj(String countryCode, String phoneCode, Drawable countryFlag) {
		this.countryCode= countryCode;
		this.phoneCode= phoneCode;
		this.countryFlag= countryFlag;
	}
	
}
