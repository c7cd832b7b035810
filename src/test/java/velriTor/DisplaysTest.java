/*
 * Robolectric tests of the display widgets, each built from an attribute set on a bare activity
 * with no layout file involved. The money displays split an amount into integer, comma and
 * two-decimal parts. The done button swaps its backgrounds with its enabled state, and the header
 * shows its title in the given colours. The helpers read a resource colour and the colour of a
 * ColorDrawable background.
 */
package velriTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gr.viva.mega.R;

/** The amount displays, the done button and the header bar. */
@RunWith(RobolectricTestRunner.class)
public class DisplaysTest {

	Activity activity;

	@Before
	public void setUp() {
		// A fresh activity for each test supplies the context and resources the widgets are built
		// with.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	int color(int id) {
		return activity.getResources().getColor(id);
	}

	static int background(View view) {
		// Throws ClassCastException unless the background is a plain ColorDrawable, so every
		// background assertion also requires that kind of drawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void moneyDisplayShowsIntegerCommaTwoDecimalsAndEuroInOneColour() {
		// From "12.5" the expected parts are "12", "," and "50": the single decimal is padded to
		// two digits, and every part, euro sign included, takes the one text colour.
		TextfieldMoneyLayout display = new TextfieldMoneyLayout(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.mainValue, "12.5").addAttribute(R.attr.mainTextColor, "#ff00ff00").build());

		assertEquals("12", display.intTxt.getText().toString());
		assertEquals(",", display.commaTxt.getText().toString());
		assertEquals("50", display.decTxt.getText().toString());
		for (View part : new View[] {display.intTxt, display.commaTxt, display.decTxt, display.euroSign})
			assertEquals(Color.GREEN, ((android.widget.TextView) part).getCurrentTextColor());

		// Expecting "45" and 3.45 from "3.456" means the third decimal is cut off, not rounded up
		// to 46.
		display.setValue("3.456");
		assertEquals("45", display.decTxt.getText().toString());
		assertEquals(3.45, display.getValue(), 0);
	}

	@Test
	public void smallMoneyDisplayPicksItsFontSizes() {
		// With mediumFont set, the integer part uses fontSizeLargeTitle and the euro sign
		// fontSizeSmall; without it they fall back to fontSizeMed and fontSizeSmaller.
		TextfieldMoneySmallLayout medium = new TextfieldMoneySmallLayout(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.mainValue, "7.5").addAttribute(R.attr.mediumFont, "true").build());
		assertEquals("7", medium.intTxt.getText().toString());
		assertEquals("50", medium.decTxt.getText().toString());
		assertEquals(color(R.color.white), medium.euroSign.getCurrentTextColor());
		assertEquals(activity.getResources().getDimension(R.dimen.fontSizeLargeTitle), medium.intTxt.getTextSize(), 0);
		assertEquals(activity.getResources().getDimension(R.dimen.fontSizeSmall), medium.euroSign.getTextSize(), 0);

		TextfieldMoneySmallLayout plain = new TextfieldMoneySmallLayout(activity, Robolectric.buildAttributeSet().build());
		assertEquals(activity.getResources().getDimension(R.dimen.fontSizeMed), plain.intTxt.getTextSize(), 0);
		assertEquals(activity.getResources().getDimension(R.dimen.fontSizeSmaller), plain.euroSign.getTextSize(), 0);
	}

	@Test
	public void doneButtonShowsTitleColourIconAndItsEnabledOrDisabledColours() {
		WalletDoneBtn enabled = new WalletDoneBtn(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.headerTitle, "Pay").addAttribute(R.attr.headerFontColor, "#ff000000")
				.addAttribute(R.attr.btnIcon, "@drawable/clear_icon").build());
		assertEquals("Pay", enabled.titleTxt.getText().toString());
		assertEquals(Color.BLACK, enabled.titleTxt.getCurrentTextColor());
		assertNotNull(enabled.icon.getDrawable());
		assertEquals(color(R.color.w_orangeLight), background(enabled.icon));

		// Disabling switches the layout and icon backgrounds to the alpha colours, and enabling
		// again must restore w_orangeTxt and w_orangeLight.
		enabled.setEnabled(false);
		assertEquals(color(R.color.w_orange_alpha), background(enabled.mainLayout));
		assertEquals(color(R.color.w_orangeLight_alpha), background(enabled.icon));
		enabled.setEnabled(true);
		assertEquals(color(R.color.w_orangeTxt), background(enabled.mainLayout));
		assertEquals(color(R.color.w_orangeLight), background(enabled.icon));
	}

	@Test
	public void headerShowsTitleInItsColours() {
		WalletHeaderView header = new WalletHeaderView(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.headerTitle, "Send").addAttribute(R.attr.headerBackColor, "#ff0000ff")
				.addAttribute(R.attr.headerFontColor, "#ffffff00").build());
		assertEquals("Send", header.titleTxt.getText().toString());
		assertEquals(Color.BLUE, background(header.mainLayout));
		assertEquals(Color.YELLOW, header.titleTxt.getCurrentTextColor());
		// backBtn and ssline are expected visible when no attribute asks otherwise.
		assertEquals(View.VISIBLE, header.backBtn.getVisibility());
		assertEquals(View.VISIBLE, header.ssline.getVisibility());
	}
}
