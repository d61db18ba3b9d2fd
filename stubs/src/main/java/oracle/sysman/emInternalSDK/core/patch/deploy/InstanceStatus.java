// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.deploy;

public class InstanceStatus {
    public static final java.lang.Object FAILED = null;
    public static final java.lang.Object RUNNING = null;
    public static final java.lang.Object SCHEDULED = null;
    public static final java.lang.Object SUCCEEDED = null;
    public InstanceStatus() {}
}
