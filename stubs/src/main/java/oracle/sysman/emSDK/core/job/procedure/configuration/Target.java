// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a target of a procedure's target list: a map value that keeps its name, type and credentials by usage, and answers a property not set yet with an empty scalar kept under its name (as a target list whose definition declares it).
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class Target extends oracle.sysman.emSDK.core.job.procedure.configuration.MapValue {
    private java.lang.String m_name;
    private java.lang.String m_type;
    private final java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference> m_credentials = new java.util.LinkedHashMap<>();
    public Target() {}
    public void addCredential(java.lang.String key, java.lang.Object cred) { m_credentials.put(key, (oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference) cred); }
    void copyTo(oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject copy) {
        super.copyTo(copy);
        oracle.sysman.emSDK.core.job.procedure.configuration.Target target = (oracle.sysman.emSDK.core.job.procedure.configuration.Target) copy;
        target.m_name = m_name;
        target.m_type = m_type;
        target.m_credentials.putAll(m_credentials);
    }
    public java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference> getCredentials() { return m_credentials; }
    public java.lang.String getName() { return m_name; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject getProperty(java.lang.String mapEntry) {
        oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject value = super.getProperty(mapEntry);
        if (value == null) {
            value = new oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue();
            setProperty(mapEntry, value);
        }
        return value;
    }
    public java.lang.String getType() { return m_type; }
    public void setName(java.lang.Object name) { m_name = name == null ? null : name.toString(); }
    public void setTrusted(boolean a0) {}
    public void setType(java.lang.String type) { m_type = type; }
}
