// Stand-in for the Google Play Store app, which is not rebuilt here: it installs itself on
// Robolectric's device and serves the install referrer that it is given.
package com.google.android.finsky.externalreferrer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

public class PlayStore {
	public static final ComponentName SERVICE = new ComponentName("com.android.vending",
			"com.google.android.finsky.externalreferrer.GetInstallReferrerService");

	public static void install(Application app, final String referrer) {
		ServiceInfo service = new ServiceInfo();
		service.packageName = SERVICE.getPackageName();
		service.name = SERVICE.getClassName();
		PackageInfo info = new PackageInfo();
		info.packageName = service.packageName;
		info.versionCode = 80837300;
		info.services = new ServiceInfo[] {service};
		shadowOf(app.getPackageManager()).installPackage(info);
		shadowOf(app).setComponentNameAndServiceForBindService(SERVICE, new IGetInstallReferrerService.Stub() {
			@Override
			public Bundle c(Bundle request) {
				Bundle answer = new Bundle();
				answer.putString("install_referrer", referrer);
				return answer;
			}
		});
	}
}
