// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class CorrelationIdentifier {
    private java.lang.Object key;
    private java.lang.String value;
    public CorrelationIdentifier() {}
    public java.lang.Object getKey() { return key; }
    public java.lang.String getValue() { return value; }
    public void setKey(java.lang.Object key) { this.key = key; }
    public void setValue(java.lang.String value) { this.value = value; }
}
