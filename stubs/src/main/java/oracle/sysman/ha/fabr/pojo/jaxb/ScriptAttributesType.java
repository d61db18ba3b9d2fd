// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class ScriptAttributesType {
    public ScriptAttributesType() {}
    public void setAnnotation(java.lang.String a0) {}
    public void setHost(java.lang.String a0) {}
    public void setHostCredentials(oracle.sysman.ha.fabr.pojo.jaxb.HostCredentialsTypeImpl a0) {}
    public void setLocation(java.lang.String a0) {}
}
