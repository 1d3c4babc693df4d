package com.melsara.sdk.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.melsara.sdk.domain.OnPaymentListener;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.view.ChargePanel;

/**
 * Charge screen started by PaymentTask. It hosts the charge panel, whose channel pages read this
 * screen's extras and report to paymentListener.
 */
public class ChargeActivity extends FragmentActivity implements View.OnClickListener {

    public static OnPaymentListener paymentListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The panel takes no charger listener of its own; the pages report to paymentListener.
        ChargePanel panel = new ChargePanel(this, null);
        setContentView(panel.getRootView());
        panel.setButtonListeners(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MResource.getIdByName(this, "id", "tv_back")) {
            finish();
        }
    }
}
