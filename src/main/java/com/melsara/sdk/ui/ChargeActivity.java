package com.melsara.sdk.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.melsara.sdk.domain.OnPaymentListener;
import com.melsara.sdk.domain.PaymentErrorMsg;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.view.ChargePanel;
import com.melsara.sdk.view.OrderListPanel;

/**
 * Charge screen started by PaymentTask. It hosts the charge panel, whose channel pages read this
 * screen's extras and report to paymentListener; iv_ingame shows the order records in its place.
 */
public class ChargeActivity extends FragmentActivity implements View.OnClickListener {

    public static OnPaymentListener paymentListener;

    private ChargePanel panel;
    private OrderListPanel records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // paid is static and shared, so it is cleared here. Otherwise an earlier paid order would
        // silence this screen's failure report.
        ChargePanel.paid = false;
        // The panel takes no charger listener of its own; the pages report to paymentListener.
        panel = new ChargePanel(this, null);
        setContentView(panel.getRootView());
        panel.setButtonListeners(this);
    }

    @Override
    public void onClick(View v) {
        // iv_ingame shows the records. Any other button goes back to the panel when the records
        // are shown, and closes the screen when they are not.
        if (v.getId() == MResource.getIdByName(this, "id", "iv_ingame")) {
            records = new OrderListPanel(this);
            records.setButtonListeners(this);
            setContentView(records.getRootView());
        } else if (records != null) {
            records = null;
            setContentView(panel.getRootView());
        } else {
            finish();
        }
    }

    /**
     * Leaving without a paid order (ChargePanel.paid unset) reports a failure.
     */
    @Override
    public void finish() {
        // Every close passes here, including the back key. paymentListener must be set before this
        // screen starts.
        if (!ChargePanel.paid) {
            PaymentErrorMsg err = new PaymentErrorMsg();
            err.code = -1;
            err.msg = "未完成支付";
            // The money extra, or 0 when it is missing.
            err.money = getIntent().getDoubleExtra("money", 0);
            paymentListener.paymentError(err);
        }
        super.finish();
    }
}
