// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.setting;

public class SettingManager {
    public SettingManager() {}
    public oracle.sysman.emInternalSDK.cfw.core.setting.GeneralSettings getGeneralSettings(java.lang.Object a0, java.lang.Object a1, boolean a2) { return new oracle.sysman.emInternalSDK.cfw.core.setting.GeneralSettings(); }
    public void saveSettings(java.lang.Object a0, java.lang.Object a1, boolean a2, oracle.sysman.emInternalSDK.cfw.core.setting.GeneralSettings generalSettings, java.lang.Object a4, boolean a5) {}
}
