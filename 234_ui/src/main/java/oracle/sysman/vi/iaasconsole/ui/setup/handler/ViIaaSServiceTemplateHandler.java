package oracle.sysman.vi.iaasconsole.ui.setup.handler;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.handler.AbstractServiceTemplateHandler;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.DeploymentTrainView;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.OrchesTree;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

 /**
  * Service Template specific validations and extension points
  * for the orchestration service.
  */
public class ViIaaSServiceTemplateHandler extends AbstractServiceTemplateHandler {
  private static final Logger _LOGGER = Logger.getLogger(ViIaaSServiceTemplateHandler.class);

  private static final String SIMPLE_ORCHESTRATION_CREATE_EXECUTABLE =
    "ORACLE_NIMBULA_CREATE_SIMPLE_ORCHESTRATION_EXECUTABLE";
  // Error message to be displayed in a popup
  private String errorMsg = null;

  /**
   * Rejects loading a service template that is based on the simple orchestration executable.
   * @param serviceTemplateContext
   * @throws CfwException
   */
  public void handleLoadContext(ServiceTemplateContext serviceTemplateContext)
    throws CfwException {
    // Any executable name matching the simple-orchestration constant, ignoring case, blocks
    // loading; the dialog is shown before the exception so the user sees the reason in a popup.
    if (serviceTemplateContext.getCurrentTemplate().getExecutable().getName().equalsIgnoreCase(SIMPLE_ORCHESTRATION_CREATE_EXECUTABLE)) { 
        errorMsg = Utils.getResourceString("CST_NOT_ALLOWED_FOR_SIMPLE_ORCHESTRATION");
        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg);
        throw new CfwException(errorMsg);       
    } 
    // Reached only for templates built on other executables; they load with no extra checks.
    return;
  }

  /**
   * Validates the parameters in the custom configuration panel.
   * Throws CfwException when the current configuration is not valid.
   * @param serviceTemplateContext
   * @throws CfwException
   */
  public void validateTemplateConfigStep(ServiceTemplateContext serviceTemplateContext)
    throws CfwException {
    // A null context skips validation entirely and is treated as valid.
    if (serviceTemplateContext != null) {
      Map<String, Object> customData = serviceTemplateContext.getCustomMap();
      // Without the custom map there is no orchestration tree to check, so this is reported as a
      // load failure rather than a validation failure.
      if(customData == null){
        errorMsg = Utils.getResourceString("UNABLE_TO_LOAD_ST_CONFIG");
        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg);
        throw new CfwException(errorMsg);
      }      
      DeploymentTrainView deploymentTrainView = new DeploymentTrainView(Boolean.valueOf(true));
      // On a failed check the exception carries the configuration error message set here.
      if(!deploymentTrainView.validateConfigurationPageData((OrchesTree)customData.get("orchesTree"))){
        errorMsg = Utils.getResourceString("UNABLE_TO_LOAD_ST_CONFIG");
        throw new CfwException(errorMsg);
      }
    }
  }

  /**
   * Validates the resource provider selected for the service template:
   * its preferred credentials must be set and valid.
   * Throws CfwException when the current resource provider is not valid.
   * @param serviceTemplateContext
   * @throws CfwException
   */ 
  public void validateTemplateResourceProviderStep(ServiceTemplateContext serviceTemplateContext)
    throws CfwException {
    try {
      if (serviceTemplateContext != null) {
        // Only the first resource lookup characteristic is read; its single value is taken as the
        // resource provider GUID.
        List<Characteristic> rspChars =
          serviceTemplateContext.getCurrentTemplate().getResourceLookUpCharactersitics().getCharacteristics();
        String nimbulaResourceProvider = null;
        // A null list skips the credential checks, while an empty list fails on get(0) and is
        // reported as an internal error below.
        if (rspChars != null) {
          String rspGuid = rspChars.get(0).getSimpleValue().getSingleValue();
          nimbulaResourceProvider = Util.getTargetNameFromGuid(rspGuid);
          ViCredential viCreds = Utils.getNimbulaPreferredCredential(nimbulaResourceProvider);
          // A missing preferred credential and a credential that fails validation get separate
          // messages, so the order of these checks decides which one the user sees.
          if (viCreds == null) {
            errorMsg = Utils.getResourceString("NIMBULA_SITE_PREF_CRED_NOTSET");
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg);
            throw new CfwException(errorMsg);
          } else if (!Utils.validateCredential(nimbulaResourceProvider)) {
            errorMsg = Utils.getResourceString("INVALID_NIMBULA_SITE_CREDENTIALS");
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg);
            throw new CfwException(errorMsg);
          }
        }
      }
    } catch (CfwException exp) {
      throw exp;
    } catch (Exception e) {
      errorMsg = Utils.getResourceString("NIMBULA_SITE_TEST_INTERNAL_ERROR");
      AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg);
      throw new CfwException(errorMsg);
    }
  }

  /**
   * Post service template create; nothing to do.
   * @param serviceTemplateContext
   * @throws CfwException
   */
  public void handlePostCreate(ServiceTemplateContext serviceTemplateContext)
    throws CfwException {
  }

  /**
   * Post service template update; nothing to do.
   * @param serviceTemplateContext
   * @throws CfwException
   */
  public void handlePostUpdate(ServiceTemplateContext serviceTemplateContext)
    throws CfwException {

  }

  /**
   * Before requesting for service template delete; nothing to do.
   * @param serviceTemplate
   * @throws CfwException
   */
  public void handlePreDelete(ServiceTemplate serviceTemplate)
    throws CfwException {

  }

  /**
   * Returns no payload filters.
   * @param filterId
   * @param filterValue
   * @return
   * @throws CfwException
   */
  public List<Filter> fetchPayloadFilters(String filterId, ValueHolder filterValue)
    throws CfwException {
    // Returning an empty list means no payload filtering for this service.
    return Collections.emptyList();
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.cfw.core.servicetemplate.handler.AbstractServiceTemplateHandler#handleCustomConfigStep(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext)
   */
  @Override
  public void handleCustomConfigStep(ServiceTemplateContext serviceTemplateContext)
          throws CfwException {
    // The base handling runs first, then the deploy plan XML is written into the configuration.
    super.handleCustomConfigStep(serviceTemplateContext);
    String deployPlanXml = null;
    try {
      if (serviceTemplateContext != null) {
        // Set Deploy Plan XML to ST configuration...
        List<Characteristic> rspChars =
          serviceTemplateContext.getCurrentTemplate().getResourceLookUpCharactersitics().getCharacteristics();
        String nimbulaResourceProvider = null;
        // With no characteristics the provider name stays null and is still passed to the XML
        // generator.
        if (rspChars != null) {
          String rspGuid = rspChars.get(0).getSimpleValue().getSingleValue();
          nimbulaResourceProvider = Util.getTargetNameFromGuid(rspGuid);
        }
        Map<String, Object> customData = serviceTemplateContext.getCustomMap();
        // When the custom map is missing, deployPlanXml stays null and orch_plan is still set,
        // clearing any earlier value.
        if (customData != null) {
          DeploymentTrainView deploymentTrainView = new DeploymentTrainView(Boolean.valueOf(true));
          // The same fixed name is passed for both name arguments of the generated plan.
          deployPlanXml = deploymentTrainView.generateConfigXML(nimbulaResourceProvider, "Orchestration_Template",
                  "Orchestration_Template", (OrchesTree)customData.get("orchesTree"), (Schedule)customData.get("schedule"));
        }
        Map<String, ValueHolder> configuration = serviceTemplateContext.getCurrentTemplate().getConfiguration().getConfigurationMap();
        
        // The plan is stored only when the template configuration already defines an orch_plan
        // entry; it is never added.
        if (configuration != null && configuration.containsKey("orch_plan"))
           configuration.get("orch_plan").setValue(deployPlanXml);
      }
    } catch(SQLException sqle){
        // Only SQLException is wrapped with its cause; other runtime failures pass through
        // unchanged.
        _LOGGER.fine("Error in setting deploy plan xml to Service Template configuration.");
        throw new CfwException("Error in setting deploy plan xml to Service Template configuration.", sqle);
    }
  }
  
  /**
   * Returns no resource provider filters.
   * @param contextInstanceImageClause
   * @param serviceTemplateConfiguration
   * @param serviceTemplateRuntimeConfigValues
   * @return
   */
  public List<AbstractTargetFilter> fetchRscProvFilters(String contextInstanceImageClause,
                                                        ServiceTemplateConfiguration serviceTemplateConfiguration,
                                                        List<ValueHolder> serviceTemplateRuntimeConfigValues) {
    // An empty list applies no resource provider filtering.
    return Collections.emptyList();
  }

  /**
   * Only JOB executables get the custom configuration region; every other type, and a null
   * context, returns null.
   */
  public String getConfigRegionId(ServiceTemplateContext serviceTemplateContext) {
    if(serviceTemplateContext != null) {
      String exType = serviceTemplateContext.getCurrentTemplate().getExecutable().getExecutableType().getType();
      if("JOB".equals(exType)){
        return "/WEB-INF/vi/iaasconsole/setup/cloud-setup-servicetemplate-task-flow-definition.xml#cloud-setup-servicetemplate-task-flow-definition";
      }
    }
    return null;
  }

}
