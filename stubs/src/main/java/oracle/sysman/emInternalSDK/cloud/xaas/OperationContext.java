// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas;

public class OperationContext {
    public OperationContext() {}
    public static class OPERATION_TYPE {
        public static final java.lang.Object UPDATE = null;
        public OPERATION_TYPE() {}
    }
}
