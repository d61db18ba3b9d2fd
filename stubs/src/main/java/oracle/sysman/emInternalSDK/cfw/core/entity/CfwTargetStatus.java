// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.entity;

public class CfwTargetStatus {
    public static final oracle.sysman.emInternalSDK.cfw.core.entity.CfwTargetStatus STATUS_DOWN = new oracle.sysman.emInternalSDK.cfw.core.entity.CfwTargetStatus();
    public static final oracle.sysman.emInternalSDK.cfw.core.entity.CfwTargetStatus STATUS_UP = new oracle.sysman.emInternalSDK.cfw.core.entity.CfwTargetStatus();
    public CfwTargetStatus() {}
    public static java.lang.Object getValue() { return null; }
}
