package dalrovel.com.jutool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.finsky.externalreferrer.PlayStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The start: does what Unity's C# does and prints what the game object receives (I/Unity).
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	// Unity's part: create JUTool, name the game object, ask; returns what the object received.
	static List<ShadowLog.LogItem> unity(Application app) {
		JUTool tool = new JUTool();
		tool.SetUnityObject("Referrer");
		tool.getInstallReferrer(app, "OnReferrer");
		// Runs the tasks queued on the paused main looper, so answers posted there are logged
		// before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		// Only the "Unity" tag, which the UnityPlayer stub logs under.
		return ShadowLog.getLogsForTag("Unity");
	}

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		// Set with -Dreferrer=...; without it no Play Store is installed, as in
		// noPlayStoreSendsUnsupported.
		String referrer = System.getProperty("referrer");
		if (referrer != null) {
			PlayStore.install(app, referrer);
		}
		unity(app);
	}
}
