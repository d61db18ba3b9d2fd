// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.deploy;

public class InstanceStatus {
    public static final java.lang.Object FAILED = new oracle.sysman.emInternalSDK.core.patch.deploy.InstanceStatus();
    public static final java.lang.Object RUNNING = new oracle.sysman.emInternalSDK.core.patch.deploy.InstanceStatus();
    public static final java.lang.Object SCHEDULED = new oracle.sysman.emInternalSDK.core.patch.deploy.InstanceStatus();
    public static final java.lang.Object SUCCEEDED = new oracle.sysman.emInternalSDK.core.patch.deploy.InstanceStatus();
    public InstanceStatus() {}
}
