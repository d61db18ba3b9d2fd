// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
// A property of a target instance: its name, value and type, and whether the value is to be kept encrypted.
package oracle.sysman.emSDK.emd.dtd;

public class TargetProperty {
    private java.lang.String name;
    private java.lang.String value;
    private java.lang.String type;
    private boolean encrypted;

    public TargetProperty() {}
    public TargetProperty(oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty tmtip) { this(tmtip.getName(), tmtip.getValue()); }
    public TargetProperty(java.lang.String name, java.lang.Object m_protocol) {
        this.name = name;
        this.value = m_protocol == null ? null : m_protocol.toString();
    }
    public TargetProperty(java.lang.String name, java.lang.Object userName, java.lang.Object type) {
        this(name, userName);
        this.type = type == null ? null : type.toString();
    }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return type; }
    public java.lang.String getValue() { return value; }
    public boolean isDynamic() { return false; }
    public boolean isEncrypted() { return encrypted; }
    public void setEncrypted(boolean encrypted) { this.encrypted = encrypted; }
    public void setType(java.lang.String type) { this.type = type; }
    public void setValue(java.lang.String lDiscDomainNames) { this.value = lDiscDomainNames; }
}
