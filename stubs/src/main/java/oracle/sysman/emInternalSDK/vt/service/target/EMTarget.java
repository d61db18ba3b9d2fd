// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.target;

public class EMTarget {
    private java.lang.Object type;
    private java.lang.Object name;
    public EMTarget() {}
    public EMTarget(java.lang.Object zoneType, java.lang.Object zoneName) { this.type = zoneType; this.name = zoneName; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return (java.lang.String) name; }
    public java.lang.String getProperty(java.lang.String a0) { return null; }
    public java.lang.Object getType() { return type; }
}
