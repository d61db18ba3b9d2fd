// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class OneClickConstants {
    public static final int AGENTHOMENAME_BASE = 11;
    public static final java.lang.Object AGENT_DIR_NAME = null;
    public static final java.lang.Object ATPS_WALLET_LOCATION = null;
    public static final java.lang.Object ATPS_WALLET_PASSWORD = null;
    public static final java.lang.Object CFGLOGS_LOCATION = null;
    public static final int COMMONHOMENAME_BASE = 12;
    public static final java.lang.Object COMMON_DIR_NAME = null;
    public static final java.lang.Object DBDIR_NAME = null;
    public static final int DBHOMENAME_BASE = 13;
    public static final java.lang.String DB_BASIC_CHECK = "DB_BASIC_CHECK";
    public static final java.lang.Object EMSYSDEF_PATH_IN_OH = null;
    public static final int EXTHOMENAME_BASE = 14;
    public static final java.lang.Object INSTALL_SIZES_ORAPARAM_ENTRY = null;
    public static final int OMSHOMENAME_BASE = 15;
    public static final java.lang.String OMSSECUREPORTNAME = "OMSSECUREPORTNAME";
    public static final java.lang.Object OMS_DIR_NAME = null;
    public static final java.lang.String ORACLE_HOSTNAME_LBL = "ORACLE_HOSTNAME_LBL";
    public static final java.lang.Object PLUGIN_DIR_NAME = null;
    public static final java.lang.String PluginCopyLocation = "PluginCopyLocation";
    public static final int SBINHOMENAME_BASE = 16;
    public static final java.lang.Object SKIP_AGENT_INSTALL = null;
    public static final java.lang.Object VersionFileLocation = null;
    public static final int WEBTIERHOMENAME_BASE = 17;
    public static final java.lang.Object WEBTIER_DIR_NAME = null;
    public static final java.lang.Object backupFileLocation = null;
    public static final int[] oms64bitARUIDs = new int[0];
    public static final java.lang.Object pkcs12WalletDir = null;
    public static final java.lang.Object releasePluginLstLocation = null;
    public static final java.lang.Object releasedPluginsUnzipLocation = null;
    public static final java.lang.String serviceCopyLocation = "serviceCopyLocation";
    public static final java.lang.Object staticPortsFile = null;
    public static final java.lang.String unselectedPluginCopyLocation = "unselectedPluginCopyLocation";
    public static final java.lang.String unselectedServiceCopyLocation = "unselectedServiceCopyLocation";
    public static final java.lang.Object unzipAtpWalletDir = null;
    public OneClickConstants() {}
    public static java.lang.String getTmpDirForPluginsExt(java.lang.String a0) { return null; }
}
