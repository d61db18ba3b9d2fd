// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.job.ui;

public class DisplayCA {
    public static final oracle.sysman.emInternalSDK.core.job.ui.DisplayCA PUBLISHED = new oracle.sysman.emInternalSDK.core.job.ui.DisplayCA();
    public static final java.lang.Object SPECIFIC = null;
    public static final java.lang.Object UNPUBLISHED = null;
    public DisplayCA() {}
}
