/*
 * Plain activity that opens with a rule type in its intent and shows the string resource with that
 * name, with a back control that finishes it.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.thinksnsplus.R;

/**
 * Shows one agreement as plain text: the string resource named by the type, e.g. user_agreement.
 */
public class UserRuleActivity extends AppCompatActivity {
    public static final String BUNDLE_RULE_TYPE = "bundle_rule_type";

    public static void startUserRuleActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, UserRuleActivity.class);
        intent.putExtra(BUNDLE_RULE_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_rule);
        // The type must name a string resource of this package: getIdentifier returns 0 when there
        // is none.
        String type = getIntent().getStringExtra(BUNDLE_RULE_TYPE);
        ((TextView) findViewById(R.id.tv_user_rule_content)).setText(getResources().getIdentifier(type, "string", getPackageName()));
        // Back only closes this screen; there is no other navigation.
        findViewById(R.id.tv_user_rule_back).setOnClickListener(v -> finish());
    }
}
