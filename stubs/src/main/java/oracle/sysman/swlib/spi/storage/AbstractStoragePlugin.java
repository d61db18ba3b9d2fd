// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.spi.storage;

public class AbstractStoragePlugin {
    public AbstractStoragePlugin() {}
    public java.util.List getAllConfiguredStorageLocations(oracle.sysman.emSDK.swlib.storage.LocationStatusType[] statusList) { return new java.util.ArrayList<>(); }
}
