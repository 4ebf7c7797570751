/*
 * Shared UI singletons; init creates new settings and rate popups and clears menuUI, which each
 * new MenuUI sets in its constructor.
 */
package extend.relax.ui;

import extend.relax.ui.popup.RatePopup;
import extend.relax.ui.popup.SettingPopup;

public class GlobalVar {
    public static SettingPopup settingPopup;
    public static MenuUI menuUI;
    public static RatePopup ratePopup;

    public static void init(){
        settingPopup = new SettingPopup();
        ratePopup = new RatePopup();
        menuUI = null;
    }
}
