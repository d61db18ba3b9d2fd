// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class OSServiceTargetComponentConfig {
    public OSServiceTargetComponentConfig() {}
    public java.lang.String getServiceDesc() { return null; }
    public java.lang.String getServiceId() { return null; }
    public java.lang.String getServiceName() { return null; }
    public java.lang.String getServiceState() { return null; }
    public java.lang.String getServiceTime() { return null; }
}
