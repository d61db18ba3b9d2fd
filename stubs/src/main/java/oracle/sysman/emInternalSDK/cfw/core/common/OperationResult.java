// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.common;

public class OperationResult {
    public OperationResult() {}
    public oracle.sysman.emInternalSDK.cfw.core.common.Status getStatus() { return new oracle.sysman.emInternalSDK.cfw.core.common.Status(); }
}
