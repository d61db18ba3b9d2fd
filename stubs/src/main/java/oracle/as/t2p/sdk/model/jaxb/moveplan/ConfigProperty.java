// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.as.t2p.sdk.model.jaxb.moveplan;

public class ConfigProperty {
    private java.lang.String value;
    public ConfigProperty() {}
    public java.util.List<oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty> getConfigProperty() { return new java.util.ArrayList<>(); }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return value; }
    public void setValue(java.lang.String value) { this.value = value; }
}
