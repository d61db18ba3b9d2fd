// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.cloneHome;

public class CloneHomeObject {
    public CloneHomeObject() {}
    public static java.lang.Object getPlatformType(java.sql.Connection a0, java.lang.String loc) { return null; }
}
