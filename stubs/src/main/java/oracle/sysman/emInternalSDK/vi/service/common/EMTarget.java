// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.common;

public class EMTarget {
    private java.lang.String name;
    private java.lang.String type;
    public EMTarget() {}
    public EMTarget(java.lang.String rp, java.lang.String type) { this.name = rp; this.type = type; }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return type; }
}
