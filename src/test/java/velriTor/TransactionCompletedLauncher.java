package velriTor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import Statics.StaticValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gr.viva.mega.R;

/**
 * Starts the transaction-completed screen under Robolectric, the host here, with the -D properties
 * named as its extras; prints its visible texts, then taps the done button. Not a test: surefire
 * runs it only when asked, with -Dtest=TransactionCompletedLauncher (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionCompletedLauncher {

	static final String[] EXTRAS = {"mainAmountValue", "codeString", "label1String", "label2String",
			"label3String", "sendTargetString", "sendTargetBString", "labelcodeString"};

	@Test
	public void start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionCompletedActivity.class);
		for (String key : EXTRAS)
			if (System.getProperty(key) != null)
				intent.putExtra(key, System.getProperty(key));
		StaticValues.openFlow = true;
		TransactionCompletedActivity screen = Robolectric.buildActivity(TransactionCompletedActivity.class, intent).setup().get();

		printTexts(screen.getWindow().getDecorView());
		screen.findViewById(R.id.doneBtn).performClick();
		System.out.println("done clicked: finishing=" + screen.isFinishing() + " openFlow=" + StaticValues.openFlow);
	}

	static void printTexts(View view) {
		if (view instanceof TextView && view.isShown())
			System.out.println((view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ")
					+ ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
