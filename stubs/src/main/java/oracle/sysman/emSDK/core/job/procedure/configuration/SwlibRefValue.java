// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a software-library reference value of a procedure configuration, keeping its URN text.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class SwlibRefValue extends oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject {
    private java.lang.String m_urn;
    public SwlibRefValue() {}
    public java.lang.String getURNString() { return m_urn; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueType getValueType() { return oracle.sysman.emSDK.core.job.procedure.configuration.ValueType.SWLIBREF; }
    void copyTo(oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject copy) { ((oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue) copy).m_urn = m_urn; }
    public void setURNString(java.lang.String paramValue) { m_urn = paramValue; }
}
