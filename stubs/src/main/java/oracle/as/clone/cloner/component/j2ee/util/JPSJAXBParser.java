// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.as.clone.cloner.component.j2ee.util;

public class JPSJAXBParser {
    public JPSJAXBParser() {}
    public JPSJAXBParser(java.lang.String a0) {}
    public void getSecurityStoreParams() {}
    public boolean isIsDB() { return false; }
    public boolean isIsLDAP() { return false; }
}
