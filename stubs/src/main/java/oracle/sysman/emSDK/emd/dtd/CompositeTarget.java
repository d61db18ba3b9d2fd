// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.emd.dtd;

public class CompositeTarget {
    private java.lang.String type;
    private java.lang.String name;
    private java.lang.Object association;
    public CompositeTarget() {}
    public CompositeTarget(java.lang.String type, java.lang.String name, java.lang.Object association) { this.type = type; this.name = name; this.association = association; }
    public java.lang.Object getAssociation() { return association; }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return type; }
}
