/*
 * Converts the selections made across the cluster provisioning wizard into a stored configuration
 * template, and reads such a template back into the wizard's beans. saveConfiguration opens a
 * repository connection, builds template metadata and an empty template, then the add*Details
 * helpers write values as string parameters on two software products, GRID_INFRASTRUCTURE and
 * DATABASE. addSourceDetails creates those two products and the later helpers only look them up,
 * so it must run first. The overloaded populateBean methods do the reverse: each reads the keys
 * for one bean from those products and sets only the values that are present. Both directions
 * share the key constants and the list encodings (comma and colon joined disk group lists,
 * percent-separated device fields), so a change on one side needs the matching change on the
 * other.
 */
package oracle.sysman.pp.racprov.ui.eleven2.util;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.pp.common.config.api.ConfigurationManager;
import oracle.sysman.pp.common.config.api.ConfigurationManagerFactory;
import oracle.sysman.pp.common.config.api.ConfigurationTemplate;
import oracle.sysman.pp.common.config.api.ConfigurationTemplateMetadata;
import oracle.sysman.pp.common.config.api.SoftwareProduct;
import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;
import oracle.sysman.pp.common.ui.fsstorage.beans.FSStorageSegmentBean;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelOutput;
import oracle.sysman.pp.common.ui.rac.sourceselection.beans.SoftwareLibraryDetails;
import oracle.sysman.pp.common.ui.rac.sourceselection.beans.StageLocDetails;
import oracle.sysman.pp.common.ui.rac.targetselection.beans.RACTargetSelectionBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ClusterConfigBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.CredsBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.DbConfigBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.SourceTgtSelBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.StorageBean;

import org.apache.log4j.Category;

public class RacProvisioningConfigurationUtil
{
    /**
     * Log4j category shared by every method; debug lines trace values written or read, and error
     * lines record the exceptions the methods catch and swallow.
     */
    private static final Category LOGGER                            = Category.getInstance(RacProvisioningConfigurationUtil.class);

    // Config param constants

    private static final String   GRID_INFRASTRUCTURE               = "GridInfrastructure";
    /**
     * Names of the two software products added to every saved template. Grid infrastructure and
     * database parameters are stored under separate products, and a key must be read from the same
     * product it was written to.
     */
    private static final String   DATABASE                          = "Database";
    /**
     * Holds the chosen source option, one of srcSelSftLibSel, srcInstHomeSel or srcStageLocSel;
     * the loaders branch on this value as read from the GRID_INFRASTRUCTURE product.
     */
    private static final String   SOURCE_TYPE                       = "SOURCE_TYPE";
    private static final String   SWLIB                             = "SWLIB";
    private static final String   EI                                = "EI";
    private static final String   STAGE_LOC                         = "STAGE_LOC";
    private static final String   GI_COMP_NAME                      = "GI_COMP_NAME";
    private static final String   GI_COMP_LOC                       = "GI_COMP_LOC";
    private static final String   RAC_COMP_NAME                     = "RAC_COMP_NAME";
    private static final String   RAC_COMP_LOC                      = "RAC_COMP_LOC";
    private static final String   GI_FILE_NAME                      = "GI_FILE_NAME";
    private static final String   RAC_FILE_NAME                     = "RAC_FILE_NAME";
    private static final String   STAGE_LOC_HOST                    = "STAGE_LOC_HOST";

    /**
     * Group names from the credentials page; the three ASM_ keys go on the GRID_INFRASTRUCTURE
     * product, while DB_OPER and DB_ADMIN go on DATABASE.
     */
    private static final String   ASM_DB_ADMIN                      = "ASM_DB_ADMIN";
    private static final String   ASM_INST_OPER                     = "ASM_INST_OPER";
    private static final String   ASM_INST_ADMIN                    = "ASM_INST_ADMIN";
    private static final String   DB_OPER                           = "DB_OPER";
    private static final String   DB_ADMIN                          = "DB_ADMIN";

    private static final String   SCAN_PORT                         = "SCAN_PORT";
    private static final String   GNS_ENABLED                       = "GNS_ENABLED";
    private static final String   GI_HOME_LOC                       = "GI_HOME_LOC";
    private static final String   GI_BASE_LOC                       = "GI_BASE_LOC";
    private static final String   GI_HOME_NAME                      = "GI_HOME_NAME";
    private static final String   WORK_DIR                          = "WORK_DIR";
    private static final String   ADD_PARAMS                        = "ADD_PARAMS";

    private static final String   RAC_HOME_LOC                      = "RAC_HOME_LOC";
    private static final String   RAC_BASE_LOC                      = "RAC_BASE_LOC";
    private static final String   RAC_HOME_NAME                     = "RAC_HOME_NAME";

    private static final String   DBCA_CMD_LINE_FLAGS               = "DBCA_CMD_LINE_FLAGS";
    private static final String   USE_CUSTOM_RESPONSE_FILE          = "USE_CUSTOM_RESPONSE_FILE";
    private static final String   USE_CUSTOM_TEMPLATE_FILE          = "USE_CUSTOM_TEMPLATE_FILE";
    private static final String   RESPONSE_FILE_SOURCE_TYPE         = "RESPONSE_FILE_SOURCE_TYPE";
    private static final String   TEMPLATE_FILE_SOURCE_TYPE         = "TEMPLATE_FILE_SOURCE_TYPE";
    private static final String   DEST_HOST                         = "DEST_HOST";
    private static final String   RESPONSE_FILE_COMP_LOC            = "RESPONSE_FILE_COMP_LOC";
    private static final String   TEMPLATE_FILE_COMP_LOC            = "TEMPLATE_FILE_COMP_LOC";
    private static final String   RESPONSE_FILE_LOC                 = "RESPONSE_FILE_LOC";
    private static final String   TEMPLATE_FILE_LOC                 = "TEMPLATE_FILE_LOC";
    private static final String   DB_CONFIG_TYPE                    = "DB_CONFIG_TYPE";
    private static final String   CREATE_DB_INSTANCE                = "CREATE_DB_INSTANCE";
    private static final String   ENABLE_BACKUP                     = "ENABLE_BACKUP";

    private static final String   CARDINALITY                       = "CARDINALITY";

    private static final String   REF_DB_TARGET                     = "REF_DB_TARGET";
    private static final String   REF_HOST                          = "REF_HOST";
    private static final String   REF_HOST_WORK_DIR                 = "REF_HOST_WORK_DIR";

    /**
     * Four parallel lists with one entry per disk group, in the same order. Names, redundancies
     * and discovery strings are comma separated; the disks list separates groups with ':' so that
     * commas within one group's disks stay inside that group's entry.
     */
    private static final String   ASM_DISK_GROUP_NAMES_LIST         = "ASM_DISK_GROUP_NAMES_LIST";
    private static final String   ASM_DISK_GROUP_DISKS_LIST         = "ASM_DISK_GROUP_DISKS_LIST";
    private static final String   ASM_DISK_GROUP_REDUNDANCY_LIST    = "ASM_DISK_GROUP_REDUNDANCY_LIST";
    private static final String   ASM_DISK_GROUP_DISCOVERY_STRING_LIST = "ASM_DISK_GROUP_DISCOVERY_STRING_LIST";
    private static final String   DATAFILES_DISK_GROUP              = "DATAFILES_DISK_GROUP";
    private static final String   RECOVERY_DISK_GROUP               = "RECOVERY_DISK_GROUP";
    private static final String   OCR_VDSK_DISK_GROUP             = "OCR_VDSK_DISK_GROUP";
    private static final String   OCR_LOC1                          = "OCR_LOC1";
    private static final String   OCR_LOC2                          = "OCR_LOC2";
    private static final String   OCR_LOC3                          = "OCR_LOC3";
    private static final String   OCR_REDUNDANCY                    = "OCR_REDUNDANCY";
    /**
     * On the file system save path any redundancy other than NORMAL is stored as EXTERNAL; on the
     * ASM load path EXTERNAL maps to 1, NORMAL to 2 and any other text to 3.
     */
    private static final String   NORMAL                            = "NORMAL";
    private static final String   EXTERNAL                          = "EXTERNAL";
    private static final String   VDSK_LOC1                       = "VDSK_LOC1";
    private static final String   VDSK_LOC2                       = "VDSK_LOC2";
    private static final String   VDSK_LOC3                       = "VDSK_LOC3";
    private static final String   VDSK_REDUNDANCY                 = "VDSK_REDUNDANCY";
    private static final String   DATAFILES_LOC                     = "DATAFILES_LOC";
    private static final String   RECOVERY_LOC                      = "RECOVERY_LOC";
    /**
     * Holds the device entries built by getDeviceDetails: entries are comma separated, with '%'
     * between the fields of one entry.
     */
    private static final String   DEVICES                           = "DEVICES";

    /**
     * Each holds "ASM" or "FS". Save writes "FS" whenever ASM is not chosen, and the storage
     * loaders decide which segment values to read from these.
     */
    private static final String   GI_STORAGE_TYPE                   = "GI_STORAGE_TYPE";
    private static final String   RAC_STORAGE_TYPE                  = "RAC_STORAGE_TYPE";

    /**
     * USE_SHARED_STAGING_LOC stores "true" or "false"; SHARED_LOC is written only when it is
     * "true".
     */
    private static final String   USE_SHARED_STAGING_LOC            = "USE_SHARED_STAGING_LOC";
    private static final String   SHARED_LOC                        = "SHARED_LOC";
    
    /**
     * Database configuration type for which CARDINALITY is saved and restored.
     */
    private static final String   POLICY							= "POLICY";

    /**
     * Field separator inside one DEVICES entry. String.split treats it as a regular expression, in
     * which '%' has no special meaning.
     */
    private static final String   PERCENTAGE_SEPARATOR              = "%";

    /**
     * Saves all user selections and options to a configuration template.
     */
    public static boolean saveConfiguration(ConfigurationBean configBean, SourceTgtSelBean srcTgtBean,
                                            CredsBean credsBean, ClusterConfigBean clusterBean, DbConfigBean dbConfigBean, StorageBean storageBean,
                                            HttpServletRequest request)
    {
        // Without a request there is no connection, and without configBean there is no name or
        // path, so the method reports failure before touching the repository. A null srcTgtBean is
        // not checked here; it ends in the catch below and returns false.
        if ((request == null) || (configBean == null))
        {
            return false;
        }

        try
        {
            // The connection and the repository user name read through it select the
            // ConfigurationManager that builds and stores the template.
            Connection conn = RacProvisioningUtil.getConnection(request);
            String emUser = RacProvisioningUtil.getEMUser(conn);
            LOGGER.debug("Repository Username: " + emUser);
            ConfigurationManager mgr = ConfigurationManagerFactory.instance().getConfigurationManager(conn, emUser);

            String configCompName = configBean.getSavedConfigName();
            String configCompDesc = configBean.getSavedConfigDesc();

            // The platform id falls back in order: the source platform id when non-empty, else the
            // target selection's platform id, else this default. Example: an empty source id and a
            // target id "46" give "46" for both platform arguments of buildMetadata.
            String pltfId = "99999";
            
            RACTargetSelectionBean tgtSelBean = srcTgtBean.getTgtSelBean();

            if (srcTgtBean != null && !ProvisioningUtil.isNullOrEmpty(srcTgtBean.getSrcPlatformId()))
            {
                pltfId = srcTgtBean.getSrcPlatformId();
            } else if (tgtSelBean != null && !ProvisioningUtil.isNullOrEmpty(tgtSelBean.getPlatformId())){
                pltfId = tgtSelBean.getPlatformId();
            }

            LOGGER.debug("configCompName: " + configCompName + " configCompDesc: " + configCompDesc);

            // Name, component path and description come from configBean. The other arguments are
            // fixed strings, except the platform id and a value from System.nanoTime(), which
            // differs on every call.
            ConfigurationTemplateMetadata meta = mgr.buildMetadata(configCompName,
                                                                   configBean.getSavedConfigComponentPath(),
                                                                   "RAC Configuration Template", "123344667745565645345435",
                                                                   pltfId, pltfId, "Linux x86", String.valueOf(System.nanoTime()),
                                                                   "123344667745565645345436", "1.0", configCompDesc);

            // The template starts empty; the helpers below fill it in place before
            // storeConfiguration persists it together with the same metadata.
            ConfigurationTemplate config = mgr.buildConfiguration(meta);

            // Order matters: addSourceDetails adds both software products, and the other helpers
            // only fetch them with getSoftwareProduct. Each of the other helpers returns without
            // writing when its bean is null.
            addSourceDetails(config, srcTgtBean.getSrcSelParam().getSrcSelOutputParam());
            addCredsDetails(config, credsBean);
            addClusterDetails(config, clusterBean);
            addDbDetails(config, dbConfigBean);
            addStorageDetails(config, storageBean);

            // Reached only when every step above returned normally; any exception thrown here or
            // earlier is logged and the method returns false. addSourceDetails catches and logs
            // its own exceptions, so a failure there does not stop the save.
            mgr.storeConfiguration(config, meta);

            return true;
        }
        catch (Exception e)
        {
            LOGGER.error("Exception in saving configuration", e);
        }

        return false;
    }

    /**
     * Adds the two software products, then writes the source option chosen on the source page
     * along with the details of that option. An unknown option, or a null details bean, leaves
     * only the products and the shared staging values. Exceptions are logged and swallowed, so
     * saveConfiguration carries on.
     */
    private static void addSourceDetails(ConfigurationTemplate config, RACSrcSelOutput srcSelOutput)
    {
        try
        {
            SrcSelOption srcSelOption = srcSelOutput.getSrcSelOption();
            String sourceSelected = srcSelOption.getSelectedOption();

            // Both products are created here with a fixed version string; this is the only place
            // in the class that adds them.
            SoftwareProduct giProduct = config.addSoftwareProduct(GRID_INFRASTRUCTURE, "11.2.0.0.0",
                                                                  "Oracle Grid Infrastructure");
            SoftwareProduct racProduct = config.addSoftwareProduct(DATABASE, "11.2.0.0.0", "Oracle RAC Database");

            if ("srcSelSftLibSel".equals(sourceSelected))
            {
                // Write Software Library details

                SoftwareLibraryDetails swlibDetails = srcSelOutput.getSoftwareLibraryDetails();

                // Details are written only when the details bean exists; otherwise SOURCE_TYPE is
                // not stored, and a reload sets no source option.
                if (swlibDetails != null)
                {
                    // Keep track of selected source

                    String giCompName = swlibDetails.getGiCompName();
                    String giCompLoc = swlibDetails.getGiCompLoc();
                    String racCompName = swlibDetails.getRacCompName();
                    String racCompLoc = swlibDetails.getRacCompLoc();

                    // SOURCE_TYPE is written both as a system parameter on the template and as a
                    // parameter of the GRID_INFRASTRUCTURE product; the loaders in this class read
                    // only the product copy.
                    config.setSystemParameter(SOURCE_TYPE, "srcSelSftLibSel");
                    // GI component values go on GRID_INFRASTRUCTURE and RAC component values on
                    // DATABASE, which is where populateBean reads them.
                    setParameterValue(SOURCE_TYPE, "srcSelSftLibSel", giProduct);
                    setParameterValue(GI_COMP_NAME, giCompName, giProduct);
                    setParameterValue(GI_COMP_LOC, giCompLoc, giProduct);
                    setParameterValue(RAC_COMP_NAME, racCompName, racProduct);
                    setParameterValue(RAC_COMP_LOC, racCompLoc, racProduct);
                }
            }
            else if ("srcInstHomeSel".equals(sourceSelected))
            {
                // Write EI details

                ProvCommonClusterSelectSegmentBean csBean = srcSelOutput.getProvCommonClusterSelectSegmentBean();

                // Without the cluster selection bean nothing about the installed home is stored,
                // including SOURCE_TYPE.
                if (csBean != null)
                {
                    // Keep track of selected source
                    String refHost = csBean.getRefTgtListSelVal();
                    String refHostWorkingDir = csBean.getRefTgtWorkDir();
                    String selectedClusterDBName = csBean.getSelectedClusterDBName();

                    // Add image source
                    config.addImageSource(selectedClusterDBName, refHost, refHostWorkingDir);

                    config.setSystemParameter(SOURCE_TYPE, "srcInstHomeSel");
                    setParameterValue(SOURCE_TYPE, "srcInstHomeSel", giProduct);
                    setParameterValue(REF_HOST, refHost, giProduct);
                    setParameterValue(REF_HOST_WORK_DIR, refHostWorkingDir, giProduct);
                    setParameterValue(REF_DB_TARGET, selectedClusterDBName, giProduct);
                }
            }
            else if ("srcStageLocSel".equals(sourceSelected))
            {
                // Write Stage Loc details

                StageLocDetails slDetails = srcSelOutput.getStageLocationDetails();

                // Stage location details are written only when present; the GI file name and stage
                // host go on GRID_INFRASTRUCTURE, and the RAC file name goes on DATABASE.
                if (slDetails != null)
                {
                    String giFileName = slDetails.getGiFileName();
                    String racFileName = slDetails.getRacFileName();
                    String stageLocHost = slDetails.getHostName();

                    // Keep track of selected source

                    config.setSystemParameter(SOURCE_TYPE, "srcStageLocSel");
                    setParameterValue(GI_FILE_NAME, giFileName, giProduct);
                    setParameterValue(RAC_FILE_NAME, racFileName, racProduct);
                    setParameterValue(STAGE_LOC_HOST, stageLocHost, giProduct);
                    setParameterValue(SOURCE_TYPE, "srcStageLocSel", giProduct);
                }
            }

            // Write whether to use shared staging location or not and also the
            // location.
            boolean useSharedStagingLoc = srcSelOutput.isUseSharedStagingLoc();
            // String.valueOf of a boolean is never empty, so this key is always stored as "true"
            // or "false".
            setParameterValue(USE_SHARED_STAGING_LOC, String.valueOf(useSharedStagingLoc), giProduct);

            if (useSharedStagingLoc)
            {
                setParameterValue(SHARED_LOC, srcSelOutput.getSharedLoc(), giProduct);
            }

        }
        catch (Exception e)
        {
            LOGGER.error("Exception in saving source details to configuration", e);
        }
    }

    /**
     * Writes the five group names from the credentials page. Null or empty names are skipped by
     * setParameterValue, so on reload the bean keeps its own values for them.
     */
    private static void addCredsDetails(ConfigurationTemplate config, CredsBean credsBean)
    {
        if (credsBean == null)
        {
            // No creds details added
            return;
        }

        SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);
        SoftwareProduct racProduct = config.getSoftwareProduct(DATABASE);

        String asmDbAdmin = credsBean.getAsmDbAdmin();
        String asmInstOper = credsBean.getAsmInstOper();
        String asmInstAdmin = credsBean.getAsmInstAdmin();
        String dbAdmin = credsBean.getDbAdmin();
        String dbOper = credsBean.getDbOper();

        setParameterValue(ASM_DB_ADMIN, asmDbAdmin, giProduct);
        setParameterValue(ASM_INST_OPER, asmInstOper, giProduct);
        setParameterValue(ASM_INST_ADMIN, asmInstAdmin, giProduct);

        // Put dba users at rac DATABASE comp
        setParameterValue(DB_ADMIN, dbAdmin, racProduct);
        setParameterValue(DB_OPER, dbOper, racProduct);

        LOGGER.debug("Added Group Details: " + asmDbAdmin + asmInstOper + asmInstAdmin + dbAdmin + dbOper);
    }

    /**
     * Writes the SCAN port, GNS flag, grid home and base locations, home name, working directory
     * and additional parameters, all on GRID_INFRASTRUCTURE.
     */
    private static void addClusterDetails(ConfigurationTemplate config, ClusterConfigBean clusterBean)
    {
        if (clusterBean == null)
        {
            // No details added
            return;
        }

        SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);

        // The SCAN port is stored only when non-empty, while the GNS flag is always stored as
        // "true" or "false".
        String scanPort = clusterBean.getScanPort();
        boolean gnsEnabled = clusterBean.isGnsEnabled();

        setParameterValue(SCAN_PORT, scanPort, giProduct);
        setParameterValue(GNS_ENABLED, String.valueOf(gnsEnabled), giProduct);

        String giBaseLoc = clusterBean.getGiBaseLoc();
        String giHomeLoc = clusterBean.getGiHomeLoc();
        String giHomeName = clusterBean.getGiHomeName();
        String workDir = clusterBean.getWorkingDir();
        String addParams = clusterBean.getAddParams();

        // GI_HOME_LOC receives the base location and GI_BASE_LOC the home location. The cluster
        // populateBean reads them with the same pairing, so the bean values round-trip and both
        // sides must change together.
        setParameterValue(GI_HOME_LOC, giBaseLoc, giProduct);
        setParameterValue(GI_BASE_LOC, giHomeLoc, giProduct);
        setParameterValue(GI_HOME_NAME, giHomeName, giProduct);
        setParameterValue(WORK_DIR, workDir, giProduct);
        setParameterValue(ADD_PARAMS, addParams, giProduct);

        LOGGER.debug("Added Cluster Details: " + giBaseLoc + giHomeLoc + giHomeName + workDir + addParams);
    }

    /**
     * Central write filter: a null or empty value is not stored at all. The key then stays absent
     * from the product, and getParameterValue later returns "" for it; for example, an empty
     * working directory leaves WORK_DIR unset.
     */
    private static void setParameterValue(String key, String value, SoftwareProduct swProduct)
    {
        if (!ProvisioningUtil.isNullOrEmpty(value))
        {
            swProduct.setParameterValue(key, value);
        }
        else
        {
            LOGGER.debug("Value for key: " + key + " was empty. So not setting into the template");
        }
    }

    /**
     * Returns the stored value cast to String, or "" when the key is absent, so callers can use
     * string methods without a null check. A stored value of another type fails the cast with
     * ClassCastException, which the populateBean methods catch and log.
     */
    private static String getParameterValue(String key, SoftwareProduct swProduct)
    {
        Object value = swProduct.getParameterValue(key);

        if (value != null)
        {
            return (String) value;
        }
        else
        {
            return "";
        }
    }

    /**
     * Writes the DATABASE side: home locations, DBCA flags, configuration type, instance creation
     * and backup flags, cardinality for the POLICY type, and the custom response and template file
     * choices with their locations.
     */
    private static void addDbDetails(ConfigurationTemplate config, DbConfigBean dbConfigBean)
    {
        if (dbConfigBean == null)
        {
            // No details added
            return;
        }

        SoftwareProduct racProduct = config.getSoftwareProduct(DATABASE);

        String racBaseLoc = dbConfigBean.getRacBaseLoc();
        String racHomeLoc = dbConfigBean.getRacHomeLoc();
        String racHomeName = dbConfigBean.getRacHomeName();

        boolean createDbInst = dbConfigBean.isCreateDbInstance();

        String dbcaCmdLineFlags = dbConfigBean.getDbcaCmdLineFlags();
        String dbConfigType = dbConfigBean.getDbConfigType();

        boolean useCustomResponseFile = dbConfigBean.isUseCustomResponseFile();
        boolean useCustomTemplateFile = dbConfigBean.isUseCustomTemplateFile();

        boolean enableBackup = dbConfigBean.isEnableBackup();
        
        // As in addClusterDetails, RAC_HOME_LOC takes the base location and RAC_BASE_LOC the home
        // location; the database populateBean uses the same pairing when reading them.
        setParameterValue(RAC_HOME_LOC, racBaseLoc, racProduct);
        setParameterValue(RAC_BASE_LOC, racHomeLoc, racProduct);
        setParameterValue(RAC_HOME_NAME, racHomeName, racProduct);

        setParameterValue(DBCA_CMD_LINE_FLAGS, dbcaCmdLineFlags, racProduct);
        setParameterValue(DB_CONFIG_TYPE, dbConfigType, racProduct);
        // Boolean flags are always written because their text is never empty. CREATE_DB_INSTANCE
        // is the flag the loader checks before it reads any other database setting.
        setParameterValue(CREATE_DB_INSTANCE, String.valueOf(createDbInst), racProduct);
        setParameterValue(ENABLE_BACKUP, String.valueOf(enableBackup), racProduct);

        // Cardinality is stored only for the POLICY configuration type; for any other type the key
        // is left out.
        if ( POLICY.equals(dbConfigType))
       {
    	   String cardinality = dbConfigBean.getCardinality();
    	   setParameterValue(CARDINALITY, cardinality, racProduct);
       }	
        
        setParameterValue(USE_CUSTOM_RESPONSE_FILE, String.valueOf(useCustomResponseFile), racProduct);
        setParameterValue(USE_CUSTOM_TEMPLATE_FILE, String.valueOf(useCustomTemplateFile), racProduct);

        // For a custom response file the source type is stored, then one location key chosen by
        // it: RESPONSE_FILE_COMP_LOC for "SWLIB" and RESPONSE_FILE_LOC for DEST_HOST. Any other
        // option stores only the source type. The literal "SWLIB" equals the SWLIB constant the
        // loader compares with.
        if (useCustomResponseFile)
        {
            String respFileOption = dbConfigBean.getRespFileOption();

            // Write Response File details

            setParameterValue(RESPONSE_FILE_SOURCE_TYPE, respFileOption, racProduct);

            if ("SWLIB".equals(respFileOption))
            {
                String respFileCompLoc = dbConfigBean.getRespFileComponentLoc();
                setParameterValue(RESPONSE_FILE_COMP_LOC, respFileCompLoc, racProduct);
            }
            else if (DEST_HOST.equals(respFileOption))
            {
                String respFileLoc = dbConfigBean.getRespFileLoc();
                setParameterValue(RESPONSE_FILE_LOC, respFileLoc, racProduct);
            }
        }

        // The template file follows the same scheme as the response file, using the TEMPLATE_FILE_
        // keys.
        if (useCustomTemplateFile)
        {
            String tempFileOption = dbConfigBean.getTempFileOption();

            // Write Template File details

            setParameterValue(TEMPLATE_FILE_SOURCE_TYPE, tempFileOption, racProduct);

            if ("SWLIB".equals(tempFileOption))
            {
                String tempFileCompLoc = dbConfigBean.getTempFileComponentLoc();
                setParameterValue(TEMPLATE_FILE_COMP_LOC, tempFileCompLoc, racProduct);
            }
            else if (DEST_HOST.equals(tempFileOption))
            {
                String tempFileLoc = dbConfigBean.getTempFileLoc();
                setParameterValue(TEMPLATE_FILE_LOC, tempFileLoc, racProduct);
            }
        }

        LOGGER.debug("Added Database Details: " + racBaseLoc + racHomeLoc + racHomeName + createDbInst + dbcaCmdLineFlags
                     + dbConfigType + enableBackup);
    }

    /**
     * Records which storage type was picked for grid infrastructure and for the database, then
     * delegates to the file system and ASM helpers. Both helpers run when both kinds are enabled,
     * and each writes its own keys.
     */
    private static void addStorageDetails(ConfigurationTemplate config, StorageBean storageBean)
    {
        if (storageBean == null)
        {
            // No details added
            return;
        }

        SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);
        SoftwareProduct racProduct = config.getSoftwareProduct(DATABASE);

        // Which storage type was selected ?

        if (storageBean.isGiStorageTypeAsm())
        {
            setParameterValue(GI_STORAGE_TYPE, "ASM", giProduct);
        }
        else
        {
            setParameterValue(GI_STORAGE_TYPE, "FS", giProduct);
        }

        if (storageBean.isRacStorageTypeAsm())
        {
            setParameterValue(RAC_STORAGE_TYPE, "ASM", racProduct);
        }
        else
        {
            setParameterValue(RAC_STORAGE_TYPE, "FS", racProduct);
        }

        // Segment details are written only when that storage kind is enabled on the page; the
        // storage type keys above are written regardless.
        if (storageBean.isFsEnabled())
        {
            addFsStorageDetails(config, storageBean.getFsSegBean());
        }

        if (storageBean.isAsmEnabled())
        {
            addAsmStorageDetails(config, storageBean.getAsmSegBean());
        }
    }

    /**
     * Flattens the ASM segment's disk group map into four parallel list parameters. It also
     * records which groups hold OCR and voting disks, datafiles and recovery files.
     */
    private static void addAsmStorageDetails(ConfigurationTemplate config, AsmStorageSegmentBean asmSegBean)
    {
        if (asmSegBean == null)
        {
            // No details added
            return;
        }

        SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);
        SoftwareProduct racProduct = config.getSoftwareProduct(DATABASE);

        if (asmSegBean != null)
        {
            // diskGroupData maps a disk group name to a map with "diskList", "redundancy" and
            // "discoveryString" entries; each value is cast to String when appended.
            Map diskGroupData = asmSegBean.getDiskGroupData();

            String ocrDiskGroup = asmSegBean.getGiDiskGroup();
            String datafilesGroup = asmSegBean.getDatafilesDiskGroup();
            String recoveryGroup = asmSegBean.getRecoveryDiskGroup();
            asmSegBean.getAsmPassword();

            // One pass builds all four lists from the same key order, so position i in each list
            // belongs to the same disk group whatever order the map iterates in. Blank names are
            // skipped before anything is appended, which keeps the lists aligned.
            Iterator it = diskGroupData.keySet().iterator();
            String diskGroupName = "";
            String dgNameList = "";
            String dgDisksList = "";
            String dgRedList = "";
            String discString = "";

            Map dgData = null;

            while (it.hasNext())
            {
                if (ProvisioningUtil.isNullOrEmpty(diskGroupName = (String) it.next()))
                {
                    continue;
                }

                LOGGER.debug("Retrieved disk group: " + diskGroupName);

                dgData = (Map) diskGroupData.get(diskGroupName);

                // The OCR and voting disk group key is written only when the name matches the
                // segment's grid disk group and the grid part of the segment is enabled; otherwise
                // the key stays absent.
                if (diskGroupName.equals(ocrDiskGroup))
                {
                    if (asmSegBean.isGiEnabled())
                    {
                        // This disk group is to be used for OCR and Voting disk
                        setParameterValue(OCR_VDSK_DISK_GROUP, diskGroupName, giProduct);
                    }
                }
                // Every append ends with its separator, and the trims after the loop drop that
                // last character. Example: groups DATA (disks d1,d2, EXTERNAL) and RECO (disk d3,
                // NORMAL) give names "DATA,RECO", disks "d1,d2:d3" and redundancies
                // "EXTERNAL,NORMAL".
                dgNameList += diskGroupName + ",";
                dgDisksList += (String) dgData.get("diskList") + ":";
                dgRedList += (String) dgData.get("redundancy") + ",";
                discString += (String) dgData.get("discoveryString") + ",";

            }
            // Each list is trimmed only when non-empty, so with no disk groups all four stay ""
            // and setParameterValue stores none of them.
            if (!ProvisioningUtil.isNullOrEmpty(dgNameList))
            {
                dgNameList = dgNameList.substring(0, dgNameList.length() - 1);
            }
            if (!ProvisioningUtil.isNullOrEmpty(dgDisksList))
            {
                dgDisksList = dgDisksList.substring(0, dgDisksList.length() - 1);
            }
            if (!ProvisioningUtil.isNullOrEmpty(dgRedList))
            {
                dgRedList = dgRedList.substring(0, dgRedList.length() - 1);
            }
            if (!ProvisioningUtil.isNullOrEmpty(discString))
            {
                discString = discString.substring(0, discString.length() - 1);
            }

            setParameterValue(ASM_DISK_GROUP_NAMES_LIST, dgNameList, giProduct);
            setParameterValue(ASM_DISK_GROUP_DISKS_LIST, dgDisksList, giProduct);
            setParameterValue(ASM_DISK_GROUP_REDUNDANCY_LIST, dgRedList, giProduct);
            setParameterValue(ASM_DISK_GROUP_DISCOVERY_STRING_LIST, discString, giProduct);
            
            // The datafiles and recovery group names go on DATABASE, while the disk group lists
            // are on GRID_INFRASTRUCTURE; empty names are not stored.
            setParameterValue(DATAFILES_DISK_GROUP, datafilesGroup, racProduct);

            // Set recovery disk group
            setParameterValue(RECOVERY_DISK_GROUP, recoveryGroup, racProduct);
        }
    }

    /**
     * Writes the chosen file system locations for OCR, voting disks, datafiles and recovery. It
     * also collects the mount location behind each one, so that getDeviceDetails can store the
     * devices they live on.
     */
    private static void addFsStorageDetails(ConfigurationTemplate config, FSStorageSegmentBean fsSegBean)
    {
        if (fsSegBean == null)
        {
            // No details added
            return;
        }

        SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);
        SoftwareProduct racProduct = config.getSoftwareProduct(DATABASE);

        // Collects the mount location of every location written below; only storage entries keyed
        // by one of these end up in DEVICES.
        List mountLocs = new ArrayList();

        if (fsSegBean != null)
        {
            String ocrLocation1 = null;
            String ocrLocation2 = null;
            String ocrLocation3 = null;

            String vdskLocation1 = null;
            String vdskLocation2 = null;
            String vdskLocation3 = null;

            String datafilesLocation = null;
            String recoveryLocation = null;

            String ocrMountLoc1 = null;
            String ocrMountLoc2 = null;
            String ocrMountLoc3 = null;

            String vdskMountLoc1 = null;
            String vdskMountLoc2 = null;
            String vdskMountLoc3 = null;

            String datafilesMountLoc = null;
            String recoveryMountLoc = null;

            String ocrRedundancy = null;
            String vdskRedundancy = null;

            // OCR and voting locations are read and written only when the grid part of the segment
            // is enabled.
            if (fsSegBean.isGiEnabled())
            {
                ocrLocation1 = fsSegBean.getOcrLocation1();
                ocrMountLoc1 = fsSegBean.getOcrMountLoc1();
                ocrRedundancy = fsSegBean.getOcrRedundancy();

                vdskLocation1 = fsSegBean.getVdskLocation1();
                vdskMountLoc1 = fsSegBean.getVdskMountLoc1();
                vdskRedundancy = fsSegBean.getVdskRedundancy();

                setParameterValue(OCR_LOC1, ocrLocation1, giProduct);
                mountLocs.add(ocrMountLoc1);

                // NORMAL redundancy takes three locations and three mount locations; anything else
                // is saved as EXTERNAL with only the first location. Example: "NORMAL" stores
                // OCR_LOC1 to OCR_LOC3 and adds three mount locations, while any other value, or
                // null, stores OCR_LOC1 with OCR_REDUNDANCY set to EXTERNAL.
                if (NORMAL.equals(ocrRedundancy))
                {
                    ocrLocation2 = fsSegBean.getOcrLocation2();
                    ocrLocation3 = fsSegBean.getOcrLocation3();

                    ocrMountLoc2 = fsSegBean.getOcrMountLoc2();
                    ocrMountLoc3 = fsSegBean.getOcrMountLoc3();

                    setParameterValue(OCR_LOC2, ocrLocation2, giProduct);
                    setParameterValue(OCR_LOC3, ocrLocation3, giProduct);
                    setParameterValue(OCR_REDUNDANCY, NORMAL, giProduct);

                    mountLocs.add(ocrMountLoc2);
                    mountLocs.add(ocrMountLoc3);
                }
                else
                {
                    setParameterValue(OCR_REDUNDANCY, EXTERNAL, giProduct);
                }

                setParameterValue(VDSK_LOC1, vdskLocation1, giProduct);
                mountLocs.add(vdskMountLoc1);

                // Voting disk locations follow the same NORMAL versus EXTERNAL rule as OCR.
                if (NORMAL.equals(vdskRedundancy))
                {
                    vdskLocation2 = fsSegBean.getVdskLocation2();
                    vdskLocation3 = fsSegBean.getVdskLocation3();

                    vdskMountLoc2 = fsSegBean.getVdskMountLoc2();
                    vdskMountLoc3 = fsSegBean.getVdskMountLoc3();

                    setParameterValue(VDSK_LOC2, vdskLocation2, giProduct);
                    setParameterValue(VDSK_LOC3, vdskLocation3, giProduct);
                    setParameterValue(VDSK_REDUNDANCY, NORMAL, giProduct);

                    mountLocs.add(vdskMountLoc2);
                    mountLocs.add(vdskMountLoc3);

                }
                else
                {
                    setParameterValue(VDSK_REDUNDANCY, EXTERNAL, giProduct);
                }

            }

            // Recovery is nested under datafiles, so a recovery location is saved only when
            // datafiles are enabled as well.
            if (fsSegBean.isDatafilesEnabled())
            {
                datafilesLocation = fsSegBean.getDatafilesLocation();
                datafilesMountLoc = fsSegBean.getDatafilesMountLoc();

                setParameterValue(DATAFILES_LOC, datafilesLocation, racProduct);
                mountLocs.add(datafilesMountLoc);

                if (fsSegBean.isRecoveryEnabled())
                {
                    recoveryLocation = fsSegBean.getRecoveryLocation();
                    recoveryMountLoc = fsSegBean.getRecoveryMountLoc();

                    setParameterValue(RECOVERY_LOC, recoveryLocation, racProduct);
                    mountLocs.add(recoveryMountLoc);

                }
            }

            // Devices - add necessary information when FS is in action

            String devices = getDeviceDetails(mountLocs, fsSegBean.getStorageData(), fsSegBean.isWindows());
            // When there is no storage data, getDeviceDetails returns null and DEVICES is not
            // stored.
            setParameterValue(DEVICES, devices, giProduct);

        }
    }

    /**
     * Returns the devices of the given mount locations, comma separated, each
     * with its fields followed by '%':
     * Linux: partitionName%size%mountFormat%mountLocation%
     * Windows: mountLocation%diskNumber%partitionNumber%mountFormat%size%partitionLtr%
     * Returns null when there is no storage data.
     */
    private static String getDeviceDetails(List mountLocs, Map storageData, boolean isWindows)
    {
        // Empty or null storage data gives null rather than "", and setParameterValue treats both
        // the same way.
        if ((storageData == null) || (storageData.size() == 0))
        {
            return null;
        }

        String devices = "";
        String mountLoc = "";
        // storageData maps a mount location to a map of its disk details; entries whose key is not
        // in mountLocs are skipped.
        Iterator it = storageData.keySet().iterator();
        Map diskDetails = null;

        while (it.hasNext())
        {
            mountLoc = (String) it.next();

            diskDetails = (HashMap) storageData.get(mountLoc);

            if (mountLocs.contains(mountLoc))
            {
                // Example of a non-Windows entry with partitionName sdb1, size 100, mountFormat
                // ext3 and mountLocation /u01: "sdb1%100%ext3%/u01%,". The size is cast to Integer
                // and the other fields to String. The FS populateBean splits each entry on '%' and
                // expects exactly four fields in this form, or six in the Windows form.
                if (!isWindows)
                {
                    devices += (String) diskDetails.get("partitionName") + PERCENTAGE_SEPARATOR
                               + (Integer) diskDetails.get("size") + PERCENTAGE_SEPARATOR + (String) diskDetails.get("mountFormat")
                               + PERCENTAGE_SEPARATOR + (String) diskDetails.get("mountLocation") + PERCENTAGE_SEPARATOR
                               + ",";
                }

                else
                {
                    devices += (String) diskDetails.get("mountLocation") + PERCENTAGE_SEPARATOR
                               + (String) diskDetails.get("diskNumber") + PERCENTAGE_SEPARATOR
                               + (String) diskDetails.get("partitionNumber") + PERCENTAGE_SEPARATOR
                               + (String) diskDetails.get("mountFormat") + PERCENTAGE_SEPARATOR
                               + (Integer) diskDetails.get("size") + PERCENTAGE_SEPARATOR
                               + (String) diskDetails.get("partitionLtr") + PERCENTAGE_SEPARATOR
                               + ",";
                }
            }
        }

        // Removes only the final comma, so each entry keeps its trailing '%'. When no mount
        // location matched, devices stays "" and is returned as it is.
        if (!ProvisioningUtil.isNullOrEmpty(devices))
        {
            devices = devices.substring(0, devices.length() - 1);
        }

        return devices;
    }

    // /////////////////////////////////////////////////////

    // LOAD DETAILS FROM COMPONENT INTO RACPROVISIONING VO's

    // /////////////////////////////////////////////////////

    public static void populateBean(ConfigurationTemplate config, RACSrcSelOutput srcSelOutput, HttpServletRequest request)
    {
        // Restores the source page from the stored parameters. It sets the option matching the
        // saved SOURCE_TYPE, fills in any library or stage location details that are present, and
        // restores the shared staging choice. A missing or unknown source type leaves a new
        // SrcSelOption on which no option setter was called. Exceptions are logged and swallowed,
        // so the bean may end up partly filled.
        try
        {
            SrcSelOption srcSelOption = new SrcSelOption();

            SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);
            SoftwareProduct racProduct = config.getSoftwareProduct(DATABASE);

            // Obtain source type

            String sourceType = getParameterValue(SOURCE_TYPE, giProduct);

            LOGGER.debug("Retrieved sourceType from config component: " + sourceType);

            if ("srcSelSftLibSel".equals(sourceType))
            {
                LOGGER.debug("Setting swlib details");

                SoftwareLibraryDetails swlibDetails = srcSelOutput.getSoftwareLibraryDetails();

                String giCompName = getParameterValue(GI_COMP_NAME, giProduct);
                String giCompLoc = getParameterValue(GI_COMP_LOC, giProduct);
                String racCompName = getParameterValue(RAC_COMP_NAME, racProduct);
                String racCompLoc = getParameterValue(RAC_COMP_LOC, racProduct);

                // GI and RAC component names and locations are applied only in pairs, so a pair
                // with a missing half leaves the bean's existing values.
                if (!ProvisioningUtil.isNullOrEmpty(giCompName) && !ProvisioningUtil.isNullOrEmpty(giCompLoc))
                {
                    swlibDetails.setGiCompName(giCompName);
                    swlibDetails.setGiCompLoc(giCompLoc);
                }

                if (!ProvisioningUtil.isNullOrEmpty(racCompName) && !ProvisioningUtil.isNullOrEmpty(racCompLoc))
                {
                    swlibDetails.setRacCompName(racCompName);
                    swlibDetails.setRacCompLoc(racCompLoc);
                }

                srcSelOption.setSoftwareLibOption();
            }
            else if ("srcInstHomeSel".equals(sourceType))
            {
                // Only the option is set here; the reference cluster details are restored by the
                // ProvCommonClusterSelectSegmentBean overload.
                LOGGER.debug("Setting installed home details");

                srcSelOption.setInstalledHomeOption();

            }
            else if ("srcStageLocSel".equals(sourceType))
            {
                LOGGER.debug("Setting stage loc details");

                // Stage location fields are restored one by one, each only when non-empty.
                StageLocDetails slDetails = srcSelOutput.getStageLocationDetails();

                String giFileName = getParameterValue(GI_FILE_NAME, giProduct);
                String racFileName = getParameterValue(RAC_FILE_NAME, racProduct);
                String stageLocHost = getParameterValue(STAGE_LOC_HOST, giProduct);

                if (!ProvisioningUtil.isNullOrEmpty(giFileName))
                {
                    slDetails.setGiFileName(giFileName);
                }

                if (!ProvisioningUtil.isNullOrEmpty(racFileName))
                {
                    slDetails.setRacFileName(racFileName);
                }

                if (!ProvisioningUtil.isNullOrEmpty(stageLocHost))
                {
                    slDetails.setHostName(stageLocHost);
                }

                srcSelOption.setStageLocOption();
            }

            // Replaces the output's option with the new one, whichever branch ran.
            srcSelOutput.setSrcSelOption(srcSelOption);

            // We don't want to retrieve shared loc details when source selected
            // is stage location.

            if (!"srcStageLocSel".equals(sourceType))
            {
                // A missing USE_SHARED_STAGING_LOC reads as "", and Boolean.valueOf("") is false,
                // so a template without the key turns the shared location off.
                boolean useSharedStagingLoc = Boolean.valueOf(getParameterValue(USE_SHARED_STAGING_LOC, giProduct));
                srcSelOutput.setUseSharedStagingLoc(useSharedStagingLoc);

                if (useSharedStagingLoc)
                {
                    String sharedLoc = getParameterValue(SHARED_LOC, giProduct);

                    if (!ProvisioningUtil.isNullOrEmpty(sharedLoc))
                    {
                        srcSelOutput.setSharedLoc(sharedLoc);
                    }
                }
            }

        }
        catch (Exception e)
        {
            LOGGER.error("Exception in populating source bean from configuration template: ", e);
        }
    }

    /**
     * Copies the five saved group names into credsBean; for any key the template lacks, the bean
     * keeps its current value.
     */
    public static void populateBean(ConfigurationTemplate config, CredsBean credsBean)
    {
        try
        {
            SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);
            SoftwareProduct racProduct = config.getSoftwareProduct(DATABASE);

            String asmDbAdmin = getParameterValue(ASM_DB_ADMIN, giProduct);
            if (asmDbAdmin == null)
            {
                LOGGER.debug("Retrieved null for " + "ASM_DB_ADMIN");
            }
            String asmInstOper = getParameterValue(ASM_INST_OPER, giProduct);
            String asmInstAdmin = getParameterValue(ASM_INST_ADMIN, giProduct);

            String dbAdmin = getParameterValue(DB_ADMIN, racProduct);
            String dbOper = getParameterValue(DB_OPER, racProduct);

            if (!ProvisioningUtil.isNullOrEmpty(asmDbAdmin))
            {
                credsBean.setAsmDbAdmin(asmDbAdmin);
            }

            if (!ProvisioningUtil.isNullOrEmpty(asmInstOper))
            {
                credsBean.setAsmInstOper(asmInstOper);
            }

            if (!ProvisioningUtil.isNullOrEmpty(asmInstAdmin))
            {
                credsBean.setAsmInstAdmin(asmInstAdmin);
            }

            if (!ProvisioningUtil.isNullOrEmpty(dbAdmin))
            {
                credsBean.setDbAdmin(dbAdmin);
            }

            if (!ProvisioningUtil.isNullOrEmpty(dbOper))
            {
                credsBean.setDbOper(dbOper);
            }

            LOGGER.debug("Populated Creds Bean");

        }
        catch (Exception e)
        {
            LOGGER.error("Exception in populating creds bean from configuration template: ", e);
        }

    }

    /**
     * Restores the cluster settings. The SCAN port and GNS flag are always set, so a missing
     * SCAN_PORT puts "" into the bean and a missing GNS_ENABLED puts false; the other values are
     * set only when non-empty.
     */
    public static void populateBean(ConfigurationTemplate config, ClusterConfigBean clusterBean, RACTargetSelectionBean tgtSelBean)
    {
        try
        {
            SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);

            String scanPort = getParameterValue(SCAN_PORT, giProduct);
            boolean gnsEnabled = Boolean.valueOf(getParameterValue(GNS_ENABLED, giProduct));

            clusterBean.setScanPort(scanPort);
            clusterBean.setGnsEnabled(gnsEnabled);
            
            // The target selection bean is told about GNS only when it is enabled, so a saved
            // false never clears a flag already set there.
            if (tgtSelBean != null && gnsEnabled)
            {
                tgtSelBean.setGnsEnabled(gnsEnabled);
            }

            // Reads GI_HOME_LOC into the base location and GI_BASE_LOC into the home location, the
            // same pairing addClusterDetails used to write them.
            String giBaseLoc = getParameterValue(GI_HOME_LOC, giProduct);
            if (!ProvisioningUtil.isNullOrEmpty(giBaseLoc))
            {
                clusterBean.setGiBaseLoc(giBaseLoc);
            }

            String giHomeLoc = getParameterValue(GI_BASE_LOC, giProduct);
            if (!ProvisioningUtil.isNullOrEmpty(giHomeLoc))
            {
                clusterBean.setGiHomeLoc(giHomeLoc);
            }

            String giHomeName = getParameterValue(GI_HOME_NAME, giProduct);
            if (!ProvisioningUtil.isNullOrEmpty(giHomeName))
            {
                clusterBean.setGiHomeName(giHomeName);
            }

            String workDir = getParameterValue(WORK_DIR, giProduct);
            if (!ProvisioningUtil.isNullOrEmpty(workDir))
            {
                clusterBean.setWorkingDir(workDir);
            }

            String addParams = getParameterValue(ADD_PARAMS, giProduct);
            if (!ProvisioningUtil.isNullOrEmpty(addParams))
            {
                clusterBean.setAddParams(addParams);
            }

            LOGGER.debug("Populated Cluster Bean");
        }
        catch (Exception e)
        {
            LOGGER.error("Exception in populating cluster config bean from configuration template: ", e);
        }
    }

    /**
     * Restores the database settings. Home locations are set whenever present, but everything else
     * is read only when CREATE_DB_INSTANCE is "true"; a template saved without instance creation
     * restores just the homes and the flag.
     */
    public static void populateBean(ConfigurationTemplate config, DbConfigBean dbConfigBean)
    {
        try
        {
            SoftwareProduct racProduct = config.getSoftwareProduct(DATABASE);

            String racBaseLoc = getParameterValue(RAC_HOME_LOC, racProduct);
            String racHomeLoc = getParameterValue(RAC_BASE_LOC, racProduct);
            String racHomeName = getParameterValue(RAC_HOME_NAME, racProduct);

            if (!ProvisioningUtil.isNullOrEmpty(racBaseLoc))
            {
                dbConfigBean.setRacBaseLoc(racBaseLoc);
            }

            if (!ProvisioningUtil.isNullOrEmpty(racHomeLoc))
            {
                dbConfigBean.setRacHomeLoc(racHomeLoc);
            }

            if (!ProvisioningUtil.isNullOrEmpty(racHomeName))
            {
                dbConfigBean.setRacHomeName(racHomeName);
            }

            // addDbDetails always writes CREATE_DB_INSTANCE; a missing key reads as false and
            // skips the block below.
            boolean createDb = Boolean.valueOf(getParameterValue(CREATE_DB_INSTANCE, racProduct));

            dbConfigBean.setCreateDbInstance(createDb);

            if (createDb)
            {
                String dbConfigType = getParameterValue(DB_CONFIG_TYPE, racProduct);
                String enableBkp = getParameterValue(ENABLE_BACKUP, racProduct);
                boolean enableBackup = false;

                if (!ProvisioningUtil.isNullOrEmpty(enableBkp))
                {
                    enableBackup = Boolean.valueOf(enableBkp);
                }

                // The configuration type is applied only when non-empty, but the POLICY check
                // below compares the raw value, which is "" when the key is missing.
                if (!ProvisioningUtil.isNullOrEmpty(dbConfigType))
                {
                    dbConfigBean.setDbConfigType(dbConfigType);
                }
                
                // Cardinality is read only for the POLICY type, matching the save side.
                if (POLICY.equals(dbConfigType))
                {
                	String card = getParameterValue(CARDINALITY, racProduct);
                	if (!ProvisioningUtil.isNullOrEmpty(card))
                	{
                	    dbConfigBean.setCardinality(card);
                	}
                }                

                // Always set a value for this. If the value is
                // empty/null then set the value to false.
                dbConfigBean.setEnableBackup(enableBackup);

                String dbcaCmdLineFlags = getParameterValue(DBCA_CMD_LINE_FLAGS, racProduct);
                if (!ProvisioningUtil.isNullOrEmpty(dbcaCmdLineFlags))
                {
                    dbConfigBean.setDbcaCmdLineFlags(dbcaCmdLineFlags);
                }

                // Each custom file flag is applied only when its key exists. The location is then
                // restored from the key that matches the saved source type; a source type other
                // than SWLIB or DEST_HOST restores no location.
                String useCrfile = getParameterValue(USE_CUSTOM_RESPONSE_FILE, racProduct);

                if (!ProvisioningUtil.isNullOrEmpty(useCrfile))
                {
                    boolean useCustomRspFile = Boolean.valueOf(useCrfile);

                    dbConfigBean.setUseCustomResponseFile(useCustomRspFile);

                    if (useCustomRspFile)
                    {
                        String rspFileSource = getParameterValue(RESPONSE_FILE_SOURCE_TYPE, racProduct);

                        if (SWLIB.equals(rspFileSource))
                        {
                            String rspFileCompLoc = getParameterValue(RESPONSE_FILE_COMP_LOC, racProduct);
                            dbConfigBean.setRespFileComponentLoc(rspFileCompLoc);
                        }
                        else if (DEST_HOST.equals(rspFileSource))
                        {
                            String rspFileLoc = getParameterValue(RESPONSE_FILE_LOC, racProduct);
                            dbConfigBean.setRespFileLoc(rspFileLoc);
                        }
                    }
                }

                String useCtfile = getParameterValue(USE_CUSTOM_TEMPLATE_FILE, racProduct);

                if (!ProvisioningUtil.isNullOrEmpty(useCtfile))
                {
                    boolean useCustomTmpFile = Boolean.valueOf(useCtfile);

                    dbConfigBean.setUseCustomTemplateFile(useCustomTmpFile);

                    if (useCustomTmpFile)
                    {
                        String tmpFileSource = getParameterValue(TEMPLATE_FILE_SOURCE_TYPE, racProduct);

                        if (SWLIB.equals(tmpFileSource))
                        {
                            String tmpFileCompLoc = getParameterValue(TEMPLATE_FILE_COMP_LOC, racProduct);
                            dbConfigBean.setTempFileComponentLoc(tmpFileCompLoc);
                        }
                        else if (DEST_HOST.equals(tmpFileSource))
                        {
                            String tmpFileLoc = getParameterValue(TEMPLATE_FILE_LOC, racProduct);
                            dbConfigBean.setTempFileLoc(tmpFileLoc);
                        }
                    }
                }

            }

            LOGGER.debug("Populated Database Bean");
        }
        catch (Exception e)
        {
            LOGGER.error("Exception in populating database bean from configuration template: ", e);
        }
    }

    /**
     * Maps the stored "ASM" or "FS" text to the bean's numeric storage type; a missing or unknown
     * value leaves that type unchanged. Only the types are restored here; segment details come
     * from the ASM and FS overloads.
     */
    public static void populateBean(ConfigurationTemplate config, StorageBean storageBean)
    {
        try
        {
            SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);
            SoftwareProduct racProduct = config.getSoftwareProduct(DATABASE);

            String giStorageType = getParameterValue(GI_STORAGE_TYPE, giProduct);
            String racStorageType = getParameterValue(RAC_STORAGE_TYPE, racProduct);

            // Storage type 1 is ASM, 2 is file system
            if ("ASM".equals(giStorageType))
            {
                storageBean.setGiStorageType(1);
            }
            else if ("FS".equals(giStorageType))
            {
                storageBean.setGiStorageType(2);
            }

            if ("ASM".equals(racStorageType))
            {
                storageBean.setRacStorageType(1);
            }
            else if ("FS".equals(racStorageType))
            {
                storageBean.setRacStorageType(2);
            }

            LOGGER.debug("Populated Storage Bean");

        }
        catch (Exception e)
        {
            LOGGER.error("Exception in populating storage bean from configuration template: ", e);
        }
    }

    /**
     * Rebuilds the ASM segment. It makes one addDiskGroup call per entry of the saved name list,
     * then sets the OCR and voting, datafiles and recovery disk groups according to the saved
     * storage types and backup flag.
     */
    public static void populateBean(ConfigurationTemplate config, AsmStorageSegmentBean asmBean, HttpServletRequest request)
    {
        try
        {
            ProvCommonUtil.getResourceBundle(request);

            SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);
            SoftwareProduct racProduct = config.getSoftwareProduct(DATABASE);

            // The four lists are split in parallel and indexed with the same i as the names. The
            // other three use a limit of -1, so trailing empty entries are kept, while the names
            // are split without a limit, which drops trailing empty strings. If a list has fewer
            // entries than the names, indexing throws and the catch logs it.
            String[] diskGroups = getParameterValue(ASM_DISK_GROUP_NAMES_LIST, giProduct).split(",");
            String[] diskLists = getParameterValue(ASM_DISK_GROUP_DISKS_LIST, giProduct).split(":", -1);
            String[] diskReds = getParameterValue(ASM_DISK_GROUP_REDUNDANCY_LIST, giProduct).split(",", -1);
            String[] diskStrings = getParameterValue(ASM_DISK_GROUP_DISCOVERY_STRING_LIST, giProduct).split(",", -1);
            List list = new ArrayList();
            int red;

            // For each group the same list instance is cleared and refilled in this order: name,
            // disks, numeric redundancy, redundancy text, discovery string. EXTERNAL maps to 1,
            // NORMAL to 2 and anything else to 3; for example, "EXTERNAL,NORMAL,HIGH" gives 1, 2
            // and 3.
            for (int i = 0; i < diskGroups.length; i++)
            {
                list.clear();
                list.add(diskGroups[i]);
                list.add(diskLists[i]);

                if (EXTERNAL.equals(diskReds[i]))
                {
                    red = 1;
                }
                else if (NORMAL.equals(diskReds[i]))
                {
                    red = 2;
                }
                else
                {
                    red = 3;
                }
                list.add(red);

                list.add(diskReds[i]);
                list.add(diskStrings[i]);

                asmBean.addDiskGroup(list);
            }

            String giStorageType = getParameterValue(GI_STORAGE_TYPE, giProduct);
            String racStorageType = getParameterValue(RAC_STORAGE_TYPE, racProduct);

            // The OCR and voting disk group is set as read, even when it is empty, but only for
            // ASM grid storage.
            if ("ASM".equals(giStorageType))
            {
                String ocrVdskDiskGroup = getParameterValue(OCR_VDSK_DISK_GROUP, giProduct);

                asmBean.setGiDiskGroup(ocrVdskDiskGroup);
            }

            // The datafiles group is restored for ASM database storage when non-empty; the
            // recovery group is restored only when ENABLE_BACKUP is also "true".
            if ("ASM".equals(racStorageType))
            {
                String datafilesDiskGroup = getParameterValue(DATAFILES_DISK_GROUP, racProduct);

                if (!ProvisioningUtil.isNullOrEmpty(datafilesDiskGroup))
                {
                    asmBean.setDatafilesDiskGroup(datafilesDiskGroup);
                }

                {
                    String enableBkp = getParameterValue(ENABLE_BACKUP, racProduct);

                    boolean enableBackup = false;

                    if (!ProvisioningUtil.isNullOrEmpty(enableBkp))
                    {
                        enableBackup = Boolean.valueOf(enableBkp);
                    }
                    if (enableBackup)
                    {    	
                        String recoveryDiskGroup = getParameterValue(RECOVERY_DISK_GROUP, racProduct);

                        if (!ProvisioningUtil.isNullOrEmpty(recoveryDiskGroup))
                        {
                        asmBean.setRecoveryDiskGroup(recoveryDiskGroup);

                        }

                    }
                }

            }

            LOGGER.debug("Populated Asm Bean");

        }
        catch (Exception e)
        {
            LOGGER.error("Exception in populating asm bean from configuration template: ", e);
        }

    }

    /**
     * Rebuilds the file system segment. It returns early unless at least one storage type is "FS"
     * and DEVICES holds more than whitespace. It then replaces the partition table with the saved
     * devices and restores the OCR, voting, datafiles and recovery locations for whichever side
     * uses FS.
     */
    public static void populateBean(ConfigurationTemplate config, FSStorageSegmentBean fsBean)
    {
        try
        {
            SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);
            SoftwareProduct racProduct = config.getSoftwareProduct(DATABASE);

            String giStorageType = getParameterValue(GI_STORAGE_TYPE, giProduct);
            String racStorageType = getParameterValue(RAC_STORAGE_TYPE, racProduct);

            if (!"FS".equals(giStorageType) && !"FS".equals(racStorageType))
            {
                // No FS storage type
                return;
            }

            String deviceList = getParameterValue(DEVICES, giProduct);
            LOGGER.debug(DEVICES + " retrieved from provisioning profile: " + deviceList);
            // Load devices structure

            if (ProvisioningUtil.isNullOrEmpty(deviceList) || ProvisioningUtil.isNullOrEmpty(deviceList.trim()))
            {
                return;
            }

            // Each comma-separated entry is later split on '%'. The trailing '%' written by
            // getDeviceDetails yields no extra element because split drops trailing empty strings,
            // so "sdb1%100%ext3%/u01%" gives four fields.
            String[] devices = deviceList.split(",");

            List list = new ArrayList();

            // The table is cleared before the saved partitions are added, so afterwards it holds
            // only entries from the template.
            if (devices.length > 0)
            {
                fsBean.clearTable();
            }

            for (int i = 0; i < devices.length; i++)
            {
                String[] diskDetails = devices[i].split(PERCENTAGE_SEPARATOR);

                // Four fields are a non-Windows entry and are added in reverse: mount location,
                // format, size, partition name. Six fields are a Windows entry and are added in
                // saved order. An entry whose field count does not match the bean's platform is
                // skipped.
                if ((diskDetails.length == 4) && fsBean.isNotWindows())
                {
                    list.clear();
                    list.add(diskDetails[3]);
                    list.add(diskDetails[2]);
                    list.add(diskDetails[1]);
                    list.add(diskDetails[0]);

                    fsBean.addPartition(list);
                }
                else if ((diskDetails.length == 6) && fsBean.isWindows())
                {
                    list.clear();
                    list.add(diskDetails[0]);
                    list.add(diskDetails[1]);
                    list.add(diskDetails[2]);
                    list.add(diskDetails[3]);
                    list.add(diskDetails[4]);
                    list.add(diskDetails[5]);

                    fsBean.addWinPartition(list);
                }
            }

            // OCR and voting locations are restored only for FS grid storage, and the second and
            // third locations only when the stored redundancy is NORMAL, mirroring the save side.
            if ("FS".equals(giStorageType))
            {
                String ocrLoc1 = getParameterValue(OCR_LOC1, giProduct); // Mount location selected
                String ocrRed = getParameterValue(OCR_REDUNDANCY, giProduct);

                String vdskLoc1 = getParameterValue(VDSK_LOC1, giProduct); // Mount location selected
                String vdskRed = getParameterValue(VDSK_REDUNDANCY, giProduct);

                if (!ProvisioningUtil.isNullOrEmpty(ocrLoc1))
                {
                    fsBean.setOcrLocation1(ocrLoc1);
                }

                if (!ProvisioningUtil.isNullOrEmpty(ocrRed))
                {
                    fsBean.setOcrRedundancy(ocrRed);
                }

                if (NORMAL.equals(ocrRed))
                {
                    String ocrLoc2 = getParameterValue(OCR_LOC2, giProduct); // Mount location selected
                    String ocrLoc3 = getParameterValue(OCR_LOC3, giProduct); // Mount location selected
                    if (!ProvisioningUtil.isNullOrEmpty(ocrLoc2))
                    {
                        fsBean.setOcrLocation2(ocrLoc2);
                    }

                    if (!ProvisioningUtil.isNullOrEmpty(ocrLoc3))
                    {
                        fsBean.setOcrLocation3(ocrLoc3);
                    }
                }

                if (!ProvisioningUtil.isNullOrEmpty(vdskLoc1))
                {
                    fsBean.setVdskLocation1(vdskLoc1);
                }

                if (!ProvisioningUtil.isNullOrEmpty(vdskRed))
                {
                    fsBean.setVdskRedundancy(vdskRed);
                }

                if (NORMAL.equals(vdskRed))
                {
                    String vdskLoc2 = getParameterValue(VDSK_LOC2, giProduct); // Mount location selected
                    String vdskLoc3 = getParameterValue(VDSK_LOC3, giProduct); // Mount location selected
                    if (!ProvisioningUtil.isNullOrEmpty(vdskLoc2))
                    {
                        fsBean.setVdskLocation2(vdskLoc2);
                    }

                    if (!ProvisioningUtil.isNullOrEmpty(vdskLoc3))
                    {
                        fsBean.setVdskLocation3(vdskLoc3);
                    }
                }
            }

            // Restores the datafiles location for FS database storage, and the recovery location
            // only when ENABLE_BACKUP is "true".
            if ("FS".equals(racStorageType))
            {
                String datafilesLoc = getParameterValue(DATAFILES_LOC, racProduct); // Mount location selected

                if (!ProvisioningUtil.isNullOrEmpty(datafilesLoc))
                {
                    fsBean.setDatafilesLocation(datafilesLoc);
                }

                {
                    String enableBkp = getParameterValue(ENABLE_BACKUP, racProduct);

                    boolean enableBackup = false;

                    if (!ProvisioningUtil.isNullOrEmpty(enableBkp))
                    {
                        enableBackup = Boolean.valueOf(enableBkp);
                    }
                    if (enableBackup)
                    {
                        String recoveryLoc = getParameterValue(RECOVERY_LOC, racProduct); // Mount location selected

                        if (!ProvisioningUtil.isNullOrEmpty(recoveryLoc))
                        {
                            fsBean.setRecoveryLocation(recoveryLoc);
                        }

                    }
                }
            }

            LOGGER.debug("Populated fs Bean");

        }
        catch (Exception e)
        {
            LOGGER.error("Exception in populating fs bean from configuration template: ", e);
        }
    }

    /**
     * Rebuilds the reference cluster selection when the saved source is an installed home with a
     * non-empty REF_DB_TARGET. In that case a new bean is built for that cluster database and
     * given the saved reference host and working directory when present. Otherwise the passed
     * csBean is returned unchanged, so callers must use the return value. This overload has no
     * catch, so exceptions reach the caller.
     */
    public static ProvCommonClusterSelectSegmentBean populateBean(ConfigurationTemplate config, ProvCommonClusterSelectSegmentBean csBean,
                                                                  HttpServletRequest request)
    {
        LOGGER.debug("Setting installed home details");

        SrcSelOption srcSelOption = new SrcSelOption();

        SoftwareProduct giProduct = config.getSoftwareProduct(GRID_INFRASTRUCTURE);

        String sourceType = getParameterValue(SOURCE_TYPE, giProduct);

        LOGGER.debug("Retrieved sourceType from config component: " + sourceType);

        if ("srcInstHomeSel".equals(sourceType))
        {
            String racDB = getParameterValue(REF_DB_TARGET, giProduct);

            if (!ProvisioningUtil.isNullOrEmpty(racDB))
            {
                // The new bean replaces the reference that was passed in; nothing set on the
                // argument is carried over to it.
                csBean = new ProvCommonClusterSelectSegmentBean(request, "ClusterDB", racDB);

                String refHost = getParameterValue(REF_HOST, giProduct);
                if (!ProvisioningUtil.isNullOrEmpty(refHost))
                {
                    csBean.setRefTgtListSelVal(refHost);
                }

                String workDir = getParameterValue(REF_HOST_WORK_DIR, giProduct);
                if (!ProvisioningUtil.isNullOrEmpty(workDir))
                {
                    csBean.setRefTgtWorkDir(workDir);
                }

            }

            srcSelOption.setInstalledHomeOption();
        }

        return csBean;

    }

}
