// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.common;

public class OperationStatus {
    public OperationStatus() {}
    public static class StatusType {
        public static final java.lang.Object ERROR = null;
        public static final java.lang.Object FAILED = null;
        public StatusType() {}
        public java.lang.String name() { return null; }
    }
}
