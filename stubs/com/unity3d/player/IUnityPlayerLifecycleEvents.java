// Stand-in (stubs/) for Unity's exported player classes, which are not rebuilt: the callbacks a
// UnityPlayer host receives.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {

    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
