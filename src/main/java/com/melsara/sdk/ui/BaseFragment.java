package com.melsara.sdk.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the SDK's pages: the context and root view each page sets, and the labels and
 * undiscounted price the pay pages share.
 */
public class BaseFragment extends Fragment {
    Context ctx;
    View contentView;
    TextView tv_pay;
    TextView tv_price_count;
    TextView tv_count_number;
    /**
     * This is the price before the discount; WebPayFragment reads it from the "money" extra.
     */
    double cost_price;
}
