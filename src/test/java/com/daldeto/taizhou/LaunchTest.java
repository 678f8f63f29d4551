package com.daldeto.taizhou;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daldeto.taizhou.view.main.MainActivity;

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
    }
}
