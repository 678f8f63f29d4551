package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Stand-in for the Fragmentation library's fragment (the library is served by no registry here):
 * start, pop, visibility and back-press hooks on the support FragmentManager.
 */
public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    /**
     * Runs once the view exists, in place of the end of the enter animation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onEnterAnimationEnd(savedInstanceState);
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /**
     * Adds the fragment to this fragment's container, hides this one and remembers the step on
     * the back stack.
     */
    public void start(SupportFragment to) {
        String tag = to.getClass().getName();
        getFragmentManager().beginTransaction()
                .add(getId(), to, tag)
                .hide(this)
                .addToBackStack(tag)
                .commit();
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    /**
     * Puts the first child fragment into a container of this fragment's view.
     */
    public void loadRootFragment(int containerId, SupportFragment fragment) {
        getChildFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * @return true when the back press was handled here.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    public boolean isSupportVisible() {
        Fragment parent = getParentFragment();
        return isResumed() && !isHidden()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) onSupportInvisible();
    }

    public void onSupportInvisible() {
    }

    /**
     * The last added fragment that is shown with a view (no headless one), followed into its own
     * children.
     */
    public static Fragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.isAdded() && !f.isHidden() && f.getView() != null) {
                Fragment child = topOf(f.getChildFragmentManager());
                return child != null ? child : f;
            }
        }
        return null;
    }
}
