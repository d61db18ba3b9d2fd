// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.cloneHome;

public class ExFilesXMLUtil {
    public ExFilesXMLUtil() {}
    public java.lang.String getExcludeFiles(java.lang.String productIntName) { return null; }
    public static oracle.sysman.eml.ecm.cloneHome.ExFilesXMLUtil getInstance(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.eml.ecm.cloneHome.ExFilesXMLUtil(); }
}
