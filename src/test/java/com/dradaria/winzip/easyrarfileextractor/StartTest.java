package com.dradaria.winzip.easyrarfileextractor;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

/** The launcher shows its screen and hands over to the main screen's first tab. */
public class StartTest extends AppTestBase {

    @Test
    public void splashHandsOverToStorageTab() {
        COM_RAKTA_WINZIP_UNRAR_MainActivity main = launch();
        TextView title = main.findViewById(R.id.tv_toolbar_title);
        assertEquals("Storage", title.getText().toString());
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }
}
