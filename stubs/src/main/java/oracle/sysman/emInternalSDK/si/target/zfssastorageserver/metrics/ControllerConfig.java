// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics;

public class ControllerConfig {
    public ControllerConfig() {}
    public java.lang.String getControllerVersion() { return null; }
    public java.lang.String getIdentifier() { return null; }
    public java.lang.String getName() { return null; }
}
