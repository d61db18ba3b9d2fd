// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 064) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class OSBAdminServerType extends oracle.xml.jaxb.JaxbNode {
    public OSBAdminServerType() {}
    public java.lang.String getDomainTargetName() { return null; }
    public java.lang.String getHost() { return null; }
    public oracle.sysman.ha.fabr.pojo.jaxb.OSBHostCredentials getOSBHostCredentials() { return new oracle.sysman.ha.fabr.pojo.jaxb.OSBHostCredentials(); }
}
