// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null); getPropertyValue answers null (ManageableEntity keeps no target property by name), and it does no other work.
package oracle.sysman.emInternalSDK.si.target.rack.entity;

public class Rack extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Rack() {}
    public java.lang.String getPropertyValue(java.lang.String propertyName) { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.core.model.target.TargetProperty> getTargetProperties() { return loaded("TargetProperties", new java.util.ArrayList<>()); }
}
