// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.target;

public class EMTarget {
    public EMTarget() {}
    public EMTarget(java.lang.Object zoneType, java.lang.Object zoneName) {}
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getProperty(java.lang.String a0) { return null; }
    public java.lang.Object getType() { return null; }
}
