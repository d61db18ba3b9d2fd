// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and does no other work.
package oracle.sysman.emInternalSDK.si.target.fabric.entity;

public class Fabric extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Fabric() {}
    public oracle.sysman.emInternalSDK.si.target.fabric.metrics.FabricConfig getFabricConfig() { return loaded("FabricConfig", null); }
    public java.lang.String getTimezoneRegion() { return loaded("TimezoneRegion", null); }
}
