// Stand-in for the host framework (com.quicksdk), which is not in the tree nor served by any registry.
package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface IActivityAdapter {

    void onApplicationInit(Context context);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onRestart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);
}
