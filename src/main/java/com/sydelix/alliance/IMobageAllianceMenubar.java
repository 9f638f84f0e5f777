/*
 * Contract for a channel's quit handling and for showing, hiding or querying its menu bar.
 */
package com.sydelix.alliance;

import android.app.Activity;

/**
 * 渠道菜单栏接口
 */
public interface IMobageAllianceMenubar {

    boolean quit(Activity activity);

    boolean hasMenubar();

    void showMenubar(Activity activity);

    void showMenubar(Activity activity, int mobageAllianceMenubarType);

    void hideMenubar(Activity activity);
}
