// Stand-in for a class of the project's own package fmw.provisioning.model.common.bean (part 044) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.common.bean;

public class VirtualTarget {
    public VirtualTarget() {}
    public java.lang.Object getDisplayValue() { return null; }
    public java.lang.String getHostNames() { return null; }
    public java.lang.Object getTarget() { return null; }
    public java.lang.String getUriPrefix() { return null; }
}
