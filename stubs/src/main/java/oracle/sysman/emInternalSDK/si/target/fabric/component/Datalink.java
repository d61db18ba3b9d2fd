// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and does no other work.
package oracle.sysman.emInternalSDK.si.target.fabric.component;

public class Datalink extends oracle.sysman.emInternalSDK.core.model.target.ManageableEntity {
    public Datalink() {}
    public oracle.sysman.emInternalSDK.si.target.fabric.metrics.DataLinkConfig getDataLinkConfig() { return loaded("DataLinkConfig", null); }
}
