// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.util.maps;

public class EmImageMap {
    public EmImageMap() {}
    public oracle.sysman.emSDK.view.util.maps.Availability getAvailability() { return new oracle.sysman.emSDK.view.util.maps.Availability(); }
    public oracle.sysman.emSDK.view.util.maps.AvailabilityLabel getAvailabilityLabel() { return new oracle.sysman.emSDK.view.util.maps.AvailabilityLabel(); }
}
