/*
 * Shows a gift code and its usage text in a dialog whose layout and view ids are looked up by
 * name. The constructor only stores the values. onCreate builds the content and wires the close
 * and copy views to GiftCodeCloseListener and GiftCodeCopyListener, which read the package-private
 * context and giftCode.
 */
package com.melsara.sdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melsara.sdk.util.MResource;

public class GiftCodeDialog extends AlertDialog {

    /**
     * Used for resource lookups and the inflater, and for the copy listener's clipboard and toast.
     */
    Context context;

    String giftCode;

    private TextView codeText;
    private TextView closeText;
    private TextView copyText;

    private String usageText;

    public GiftCodeDialog(@NonNull Context context, int themeResId, String code, String usage) {
        super(context, themeResId);
        this.context = context;
        giftCode = code;
        usageText = usage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "layout", "wancms_dialog_gift_code"), null);
        // Must come before the findViewById calls below, which search this content view.
        setContentView(view);

        codeText = (TextView) findViewById(MResource.getIdByName(context, "id", "dialog_code_code"));
        codeText.setText(giftCode);

        closeText = (TextView) findViewById(MResource.getIdByName(context, "id", "dialog_gift_close"));
        closeText.setOnClickListener(new GiftCodeCloseListener(this));

        copyText = (TextView) findViewById(MResource.getIdByName(context, "id", "dialog_code_copy"));
        copyText.setOnClickListener(new GiftCodeCopyListener(this));

        ((TextView)findViewById(MResource.getIdByName(context,"id","tv_userage"))).setText("使用方法："+usageText);

    }
}
