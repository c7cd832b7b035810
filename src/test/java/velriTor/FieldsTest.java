/*
 * Robolectric tests of the input widgets, each built from an attribute set on a bare activity: the
 * labelled text field, the euro amount field and the password field. They check how attributes map
 * onto the child views and how the clear icon follows the content. They also check how an error
 * shows and is cleared, and how the amount field filters what is typed and splits it into a
 * number.
 */
package velriTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gr.viva.mega.R;

/** The input controls: labelled text field, amount field and password field. */
@RunWith(RobolectricTestRunner.class)
public class FieldsTest {

	Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	int color(int id) {
		return activity.getResources().getColor(id);
	}

	@Test
	public void labelFieldTakesItsAttributesClearsAndShowsErrorsUntilTheNextEdit() {
		// A maxChars of 5 caps the input, so setValue("Annabel") must keep "Annab"; isNumeric
		// selects the number input class, compared through TYPE_MASK_CLASS so that variation flags
		// do not matter.
		EdittextLabelLayout field = new EdittextLabelLayout(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.titleText, "Name").addAttribute(R.attr.warningText, "Required")
				.addAttribute(R.attr.tipText, "Your name").addAttribute(R.attr.mainValue, "Ann")
				.addAttribute(R.attr.isNumeric, "true").addAttribute(R.attr.maxChars, "5").build());

		assertEquals("Name", field.labelTxt.getText().toString());
		assertEquals(View.VISIBLE, field.labelTxt.getVisibility());
		assertEquals("Your name", field.mainTxt.getHint().toString());
		assertEquals("Ann", field.getValue());
		// The initial value from mainValue leaves the clear icon hidden; only the later setValue
		// is expected to show it.
		assertEquals(View.GONE, field.clearIcon.getVisibility());
		assertEquals(View.GONE, field.warningLayout.getVisibility());
		assertEquals(InputType.TYPE_CLASS_NUMBER, field.mainTxt.getInputType() & InputType.TYPE_MASK_CLASS);

		field.setValue("Annabel");
		assertEquals("Annab", field.getValue());
		assertEquals(View.VISIBLE, field.clearIcon.getVisibility());
		field.clearIcon.performClick();
		assertEquals("", field.getValue());
		assertEquals(View.GONE, field.clearIcon.getVisibility());

		field.setError("Too short");
		assertEquals("Too short", field.warningTxt.getText().toString());
		assertEquals(View.VISIBLE, field.warningLayout.getVisibility());
		assertEquals(color(R.color.w_error_color_text), field.mainTxt.getCurrentTextColor());
		// Typing one character is what clears the warning and restores w_mainColorDark; no
		// explicit clear call is made.
		field.mainTxt.append("B");
		assertEquals(View.GONE, field.warningLayout.getVisibility());
		assertEquals(color(R.color.w_mainColorDark), field.mainTxt.getCurrentTextColor());

		field.setLabel("Surname");
		assertEquals("Surname", field.labelTxt.getText().toString());
	}

	@Test
	public void labelFieldCanHideItsTitleAndStartWithItsWarning() {
		EdittextLabelLayout field = new EdittextLabelLayout(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.hideTitle, "true").addAttribute(R.attr.showError, "true").build());

		assertEquals(View.GONE, field.labelTxt.getVisibility());
		assertEquals(View.VISIBLE, field.warningLayout.getVisibility());
		// Without isNumeric the field keeps the plain text input class.
		assertEquals(InputType.TYPE_CLASS_TEXT, field.mainTxt.getInputType() & InputType.TYPE_MASK_CLASS);
	}

	/**
	 * Shared factory, so each amount test starts from an empty field labelled Amount.
	 */
	EdittextMoneyLayout moneyField() {
		return new EdittextMoneyLayout(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.titleText, "Amount").build());
	}

	@Test
	public void moneyFieldGivesItsAmountClearsAndRecoloursOnError() {
		EdittextMoneyLayout field = moneyField();
		assertEquals("Amount", field.labelTxt.getText().toString());

		field.setValue(12.5);
		assertEquals(12.5, field.getValue(), 0);
		assertEquals(View.VISIBLE, field.clearIcon.getVisibility());

		field.setError("Too much");
		assertEquals(View.VISIBLE, field.warningLayout.getVisibility());
		// The error recolours the euro sign and the euro label with w_error_color, whereas the
		// label field uses w_error_color_text for its text.
		assertEquals(color(R.color.w_error_color), field.euroSign.getCurrentTextColor());
		assertEquals(color(R.color.w_error_color), field.euroLabel.getCurrentTextColor());
		field.clearError();
		assertEquals(View.GONE, field.warningLayout.getVisibility());
		assertEquals(color(R.color.w_mainColorDark), field.euroSign.getCurrentTextColor());

		field.clearIcon.performClick();
		assertEquals("", field.amountTxt.getText().toString());
		assertEquals(0, field.getValue(), 0);
		assertEquals(View.GONE, field.clearIcon.getVisibility());
	}

	@Test
	public void moneyFilterRefusesASecondSeparatorAndAThirdDecimal() {
		EdittextMoneyLayout field = moneyField();
		// Each append passes the input filter one character at a time: the second dot is refused,
		// and so is the 5 that would be a third decimal, leaving "12.34".
		field.amountTxt.setText("12");
		field.amountTxt.append(".");
		field.amountTxt.append(".");
		field.amountTxt.append("3");
		field.amountTxt.append("4");
		field.amountTxt.append("5");
		assertEquals("12.34", field.amountTxt.getText().toString());
		assertEquals(12.34, field.getValue(), 0);
	}

	@Test
	public void moneySplitKeepsSixIntegerDigitsTwoDecimalsAndReadsLoneDotOrEmptyAsZero() {
		EdittextMoneyLayout field = moneyField();
		// The expected 123456.89 from "1234567.891" shows that the first six integer digits and
		// the first two decimals are kept; a comma also works as separator, and a lone dot or
		// empty text reads as 0.
		field.amountTxt.setText("1234567.891");
		assertEquals(123456.89, field.getValue(), 0);
		field.amountTxt.setText(".");
		assertEquals(0, field.getValue(), 0);
		field.amountTxt.setText("12,5");
		assertEquals(12.5, field.getValue(), 0);
		field.amountTxt.setText("7");
		assertEquals(7, field.getValue(), 0);
		field.amountTxt.setText("");
		assertEquals(0, field.getValue(), 0);
	}

	@Test
	public void passwordFieldSitsBetweenItsHeaderAndButtonAndEmptiesOnError() {
		// An empty attribute set still yields the default titles Password and Confirm for the
		// header and the confirm button.
		PasswordLayout field = new PasswordLayout(activity, Robolectric.buildAttributeSet().build());
		assertEquals("Password", field.header.titleTxt.getText().toString());
		assertEquals("Confirm", field.confirmLayout.titleTxt.getText().toString());
		assertTrue((field.mainTxt.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);

		field.mainTxt.append("secret");
		assertEquals("secret", field.getValue());
		assertEquals(View.VISIBLE, field.clearIcon.getVisibility());
		field.clearIcon.performClick();
		assertEquals("", field.getValue());
		assertEquals(View.GONE, field.clearIcon.getVisibility());

		// setError is expected to empty the typed password as well as show the warning in
		// w_error_color.
		field.setValue("wrong");
		field.setError("Wrong password");
		assertEquals("", field.getValue());
		assertEquals("Wrong password", field.warningTxt.getText().toString());
		assertEquals(View.VISIBLE, field.warningLayout.getVisibility());
		assertEquals(color(R.color.w_error_color), field.mainTxt.getCurrentTextColor());
		field.mainTxt.append("s");
		assertEquals(View.GONE, field.warningLayout.getVisibility());
	}
}
