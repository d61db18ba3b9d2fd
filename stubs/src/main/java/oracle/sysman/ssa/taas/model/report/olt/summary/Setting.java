// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.report.olt.summary;

public class Setting {
    public Setting() {}
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return null; }
    public void setName(java.lang.String name) {}
    public void setValue(java.lang.String value) {}
}
