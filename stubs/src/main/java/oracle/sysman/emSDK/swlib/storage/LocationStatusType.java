// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.storage;

public class LocationStatusType {
    public static final oracle.sysman.emSDK.swlib.storage.LocationStatusType ACTIVE = new oracle.sysman.emSDK.swlib.storage.LocationStatusType();
    public LocationStatusType() {}
}
