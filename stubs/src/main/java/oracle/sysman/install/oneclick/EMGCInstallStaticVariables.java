// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses; FULL_HOSTNAME holds this host's full name, b_isUNIX tells a host whose file separator is '/', the rest does no real work.
package oracle.sysman.install.oneclick;

public class EMGCInstallStaticVariables {
    public static java.lang.String AGENT_BASE_DIR;
    public static java.lang.String AGENT_ORACLE_HOME;
    public static final boolean ALWAYS_UPGRADE_DEFAULTPLUGINS = false;
    public static final boolean ALWAYS_UPGRADE_NON_DEFAULTPLUGINS = false;
    public static java.lang.String ASPATCHSETENGINEJAR;
    public static java.lang.String ASPATCHSETEXTLOC;
    public static final java.lang.String AUTO = "AUTO";
    public static final java.lang.String AUTOCORRECTION = "AUTOCORRECTION";
    public static java.lang.String BASEDIR;
    public static boolean B_UPGRADE;
    public static final java.lang.String CONFIGUREGC_ORACLE_HOME = "CONFIGUREGC_ORACLE_HOME";
    public static int ConfigurePercentage;
    public static java.lang.String CurrentInstallSummaryFile;
    public static boolean DEBUG;
    public static java.lang.String Disk1Loc;
    public static final java.lang.Object Disk1StageLoc = null;
    public static final java.lang.String EMFileLoc = "EMFileLoc";
    public static java.lang.String EMGC_TEMPDIR;
    public static final int EMPTY_METADATA = 5;
    public static final boolean ENABLE_SEED_DB = false;
    public static final java.lang.String FAILED = "FAILED";
    public static java.lang.String FIRST_ORACLE_HOME;
    public static final java.lang.String FULL_HOSTNAME;
    static {
        // this host's name, with its domain when the name service gives one
        java.lang.String name;
        try {
            java.net.InetAddress local = java.net.InetAddress.getLocalHost();
            name = local.getHostName();
            java.lang.String canonical = local.getCanonicalHostName();
            if (canonical.toLowerCase().startsWith(name.toLowerCase() + ".")) name = canonical;
        } catch (java.net.UnknownHostException e) {
            name = java.net.InetAddress.getLoopbackAddress().getHostName();
        }
        FULL_HOSTNAME = name;
    }
    public static final java.lang.String INFO = "INFO";
    public static int INSTALL_TYPE;
    public static final int INVALID_METADATA = 6;
    public static int InstallPercentage;
    public static boolean IsAdminHost;
    public static final java.lang.String JAVA_VERSION = "JAVA_VERSION";
    public static final int JDBCBugId = 7;
    public static final java.lang.String MANUAL = "MANUAL";
    public static int NAVIGATION_DIRECTION;
    public static final java.lang.String NOT_REQUIRED = "NOT_REQUIRED";
    public static int NO_OF_TARGETS;
    public static final oracle.sysman.install.oneclick.EMGCInstallStaticVariables OBSOLETE_PLUGINS_FOR_UPGRADE = new oracle.sysman.install.oneclick.EMGCInstallStaticVariables();
    public static java.lang.String OMS_ORACLE_HOME;
    public static final boolean ORACLE_COMMON_INSTALL_REQUIRED = false;
    public static final boolean ORACLE_COMMON_PATCHSET_REQUIRED = false;
    public static final java.lang.String ORACLE_HOME_EXT = "ORACLE_HOME_EXT";
    public static java.lang.String ORACLE_HOSTNAME;
    public static java.lang.String ORACLE_MIDDLEWARE_HOME_LOCATION;
    public static final boolean ORACLE_WT_INSTALL_REQUIRED = false;
    public static final boolean ORACLE_WT_PATCHSET_REQUIRED = false;
    public static final java.util.HashMap OUIDeinstallInputMap = new java.util.HashMap<>();
    public static final java.lang.String OracleLogoImage = null;
    public static int PLUGIN_ONEOFFS_COUNT;
    public static java.lang.String PLUGIN_TEMPDIR;
    public static final java.net.URI PREREQ_RESULT_REPORT = null;
    public static final java.awt.Insets PanelDescInsets = null;
    public static final java.lang.String RERUN = "RERUN";
    public static boolean SEED_DB_FOUND;
    public static boolean SHOW_CONFIRM_DIALOG;
    public static boolean SIMPLE_INSTALL;
    public static final boolean SKIP_DISK_SPACE_CHECK = false;
    public static final boolean SKIP_PREREQ_PAGE = false;
    public static final java.lang.Object SPACE_REQUIRED = null;
    public static final java.lang.String SUCCEEDED = "SUCCEEDED";
    public static final java.lang.String TLS_VERSION_CHECK_REPORT = "TLS_VERSION_CHECK_REPORT";
    public static final int VALID_METADATA = 8;
    public static final java.lang.String VT_PLG_CHECK_REPORT = "VT_PLG_CHECK_REPORT";
    public static final java.lang.String WARNING = "WARNING";
    public static java.lang.String WLS_JAVA_HOME;
    public static final java.lang.String YES = "YES";
    public static final java.net.URI actualizationLogFilePath = null;
    public static final java.lang.String addonInputFile = "addonInputFile";
    public static final java.lang.String agentSummaryFileName = "agentSummaryFileName";
    public static final java.util.Map<java.lang.String, oracle.sysman.install.oneclick.util.EMGCPluginModel> alreadyInstalledPlugins = new java.util.HashMap<>();
    public static boolean applyUpdates;
    public static final boolean b_installingPatchset = false;
    public static final boolean b_isUNIX = java.io.File.separatorChar == '/';
    public static final java.lang.Object backgroundImage = null;
    public static final javax.swing.ImageIcon configFailureStatusImageIcon = null;
    public static final javax.swing.ImageIcon configSuccessStatusImageIcon = null;
    public static final java.util.List<java.lang.String> coreOMSPlugins = new java.util.ArrayList<>();
    public static int countofPluginsNotShownForUpgrade;
    public static java.lang.Object currentRspFile;
    public static oracle.bali.ewt.wizard.WizardPage currentWizardPage;
    public static int currentWizardPageIndex;
    public static final java.lang.String downloadlocation = "downloadlocation";
    public static oracle.sysman.install.oneclick.EMGCDWizard dynamicWizard;
    public static java.lang.String emSysDefPluginPatchesLoc;
    public static java.lang.String emSystemDefinitionFile;
    public static java.lang.String[][] emdbPrereqResult;
    public static oracle.bali.ewt.wizard.dWizard.DynamicSequence2 emgcSequencer;
    public static oracle.bali.ewt.validate.Validator emgcValidator;
    public static oracle.bali.ewt.wizard.dWizard.SequenceSeries2 emgcseries;
    public static boolean errorPromptForWindows;
    public static final java.awt.Insets firstCompsInRowInsets = null;
    public static final java.awt.event.FocusListener focusListenerForToolTip = null;
    public static final java.util.Map globalHashMap = new java.util.HashMap<>();
    public static final java.lang.String headerImage = null;
    public static java.util.ArrayList<java.lang.String> higherRevisionPluginsforCopy;
    public static final boolean isATPSDB = false;
    public static final java.lang.Object isLCMUserExist = null;
    public static boolean is_CloudDB;
    public static boolean is_ConnectionStringValid;
    public static final java.lang.String jewtPropertiesfile = "jewtPropertiesfile";
    public static java.util.HashMap<java.lang.String, oracle.sysman.install.oneclick.util.EMGCPluginModel> migratePluginsSelectionsModel;
    public static java.util.HashMap<java.lang.String, oracle.sysman.install.oneclick.util.EMGCPluginModel> newDepPluginsSelectionsModel;
    public static final oracle.sysman.install.oneclick.Ngoui_inputs ngoui_inputs = new oracle.sysman.install.oneclick.Ngoui_inputs();
    public static final java.lang.Object noseedResponseFile = null;
    public static final java.lang.String noseedSummaryFileName = "noseedSummaryFileName";
    public static final java.lang.String noseedValidteXmlFile = "noseedValidteXmlFile";
    public static oracle.bali.ewt.wizard.WizardPage oInstallUpdatesInfo;
    public static final java.util.List obsoletePluginsSet = new java.util.ArrayList<>();
    public static final java.lang.Object omsFeaturesetName = null;
    public static final java.lang.String omsSummaryFileName = "omsSummaryFileName";
    public static final oracle.sysman.install.oneclick.OneclickProps oneclickProps = new oracle.sysman.install.oneclick.OneclickProps();
    public static final java.lang.Object oraclehomepropertiesXmlFile = null;
    public static final java.awt.Insets otherCompsInRowInsets = null;
    public static oracle.sysman.oii.oiic.OiicAPIInstaller ouiAPIInstaller;
    public static final java.awt.Insets panelInsets = null;
    public static final java.util.Map pluginHomeInfo = new java.util.HashMap<>();
    public static java.lang.String pluginLocationFromInstallUpdates;
    public static java.lang.String pluginsDirectory;
    public static java.util.ArrayList<oracle.sysman.install.oneclick.util.EMGCPluginModel> pluginsNeededForMigrate;
    public static final oracle.sysman.install.oneclick.PluginsNeededForUpgrade pluginsNeededForUpgrade = new oracle.sysman.install.oneclick.PluginsNeededForUpgrade();
    public static oracle.sysman.install.oneclick.util.EMGCPluginModel[] pluginsSelectionsModel;
    public static java.lang.Object[][] portsDialogValues;
    public static oracle.bali.ewt.wizard.WizardPage previousWizardPage;
    public static int previousWizardPageIndex;
    public static final java.lang.String progressImage = "progressImage";
    public static java.lang.String rcuLCMUserLogFilePath;
    public static final java.net.URI rcuLogFilePath = null;
    public static final java.lang.String released_plugins_zip = "released_plugins_zip";
    public static java.lang.String repoLcmUserName;
    public static final java.lang.Object s_resourceCenterLinksFile = null;
    public static final java.lang.Object s_resourceCenterLinksFileExt = null;
    public static final java.lang.String s_scratchPath = "s_scratchPath";
    public static final java.lang.String s_staticPortsRangeFile = "s_staticPortsRangeFile";
    public static final java.lang.String s_staticPortsRangeFileForUpgrade = "s_staticPortsRangeFileForUpgrade";
    public static final java.lang.String s_transientVariablesFile = "s_transientVariablesFile";
    public static final java.lang.String schemaFile = "schemaFile";
    public static final oracle.sysman.install.oneclick.SchemaUserList schemaUserList = new oracle.sysman.install.oneclick.SchemaUserList();
    public static final java.lang.String scratchPath = "scratchPath";
    public static final java.lang.String seedSummaryFileName = "seedSummaryFileName";
    public static final java.util.List<java.lang.String> serviceOparList = new java.util.ArrayList<>();
    public static final boolean sharedLocationConfigured = false;
    public static final java.lang.Object shiphomePropertiesXmlFile = null;
    public static final boolean showDbPreReqPageOnly = false;
    public static final boolean showUpdatesPageOnly = false;
    public static final boolean strictXmlValidation = false;
    public static final java.util.List<oracle.sysman.install.oneclick.util.EMGCPluginModel> undeployedPluginsForAddOMS = new java.util.ArrayList<>();
    public static final java.lang.Object unziplocation = null;
    public static java.util.HashMap<java.lang.String, oracle.sysman.install.oneclick.util.EMGCPluginModel> upgradePluginsSelectionsModel;
    public static final java.lang.String upgradeTipImage = "upgradeTipImage";
    public static final java.lang.String upgradeValidateXmlFile = "upgradeValidateXmlFile";
    public static final boolean upgrade_from_12_to_13 = false;
    public static boolean upgrade_from_1301_to_1302;
    public EMGCInstallStaticVariables() {}
    public static boolean contains(java.lang.String a0) { return false; }
    public static oracle.sysman.install.oneclick.GetcshManager getcshManager() { return new oracle.sysman.install.oneclick.GetcshManager(); }
    public static class BusyProcessingDialog {
        public BusyProcessingDialog() {}
        public static void repaint() {}
    }
    public static java.util.HashMap CommonHashMap = new java.util.HashMap<>();
    public static class OMSBuiltinPlugins {
        public OMSBuiltinPlugins() {}
        public static void add(java.lang.String a0) {}
        public static boolean contains(java.lang.String a0) { return false; }
        public static void forEach(java.util.function.Consumer a0) {}
        public static java.lang.String get(int index) { return null; }
        public static int size() { return 0; }
    }
    public static java.util.HashMap OUIInputMap = new java.util.HashMap<>();
    /** The root scripts the installed homes ask to run, in the order found. */
    public static java.util.List RootSHList = new java.util.ArrayList();
}
