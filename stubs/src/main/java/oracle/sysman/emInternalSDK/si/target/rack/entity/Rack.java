// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null); getPropertyValue answers the value of the loaded target property of that name (ManageableEntity's), and it does no other work.
package oracle.sysman.emInternalSDK.si.target.rack.entity;

public class Rack extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Rack() {}
}
