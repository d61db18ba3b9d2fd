/*
 * Stores requests as deployment plan components in the software library and reads them back.
 * Saving creates a component of type Virtualization, subtype Deployment Plan, with the request
 * config as XML in PLAN_XML. The request type, optional source binary and first destination GUID
 * go into entity properties under the keys DeploymentPlanImpl reads. Loading fetches a component
 * by URN and wraps it. Applying a plan checks that its type matches the request's type and then
 * hands the work to RequestManager. Each software library entry point calls
 * VtServiceUtil.setSwLibContext before using the component manager.
 */
package oracle.sysman.vt.service.provisioning.deployment.plan.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.ConfiguredStatusType;
import oracle.sysman.emSDK.swlib.component.UploadStatusType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class DeploymentPlanManagerImpl extends DeploymentPlanManager
{    
  private static Logger logger =  
    Logger.getLogger(DeploymentPlanManagerImpl.class);

  /**
   * Builds and stores the component; it either throws or returns null, so saveRequestAsPlan passes
   * null back to its caller even on success.
   */
  private DeploymentPlan _saveRequestDataObject(String entityName, 
      String entityLocation, String description, Request request)
  throws RequestMgmtException
  {
    VtServiceUtil.setSwLibContext();
    try
    {
      ComponentManager compMan = ComponentManagerFactory.getInstance().getComponentManager();
      
      ComponentType componentType = ComponentType.fromInternalName("Virtualization");
      ComponentSubtype subType = componentType.getSubtypeFromInternalName("Deployment Plan");
      ComponentState compState = new ComponentState(componentType, subType);
       
      compState.setDisplayName(entityName);
      compState.setDescription(description);

      // The component is created as fully configured but with upload pending.
      compState.setConfigured(ConfiguredStatusType.getComplete().getKey().toString());
      compState.setUploadStatus(UploadStatusType.getPending().getKey().toString());
      
      // The request must already hold config data; a null here throws inside the try and is
      // reported as error 1212.
      String planData = request.getRequestConfigData().toString(DataFormat.XML);
      
      PropertySetter cpd = compState.getConfigurationProperties();
      cpd.setFromString("PLAN_XML", planData);
      compState.setConfigurationProperties(cpd);

      EntityPropertyDictionary epd = compState.getEntityPropertyDictionary();
      EntityPropertyType ep = epd.getType("PLAN_TYPE"); 
      // This string is what DeploymentPlanImpl later passes to RequestType.fromString, so the two
      // must stay in step.
      ep = epd.setInitialValue(ep, request.getRequestType().getValue()); 
      epd.putType("PLAN_TYPE", ep);
      
      // Type and identifier are written together, matching the reader, which builds a source
      // binary only when both are present.
      if (request.getSourceBinary() != null)
      {
        ep =  epd.getType("SOURCE_COMPONENT_TYPE"); 
        ep = epd.setInitialValue(ep, request.getSourceBinary().getType().toString()); 
        epd.putType("SOURCE_COMPONENT_TYPE", ep);
        ep =  epd.getType("SOURCE_COMPONENT_ID"); 
        ep = epd.setInitialValue(ep, request.getSourceBinary().getIdentifier()); 
        epd.putType("SOURCE_COMPONENT_ID", ep);
      }
        
      // Store the first destination target so it can be shown for the plan
      if (request.getDestTargetGUIDs() != null){
          String[] destinationGuids = request.getDestTargetGUIDs();
          // Only the first GUID is stored, trimmed: {" abc ", "def"} stores "abc", while {"",
          // "def"} stores no DESTINATION_ID at all, because later entries are never looked at.
          if (destinationGuids.length > 0 && destinationGuids[0] != null && destinationGuids[0].trim().length() > 0) {
              ep = epd.getType("DESTINATION_ID"); 
              ep = epd.setInitialValue(ep, destinationGuids[0].trim()); 
              epd.putType("DESTINATION_ID", ep);
          }
      }
      compState.setEntityPropertyDictionary(epd);
        
      // entityLocation must be a parseable URN string; it becomes the parent under which the new
      // component is created.
      URN parentUrn = URN.fromString(entityLocation);
      compState.setParentUrn(parentUrn);
      compMan.newComponent(compState);
    }
    catch (Exception e)
    {
      String[] params = new String[]{entityName}; 
      // Every failure while building or saving, including a bad URN or a missing property type, is
      // wrapped as error 1212 naming the entity.
      RequestMgmtException re = new RequestMgmtException(1212, 
          "Error while saving component {0}", params, e);
      logger.severe(re.getLocalizedMessage(), e);
      throw re;
    }
    return null;
  }
  public DeploymentPlan getDeploymentPlan(String depPlanURN)
    throws RequestMgmtException {
    VtServiceUtil.setSwLibContext();
    try
    {
     // This exception is thrown inside the try, so callers receive it wrapped as error 1231 rather
     // than as an IllegalArgumentException.
     if (depPlanURN == null)
        throw new IllegalArgumentException("Missing required method parameter: depPlanURN");
     
      ComponentManagerFactory componentManagerFactory=ComponentManagerFactory.getInstance();

      ComponentManager manager = componentManagerFactory.getComponentManager();

      Component component=manager.getComponent(URN.fromString(depPlanURN));

      // A URN with no matching component returns null instead of throwing.
      if(null==component){
        return null;
      }
      // Exceptions from the plan constructor, such as a missing PLAN_TYPE, are also wrapped as
      // error 1231 by the catch below.
      return new DeploymentPlanImpl(component);

    }
    catch (Exception e){ 
      logger.log(Level.SEVERE, 
          "Error while retrieving assembly component with URN:"+depPlanURN, e);

      String[] params = new String[]{depPlanURN};
      RequestMgmtException re = new RequestMgmtException(1231, 
          "Error while retrieving component with URN: {0}", params, e);

      throw re;
    }
  }

  public DeploymentPlan saveRequestAsPlan(String entityName, 
      String entityLocation, String description, Request request)
    throws RequestMgmtException
  {
      if (!RequestManager.getInstance().isSaveRequestSupported(request.getRequestType())){
          //TODO: appropriate exception
      }
      DeploymentPlan rtnObj;
      rtnObj = _saveRequestDataObject(entityName, entityLocation, description, request);
    return rtnObj;

  }    

    public void applyPlanToRequest(Request request,
      DeploymentPlan deploymentPlan) throws RequestMgmtException
    {
      // Example: a plan saved from an ISO_DEPLOYMENT request can only be applied to another
      // ISO_DEPLOYMENT request; any other type raises error 1230 in the caller's locale.
      if(!deploymentPlan.getRequestType().equals(request.getRequestType())){
          String deploymentPlanType = deploymentPlan.getRequestType().getValue();
          String requestType = request.getRequestType().getValue();
          String[] params = new String[]{deploymentPlanType, requestType};
          RequestMgmtException re = new RequestMgmtException(1230,  
                                    "Deployment Plan of type {0} cannot be applied to Request of type {1}.", params, 
                                    EMExecutionContext.getExecutionContext().getLocale());
          logger.severe("Error in applyPlanToRequest call. " + re.getMessage(), re);
          throw re;
      }

      RequestManager manager = RequestManager.getInstance();
      // The actual merging of plan data into the request is done by RequestManager; this method
      // only guards the type.
      manager.applyPlanToRequest(request, deploymentPlan);

    }

    /**
     * Delegates entirely to RequestManager, with no type check or software library context set
     * here.
     */
    public Request getDeploymentPlanDefaultRequest(RequestType reqType, DeploymentPlan deploymentPlan) throws RequestMgmtException{
        RequestManager manager = RequestManager.getInstance();
        return manager.getDeploymentPlanDefaultRequest(reqType, deploymentPlan);
    }
}
