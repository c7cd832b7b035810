/*
 * Robolectric test of the phone field with a country picker, built inside a
 * TransactionCompletedActivity whose creation the test relies on to fill
 * StaticValues.availableCountries; get(1) needs at least two countries there. It picks the second
 * country through the dialog's list, then checks the display, the stored choice and the number
 * field.
 */
package velriTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import Statics.CountryObj;
import Statics.Session;
import Statics.StaticValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gr.viva.mega.R;

@RunWith(RobolectricTestRunner.class)
public class PhoneWithCodeLayoutTest {

	@Test
	public void pickedCountryShowsAndIsStoredAndTheNumberFieldTypesClearsAndShowsErrors() {
		TransactionCompletedActivity screen = Robolectric.buildActivity(TransactionCompletedActivity.class).setup().get();
		PhoneWithCodeLayout phone = new PhoneWithCodeLayout(screen, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.titleText, "Mobile").build());
		assertEquals("Mobile", phone.labelTxt.getText().toString());

		phone.selectCountryLayout.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.list);
		// The adapter row for position 1 must show that country's phone code.
		View row = list.getAdapter().getView(1, null, list);
		CountryObj second = StaticValues.availableCountries.get(1);
		assertEquals(second.phoneCode, ((TextView) row.findViewById(R.id.countryCodeTxt)).getText().toString());
		// Clicking position 1 must close the dialog, show the same flag drawable instance and the
		// same phone code, set StaticValues.selectedCountryObj and save the country code.
		list.performItemClick(row, 1, 1);

		assertFalse(dialog.isShowing());
		assertSame(second.countryFlag, phone.countryFlagImg.getDrawable());
		assertEquals(second.phoneCode, phone.countryCodeTxt.getText().toString());
		assertSame(second, StaticValues.selectedCountryObj);
		// A new Session over the package-named private preferences reads back what the pick
		// stored; building another screen must then load it into StaticValues.mySession.
		assertEquals(second.countryCode, new Session(screen.getSharedPreferences(screen.getPackageName(), Context.MODE_PRIVATE)).countryCode);
		Robolectric.buildActivity(TransactionCompletedActivity.class).setup();
		assertEquals(second.countryCode, StaticValues.mySession.countryCode);

		phone.phoneNumberTxt.append("6912345678");
		assertEquals("6912345678", phone.getValue());
		assertEquals(View.VISIBLE, phone.clearIcon.getVisibility());
		phone.clearIcon.performClick();
		assertEquals("", phone.getValue());
		// After clearing, setError still shows its text and the warning layout.
		phone.setError("Wrong number");
		assertEquals("Wrong number", phone.warningTxt.getText().toString());
		assertEquals(View.VISIBLE, phone.warningLayout.getVisibility());
	}
}
