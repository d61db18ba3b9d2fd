// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.extensibility.plugin.unziphelper;

public class EMMessage {
    public EMMessage() {}
    public java.lang.Object getMessage(java.util.Locale a0) { return null; }
    public java.lang.Object getRecommendation(java.util.Locale a0) { return null; }
}
