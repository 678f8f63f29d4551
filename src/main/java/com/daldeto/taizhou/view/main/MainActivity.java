package com.daldeto.taizhou.view.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: holds MainFragment and asks once for the dangerous permissions the app uses
 * (market location and printer scan, bridge camera and album). A back press goes to
 * the top fragment first, then pops, then finishes.
 */
public class MainActivity extends BaseActivity {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.container, MainFragment.newInstance());
            List<String> missing = new ArrayList<>();
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
            }
        }
    }
}
