// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.common;

public class OperationContext {
    private oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE operationType;
    public static final java.lang.Object ADD = null;
    public static final oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE CREATE = oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE.CREATE;
    public static final java.lang.Object CREATE_LIKE = null;
    public static final oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE DELETE = oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE.DELETE;
    public static final java.lang.Object PROVISION = null;
    public static final java.lang.Object REMOVE = null;
    public static final oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE UPDATE = oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE.UPDATE;
    public static final java.lang.Object VIEW = null;
    public OperationContext() {}
    public OperationContext(oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE operationType) { this.operationType = operationType; }
    public oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE getOperationType() { return operationType; }
    public void setOperationType(oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE operationType) { this.operationType = operationType; }
    public enum OPERATION_TYPE {
        ADD, CREATE, CREATE_LIKE, DELETE, PROVISION, REMOVE, UPDATE, VIEW;
    }
}
