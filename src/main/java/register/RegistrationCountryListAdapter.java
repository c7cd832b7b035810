/*
 * Turns each CountryObj of the given list into a row of the given layout resource that shows the
 * country's flag and phone code; that layout needs views with the ids countryFlagImg and
 * countryCodeTxt.
 */
package register;

import Statics.CountryObj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import gr.viva.mega.R;

/**
 * Rows of the country picker: each country's flag and phone code.
 */
public class RegistrationCountryListAdapter extends ArrayAdapter<CountryObj> {

	int resource;
	
	public RegistrationCountryListAdapter(Context context, int resource, List<CountryObj> countries) {
		super(context, resource, countries);
		this.resource= resource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when the list passes one and inflates a new one otherwise;
		// attachToRoot false leaves adding the row to the list itself.
		if(convertView== null)
			convertView= LayoutInflater.from(getContext()).inflate(resource, parent, false);
		
		CountryObj country= getItem(position);
		((ImageView) convertView.findViewById(R.id.countryFlagImg)).setImageDrawable(country.countryFlag);
		((TextView) convertView.findViewById(R.id.countryCodeTxt)).setText(country.phoneCode);
		return convertView;
	}
	
}
