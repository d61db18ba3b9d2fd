package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.RpmRepository;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageState;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.NetworkInterface;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.TargetType;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * ADF ManagedBean OVSProvisionPageModel.
 */
public class OVSProvisionPageModel {
    private static Logger logger = Logger.getLogger(OVSProvisionPageModel.class.getName());

    // Constants
    private static final String DHCP_SERVER_CREDS_INSTRUCTION_TEXT = "DHCP_SERVER_CREDS_INSTRUCTION_TEXT";
    private static final String BOOT_SERVER_CREDS_INSTRUCTION_TEXT = "BOOT_SERVER_CREDS_INSTRUCTION_TEXT";
    private static final String STAGE_SERVER_CREDS_INSTRUCTION_TEXT = "STAGE_SERVER_CREDS_INSTRUCTION_TEXT";

    /**
     * the constructor, a place where you put initialization code
     */


  public OVSProvisionPageModel() {
    // initialize the OVSProvisionPageModel
    initializeData();
  }

  // declaration of the member variables used in the backing bean, and referred in the page.
  private TargetPageModel tgtPageModel = new TargetPageModel();
  private OSImageBean osPageModel = new OSImageBean();
  private  DiskLayoutModel diskPageModel = new DiskLayoutModel();
  private DeploymentConfigPageModel deployPageModel = new DeploymentConfigPageModel();
  private NetworkModel networkPageModel = new NetworkModel();
  private Schedule schedulePageModel = new Schedule();
  /**
   * Each credential bean is created with its own segment name, which must match the name used by
   * the page to bind it.
   */
  private EMCredsSegmentBean stageServerCredsBeanForOvs = EMCredentialObjectFactory.createCredsSegmentBean("stageServerCredsBeanForOvs");
  private EMCredsSegmentBean bootServerCredsBeanForOvs = EMCredentialObjectFactory.createCredsSegmentBean("bootServerCredsBeanForOvs");
  private EMCredsSegmentBean dhcpServerCredsBeanForOvs = EMCredentialObjectFactory.createCredsSegmentBean("dhcpServerCredsBeanForOvs");
  private String propFileName = "oracle.sysman.vt.ovsprovisioning.ui.deployment.VtOvsUiMsg";
  /**
   * Bundle is loaded once per instance using the client locale at construction time; it supplies
   * the credential instruction texts.
   */
  ResourceBundle rb = ResourceBundle.getBundle(propFileName, NLSUtil.getClientLocale());
  String deploymentProcedureGuid = "";
  String currentlyDeployedImageName = "";
  DeployedImageState deployedImageState = null;
  private String deployedImageGuid = null;
  DeployedImageModel deployedImageBean = null;


    private String editMode = "N";

  private String deploymentPlanName = "";
  private String deploymentPlanDescription = "";

  /**
   * Initializes the data structure used in the page
   */
  public void initializeData() {
    // Starts the OS page with an empty, mutable user list so later code can add users without a
    // null check.
    ArrayList<OperatingSystemUser> arr = new ArrayList<OperatingSystemUser>();
    osPageModel.setOsUsers(arr);
  }

  /**
     * Initializes the Credentials bean
     *
     * @param stageServer
     * @param bootServer
     * @param dhcpServer
     */
    public void initializeCredentialBeans(String stageServer, String bootServer, String dhcpServer)
    {
        // New credential names are prefixed with the current EM user plus a role suffix, for
        // example a user jsmith gets jsmith_StageCreds, so each user and server role gets distinct
        // names.
        String currentEmUser = EMExecutionContext.getExecutionContext().getEMUser();

        //stage server credential
        String prefixForStageServerCredName = currentEmUser + "_StageCreds";
        initializeCredBean(stageServerCredsBeanForOvs, stageServer, STAGE_SERVER_CREDS_INSTRUCTION_TEXT,
                prefixForStageServerCredName);
        
        //boot server credential
        String prefixForBootServerCredName = currentEmUser + "_BootCreds";
        initializeCredBean(bootServerCredsBeanForOvs, bootServer, BOOT_SERVER_CREDS_INSTRUCTION_TEXT,
                prefixForBootServerCredName);

        //dhcp server credential
        String prefixForDhcpServerCredName = currentEmUser + "_DhcpCreds";
        initializeCredBean(dhcpServerCredsBeanForOvs, dhcpServer, DHCP_SERVER_CREDS_INSTRUCTION_TEXT,
        		prefixForDhcpServerCredName);
    }

    /**
     * Initializes a credentials bean.
     *
     * @param credBeanName      - bean struture on the UI to be initialized
     * @param tgtName           - target name to be set
     * @param instructionTextId - resource key of the instructions for the user
     * @param prefix            - prefix to use for naming the new creds
     */
    private void initializeCredBean(EMCredsSegmentBean credBeanName, String tgtName, String instructionTextId, String prefix)
    {
        try
        {
            // Credentials are stored in the TARGETS stripe against the named target as a host, in
            // edit mode, and any newly entered credential is always saved.
            credBeanName.setStripeName("TARGETS");
            credBeanName.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
            credBeanName.setActivity(EMCredentialObjectFactory.createDefaultActivity());
            credBeanName.setAuthenticatingTargetType("host");
            credBeanName.setTarget(tgtName, "host");
            credBeanName.setNewCredAllowed(true);
            credBeanName.setAlwaysSaveNewCred(true);
            credBeanName.setTitle("");
            // Throws MissingResourceException if the key is absent from the bundle; that is not
            // caught here.
            credBeanName.setInstruction(rb.getString(instructionTextId));
            credBeanName.setNewCredNamePrefix(prefix);
            try
            {
                // Settings take effect only after this call; its failure is logged and shown to
                // the user as an error dialog.
                credBeanName.applyInputSettings();
            }
            catch (Exception e)
            {
                logger.log(Level.SEVERE, "EM_03352", e);
                String applyMessage =
                    OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03352", null,
                                                  AdfUtil.getClientLocale());
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, applyMessage, applyMessage);
            }

        }
        catch (EMCredentialException ece)
        {
            // A credential error while configuring is logged and shown as an error dialog; the
            // method then returns normally.
            logger.log(Level.SEVERE, "EM_03352", ece);

            String message =
                OVSUIUtil.getLocalizedMessage(BmpLogRBMsg.class.getName(), "EM_03352", null,
                                              AdfUtil.getClientLocale());

            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message);
        }

    }
    
    
    /**
     * Returns true if the target type is RE_IMAGE to show the host target credential region
     *
     * @return
     */
    public boolean isShowHostTargetCredentialRegion()
    {
        // Throws NullPointerException if no provisioning target type has been chosen yet.
        return tgtPageModel.getProvisioningTargetType().equals(TargetType.RE_IMAGE);
    }
    
    /**
     * Returns true if a DHCP server is selected, to show the DHCP server credentials region
     * 
     * @return
     */
    public boolean isShowDhcpServerCredsRegion(){
    	if(null!=getDeployPageModel()){
    		if(null!=getDeployPageModel().getSelectedDhcpServer()){
    			return true;
    		}
    		return false;
    	}
    	return false;
    }
    // setters and getters of the managed bean properties
    // its methods are used for data operations in the backing bean
    /**
     * @param tgtPageModel the tgtPageModel to set
     */
    public void setTgtPageModel(TargetPageModel tgtPageModel) {
        this.tgtPageModel = tgtPageModel;
    }

    /**
     * @return the tgtPageModel
     */
    public TargetPageModel getTgtPageModel() {
        return tgtPageModel;
    }
    /**
     * @param osPageModel the osPageModel to set
     */
    public void setOsPageModel(OSImageBean osPageModel) {
        this.osPageModel = osPageModel;
    }

    /**
     * @return the osPageModel
     */
    public OSImageBean getOsPageModel() {
        return osPageModel;
    }

    /**
     * @param diskPageModel the diskPageModel to set
     */
    public void setDiskPageModel(DiskLayoutModel diskPageModel) {
        this.diskPageModel = diskPageModel;
    }

    /**
     * @return the diskPageModel
     */
    public DiskLayoutModel getDiskPageModel() {
        return diskPageModel;
    }
    /**
     * @param deployPageModel the deployPageModel to set
     */
    public void setDeployPageModel(DeploymentConfigPageModel deployPageModel) {
        this.deployPageModel = deployPageModel;
    }

    /**
     * @return the deployPageModel
     */
    public DeploymentConfigPageModel getDeployPageModel() {
        return deployPageModel;
    }

    /**
    * @param networkPageModel Set the NetworkModel.
    */
    public void setNetworkPageModel(NetworkModel networkPageModel) {
        this.networkPageModel = networkPageModel;
    }

    /**
    * @return the networkPageModel
    */
    public NetworkModel getNetworkPageModel() {
        return networkPageModel;
    }


    /**
    * @param schedulePageModel  Set the schedule.
    */
    public void setSchedulePageModel(Schedule schedulePageModel) {
        this.schedulePageModel = schedulePageModel;
    }

    /**
    * @return the schedulePageModel
    */
    public Schedule getSchedulePageModel() {
        return schedulePageModel;
    }

    /**
   * @param stageServerCredsBeanForOvs Set the stage server credential
   */
  public void setStageServerCredsBeanForOvs(EMCredsSegmentBean stageServerCredsBeanForOvs) {
    this.stageServerCredsBeanForOvs = stageServerCredsBeanForOvs;
  }

  /**
   * @return the stageServerCredsBeanForOvs
   */
  public EMCredsSegmentBean getStageServerCredsBeanForOvs() {
    return stageServerCredsBeanForOvs;
  }

  /**
   * @param bootServerCredsBeanForOvs Set the boot server credential
   */
  public void setBootServerCredsBeanForOvs(EMCredsSegmentBean bootServerCredsBeanForOvs) {
    this.bootServerCredsBeanForOvs = bootServerCredsBeanForOvs;
  }

  /**
   * @return the bootServerCredsBeanForOvs
   */
  public EMCredsSegmentBean getBootServerCredsBeanForOvs() {
    return bootServerCredsBeanForOvs;
  }

  /**
 * @param dhcpServerCredsBeanForOvs Set the dhcp server credentials
 */
  public void setDhcpServerCredsBeanForOvs(EMCredsSegmentBean dhcpServerCredsBeanForOvs) {
    this.dhcpServerCredsBeanForOvs = dhcpServerCredsBeanForOvs;
  }

  /**
   * @return the dhcpServerCredsBeanForOvs
   */
  public EMCredsSegmentBean getDhcpServerCredsBeanForOvs() {
    return dhcpServerCredsBeanForOvs;
  }

  /**
     * @param deploymentProcedureGuid Set guid of deployment procedure.
     */
    public void setDeploymentProcedureGuid(String deploymentProcedureGuid) {
        this.deploymentProcedureGuid = deploymentProcedureGuid;
    }

    /**
     * @return the deploymentProcedureGuid
     */
    public String getDeploymentProcedureGuid() {
        return deploymentProcedureGuid;
    }


    /**
     * @return the deploymentPlanName
     */
    public String getDeploymentPlanName(){
        return deploymentPlanName;
    }

    /**
     * @param deploymentPlanName Set name of deployment plan.
     */
    public void setDeploymentPlanName(String deploymentPlanName){
        this.deploymentPlanName = deploymentPlanName;
    }

    /**
     * @return the deploymentPlanDescription
     */
    public String getDeploymentPlanDescription(){
        return deploymentPlanDescription;
    }

    /**
     * @param deploymentPlanDescription Set description of deployment plan.
     */
    public void setDeploymentPlanDescription(String deploymentPlanDescription){
        this.deploymentPlanDescription = deploymentPlanDescription;
    }

    /**
     * @return Name of currently deployed image
     */
    public String getCurrentlyDeployedImageName() {
        return currentlyDeployedImageName;
    }

    /**
     * @param currentlyDeployedImageName Set Name of currently deployed image
     */
    public void setCurrentlyDeployedImageName(String currentlyDeployedImageName) {
        this.currentlyDeployedImageName = currentlyDeployedImageName;
    }

    /**
     * Loads the page models of the given deployed image.
     *
     * @param diGuid guid of the deployed image; ignored if null or empty
     */
    public void setDeployedImageGuid(String diGuid) {
        // A null or empty guid leaves all page models untouched.
        if (diGuid != null && !diGuid.equals("")) {

            this.deployedImageGuid = diGuid;
            deployedImageBean = new DeployedImageModel();
            deployedImageBean.setDeployedImageGuid(this.deployedImageGuid);


            // from deployed Image get the targer page model
            tgtPageModel = deployedImageBean.getTgtPgModel();
            // from deployed Image get the osImagePage
            osPageModel = deployedImageBean.getOsImgPgModel();
            // from deployed Image get the disk layout
            diskPageModel = deployedImageBean.getDiskLayoutPgModel();
            // from deployed Image get the network
            networkPageModel = deployedImageBean.getNwPgModel();
            // from deployed Image get the deploymentConfig
            deployPageModel = deployedImageBean.getDepConfPgModel();

            // Reinitializes the deploy page lists before the guid is set; the selected values are
            // then matched against the refreshed lists below.
            deployPageModel.initializeData();
            deployPageModel.setDIGuid(deployedImageGuid);
            tgtPageModel.setDIGuid(deployedImageGuid);

            ArrayList<SelectItem> stageServers = deployPageModel.getStageServers();
            ArrayList<SelectItem> stageStorages = deployPageModel.getStageStorages();
            ArrayList<SelectItem> bootServers = deployPageModel.getBootServers();
            ArrayList<SelectItem> rpmRepositories = deployPageModel.getRpmRepositories();
            deployPageModel.setStageServers(stageServers);
            deployPageModel.setStageStorages(stageStorages);
            deployPageModel.setBootServers(bootServers);
            deployPageModel.setRpmRepositories(rpmRepositories);

            for (SelectItem si : stageServers) {
                // Each loop compares by key field and assumes a selection already exists; a null
                // selection throws NullPointerException, which is not caught here.
                if (((StageUI)si.getValue()).getStageServer().equals((deployPageModel.getSelectedStageServer().getStageServer())))
                    deployPageModel.setSelectedStageServer((StageUI)si.getValue());
            }

            for (SelectItem si : stageStorages) {
                if (((StageUI)si.getValue()).getStageDir().equals(deployPageModel.getSelectedStageStorage().getStageDir()))
                    deployPageModel.setSelectedStageStorage((StageUI)si.getValue());
            }
            for (SelectItem si : bootServers) {
                if (((BootServerUI)si.getValue()).getTftpHostname().equals(deployPageModel.getSelectedBootServer().getTftpHostname()))
                    deployPageModel.setSelectedBootServer((BootServerUI)si.getValue());
            }

            for (SelectItem si : rpmRepositories) {

                RpmRepository ri = (RpmRepository)si.getValue();
                if (ri.getName().equals(deployPageModel.getSelectedRpmRepository().getName()))
                    deployPageModel.setSelectedRpmRepository(ri);
            }



            // SET THE NUMBER OF NICS THAT ARE PRESENT
            if (tgtPageModel.getProvisioningTargetType().equals(TargetType.SUBNET)){
                // Subnet targets read only the first network target; an empty target list throws
                // IndexOutOfBoundsException.
                NetworkTargetModel networkModel = networkPageModel.getTargets().get(0);

                // SET NUMBER OF NICS IN TARGET PAGE MODEL
                tgtPageModel.setNumberOfNics(String.valueOf(networkModel.getNetworkInterfaces().size()));


                // SET BOOTABLE NIC FOR THIS TARGET
                List<NetworkInterface> allNics = networkModel.getNetworkInterfaces();
                for (int i = 0; i < allNics.size(); i++) {
                    if (allNics.get(i).isBootable()) {
                        // The bootable NIC is named by its list position, for example the third
                        // interface gives eth2; only the first bootable one is used, and none
                        // found leaves the value unchanged.
                        tgtPageModel.setBootableNic("eth" + String.valueOf(i));
                        break;
                    }
                }

            }
            try {
                // Schedule and procedure guid come from the deployment procedure configuration;
                // any failure is printed and leaves the previous schedule and guid in place.
                ProcedureConfiguration pc =
                    ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getConfigurationManager().getConfiguration(deployedImageBean.getDeployedImage().getDpGuid());
                schedulePageModel = pc.getSchedule();
                setDeploymentProcedureGuid(deployedImageBean.getDeployedImage().getDpGuid());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * @return the deployedImageGuid
     */
    public String getDeployedImageGuid() {
        return deployedImageGuid;
    }


    public String getEditMode() {

        // Edit mode is recomputed on every read from whether a deployed image guid is loaded: Y
        // when present, N otherwise.
        if (deployedImageGuid != null && !deployedImageGuid.equals("")) {
            editMode = "Y";
        } else {
            editMode = "N";
        }
        return editMode;

    }

}
