/*
 * Shows an error screen whose home button relaunches this app's own package and then closes the
 * screen. The launch goes through AppUtils and, if that throws, through the package manager's
 * launch intent with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.zennedor.library;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.blankj.utilcode.util.AppUtils;

public class ErrorActivity extends BaseActivity {
    private Button btnHome;

    @Override
    protected int findViewByLayout() {
        return R.layout.activity_error_404;
    }

    @Override
    protected void initView() {
        setImmerseLayout(true);
        btnHome = findViewById(R.id.btnHome);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        // btnHome is assigned in initView, so this listener setup depends on initView having run
        // first.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AppUtils.launchApp(getPackageName());
                }catch (Exception e){
                    Intent intent = getBaseContext().getPackageManager()
                            .getLaunchIntentForPackage(getBaseContext().getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

                // Runs on both the normal path and the fallback path, removing this screen from
                // the back stack.
                finish();
            }
        });
    }

}
