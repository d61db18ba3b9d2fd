// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.common;

public class Status {
    public Status() {}
    public java.lang.String getLog() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.common.OperationStatus.StatusType getStatusType() { return new oracle.sysman.emInternalSDK.cfw.core.common.OperationStatus.StatusType(); }
}
