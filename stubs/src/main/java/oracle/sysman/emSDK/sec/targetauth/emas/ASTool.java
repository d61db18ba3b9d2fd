// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.targetauth.emas;

public class ASTool {
    public ASTool() {}
    public static java.lang.String getFMWControlUrl(java.lang.String domainTargetName, java.lang.String a1) { return null; }
    public static java.util.ArrayList<java.lang.String> getUrlsNew(java.lang.String m_domainName, java.lang.String a1) { return new java.util.ArrayList<>(); }
}
