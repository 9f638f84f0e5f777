/*
 * Process-wide holder of two Activity references, the game's and a current one, which callers set
 * and read through a lazily created singleton.
 */
package com.sydelix.alliance;

import android.app.Activity;

/**
 * 联运框架入口，保存游戏交给它的 Activity
 */
public class MobageAlliance {

    private static MobageAlliance mInstance = null;

    /**
     * Null until setGameActivity is called; nothing here clears it, so it keeps whatever Activity
     * was last set.
     */
    private Activity mGameActivity = null;

    private Activity mCurrentActivity = null;

    /**
     * Creates the instance on the first call and returns that same one afterwards, so every caller
     * shares both references.
     */
    public static MobageAlliance getInstance() {
        if (mInstance == null) {
            mInstance = new MobageAlliance();
        }
        return mInstance;
    }

    public Activity getGameActivity() {
        return mGameActivity;
    }

    public void setGameActivity(Activity activity) {
        mGameActivity = activity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }
}
