package com.daldeto.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.daldeto.taizhou.app.InitializeService;
import com.daldeto.taizhou.view.main.MainActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void mainActivityShowsFourTabsAndHomeContent() throws Exception {
        final MainActivity activity = Host.launch();
        final View root = activity.findViewById(android.R.id.content);
        Host.waitFor(() -> Host.shows(root, "蔬菜"));
        assertTrue(Host.texts(root).containsAll(java.util.Arrays.asList("首页", "分类", "店铺", "我的")));
        assertEquals(InitializeService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertFalse(JPushInterface.getRegistrationID(activity).isEmpty());
        assertEquals(java.util.Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE),
                java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        // back on the home page: nothing to pop, so the app closes
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
