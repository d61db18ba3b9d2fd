/*
 * Holds the state of the dialog that configures an EM agent on a Nimbula image list or template,
 * and saves it through ImageListManager. regionPreTask must run first: it copies the archive
 * details, loads any saved configuration into configBean and the form fields, and fills the
 * platform list. prepareTargetSelectorUIBean sets up the agent target selector, and
 * setTargetProperties reads the chosen agent's base dir, name and GUID back from it.
 * prepareArchiveEmAgentConfig copies the form fields into configBean and sends it as an insert or
 * an update, depending on emAgentConfigured. Each service call builds a new VirtualizationContext
 * from a fresh connection and the target's pooled credentials.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.agentpush.AgentDeploy;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployException;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployManager;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveEMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListManager;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.Platform;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class ArchiveConfigEMAgentViewModel
{
   // Logger instance
   private static final Logger logger =
      Logger.getLogger(ArchiveConfigEMAgentViewModel.class);

   //EMAgent target properties
   private static final String MGMT_PROPERTY_AGENT_BASE_DIR = "AgentBaseDir";
   /**
    * Property names requested from the target selector; setTargetProperties reads AgentBaseDir
    * back from the chosen target.
    */
   private static final String MGMT_PROPERTY_VERSION        = "Version";
   /**
    * Only targets of this type are offered in the target selector, and only this type can be
    * chosen.
    */
   private static final String MGMT_AGENT_TARGET_TYPE       = "oracle_emd";

   /**
    * Install base dir of a shared agent, taken from the selected agent target or from the saved
    * configuration; it is sent instead of agentInstallBaseDir when agentTypeShared is true.
    */
   private String agentBaseDir;
   /**
    * Display name of the shared agent target, filled from the selector or looked up from the saved
    * GUID.
    */
   private String agentTargetName;

   /**
    * Default widget value for the Agent installation base directory
    */
   private String agentInstallBaseDir = "/opt/emagent";

   /**
    * Default widget value for the Agent instance directory
    */
   private String agentInstanceDir = "/opt/emagent_instance";

   /**
    * ArrayList of Platform objects which Agent supports
    */
   private List<Platform> platformList = new ArrayList<Platform>();

   /**
    * Target name for the selected Nimbula target, i.e. Nimbula_105x
    */
   private String targetName;

   /**
    * Target type for the selected Nimbula target, i.e. Nimbula_Director
    */
   private String targetType;

   /**
    * The selected ImageList. The Agent will be configured on this image list.
    */
   private String archiveName;

   /**
    * boolean value which denotes whether the Agent is configured on the selected ImageList or not
    */
   private boolean emAgentConfigured;

   /**
    * Bean object which has all the configuration details of the Agent which is already configured for that ImageList (if any)
    */
   private ArchiveEMAgentConfig configBean;

   /**
    * Nimbula EMTarget object
    */
   private EMTarget nimbulaTarget;

   /**
    * Connection used by the most recent VirtualizationContext; it is replaced each time
    * getVirtualizationContext runs.
    */
   private Connection mConnection;

   /**
    * The guid of the EM Agent target
    */
   private String agentTargetGuid;

   /**
    * boolean value which denotes whether the Agent Type is Shared or not
    */
   private boolean agentTypeShared;

   /**
    * Target Selector model object
    */
   private TargetSelectorUIBean targetSelectorUIBean;

   /**
    * The version of the selected archive
    */
   private String archiveVersion;

   /**
    * Ok button's action value
    */
   private String okActionValue;

   /**
    * boolean value which denotes whether the Archive is Template or Image List
    */
   private boolean template;

   //calls once for initparameters
   public String regionPreTask(String targetName, String targetType, String archiveName,
                               String archiveVersion, Boolean isTemplate, String emAgentConfigured)
   {

      // Set archive details
      if (targetName != null) {
         // A null argument leaves the current field value unchanged, so a later call overrides
         // only what it passes.
         setTargetName(targetName);
      }
      if (targetType != null) {
         setTargetType(targetType);
      }
      if (archiveName != null) {
         setArchiveName(archiveName);
      }
      if (archiveVersion != null) {
         setArchiveVersion(archiveVersion);
      }
      if (isTemplate != null) {
         setTemplate(isTemplate.booleanValue());
      }
      if (emAgentConfigured != null) {
         // parseBoolean yields true only for "true" in any letter case, so "TRUE" marks the
         // archive as configured while "yes" clears the flag.
         setEmAgentConfigured(Boolean.parseBoolean(emAgentConfigured));
      }
      // Only an already configured archive has settings to load; otherwise configBean starts empty
      // and the form fields keep their current values.
      if (this.emAgentConfigured) {
        VirtualizationContext ctx = getVirtualizationContext();
        ImageListManager mgr = getImageListManager();
        try {
            // If this fails, configBean becomes an empty bean and the fields keep their defaults.
            configBean = mgr.getEmAgentConfiguration(ctx, getArchiveName());
        } catch (ViServiceException e) {
            logger.severe("regionPreTask: Failed to get agent configuration for ImageList ", e);
            configBean = new ArchiveEMAgentConfig();
            String errorMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
                    "IMAGELIST_FETCH_AGENT_CONFIG_ERROR", new Object[]{this.archiveName});
            ViNimbulatenancymanagementUtil.handleApplicationException(
                    e, errorMessage);
        }
        // Show already configured agent install dir
        if (configBean != null) {
          // A fresh agent restores its install dir into agentInstallBaseDir. Any other agent type,
          // including null, is treated as shared: its dir goes to agentBaseDir and its name is
          // looked up from the saved GUID.
          if (ArchiveEMAgentConfig.AgentType.FRESH_AGENT.equals(configBean.getAgentType())) {
            setAgentInstallBaseDir(configBean.getAgentInstallBaseDir());
            // The flag is set to match the saved type so that the form opens on the agent type
            // already configured.
            setAgentTypeShared(false);
          } else {
            setAgentBaseDir(configBean.getAgentInstallBaseDir());
            try {
                String[] agentTargetDetails = ViNimbulatenancymanagementUtil.getTargetNameFromGuid(configBean.getAgentTargetGuid());
                // Only the first element of the lookup result is used, as the agent target name.
                setAgentTargetName(agentTargetDetails[0]);
            } catch (SQLException e) {
                logger.severe("regionPreTask: Failed to target_name from target_guid ", e);
                String errorMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
                        "IMAGELIST_FETCH_TARGET_NAME_FROM_GUID_ERROR", new Object[]{this.archiveName});
                ViNimbulatenancymanagementUtil.handleApplicationException(
                        e, errorMessage);
            }
            setAgentTypeShared(true);
          }
          // The instance dir applies to both agent types, so it is restored after either branch.
          setAgentInstanceDir(configBean.getAgentInstanceDir());
        } else {
          // A null result still leaves configBean non-null, and prepareArchiveEmAgentConfig saves
          // nothing without one.
          configBean = new ArchiveEMAgentConfig();
        }
      } else {
          configBean = new ArchiveEMAgentConfig();
      }

      // Load the supported platforms (of EM Agent) in a ArrayList
      loadPlatformList();


      return "init-done";
   }

   public void setAgentInstallBaseDir(String installBaseDir)
   {
      this.agentInstallBaseDir = installBaseDir;
   }

   public String getAgentInstallBaseDir()
   {
      return this.agentInstallBaseDir;
   }

   private void loadPlatformList()
   {
      // A new list is made on each call, so repeated initialisation replaces the entries instead
      // of appending; a null deployer or a null map leaves the list empty.
      this.platformList = new ArrayList<Platform>();
      try
      {
         final AgentDeploy agDeploy = AgentDeployManager.createAgentDeployer();
         if (agDeploy != null)
         {
            final Map<Integer, String> platformMap = agDeploy.getAgentPlatformList();
            if (platformMap != null)
            {
               Platform platform = null;
               for (final Map.Entry<Integer, String> entry : platformMap.entrySet())
               {
                  // One Platform is made per map entry, from its integer key and string value, in
                  // the map's iteration order.
                  platform = new Platform(entry.getKey(), entry.getValue());
                  this.platformList.add(platform);
               }
            }
         }
      }
      catch (final AgentDeployException ade)
      {
         logger.severe("loadPlatformList: Error While getting supported Platform from Agent API", ade);
         ViNimbulatenancymanagementUtil.handleApplicationException(ade,
                                          "EMAGENT_FETCH_PLATFORMS_ERROR");
      }
   }

   /**
    * @return a platformList
    */
   public List<Platform> getPlatformList()
   {
      return this.platformList;
   }

   public void setTargetName(String targetName) {
        this.targetName = targetName;
   }

   public String getTargetName() {
        return targetName;
   }

   public void setTargetType(String targetType) {
        this.targetType = targetType;
   }

   public String getTargetType() {
        return targetType;
   }

   public void setArchiveName(String archiveName) {
        this.archiveName = archiveName;
   }

   public String getArchiveName()
   {
      return this.archiveName;
   }

   public void setEmAgentConfigured(boolean emAgentConfigured) {
        this.emAgentConfigured = emAgentConfigured;
   }

   public boolean isEmAgentConfigured()
   {
      return this.emAgentConfigured;
   }
   public String getEmAgentConfiguredStr() {
        // Gives "true" or "false" from the boolean flag.
        return String.valueOf(emAgentConfigured);
   }


   public void prepareArchiveEmAgentConfig()
   {
      // Nothing is saved when configBean is null; after regionPreTask it is always non-null unless
      // setConfigBean replaced it.
      if (configBean != null)
      {
         try
         {
            configBean.setArchiveName(archiveName);
            // Only the fields for the chosen type are sent. A shared agent clears the platform id
            // and keeps the GUID stored by setTargetProperties or loaded earlier; a fresh agent
            // clears the GUID.
            if (agentTypeShared) {
               configBean.setAgentInstallBaseDir(agentBaseDir);
               configBean.setAgentType(ArchiveEMAgentConfig.AgentType.SHARED_AGENT);
               configBean.setAgentTargetPlatformId(null);
            } else {
               configBean.setAgentInstallBaseDir(agentInstallBaseDir);
               configBean.setAgentType(ArchiveEMAgentConfig.AgentType.FRESH_AGENT);
               configBean.setAgentTargetGuid(null);
            }
            // The instance dir is sent for both agent types.
            configBean.setAgentInstanceDir(agentInstanceDir);
            //call APIs
            VirtualizationContext ctx = getVirtualizationContext();
            ImageListManager mgr = getImageListManager();
            try {
                // The third argument tells the service whether the archive already has a
                // configuration, so the same call either edits it or adds a new one, matching the
                // two error messages below.
                mgr.updateEmAgentConfiguration(ctx, configBean, isEmAgentConfigured());
            } catch (ViServiceException e) {
                String errorMessage;
                if (isEmAgentConfigured()) {
                    logger.severe("onOkClickAction: Failed to update agent configuration for imagelist ", e);
                    errorMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
                            "IMAGELIST_EDIT_AGENT_CONFIG_ERROR", new Object[]{archiveName});
                } else {
                    logger.severe("onOkClickAction: Failed to add agent configuration for imagelist ", e);
                    errorMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
                            "IMAGELIST_INSERT_AGENT_CONFIG_ERROR", new Object[]{archiveName});
                }
                ViNimbulatenancymanagementUtil.handleApplicationException(
                        e, errorMessage);
            }
            // Set only after a successful save, so a later OK is sent as an update.
            setEmAgentConfigured(true);
         }
         catch (final Exception ex)
         {
            // Catches failures from the setters or from building the context and manager, and
            // reports them with one general message.
            logger.severe("onOkClickAction: Error while setting config bean details", ex);
            String errorMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
                    "EMAGENT_CONFIG_BEAN_SETTING_ERROR");
            ViNimbulatenancymanagementUtil.handleApplicationException(
                    ex, errorMessage);
         }
      }
   }

   public void setAgentTargetGuid(String agentTargetGuid) {
        this.agentTargetGuid = agentTargetGuid;
   }

   public String getAgentTargetGuid() {
        return agentTargetGuid;
   }

   public void setAgentTypeShared(boolean agentTypeShared) {
        this.agentTypeShared = agentTypeShared;
   }

   public boolean isAgentTypeShared() {
        return agentTypeShared;
   }

   public void setTargetSelectorUIBean(TargetSelectorUIBean targetSelectorUIBean) {
        this.targetSelectorUIBean = targetSelectorUIBean;
   }

   public TargetSelectorUIBean getTargetSelectorUIBean() {
        return targetSelectorUIBean;
   }

   public void prepareTargetSelectorUIBean() {
        // A new bean is made each time, so any selection from an earlier opening of the selector
        // is discarded.
        targetSelectorUIBean = new TargetSelectorUIBean();
        final TargetSelectorSearchBean targetSelectorSearchBean = new TargetSelectorSearchBean();
        // AgentBaseDir must be fetched here because setTargetProperties reads it from the chosen
        // target.
        targetSelectorSearchBean.setPropertiesToFetch(Arrays.asList(MGMT_PROPERTY_AGENT_BASE_DIR, MGMT_PROPERTY_VERSION));
        
        // Decide the types that you are looking for
        final List<String> targetType = new ArrayList<String>(1);
        targetType.add(MGMT_AGENT_TARGET_TYPE);
        
        targetSelectorSearchBean.setTargetTypes(targetType);
        
        // You dont want to have any checkboxes for selecting any other type
        targetSelectorSearchBean.setTargetTypesToChooseFrom(targetType);
        targetSelectorUIBean.setSearchBean(targetSelectorSearchBean);
        // Single selection matches setTargetProperties, which uses only the first selected target.
        targetSelectorUIBean.setSingleSelect(true);
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    public void setTargetProperties() {
        // Does nothing when the selection is null or empty, when the first entry is null, or when
        // it has no property map.
        final List<TargetSelectorTarget> allSelectedTargets = targetSelectorUIBean.getSelectedTargets();
        // We expect only one row selected
        if (allSelectedTargets != null && !allSelectedTargets.isEmpty()) {
            final TargetSelectorTarget selectedTarget = allSelectedTargets.get(0);
            if (selectedTarget != null) {
                final Map<String, TargetProperty> targetProperties = selectedTarget.getTargetProperties();
                if (targetProperties != null) {
                    setAgentBaseDir(targetProperties.get(MGMT_PROPERTY_AGENT_BASE_DIR).getValue());
                    setAgentTargetName(selectedTarget.getTargetName());
                    // The GUID goes straight into configBean, not into the agentTargetGuid field;
                    // prepareArchiveEmAgentConfig keeps it when the agent is shared.
                    this.getConfigBean().setAgentTargetGuid(selectedTarget.getTargetGUID());
                }
            }
        }
    }

    /**
    * Agent Base Dir of the selected target
    */

    public void setAgentBaseDir(String agentBaseDir) {
        this.agentBaseDir = agentBaseDir;
    }

    public String getAgentBaseDir() {
        return agentBaseDir;
    }

    /**
     * Agent target name of the selected target
    */

    public void setAgentTargetName(String agentTargetName) {
        this.agentTargetName = agentTargetName;
    }

    public String getAgentTargetName() {
        return agentTargetName;
    }

    public void setArchiveVersion(String archiveVersion) {
        this.archiveVersion = archiveVersion;
    }

    public String getArchiveVersion() {
        return archiveVersion;
    }

    public void setConfigBean(ArchiveEMAgentConfig configBean) {
        this.configBean = configBean;
    }

    public ArchiveEMAgentConfig getConfigBean() {
        return configBean;
    }

    public void setOkActionValue(String okActionValue) {
        this.okActionValue = okActionValue;
    }

    public String getOkActionValue() {
        return okActionValue;
    }

    /**
     * Get virtualization context
     * @return
     */
    private VirtualizationContext getVirtualizationContext() {
        try {
            // Overwrites mConnection on each call; if getting the connection fails, the error is
            // handled and the context is still built with the earlier or null connection.
            mConnection = ViNimbulatenancymanagementUtil.getConnection();
        } catch (SQLException e) {
            logger.severe("getVirtualizationContext: Unable to get connection" ,e);
            String errorMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
                    "CONNECTION_ERROR");
            ViNimbulatenancymanagementUtil.handleApplicationException(
                    e, errorMessage);
        }
        ViCredential cred = null;
        try {
            // Credentials come from the target connection pool for targetName and targetType. On
            // failure an error dialog is shown and the returned context carries a null credential.
            cred = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
        } catch (final Exception e) {
            logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] {e});
            final String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
         }
        // Also stored in nimbulaTarget, which is replaced on every call.
        nimbulaTarget = new EMTarget(targetName, targetType);
        return new VirtualizationContext(mConnection, nimbulaTarget, cred);
    }

    /**
     * Returns the ImageListManager
     * @return
     */
    private ImageListManager getImageListManager() {
        ArchiveManagerFactory fact = ArchiveManagerFactory.getInstance();
        ImageListManager mgr = null;
        try {
            // On failure the error is handled and null is returned, so callers get no manager.
            mgr = fact.getImageListManager();
        } catch (ViServiceException e) {
            logger.severe("getImageListManager:Unable to get ImageListManager from factory" ,e);
            String errorMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
                    "IMAGE_MANAGEMENT_IMAGELIST_MANAGER_ERROR");
            ViNimbulatenancymanagementUtil.handleApplicationException(
                    e, errorMessage);
        }
        return mgr;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }

    public boolean isTemplate() {
        return template;
    }

    /**
     * Set EM Agent Instance Dir
     * @param agentInstanceDir
     */
    public void setAgentInstanceDir(String agentInstanceDir) {
        this.agentInstanceDir = agentInstanceDir;
    }

    /**
     * Get Agent Instance Dir
     * @return
     */
    public String getAgentInstanceDir() {
        return agentInstanceDir;
    }


}
