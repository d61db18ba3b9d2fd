// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class EcmOsProperty {
    public EcmOsProperty() {}
    public java.lang.Object getName() { return null; }
    public java.lang.Object getSource() { return null; }
    public java.lang.String getValue() { return null; }
}
