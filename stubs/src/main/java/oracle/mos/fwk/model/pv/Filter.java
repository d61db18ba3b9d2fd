// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.pv;

public class Filter {
    public Filter() {}
    public java.lang.String getType() { return null; }
    public java.util.ArrayList<oracle.mos.fwk.model.pv.ValueObject> getValues() { return new java.util.ArrayList<>(); }
    public void setOpStr(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
    public void setValues(java.util.ArrayList<oracle.mos.fwk.model.pv.ValueObject> values) {}
}
