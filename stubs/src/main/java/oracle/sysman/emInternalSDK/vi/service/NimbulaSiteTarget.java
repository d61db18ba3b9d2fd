// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and type it is made with (a context's site target).
package oracle.sysman.emInternalSDK.vi.service;

public class NimbulaSiteTarget {
    private java.lang.String name;
    private java.lang.String type;
    public NimbulaSiteTarget() {}
    public NimbulaSiteTarget(java.lang.String name, java.lang.String type) { this.name = name; this.type = type; }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return type; }
}
