package Statics;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * State shared by the screens. BaseActivity fills the preferences, the session and the countries
 * when a screen is created.
 */
public class StaticValues {

	public static boolean openFlow= false;
	
	public static SharedPreferences myPreferences;
	public static Session mySession;
	
	public static ArrayList<CountryObj> availableCountries= new ArrayList<CountryObj>();
	public static CountryObj selectedCountryObj;
	
}
