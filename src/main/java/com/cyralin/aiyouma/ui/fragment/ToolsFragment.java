/*
 * Shows a grid of tool entries and opens one screen for each tapped cell. onCreateView inflates
 * the layout, binds the action bar and the grid through ButterKnife, sets the title, hides the
 * left menu and attaches a ToolsAdapter. The item listener then maps the tapped position to an
 * activity class and starts it.
 */
package com.cyralin.aiyouma.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.activity.Ac_MarriageRegistration;
import com.cyralin.aiyouma.activity.Ac_Task;
import com.cyralin.aiyouma.adapter.ToolsAdapter;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.ui.activity.AuspiciousCalendarActivity;
import com.cyralin.aiyouma.ui.activity.task.Ac_Invitation;
import com.cyralin.aiyouma.ui.activity.task.Ac_SmallPhotos;
import com.cyralin.aiyouma.ui.budget.WeddingBudgetActivity;
import com.cyralin.youga.aiyouma.R;

public class ToolsFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.gv_tools)
    GridView gv_tools;
    private ToolsAdapter toolsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("FragmentFragment1", "ToolsFragment");
        View rootview = inflater.inflate(R.layout.fragment_tools, container, false);
        // Binding must come before the next lines, since actionBarRoot and gv_tools stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, rootview);
        actionBarRoot.setTitle(getString(R.string.main_tools));
        // INVISIBLE hides the left menu but still leaves its space in the layout.
        actionBarRoot.getLeftMenu().setVisibility(View.INVISIBLE);
        toolsAdapter = new ToolsAdapter(getActivity());
        gv_tools.setAdapter(toolsAdapter);
        gv_tools.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell position picks the screen, so these cases must follow the order in
                // which ToolsAdapter lists its items. For example, tapping the third cell
                // (position 2) opens Ac_MarriageRegistration, and any position above 5 starts
                // nothing.
                switch (position){
                    case 0:
                        Intent intent = new Intent(getActivity(), Ac_Task.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(getActivity(), Ac_Invitation.class);
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(getActivity(), Ac_MarriageRegistration.class);
                        startActivity(intent3);
                        break;
                    case 3:
                        Intent intent4 = new Intent(getActivity(), Ac_SmallPhotos.class);
                        startActivity(intent4);
                        break;
                    case 4:
                        Intent intent5 = new Intent(getActivity(), AuspiciousCalendarActivity.class);
                        startActivity(intent5);
                        break;
                    case 5:
                        Intent intent6 = new Intent(getActivity(), WeddingBudgetActivity.class);
                        startActivity(intent6);
                        break;
                }
            }
        });
        return rootview;
    }

    /**
     * Grid taps go through the item listener above; this listener method does nothing.
     */
    @Override
    public void onClick(View v) {
    }
}
