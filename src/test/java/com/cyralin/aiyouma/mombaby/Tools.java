package com.cyralin.aiyouma.mombaby;

import android.view.View;
import android.widget.GridView;

import com.cyralin.aiyouma.model.DateModel;

import static org.junit.Assert.assertNotNull;

/** Finding things on the tool screens. */
final class Tools {

    private Tools() {
    }

    /** The calendar cell of the day (yyyy-MM-dd) in the shown month. */
    static View cell(GridView grid, String day) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            DateModel model = (DateModel) grid.getItemAtPosition(grid.getFirstVisiblePosition() + i);
            if (model.getMonthState() == 0 && model.getDate().equals(day)) {
                return grid.getChildAt(i);
            }
        }
        assertNotNull("no cell for " + day, null);
        return null;
    }
}
