// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.setting;

public class SettingManagerFactory {
    public SettingManagerFactory() {}
    public static oracle.sysman.emInternalSDK.cfw.core.setting.SettingManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.cfw.core.setting.SettingManagerFactory(); }
    public oracle.sysman.emInternalSDK.cfw.core.setting.SettingManager getSettingManager(oracle.sysman.emInternalSDK.cfw.core.CfwContext a0) { return new oracle.sysman.emInternalSDK.cfw.core.setting.SettingManager(); }
}
