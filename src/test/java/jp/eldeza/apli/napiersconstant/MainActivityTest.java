/*
 * Robolectric tests drive MainActivity through a controller that has already run setup. They check
 * the list adapter's rows, that menu items load pages into the webview or finish the activity, and
 * how window flags change across pause and resume. Small helpers read one row's text, test a
 * window flag and click a menu item.
 */
package jp.eldeza.apli.napiersconstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit builds a new instance for each test, so every test starts from its own freshly created
	 * and resumed activity.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	private String row(ListView lv, int position) {
		// A null convertView makes the adapter build a fresh row view, which is assumed to be a
		// TextView.
		return ((TextView) lv.getAdapter().getView(position, null, lv)).getText().toString();
	}

	private boolean hasFlag(int flag) {
		return (activity.getWindow().getAttributes().flags & flag) != 0;
	}

	private WebView pick(int item) {
		// Menu ids 1 to 3 are the ones these tests click. The webview is looked up only after the
		// click.
		shadowOf(activity).clickMenuItem(item);
		return (WebView) activity.findViewById(R.id.webview);
	}

	@Test
	public void launchListsTheDigitsOfE() {
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The list is the second child of the activity's root layout.
		ListView lv = (ListView) layout.getChildAt(1);
		// Row 0 is the leading "2." row, followed by 10000 digit rows.
		assertEquals(10001, lv.getAdapter().getCount());
		assertEquals("2.", row(lv, 0).trim());
		String digits = "7182818284590452353602874713526624977572";
		for (int i = 1; i <= digits.length(); i++) {
			// Row i shows the i-th digit after the point, so i=1 expects digits.charAt(0), '7'.
			assertEquals(i + "桁目               " + digits.charAt(i - 1), row(lv, i));
		}
		assertEquals("10000桁目               8", row(lv, 10000));
	}

	@Test
	public void privacyPolicyLoadsInWebView() {
		WebView web = pick(1);
		assertEquals("https://apps.examplesoft.example/android_appli/ex/privacy_policy.html",
				shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void homePageLoadsWithJavaScript() {
		WebView web = pick(2);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals("https://apps.examplesoft.example/home/", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void exitFinishesTheActivity() {
		shadowOf(activity).clickMenuItem(3);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void screenStaysOnOnlyWhileInFront() {
		assertTrue(hasFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
		assertTrue(hasFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
		// Pausing must clear keep-screen-on, and resuming must set it again.
		controller.pause();
		assertFalse(hasFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
		controller.resume();
		assertTrue(hasFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
	}
}
