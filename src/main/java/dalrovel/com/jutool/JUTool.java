/*
 * Bridges the Play install referrer to Unity. getInstallReferrer connects a referrer client and,
 * once setup finishes, sends a JSON reply to the Unity object named in mObjName, calling the Unity
 * method named by msg_code. An OK result sends the referrer with res_code 200, and
 * FEATURE_NOT_SUPPORTED sends res_code 300. Other codes are only logged and send nothing.
 */
package dalrovel.com.jutool;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class JUTool {
	private static final String TAG = "JUTool";
	public String mObjName;

	public void SetUnityObject(String obj_name) {
		mObjName = obj_name;
	}

	//= build response json object =========================
	private JSONObject buildResponse(int code, String value)
	{
		// With org.json, putting a null value removes the key, so buildResponse(300, null) yields
		// {"res_code":300} with no "value" field.
		JSONObject json_res = new JSONObject();
		try {
			json_res.put("res_code", code);
			json_res.put("value", value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json_res;
	}

	public void getInstallReferrer(Context context, String msg_code){
		final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
		referrerClient.startConnection(new InstallReferrerStateListener() {
			@Override
			public void onInstallReferrerSetupFinished(int responseCode) {
				switch (responseCode) {
					case InstallReferrerClient.InstallReferrerResponse.OK:
						// Connection established
						try {
							ReferrerDetails response = referrerClient.getInstallReferrer();
							Log.i(TAG, "installReferrer: " + response.getInstallReferrer());
							JSONObject jmsg = buildResponse(200, response.getInstallReferrer());
							// mObjName is read when this callback runs, so SetUnityObject must
							// have been called before setup finishes.
							UnityPlayer.UnitySendMessage(mObjName, msg_code, jmsg.toString());	//call method on the unity object
						} catch (RemoteException e) {e.printStackTrace();}
						break;
					case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
						Log.e(TAG, "Connect installReferrer failed, code: FEATURE_NOT_SUPPORTED");
						// Only FEATURE_NOT_SUPPORTED among the failure codes replies to Unity, so
						// Unity hears nothing on the other failures.
						JSONObject jmsg = buildResponse(300, null);
						UnityPlayer.UnitySendMessage(mObjName, msg_code, jmsg.toString());	//call method on the unity object
						break;
					case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
						Log.e(TAG, "Connect installReferrer failed, code: DEVELOPER_ERROR");
						break;
					case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
						Log.e(TAG, "Connect installReferrer failed, code: SERVICE_UNAVAILABLE");
						break;
					case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
						Log.e(TAG, "Connect installReferrer failed, code: SERVICE_DISCONNECTED");
						break;
					default:
						// Unknown response code; ignored
						break;
				}
				// Runs after every setup result, so the client is used for one lookup only.
				referrerClient.endConnection();
			}

			@Override
			public void onInstallReferrerServiceDisconnected() {
				// A disconnect is only logged; nothing is sent to Unity and no reconnect is tried.
				Log.e(TAG, "onInstallReferrerServiceDisconnected");
			}
		});
	}
}
