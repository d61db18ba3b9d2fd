// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

public class Identifier {
    public Identifier() {}
    public java.lang.String getProperty(java.lang.String a0) { return null; }
    public java.util.Map getPropertyMap() { return new java.util.HashMap<>(); }
    public java.lang.Object getUri() { return null; }
}
