package com.melsara.sdk.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsara.sdk.util.MResource;

/**
 * Account panel hosted in FloatWebActivity: shows user info, rebate and VIP state, and links to
 * the game box app.
 */
public class UserCenterFragment extends BaseFragment {

    private ImageView btnUserCenter;
    private ImageView btnMessage;
    private Button btn_gamebox;
    private Button btnRebateApply; // 申请返利

    TextView tvUserName;
    TextView tvPtb;
    TextView tvDjq;
    TextView tvRebate;
    RelativeLayout rlVip;
    ImageView ivVip;
    TextView tvVipTip;
    private LinearLayout llBottom;

    /**
     * Rebate and VIP details load on a background task; the result is written into tvRebate,
     * rlVip, ivVip and tvVipTip.
     */
    private void getGameDetail() {
        new UserCenterFragment$5(this).execute();
    }

    private void getUserInfo() {
        new UserCenterFragment$6(this).execute();
    }

    /**
     * Both requests start at once with no set order between their results, and each updates its
     * own views.
     */
    private void initData() {
        getUserInfo();
        getGameDetail();
    }

    /**
     * Every view that a listener or task touches is looked up here, so this must run before
     * initData.
     */
    private void initView() {
        llBottom = (LinearLayout) contentView.findViewById(MResource.getIdByName(ctx, "id", "ll_bottom"));
        tvUserName = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_username"));
        tvPtb = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_ptb"));
        tvDjq = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_djq"));
        btn_gamebox = (Button) contentView.findViewById(MResource.getIdByName(ctx, "id", "btn_gamebox"));
        btn_gamebox.setOnClickListener(new UserCenterFragment$1(this));
        btnUserCenter = (ImageView) contentView.findViewById(MResource.getIdByName(ctx, "id", "btn_user_center"));
        btnUserCenter.setOnClickListener(new UserCenterFragment$2(this));
        btnMessage = (ImageView) contentView.findViewById(MResource.getIdByName(ctx, "id", "btn_message"));
        btnMessage.setOnClickListener(new UserCenterFragment$3(this));
        btnRebateApply = (Button) contentView.findViewById(MResource.getIdByName(ctx, "id", "btn_rebate"));
        // tvRebate, ivVip, rlVip and tvVipTip are looked up after the listeners are set; they are
        // only read once the tasks finish.
        btnRebateApply.setOnClickListener(new UserCenterFragment$4(this));

        tvRebate = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_rebate"));
        ivVip = (ImageView) contentView.findViewById(MResource.getIdByName(ctx, "id", "iv_vip"));
        rlVip = (RelativeLayout) contentView.findViewById(MResource.getIdByName(ctx, "id", "rl_vip"));
        tvVipTip = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_vip_tip"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ctx = getActivity();
        // Inflated without attaching, since the fragment manager adds the returned view itself.
        contentView = inflater.inflate(MResource.getIdByName(ctx, "layout", "aiqu_fragment_user_center"), container, false);
        initView();
        // Requests are sent each time the view is created, not only on first creation, so a
        // rebuilt view fetches again.
        initData();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("UserCenterFragment", "onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
