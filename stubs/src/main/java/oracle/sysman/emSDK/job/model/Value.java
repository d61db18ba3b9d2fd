// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the scalar text or the vector elements of a job variable.
package oracle.sysman.emSDK.job.model;

public class Value {
    java.lang.String m_string;
    java.util.List m_elements = new java.util.ArrayList<>();
    public Value() {}
    public java.util.List getElements() { return m_elements; }
    public java.lang.String getString() { return m_string; }
}
