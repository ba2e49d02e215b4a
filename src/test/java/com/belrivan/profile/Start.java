package com.belrivan.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app on this machine: Android is the host, and Robolectric plays it. Starts the stub content
 * server on a free loopback port, points profile.server at it, launches the manifest's launcher activity as
 * Android would, lets it settle and writes what the screen shows to target/start.png.
 * Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		server.ContentServer content = server.ContentServer.start(0);
		System.setProperty("profile.server", "http://127.0.0.1:" + content.port());
		try {
			String pkg = RuntimeEnvironment.getApplication().getPackageName();
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
			ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
			launch.setClassName(pkg, ri.activityInfo.name);
			Class<? extends Activity> cls = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
			for (int i = 0; i < 20; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(50);
			}
			View root = activity.getWindow().getDecorView();
			Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(shot));
			try (FileOutputStream out = new FileOutputStream("target/start.png")) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screen of " + cls.getSimpleName() + " written to target/start.png");
		} finally {
			content.stop();
		}
	}
}
