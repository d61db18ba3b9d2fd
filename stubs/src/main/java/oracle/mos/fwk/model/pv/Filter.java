// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.fwk.model.pv;

public class Filter {
    private java.lang.String type;
    private java.util.ArrayList<oracle.mos.fwk.model.pv.ValueObject> m_values = new java.util.ArrayList<>();
    public Filter() {}
    public java.lang.String getType() { return type; }
    public java.util.ArrayList<oracle.mos.fwk.model.pv.ValueObject> getValues() { return m_values; }
    public void setOpStr(java.lang.String a0) {}
    public void setType(java.lang.String type) { this.type = type; }
    public void setValues(java.util.ArrayList<oracle.mos.fwk.model.pv.ValueObject> values) { this.m_values = values; }
}
