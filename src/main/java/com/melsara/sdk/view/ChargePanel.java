/*
 * Builds the charge screen from a layout looked up by name: a list of payment channels beside a
 * vertical pager of matching fragments. The constructor inflates the views and starts
 * ChannelLoadTask, which later fills the static channelMessages and calls createFragments and the
 * adapters. List taps and page changes are then handled by ChargeItemClickListener and
 * ChargePageListener, which read this panel's package-private fields. Callers attach their own
 * listener to the back and game icon views through setButtonListeners.
 */
package com.melsara.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melsara.sdk.domain.ChannelMessage;
import com.melsara.sdk.domain.OnChargerListener;
import com.melsara.sdk.pager.VerticalViewPager;
import com.melsara.sdk.ui.AiLeHuaAlipayFragment;
import com.melsara.sdk.ui.AlipayFragment;
import com.melsara.sdk.ui.AlipayH5Fragment;
import com.melsara.sdk.ui.DzqFragment;
import com.melsara.sdk.ui.JZWeChatFragment;
import com.melsara.sdk.ui.JZWxSmallProgramFragment;
import com.melsara.sdk.ui.TTBFragment;
import com.melsara.sdk.ui.WeChatH5Fragment;
import com.melsara.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

public class ChargePanel extends BaseClickView {

    /**
     * True when the activity was in portrait at construction; it is set once in the constructor.
     */
    boolean portrait;
    ChannelAdapter channelAdapter;
    Activity activity;
    InputMethodManager inputMethodManager;

    private TextView backView;
    private ImageView gameIconView;
    private TextView addText;
    private String blankText = " ";
    Context context;
    public static boolean paid = false;
    /**
     * Static, so it is shared by every ChargePanel. The adapter and createFragments both read it,
     * and it stays null until a load finishes.
     */
    public static List channelMessages;

    List fragments;
    ListView payListView;
    VerticalViewPager contentPager;
    View sliderView;

    public ChargePanel(FragmentActivity activity, OnChargerListener onChargerListener) {
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.activity = activity;
        context = activity.getApplicationContext();
        Configuration configuration = activity.getResources().getConfiguration();
        portrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(MResource.getIdByName(context, "layout", "ttw_charge"), null);
        payListView = (ListView) rootView.findViewById(MResource.getIdByName(context, "id", "lv_pay"));

        // The task starts before contentPager and sliderView are looked up. When the panel is
        // built on the main thread, the task's onPostExecute cannot run until this constructor
        // returns, so those fields are set in time.
        loadChannels(activity);
        payListView.setOnItemClickListener(new ChargeItemClickListener(this));
        contentPager = (VerticalViewPager) rootView.findViewById(MResource.getIdByName(context, "id", "dv_chargeContent"));


        sliderView = rootView.findViewById(MResource.getIdByName(context, "id", "v_slider"));
        backView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_back"));

        gameIconView = (ImageView) rootView.findViewById(MResource.getIdByName(context, "id", "iv_ingame"));

        addText = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_add"));
        addText.setText("欢迎您的充值，谢谢您的支持!");
    }

    private void loadChannels(FragmentActivity activity) {
        new ChannelLoadTask(this, activity).execute(new Void[0]);
    }

    /**
     * Builds one fragment per known channelId in list order, so page i matches row i. Unknown ids
     * add nothing and shift the later pages. Returns an empty list when channelMessages is null.
     */
    public List createFragments() {
        List fragments = new ArrayList();
        if (channelMessages != null) {
            for (int i = 0; i < channelMessages.size(); i++) {
                switch (((ChannelMessage) channelMessages.get(i)).channelId) {
                    case 1:
                        fragments.add(new TTBFragment());
                        break;
                    case 2:
                        fragments.add(new AiLeHuaAlipayFragment());
                        break;
                    case 3:
                        fragments.add(new JZWeChatFragment());
                        break;
                    case 4:
                        fragments.add(new DzqFragment());
                        break;
                    case 5:
                        fragments.add(new WeChatH5Fragment());
                        break;
                    case 6:
                        fragments.add(new AlipayFragment());
                        break;
                    case 7:
                        fragments.add(new AlipayH5Fragment());
                        break;
                    case 8:
                        fragments.add(new JZWxSmallProgramFragment());
                        break;
                }
            }
        }
        return fragments;
    }

    /**
     * One listener serves both views, so it has to tell them apart by view id.
     */
    public void setButtonListeners(View.OnClickListener onClickListener){
        backView.setOnClickListener(onClickListener);
        gameIconView.setOnClickListener(onClickListener);
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The mobile-card view gets ADJUST_NOTHING; any other clicked view switches the window
        // back to ADJUST_RESIZE.
        if (v.getId() == MResource.getIdByName(context, "id", "tv_moblieCard")) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

    }
}
