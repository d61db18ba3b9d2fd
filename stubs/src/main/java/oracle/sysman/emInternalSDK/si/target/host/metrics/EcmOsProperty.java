// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class EcmOsProperty {
    private java.lang.Object name;
    private java.lang.Object source;
    private java.lang.String value;
    public EcmOsProperty() {}
    public java.lang.Object getName() { return name; }
    public java.lang.Object getSource() { return source; }
    public java.lang.String getValue() { return value; }
    public void setName(java.lang.Object name) { this.name = name; }
    public void setSource(java.lang.Object source) { this.source = source; }
    public void setValue(java.lang.String value) { this.value = value; }
}
