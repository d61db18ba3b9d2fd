// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.extensibility.plugin.unziphelper;

public class EMInstallMode {
    public static final java.lang.Object OUTOFPLACE_UPGRADE_ADD_OMS = null;
    public static final java.lang.Object OUTOFPLACE_UPGRADE_FIRST_OMS = null;
    public EMInstallMode() {}
}
