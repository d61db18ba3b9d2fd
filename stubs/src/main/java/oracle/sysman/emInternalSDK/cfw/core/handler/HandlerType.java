// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the entity type and key it is made with and gives them back.
package oracle.sysman.emInternalSDK.cfw.core.handler;

public class HandlerType {
    private oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType handlerType;
    private java.lang.String key;
    public HandlerType() {}
    public HandlerType(java.lang.Object entityType, java.lang.String key) { handlerType = (oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType) entityType; this.key = key; }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType getHandlerType() { return handlerType; }
    public java.lang.String getKey() { return key; }
}
