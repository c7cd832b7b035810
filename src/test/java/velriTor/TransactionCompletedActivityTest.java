/*
 * Robolectric test of the transaction-completed screen fed by intent extras. Fields given an extra
 * are shown, with their HTML markup rendered so only the text remains, and fields with no extra or
 * an empty one are hidden. The same check runs again after recreation; then the done button must
 * finish the screen and reset StaticValues.openFlow.
 */
package velriTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import Statics.StaticValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import gr.viva.mega.R;

@RunWith(RobolectricTestRunner.class)
public class TransactionCompletedActivityTest {

	/**
	 * The extras give 25.5, shown as "25" and "50"; labelcodeString is empty while label2, label3
	 * and the second target are absent, so all of their views must be GONE.
	 */
	static void assertShowsGivenFieldsOnly(TransactionCompletedActivity screen) {
		assertEquals(View.VISIBLE, screen.mainAmountTxt.getVisibility());
		assertEquals("25", screen.mainAmountTxt.intTxt.getText().toString());
		assertEquals("50", screen.mainAmountTxt.decTxt.getText().toString());
		assertEquals("AB12", screen.codeTxt.getText().toString());
		assertEquals("Paid to", screen.label1txt.getText().toString());
		assertEquals(View.VISIBLE, screen.transferedToLayout.getVisibility());
		assertEquals("John", screen.transferedToTxt.getText().toString());
		assertEquals(View.GONE, screen.transferedToTxtB.getVisibility());
		assertEquals(View.GONE, screen.labelcodeTxt.getVisibility());
		assertEquals(View.GONE, screen.label2txt.getVisibility());
		assertEquals(View.GONE, screen.label3txt.getVisibility());
		assertEquals(View.GONE, screen.header.backBtn.getVisibility());
	}

	@Test
	public void showsTheGivenFieldsKeepsThemWhenRecreatedAndEndsTheFlowFromItsDoneButton() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionCompletedActivity.class)
				.putExtra("mainAmountValue", "25.5").putExtra("codeString", "<b>AB12</b>")
				.putExtra("label1String", "Paid <i>to</i>").putExtra("sendTargetString", "John")
				.putExtra("labelcodeString", "");
		ActivityController<TransactionCompletedActivity> controller =
				Robolectric.buildActivity(TransactionCompletedActivity.class, intent).setup();
		assertShowsGivenFieldsOnly(controller.get());

		// recreate destroys the activity and builds it again from the controller's intent, so the
		// same fields must appear again.
		controller.recreate();
		TransactionCompletedActivity screen = controller.get();
		assertShowsGivenFieldsOnly(screen);

		StaticValues.openFlow = true;
		screen.findViewById(R.id.doneBtn).performClick();
		assertTrue(screen.isFinishing());
		assertFalse(StaticValues.openFlow);
	}
}
