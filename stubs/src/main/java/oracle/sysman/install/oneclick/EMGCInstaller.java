// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class EMGCInstaller {
    public static java.lang.String Disk1Loc;
    public static java.lang.String EMFileLoc;
    public static boolean b_config;
    public static final boolean b_hostPassed = false;
    public static final boolean b_ignoreOUIAPIExceptions = false;
    public static final boolean b_ignore_upg_switch_over_checks = false;
    public static final boolean b_install = false;
    public static boolean b_installPlugin_inSW;
    public static boolean b_noConfig;
    public static final boolean b_noValidation = false;
    public static final boolean b_onlyConfig = false;
    public static final boolean b_onlyPluginsInstall = false;
    public static final boolean b_onlyPluginsInstallFromHome = false;
    public static final boolean b_parallelAddOmsUpg = false;
    public static final boolean b_printMap = false;
    public static final boolean b_record = false;
    public static final boolean b_rerunconfig = false;
    public static final boolean b_silentInstall = false;
    public static final boolean b_skipActiveSessionCheck = false;
    public static final boolean b_skipAgentUpgrade = false;
    public static final boolean b_skipAgtPatchCheck = false;
    public static final boolean b_skipAgtVersionCheck = false;
    public static final boolean b_skipCSAPlgCheck = false;
    public static final boolean b_skipCertPlatCheck = false;
    public static final boolean b_skipEmcaCertValidation = false;
    public static final boolean b_skipEmdrepTargetCheck = false;
    public static final boolean b_skipExa12cTargetsCheck = false;
    public static final boolean b_skipExpiredCertCheck = false;
    public static final boolean b_skipManagementLCMAdmin = false;
    public static final boolean b_skipOAMCheck = false;
    public static final boolean b_skipPortValidations = false;
    public static final boolean b_skipRuVersionCheck = false;
    public static final boolean b_skipSWLibLocValidation = false;
    public static final boolean b_skipSysmanPwdValidation = false;
    public static final boolean b_skipTLSVersionCheck = false;
    public static final boolean b_skipVTPlgCheck = false;
    public static final boolean b_startOms = false;
    public static final boolean b_supportATPD_install = false;
    public static final boolean b_supportssl_install = false;
    public static final boolean b_validationAsWarnings = false;
    public static final java.lang.Object oldOmsHomeInv = null;
    public static final boolean omsMigration = false;
    public static final boolean restart = false;
    public static final java.lang.Object s_prereqXmlLoc = null;
    public static final java.lang.String s_timeStampForLogs = "s_timeStampForLogs";
    public EMGCInstaller() {}
    public static void cleanUP() {}
    public static java.lang.String getEmSysDefXml() { return null; }
    public static java.lang.Object getOMSPatchesDir() { return null; }
    public static java.lang.String getPluginLocation() { return null; }
    public static java.lang.String getRecordDestFilePath() { return null; }
    public static java.lang.String getStaticPortsIniFile() { return null; }
    public static boolean isGUI() { return false; }
    public static boolean isSilentInstall() { return false; }
    public static boolean isUpgMigFlagPassed() { return false; }
    public static java.util.HashMap CmdLineOptionsHashMap = new java.util.HashMap<>();
}
