package com.sydelix.alliance.utils;

import android.content.Context;

/**
 * 按名字查找资源 id
 */
public class MobageResource {

    private static MobageResource mInstance = null;

    private Context mContext = null;

    public static MobageResource getInstance() {
        if (mInstance == null) {
            mInstance = new MobageResource();
        }
        return mInstance;
    }

    public void initialize(Context context) {
        mContext = context;
    }

    /**
     * @return the id of the drawable of that name in the initialized context's package, 0 when there is none
     */
    public int getDrawableForId(String name) {
        return mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
    }
}
