/*
 * Shows a reward dialog with an amount and an icon. showDialog stores the amount and type on a new
 * instance before adding it. initView reads them to fill the reward text and choose the icon. The
 * close button and the double-get button both just dismiss the dialog.
 */
package com.obvadex.dou.widget;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dou.R;
import com.obvadex.dou.databinding.DouDialogCongratulationObtainBinding;

public class OpenTreasureObtainDialog extends AbstractFragmentDialog<DouDialogCongratulationObtainBinding> {


    /**
     * The setters run before the transaction so the fields are in place when initView builds the
     * view; a null or finishing activity shows nothing.
     */
    public static void showDialog(FragmentActivity activity, int type, int num) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        OpenTreasureObtainDialog dialog = new OpenTreasureObtainDialog();
        dialog.setReward(num);
        dialog.setType(type);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialog, "congratulationObtain");
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dou_dialog_congratulation_obtain;
    }

    @Override
    protected void initView() {
        dataBinding.ivClose.setOnClickListener(view -> disMissDialog());
        dataBinding.tvReward.setText(String.valueOf(reward));
        int iconId = R.mipmap.dou_icon_gold;
        // Type 2 selects the withdraw coupon icon; any other value, including the default 0, keeps
        // the gold icon.
        if (type == 2) {
            iconId = R.mipmap.dou_icon_withdraw_coupon;
        }
        Drawable img = getResources().getDrawable(iconId);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // before it is placed left of the reward text.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        dataBinding.tvReward.setCompoundDrawables(img, null, null, null);
        dataBinding.flDoubleGet.setOnClickListener(view -> disMissDialog());
    }

    /** view是否可以用DataBinding */
    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
    
    private int reward;
    private int type;

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setType(int type) {
        this.type = type;
    }
    
}
