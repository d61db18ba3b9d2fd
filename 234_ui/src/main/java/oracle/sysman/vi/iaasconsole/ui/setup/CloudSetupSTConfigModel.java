package oracle.sysman.vi.iaasconsole.ui.setup;

import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.DeploymentTrainViewModel;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.OrchesTree;

/**
 * Cloud Setup service template Model Class for Orchestration page. 
 * This is used for initial and edit orchestration in Cloud Setup.
 */
public class CloudSetupSTConfigModel extends DeploymentTrainViewModel {
    
    /**
     * The service template configuration being created or edited.
     */
    private ServiceTemplateConfiguration serviceTemplateConfiguration;
    
    /**
     * "false" opens the editable configuration page; any other value opens the read only review page.
     */
    private String readOnly;
    
    /**
     * Data shared with the service template wizard; the orchestration tree is kept under the key "orchesTree".
     */
    private Map<String,Object> customData;
    
    /**
     * This info contains the data to populate the custom service template.
     */
    private CfwExecutableOperationInfo cfwExecutableOpInfo;
    
    private OrchesTree orchesTree; 
    
    private static Logger logger = Logger.getLogger(CloudSetupSTConfigModel.class);
    
    /**
     * Initializes the parameters from service template wizard to cloud setup 
     * This method must be called before launching the cloud setup wizard
     * @param stConfig the service template configuration
     * @param readOnly "false" for the editable page
     * @param customData data shared with the service template wizard
     * @param cfwExecutableOpInfo the executable operation info, may be null
     * @return "config", "review", or an empty string on error
     */
    public String initCustomSTConfig(ServiceTemplateConfiguration stConfig,String readOnly, Map<String,Object> customData,CfwExecutableOperationInfo cfwExecutableOpInfo) {
        // Stays null when the configuration map has no "orch_plan" entry; the review branch then
        // generates the JSON from a null plan.
        String deployPlan=null;
        try{
            this.serviceTemplateConfiguration =stConfig;
            this.customData =customData;
            this.readOnly=readOnly;
            this.cfwExecutableOpInfo=cfwExecutableOpInfo;
            List<Characteristic> rspChars = null;
            Map<String,ValueHolder> configMap=serviceTemplateConfiguration.getConfigurationMap();
            // The internal name and description are fixed to the same value for every template set
            // up here.
            setInternalOrchestrationName(new StringBuffer("Orchestration_Template"));
            setOrchesDesc("Orchestration_Template");
            if (this.cfwExecutableOpInfo != null) {
            	 // Only the first provider characteristic is read; its single value is taken as
            	 // the resource provider GUID and turned into a target name.
            	 rspChars=   this.cfwExecutableOpInfo.getProviderCharacteristics().getCharacteristics();
            	  if(rspChars!=null) {
            		  String rspGuid = rspChars.get(0).getSimpleValue().getSingleValue();
                      setNimbulaResourceProvider(new StringBuffer(Util.getTargetNameFromGuid(rspGuid))); 
            	  }
            }
            if(configMap!=null && configMap.containsKey("orch_plan")){
            deployPlan = (String) configMap.get("orch_plan").getValue();
            }
            // Only the exact string "false" selects the editable page; a null readOnly throws here
            // and is caught below, returning an empty string.
            if(readOnly.equals("false")){
                if(deployPlan != null){
                    setOrchesDeployPlan(deployPlan);
                }   
                    // Called for its side effect: it builds the tree into customData when none is
                    // stored yet.
                    getOrchesTree();  
                    return "config";
            }else {
                    // The review page shows the plan as uploaded JSON content rather than as an
                    // editable plan.
                    setUploadJsonFile(true);
                    setJsonFileContent(generateJsonFromDeployPlan(deployPlan));
                    getOrchesTree();    
                     return "review";
            }                    
        } catch(Exception e){
            // Failures are logged only at fine level; the caller sees just the empty return value.
            logger.fine("Error occurred in initializing the custom service template flow for orchestaration.", e);
            return "";
        }
    }   
 
    /**
     * This method will set the service template parameters to the cloud setup compound service template create flow
     * @param serviceTemplateConfiguration
     */
    public void setServiceTemplateConfiguration(ServiceTemplateConfiguration serviceTemplateConfiguration) {
        this.serviceTemplateConfiguration = serviceTemplateConfiguration;
    }

    /**
     * This method will return service template parameters to the service template selection wizard in cloud setup
     * @return ServiceTemplateConfiguration
     */
    public ServiceTemplateConfiguration getServiceTemplateConfiguration() {
        return serviceTemplateConfiguration;
    }
    
    /**
     * This method will set the readOnly variable to the model
     * @param readOnly
     */
    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }
   
    /**
     * This method will return readOnly variable
     * @return String
     */
    public String getReadOnly() {
        return readOnly;
    }
 
    /**
     * This method will set the data to be stored in the model
     * @param customData
     */
    public void setCustomData(Map<String, Object> customData) {
        this.customData = customData;
    }
    
    /**
     * This method will return the data from the model
     * @return Map
     */
    public Map<String, Object> getCustomData() {
            return customData;
    }
    
    /**
     * This method will set the executable operation info of the service template.
     * @param cfwExecutableOpInfo
     */
    public void setCfwExecutableOpInfo(CfwExecutableOperationInfo cfwExecutableOpInfo) {
        this.cfwExecutableOpInfo = cfwExecutableOpInfo;
    }
    
    /**
     * This method will return the stored instance of the CfwExecutableOperationInfo.
     * @return CfwExecutableOperationInfo
     */
    public CfwExecutableOperationInfo getCfwExecutableOpInfo() {
        return cfwExecutableOpInfo;
    }

    /**
     * Keeps the tree in customData as well, so the service template wizard sees the same tree as
     * this model.
     */
    @Override
    public void setOrchesTree(OrchesTree orchesTree) {
        super.setOrchesTree(orchesTree);
        // Requires customData to be set first, so initCustomSTConfig or setCustomData must run
        // before this.
        customData.put("orchesTree",orchesTree);
    }

    /**
     * The tree returned always comes from customData, not from the superclass, and is built on
     * first access.
     */
    @Override
    public OrchesTree getOrchesTree() {
         // The superclass result is discarded; only its side effects matter here.
         super.getOrchesTree();
        if(customData.get("orchesTree")==null) {
            // Builds the tree when customData holds none; the returned value is read back from
            // customData, so the build is expected to store it through setOrchesTree.
            constructTree(false);
        }        
        return (OrchesTree)customData.get("orchesTree");
    }
   
}
