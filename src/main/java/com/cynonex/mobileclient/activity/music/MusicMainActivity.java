/*
 * Titled music main screen that only sets its title on initEvent, and supplies 0 as its content
 * layout value.
 */
package com.cynonex.mobileclient.activity.music;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;

/**
 * 音乐主界面（目前只有标题）
 */
public class MusicMainActivity extends CynonexHasTitileActivity {

    private static final String TAG = MusicMainActivity.class.getSimpleName();

    @Override
    protected int onSetContentView() {
        return 0;
    }

    @Override
    protected void initEvent() {
        setTitle(R.string.cynonex_music_main_title);
    }
}
