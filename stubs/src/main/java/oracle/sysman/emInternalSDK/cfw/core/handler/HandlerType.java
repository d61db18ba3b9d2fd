// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.handler;

public class HandlerType {
    public HandlerType() {}
    public HandlerType(java.lang.Object a0, java.lang.String a1) {}
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType getHandlerType() { return null; }
    public java.lang.String getKey() { return null; }
}
