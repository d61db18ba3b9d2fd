// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.dbclone.xml;

public class TemplateManager {
    public TemplateManager() {}
    public static int compareVersion(java.lang.String targetDBVersion, java.lang.String a1) { return 0; }
}
