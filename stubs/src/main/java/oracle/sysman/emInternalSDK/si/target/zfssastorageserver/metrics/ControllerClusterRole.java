// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics;

public class ControllerClusterRole {
    public ControllerClusterRole() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getState() { return null; }
}
