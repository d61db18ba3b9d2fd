// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class BMPTargetsFactory {
    public BMPTargetsFactory() {}
    public static oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTargetsFactory getInstance() { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTargetsFactory(); }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.MACTarget getMacTargetInstance() { return null; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.SubnetTarget getSubnetTargetInstance() { return null; }
}
