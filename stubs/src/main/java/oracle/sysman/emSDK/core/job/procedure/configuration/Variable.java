// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a variable of a procedure's configuration data: keeps its name, its value (typed as the value kinds the callers cast it to) and whether it is locked; a variable never given a value holds an empty scalar, as a procedure's plain variable does; a copy (a request's of its template's) holds a copy of its value, however it was set.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class Variable<T extends oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject> {
    private java.lang.String m_name;
    private T m_value;
    private boolean m_locked;
    private boolean m_given;
    public Variable() {}
    public Variable(java.lang.String name) { m_name = name; }
    @SuppressWarnings("unchecked")
    Variable(oracle.sysman.emSDK.core.job.procedure.configuration.Variable<T> template) {
        m_name = template.m_name;
        m_value = template.m_value == null ? null : (T) template.m_value.copy();
        m_locked = template.m_locked;
        m_given = template.m_given;
    }
    public java.lang.Object getName() { return m_name; }
    @SuppressWarnings("unchecked")
    public T getValue() {
        if (m_value == null && !m_given) {
            m_value = (T) new oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue();
        }
        return m_value;
    }
    boolean isGiven() { return m_given; }
    public boolean isLocked() { return m_locked; }
    public void lock() { m_locked = true; }
    public void setValue(T value) { m_value = value; m_given = true; }
    public void unlock() { m_locked = false; }
}
