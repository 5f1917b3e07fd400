// Stand-in for the Unity engine, which is not rebuilt here: it only logs the message
// that the game object would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String obj, String method, String msg) {
		Log.i("Unity", obj + "." + method + ": " + msg);
	}
}
