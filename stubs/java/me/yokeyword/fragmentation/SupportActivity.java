package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for the Fragmentation library's activity (the library is served by no registry here):
 * only the members this app calls, on the support FragmentManager.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Puts the first fragment into the container, not on the back stack.
     */
    public void loadRootFragment(int containerId, SupportFragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * The top fragment and then its parents may consume the back press; otherwise the nearest
     * back stack is popped, and with none left the activity finishes.
     */
    public void onBackPressedSupport() {
        Fragment top = SupportFragment.topOf(getSupportFragmentManager());
        for (Fragment f = top; f != null; f = f.getParentFragment()) {
            if (f instanceof SupportFragment && ((SupportFragment) f).onBackPressedSupport()) return;
        }
        for (Fragment f = top; f != null; f = f.getParentFragment()) {
            FragmentManager fm = f.getFragmentManager();
            if (fm != null && fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                return;
            }
        }
        finish();
    }
}
