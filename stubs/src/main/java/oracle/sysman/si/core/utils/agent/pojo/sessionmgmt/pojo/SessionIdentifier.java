// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

public class SessionIdentifier {
    public SessionIdentifier() {}
    public SessionIdentifier(java.net.URI uri, java.util.Map<java.lang.String, java.lang.String> sessionPropMap) {}
    public int getIdleTimeOutInSec() { return 0; }
    public long getMaxSessionTimeInSec() { return 0; }
    public java.lang.String getProperty(java.lang.String a0) { return null; }
    public java.util.Map getPropertyMap() { return new java.util.HashMap<>(); }
    public oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.Uri getUri() { return new oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.Uri(); }
}
