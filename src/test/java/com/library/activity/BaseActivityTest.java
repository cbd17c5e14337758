package com.library.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.melnelia.kinshipmachine.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Bound extends BaseActivity {
        @Override protected int getViewId() { return R.layout.layout_tip; }
        @Override protected void onGetBundle(Bundle extras) { }
        @Override protected void init(Bundle savedInstanceState) { }
        @Override protected void initListener() { }
        @Override protected String getPageName() { return "test"; }
        @Override protected boolean isBindEventBusHere() { return true; }
    }

    @Test
    public void destroyedScreensGetNoMoreEvents() {
        ActivityController<Bound> screen = Robolectric.buildActivity(Bound.class).create();
        assertTrue(EventBus.getDefault().isRegistered(screen.get()));
        assertFalse(EventBus.getDefault().isRegistered(screen.destroy().get()));
    }
}
