/*
 * Checks that the manifest's launch intent resolves to HomeActivity and that its three buttons
 * have their labels. Then clicks each button and reads back the intent that was started.
 */
package com.rendato.puzzle.animals.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
	@Test
	public void launcherOpensTheHomeScreen()
	{
		Context context = RuntimeEnvironment.getApplication();
		// This intent comes from the manifest's launcher entry, so the test fails if another
		// activity is declared as the launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		assertEquals("Start", ((Button) home.findViewById(R.id.btn_start)).getText().toString());
		assertEquals("Preferences", ((Button) home.findViewById(R.id.btn_preferences)).getText().toString());
		assertEquals("More games", ((Button) home.findViewById(R.id.btn_moregames)).getText().toString());
	}

	@Test
	public void buttonsOpenTheirScreens()
	{
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		// getNextStartedActivity takes the oldest started intent off the queue, so each click is
		// checked before the next click is made.
		home.findViewById(R.id.btn_start).performClick();
		assertEquals(CategoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.btn_preferences).performClick();
		assertEquals(PrefsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.btn_moregames).performClick();
		Intent market = shadowOf(home).getNextStartedActivity();
		// The more-games button starts a view action instead of a component, so the action and the
		// exact URI string are compared.
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("https://market.android.com/search?q=pub:veldevik", market.getDataString());
	}
}
