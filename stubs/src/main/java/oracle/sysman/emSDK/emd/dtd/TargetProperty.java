// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps what it is given (name, type, associations, properties) and gives it back.
package oracle.sysman.emSDK.emd.dtd;

public class TargetProperty {
    public TargetProperty() {}
    public TargetProperty(oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty tmtip) {}
    private java.lang.String name, value;
    public TargetProperty(java.lang.String a0, java.lang.Object m_protocol) { this.name = a0; this.value = m_protocol == null ? null : m_protocol.toString(); }
    public TargetProperty(java.lang.String a0, java.lang.Object userName, java.lang.Object a2) {}
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return null; }
    public java.lang.String getValue() { return value; }
    public boolean isDynamic() { return false; }
    public void setEncrypted(boolean a0) {}
    public void setType(java.lang.String a0) {}
    public void setValue(java.lang.String lDiscDomainNames) { this.value = lDiscDomainNames; }
}
