// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the targets and locations it is given.
package oracle.sysman.emInternalSDK.core.assetspos.model.service.exception;

public class OverlappingPositionsTgtlocException extends java.lang.RuntimeException {
    public OverlappingPositionsTgtlocException() {}
    private java.lang.Object target1, target2;
    private oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor location1, location2;
    public OverlappingPositionsTgtlocException(java.lang.Object target1, java.lang.Object target2, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor location1, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor location2) { this.target1 = target1; this.target2 = target2; this.location1 = location1; this.location2 = location2; }
    public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor getLocation1() { return location1; }
    public oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor getLocation2() { return location2; }
    public java.lang.String getMessage(java.util.Locale a0) { return null; }
    public java.lang.Object getTarget1() { return target1; }
    public java.lang.Object getTarget2() { return target2; }
}
