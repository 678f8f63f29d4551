package com.daldeto.taizhou.view.main;

import android.os.Bundle;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.base.BaseActivity;

/**
 * The launcher: holds MainFragment. A back press goes to the top fragment first, then pops, then
 * finishes.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.container, MainFragment.newInstance());
        }
    }
}
