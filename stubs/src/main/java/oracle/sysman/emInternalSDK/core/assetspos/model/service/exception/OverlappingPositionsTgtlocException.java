// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.assetspos.model.service.exception;

public class OverlappingPositionsTgtlocException extends java.lang.RuntimeException {
    public OverlappingPositionsTgtlocException() {}
    public OverlappingPositionsTgtlocException(java.lang.Object a0, java.lang.Object a1, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor a2, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor a3) {}
    public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor getLocation1() { return new oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor(); }
    public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor getLocation2() { return new oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor(); }
    public java.lang.String getMessage(java.util.Locale a0) { return null; }
    public java.lang.Object getTarget1() { return null; }
    public java.lang.Object getTarget2() { return null; }
}
