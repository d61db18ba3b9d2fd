// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.fabric.entity;

public class Fabric extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Fabric() {}
    public oracle.sysman.emInternalSDK.si.target.fabric.metrics.FabricConfig getFabricConfig() { return new oracle.sysman.emInternalSDK.si.target.fabric.metrics.FabricConfig(); }
    public java.lang.String getTimezoneRegion() { return null; }
}
