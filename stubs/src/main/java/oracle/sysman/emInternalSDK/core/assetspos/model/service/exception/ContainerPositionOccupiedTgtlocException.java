// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the container, locations and occupying target it is given.
package oracle.sysman.emInternalSDK.core.assetspos.model.service.exception;

public class ContainerPositionOccupiedTgtlocException extends java.lang.RuntimeException {
    public ContainerPositionOccupiedTgtlocException() {}
    private java.lang.Object containerIdentifier, occupiedByName, occupiedByType;
    private oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor location, overlappingLocation;
    public ContainerPositionOccupiedTgtlocException(java.lang.Object containerIdentifier, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor location, java.lang.Object occupiedByName, java.lang.Object occupiedByType, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor overlappingLocation) { this.containerIdentifier = containerIdentifier; this.location = location; this.occupiedByName = occupiedByName; this.occupiedByType = occupiedByType; this.overlappingLocation = overlappingLocation; }
    public java.lang.Object getContainerIdentifier() { return containerIdentifier; }
    public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor getLocation() { return location; }
    public java.lang.String getMessage(java.util.Locale a0) { return null; }
    public java.lang.Object getOccupiedByName() { return occupiedByName; }
    public java.lang.Object getOccupiedByType() { return occupiedByType; }
    public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor getOverlappingLocation() { return overlappingLocation; }
}
