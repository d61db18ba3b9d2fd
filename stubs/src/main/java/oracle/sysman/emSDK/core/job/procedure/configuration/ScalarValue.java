// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a scalar value of a procedure configuration, keeping the text it is given.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class ScalarValue extends oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject {
    private java.lang.String m_value;
    public ScalarValue() {}
    public java.lang.String getActualValue() { return m_value; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueType getValueType() { return oracle.sysman.emSDK.core.job.procedure.configuration.ValueType.SCALAR; }
    void copyTo(oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject copy) { ((oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue) copy).m_value = m_value; }
    public void setActualValue(java.lang.Object dir) { m_value = dir == null ? null : dir.toString(); }
}
