// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel;

public class PageUtil {
    public PageUtil() {}
    public static java.lang.String getFormattedPageTitleWithCustomContext(java.lang.String a0, java.lang.String targetName) { return null; }
}
