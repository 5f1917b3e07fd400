/*
 * Runs the Unity call path on a Robolectric device and checks the messages logged under the
 * "Unity" tag in three cases: with no Play Store installed, a 300 code; with one installed, a 200
 * code plus the served referrer; with its service unbindable, no message. The last two also check
 * that one service connection was unbound.
 */
package dalrovel.com.jutool;

import static dalrovel.com.jutool.UnityExample.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.android.finsky.externalreferrer.PlayStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JUToolTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void noPlayStoreSendsUnsupported() {
		List<ShadowLog.LogItem> logs = unity(app);
		assertEquals(1, logs.size());
		assertEquals("Referrer.OnReferrer: {\"res_code\":300}", logs.get(0).msg);
	}

	@Test
	public void playStoreSendsReferrerAndUnbinds() {
		PlayStore.install(app, "utm_source=test&utm_medium=cpc");
		List<ShadowLog.LogItem> logs = unity(app);
		assertEquals(1, logs.size());
		assertEquals("Referrer.OnReferrer: {\"res_code\":200,\"value\":\"utm_source=test&utm_medium=cpc\"}", logs.get(0).msg);
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
	}

	@Test
	public void unavailableServiceSendsNothing() {
		PlayStore.install(app, "utm_source=test");
		// Makes binding to the installed service fail, yet the test still expects one unbound
		// connection and no message.
		shadowOf(app).declareComponentUnbindable(PlayStore.SERVICE);
		assertTrue(unity(app).isEmpty());
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
	}
}
