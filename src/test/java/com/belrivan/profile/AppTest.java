package com.belrivan.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stub content server on a free loopback port for each test, a fresh process state (the
 * modules' statics live as long as the test JVM), and ways to open screens as the app does and to wait for
 * work that runs on other threads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	static final String[] MODULES = {"main", "actlist2", "actlist_1", "actonlineback", "actonlinebacksub", "actname",
			"actname1", "actshow", "actnameprofile", "actshare"};
	protected server.ContentServer content;
	protected Application app;

	@Before
	public void startProcess() throws Exception {
		for (String m : MODULES) {
			Class<?> c = Class.forName("com.belrivan.profile." + m);
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
			set(c, "isFirst", true);
			set(c, "processGlobalsRun", false);
		}
		set(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "started", false);
		// The file provider keeps its roots for the process; each test has new folders.
		Field roots = androidx.core.content.FileProvider.class.getDeclaredField("ROOTS_BY_AUTHORITY");
		roots.setAccessible(true);
		((java.util.Map<?, ?>) roots.get(null)).clear();
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		content = server.ContentServer.start(0);
		System.setProperty("profile.server", "http://127.0.0.1:" + content.port());
	}

	@After
	public void stopServer() throws InterruptedException {
		// A download still running would post its answer into the next test, to screens whose process state
		// is reset there: the calls are cancelled, and what they posted runs here.
		okhttp3.Dispatcher calls = ir.aghajari.retrofit.HttpClientHolder.get().dispatcher();
		calls.cancelAll();
		for (int i = 0; i < 250 && calls.runningCallsCount() > 0; i++)
			Thread.sleep(20);
		idle(50);
		content.stop();
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		if (Modifier.isStatic(f.getModifiers()))
			f.set(null, value);
	}

	/** Opens an activity with its intent and lets its layout and create run. */
	protected <T extends Activity> T open(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle(300);
		return a;
	}

	/** Opens the launcher activity of the manifest, as Android does. */
	protected main launch() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		String name = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
		assertTrue(name.endsWith(".main"));
		return open(main.class, launch);
	}

	/** Opens the activity that the app started last; fails when it started none. */
	protected Activity follow() throws Exception {
		Intent next = shadowOf(app).getNextStartedActivity();
		assertTrue("no activity was started", next != null);
		Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return open(cls, next);
	}

	protected org.robolectric.shadows.ShadowApplication shadowOfApp() {
		return shadowOf(app);
	}

	/** Presses the back key on the activity. */
	protected void back(Activity a) {
		a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		idle(50);
	}

	/** Runs the main looper for ms milliseconds of its clock. */
	protected void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper until the condition holds (work on other threads gets real time too). */
	protected void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			idle(50);
			Thread.sleep(20);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Every view of the given type under root, in drawing order. */
	protected static <V extends View> java.util.List<V> views(View root, Class<V> type) {
		java.util.List<V> out = new ArrayList<>();
		if (type.isInstance(root))
			out.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(views(((ViewGroup) root).getChildAt(i), type));
		return out;
	}

	/** The shown text view whose text is the given one. */
	protected static TextView text(Activity a, String text) {
		for (TextView t : views(a.getWindow().getDecorView(), TextView.class))
			if (t.getText().toString().equals(text) && t.isShown())
				return t;
		throw new AssertionError("no text view shows " + text);
	}

	/** The message of the dialog shown last (a message box or a progress dialog). */
	protected static String dialogMessage() {
		return String.valueOf(shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getMessage());
	}
}
