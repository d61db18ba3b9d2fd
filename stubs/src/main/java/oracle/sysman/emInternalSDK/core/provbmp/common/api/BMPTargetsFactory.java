// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the MAC and subnet targets it hands out are the tree's own (282).
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class BMPTargetsFactory {
    public BMPTargetsFactory() {}
    public static oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTargetsFactory getInstance() { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTargetsFactory(); }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.MACTarget getMacTargetInstance() { return new oracle.sysman.vt.ovsprovisioning.ui.deployment.MACTargetImpl(); }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.SubnetTarget getSubnetTargetInstance() { return new oracle.sysman.vt.ovsprovisioning.ui.deployment.SubnetTargetImpl(); }
}
