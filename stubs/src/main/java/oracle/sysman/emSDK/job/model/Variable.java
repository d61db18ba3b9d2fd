// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and value its subclasses give it, a list of strings (or a VectorObject's) as a list value of scalars, anything else as a scalar value.
package oracle.sysman.emSDK.job.model;

public class Variable {
    java.lang.String m_name;
    java.lang.Object m_type;
    final oracle.sysman.emSDK.job.model.Value m_value = new oracle.sysman.emSDK.job.model.Value();
    public Variable() {}
    public java.lang.String getName() { return m_name; }
    public java.lang.Object getType() { return m_type; }
    public oracle.sysman.emSDK.job.model.Value getValue() { return m_value; }
    protected void setNameAndValue(java.lang.String name, java.lang.Object value) {
        m_name = name;
        if (value instanceof oracle.sysman.emSDK.job.model.VectorObject) value = ((oracle.sysman.emSDK.job.model.VectorObject) value).elements;
        if (value instanceof java.lang.String[]) {
            m_type = oracle.sysman.emSDK.job.model.JobEngineConstants.ValueType.LIST;
            for (java.lang.String s : (java.lang.String[]) value) m_value.m_elements.add(new oracle.sysman.emSDK.job.model.ScalarObject(s));
        } else {
            m_type = oracle.sysman.emSDK.job.model.JobEngineConstants.ValueType.SCALAR;
            m_value.m_string = value == null ? null : value.toString();
        }
    }
}
