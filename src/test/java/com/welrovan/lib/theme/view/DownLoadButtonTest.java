package com.welrovan.lib.theme.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownLoadButtonTest {

    @Test
    public void aClickReportsDownloadBeforeAndApplyAfterTheDownload() {
        DownLoadButton button = new DownLoadButton(RuntimeEnvironment.getApplication());
        List<Integer> actions = new ArrayList<>();
        button.listener = (action, view) -> actions.add(action);

        button.performClick();
        button.setState(DownLoadButton.STATE_DOWNLOADING);
        button.progress = 40;
        assertEquals("40%", button.getText());
        button.updateState(DownLoadButton.STATE_APPLY);
        button.performClick();

        assertEquals(List.of(0, 2), actions);
        assertEquals("Apply", button.getText());
    }

    @Test
    public void withoutAListenerAClickDoesNothing() {
        DownLoadButton button = new DownLoadButton(RuntimeEnvironment.getApplication());
        assertEquals(true, button.performClick());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Download", button.getText());
    }
}
