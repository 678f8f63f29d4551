/*
 * Switches child fragments in one container from a RadioGroup of tabs. On a fresh start,
 * onViewCreated checks the first tab and shows it, then listens for changes. showTab runs one
 * transaction: it adds the chosen tab if its tag is unknown, or else shows it, and it hides every
 * other tab that exists. Tabs are tagged with their radio id as text, so the lookups also find
 * fragments that the child fragment manager has restored.
 */
package com.daldeto.taizhou.view.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.daldeto.taizhou.R;
import com.daldeto.taizhou.view.classify.fragment.ClassifyFragment;
import com.daldeto.taizhou.view.index.fragment.IndexFragemnt;
import com.daldeto.taizhou.view.my.MyFragment;
import com.daldeto.taizhou.view.store.fragment.StoreFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The four tabs under a bottom bar, one shown at a time; a tab's fragment is added when it is
 * first chosen. Pages the tabs start go over this whole fragment.
 */
public class MainFragment extends SupportFragment {

    /**
     * These are the ids that showTab visits; newTab maps any id it does not name to the home tab.
     */
    private static final int[] TAB_IDS = {R.id.tab_index, R.id.tab_classify, R.id.tab_store, R.id.tab_my};

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup tabBar = view.findViewById(R.id.tabBar);
        // On a restore nothing is added here; the tabs come back with the child fragment manager's
        // saved state.
        if (savedInstanceState == null) {
            tabBar.check(R.id.tab_index);
            showTab(R.id.tab_index);
        }
        // The listener is set after check so that check does not also call showTab. The commit is
        // asynchronous, so a second call would not yet find the tag and would add the home tab
        // twice.
        tabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
    }

    private void showTab(int tabId) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int id : TAB_IDS) {
            Fragment tab = getChildFragmentManager().findFragmentByTag(String.valueOf(id));
            if (id == tabId) {
                // For example, the first tap on tab_store finds no tag, so it adds a StoreFragment
                // tagged with its id and hides the home tab. Later taps only show and hide.
                if (tab == null) transaction.add(R.id.tabContainer, newTab(id), String.valueOf(id));
                else transaction.show(tab);
            } else if (tab != null) {
                transaction.hide(tab);
            }
        }
        transaction.commit();
    }

    private static Fragment newTab(int tabId) {
        // The classify tab is built with swipe set to false in its arguments.
        switch (tabId) {
            case R.id.tab_classify:
                Bundle args = new Bundle();
                args.putBoolean("swipe", false);
                return ClassifyFragment.newInstance(args);
            case R.id.tab_store:
                return StoreFragment.newInstance();
            case R.id.tab_my:
                return MyFragment.newInstance();
            default:
                return IndexFragemnt.newInstance();
        }
    }
}
