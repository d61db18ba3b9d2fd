package oracle.sysman.vi.iaasconsole.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.handler.Handler;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerFactory;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType;
import oracle.sysman.vi.iaasconsole.ui.home.userpreference.handler.IaaSUserPreferenceHandler;
import oracle.sysman.vi.iaasconsole.ui.setup.handler.ViIaaSInstancesizeHandler;
import oracle.sysman.vi.iaasconsole.ui.setup.handler.ViIaaSQuotaHandler;
import oracle.sysman.vi.iaasconsole.ui.setup.handler.ViIaaSServiceFamilyHandler;
import oracle.sysman.vi.iaasconsole.ui.setup.handler.ViIaaSServiceTemplateHandler;
import oracle.sysman.vi.iaasconsole.ui.setup.handler.ViIaaSServiceTypeHandler;
import oracle.sysman.vi.iaasconsole.ui.setup.handler.ViIaaSWorkflowHandler;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.handler.ViIaasconsoleOrchestrationExecFactoryHandler;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.handler.ViIaasconsoleOrchestrationHandler;
import oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.handler.ViIaasconsoleResourceProviderHandler;

/**
 * Returns CloudUI handlers from IaaS specific code.
 * CloudUI will call the appropriate handlers based on the entity type
 *
 */
public class ViIaasconsoleHandlerFactory implements HandlerFactory {
  
  /**
   * Empty Constructor
   */
  public ViIaasconsoleHandlerFactory() {
    super();
  }
  
  /**
   * Returns list of types that can be handled by this code.
   * Note Type does not have to correspond to a single handler. Same type could correspond to multiple handlers based on key value.
   * This should only have the primary types or entity types that are handled in this code.
   * @return HandlerType list
   */
  public List<HandlerType> getSupportedHandlerTypes() {
    // Each pair added here should have a matching case in getHandler. WORKFLOW is registered twice
    // because both keys lead to the same handler.
    List<HandlerType> handlerList = new ArrayList<HandlerType>();
    HandlerType handlerType = null;
    
    // Add supported Handler Types
    handlerType = new HandlerType(CfwEntityType.RESOURCE_PROVIDER, "oracle_nimbula_site");
    handlerList.add(handlerType);
    
    handlerType = new HandlerType(CfwEntityType.REQUEST, "ORACLE_NIMBULA_ORCHESTRATION_SERVICE");
    handlerList.add(handlerType);
    
    handlerType = new HandlerType(CfwEntityType.USER_PORTAL, "NIMBULA_INFRASTRUCTURE");
    handlerList.add(handlerType);
    
    handlerType = new HandlerType(CfwEntityType.USER_PREFERENCE, "NIMBULA_INFRASTRUCTURE");
    handlerList.add(handlerType);
    
    handlerType = new HandlerType(CfwEntityType.EXECUTABLE, "ORACLE_NIMBULA_ORCHESTRATION_SERVICE");
    handlerList.add(handlerType);
    
    handlerType = new HandlerType(CfwEntityType.QUOTA, "NIMBULA_INFRASTRUCTURE"); 
    handlerList.add(handlerType);
    
    handlerType = new HandlerType(CfwEntityType.INSTANCE_SIZE, "ORACLE_NIMBULA_ORCHESTRATION_SERVICE");
    handlerList.add(handlerType);
    
    handlerType = new HandlerType(CfwEntityType.SERVICE_FAMILY, "NIMBULA_INFRASTRUCTURE");
    handlerList.add(handlerType);
    
    handlerType = new HandlerType(CfwEntityType.SERVICE_TEMPLATE, "ORACLE_NIMBULA_ORCHESTRATION_SERVICE");
    handlerList.add(handlerType);
    
    handlerType = new HandlerType(CfwEntityType.SERVICE_TYPE, "ORACLE_NIMBULA_ORCHESTRATION_SERVICE");
    handlerList.add(handlerType);
    
    handlerType = new HandlerType(CfwEntityType.WORKFLOW, "ORACLE_NIMBULA_ORCHESTRATION_SERVICE");
    handlerList.add(handlerType);
    
    handlerType = new HandlerType(CfwEntityType.WORKFLOW, "NIMBULA_INFRASTRUCTURE");
    handlerList.add(handlerType);
    
    return handlerList;
  }
  
  /**
   * Returns the IaaS handler for the given type and key.
   * Unmatched keys fall through to the checks of the following cases.
   * @param handlerType - handlerType specified in the metadata
   * @return Handler - handler which implements the appropriate handler interface correponding to the {@link HandlerType#getHandlerType()}
   * @throws CfwException thrown when handlerType is unsupported by this class.
   */
  public Handler getHandler(HandlerType handlerType) throws CfwException {
    // Cases have no break, so a key that does not match falls into the checks below. For example,
    // RESOURCE_PROVIDER with key "NIMBULA_INFRASTRUCTURE" returns IaaSUserPreferenceHandler, not
    // an exception.
    switch (handlerType.getHandlerType()) {
      case RESOURCE_PROVIDER:
        // getKey() is dereferenced with no null check, so a null key throws NullPointerException
        // here instead of CfwException.
        if (handlerType.getKey().equalsIgnoreCase("oracle_nimbula_site"))
          return new ViIaasconsoleResourceProviderHandler();
      case REQUEST:
        if (handlerType.getKey().equalsIgnoreCase("ORACLE_NIMBULA_ORCHESTRATION_SERVICE"))
          return new ViIaasconsoleOrchestrationHandler();
      case USER_PREFERENCE:
        if (handlerType.getKey().equalsIgnoreCase("NIMBULA_INFRASTRUCTURE"))
          return new IaaSUserPreferenceHandler();
      case USER_PORTAL:
        if (handlerType.getKey().equalsIgnoreCase("NIMBULA_INFRASTRUCTURE"))
          return new ViIaasUserPortalHandler();
      case INSTANCE_SIZE:
        if (handlerType.getKey().equalsIgnoreCase("ORACLE_NIMBULA_ORCHESTRATION_SERVICE"))
          return new ViIaaSInstancesizeHandler();
      // REQUEST_SETTING shares the EXECUTABLE check and so gets the exec factory handler, even
      // though getSupportedHandlerTypes never lists REQUEST_SETTING.
      case REQUEST_SETTING:
      case EXECUTABLE:
        if (handlerType.getKey().equalsIgnoreCase("ORACLE_NIMBULA_ORCHESTRATION_SERVICE"))
          return new ViIaasconsoleOrchestrationExecFactoryHandler();
      case QUOTA:
        if (handlerType.getKey().equalsIgnoreCase("NIMBULA_INFRASTRUCTURE"))
          return new ViIaaSQuotaHandler();
      case SERVICE_FAMILY:
        if (handlerType.getKey().equalsIgnoreCase("NIMBULA_INFRASTRUCTURE"))
          return new ViIaaSServiceFamilyHandler();
      case SERVICE_TEMPLATE:
        if (handlerType.getKey().equalsIgnoreCase("ORACLE_NIMBULA_ORCHESTRATION_SERVICE"))
          return new ViIaaSServiceTemplateHandler();
      case SERVICE_TYPE:
        if (handlerType.getKey().equalsIgnoreCase("ORACLE_NIMBULA_ORCHESTRATION_SERVICE"))
          return new ViIaaSServiceTypeHandler();
      case WORKFLOW:
        if (handlerType.getKey().equalsIgnoreCase("NIMBULA_INFRASTRUCTURE")
         || handlerType.getKey().equalsIgnoreCase("ORACLE_NIMBULA_ORCHESTRATION_SERVICE"))
          return new ViIaaSWorkflowHandler();
      
    }
              // Reached only when no case and no later case matched the key, or when the type is
              // not one of the listed cases.
              throw new CfwException("Handler Type: " + handlerType + " is not implemented");
  }
}
