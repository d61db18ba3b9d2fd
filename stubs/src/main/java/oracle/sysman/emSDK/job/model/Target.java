// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and type its subclasses give it.
package oracle.sysman.emSDK.job.model;

public class Target {
    java.lang.String m_name;
    java.lang.String m_type;
    public Target() {}
    public java.lang.String getName() { return m_name; }
    public java.lang.String getType() { return m_type; }
}
