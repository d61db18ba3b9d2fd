// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.fabric.component;

public class Datalink extends oracle.sysman.emInternalSDK.core.model.target.ManageableEntity {
    public Datalink() {}
    public oracle.sysman.emInternalSDK.si.target.fabric.metrics.DataLinkConfig getDataLinkConfig() { return new oracle.sysman.emInternalSDK.si.target.fabric.metrics.DataLinkConfig(); }
}
