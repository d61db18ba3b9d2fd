// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.assetspos.model.service.exception;

public class ContainerPositionOccupiedTgtlocException extends java.lang.RuntimeException {
    public ContainerPositionOccupiedTgtlocException() {}
    public ContainerPositionOccupiedTgtlocException(java.lang.Object a0, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor a1, java.lang.Object a2, java.lang.Object a3, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor a4) {}
    public java.lang.Object getContainerIdentifier() { return null; }
    public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor getLocation() { return new oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor(); }
    public java.lang.String getMessage(java.util.Locale a0) { return null; }
    public java.lang.Object getOccupiedByName() { return null; }
    public java.lang.Object getOccupiedByType() { return null; }
    public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor getOverlappingLocation() { return new oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor(); }
}
