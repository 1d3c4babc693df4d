/*
 * Builds the agreement screen from a layout found by name, and loads the agreement URL into its
 * WebView through PageLoadingHost. The caller attaches the back handler and places the root view.
 */
package com.melsara.sdk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melsara.sdk.util.MResource;
import com.melsara.sdk.util.UConstants;

/**
 * 用户协议: the agreement page in a WebView with a back control.
 */
public class UserAgreementView {
    private View rootView;
    private TextView backView;

    public UserAgreementView(Context context) {
        rootView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "ttw_user_agreement"), null);
        backView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_back"));
        // The host object is not kept; its constructor sets the WebView client and starts loading
        // right away.
        new PageLoadingHost(context, (WebView) rootView.findViewById(MResource.getIdByName(context, "id", "wv_content")), UConstants.userAgreement);
    }

    /** Sets what the back control does. */
    public void setButtonListeners(View.OnClickListener onClickListener) {
        backView.setOnClickListener(onClickListener);
    }

    public View getRootView() {
        return rootView;
    }
}
