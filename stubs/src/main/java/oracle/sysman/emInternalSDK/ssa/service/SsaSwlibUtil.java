// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.service;

public class SsaSwlibUtil {
    public SsaSwlibUtil() {}
    public static oracle.sysman.emSDK.swlib.component.ComponentCategory getComponentCategory(oracle.sysman.emSDK.swlib.component.ComponentManager componentManager, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4, boolean a5) { return new oracle.sysman.emSDK.swlib.component.ComponentCategory(); }
    public static java.lang.String getSSASetupTopLevelSwlibFolderForIaaS() { return null; }
}
