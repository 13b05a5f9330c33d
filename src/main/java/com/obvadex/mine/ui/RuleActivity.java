/*
 * Shows the withdrawal rules screen: start launches it from any Context, and onCreate sets the
 * title and fills the rule text from mine_rule, replacing every "ApkName" with the app_name
 * string.
 */
package com.obvadex.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.common.views.BaseTitleBar;
import com.obvadex.mine.R;

/**
 * desc   : 规则
 */
public class RuleActivity extends FragmentActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, RuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_rule);

        BaseTitleBar rule_title = findViewById(R.id.rule_title);
        rule_title.setTitle("提现规则");
        TextView tv_rule = findViewById(R.id.tv_rule);
        tv_rule.setText(getString(R.string.mine_rule).replace("ApkName",
                getString(R.string.app_name)));
    }
}
