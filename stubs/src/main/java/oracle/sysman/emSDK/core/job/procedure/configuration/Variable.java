// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a variable of a procedure's configuration data: keeps its name, its value (typed as the value kinds the callers cast it to) and whether it is locked.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class Variable<T extends oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject> {
    private java.lang.String m_name;
    private T m_value;
    private boolean m_locked;
    public Variable() {}
    public Variable(java.lang.String name) { m_name = name; }
    public java.lang.Object getName() { return m_name; }
    public T getValue() { return m_value; }
    public boolean isLocked() { return m_locked; }
    public void lock() { m_locked = true; }
    public void setValue(T a0) { m_value = a0; }
    public void unlock() { m_locked = false; }
}
