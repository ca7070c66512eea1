// Stand-in for the Unity Ads SDK (unity-ads), which no registry here serves: the outcome of
// UnityAds.initialize.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
