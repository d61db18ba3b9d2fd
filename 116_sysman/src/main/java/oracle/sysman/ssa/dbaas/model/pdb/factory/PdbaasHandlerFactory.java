/*
 * Registers which entity types and keys the PDB service supplies handlers for, and builds a
 * handler for a requested type. getSupportedHandlerTypes advertises seven type and key pairs.
 * getHandler switches on the entity type, compares the key without regard to case, and returns a
 * new handler instance on each call.
 */
package oracle.sysman.ssa.dbaas.model.pdb.factory;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.handler.Handler;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerFactory;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType;
import oracle.sysman.ssa.dbaas.model.common.executable.DbaasCommonExecutableFactoryHandler;
import oracle.sysman.ssa.dbaas.model.common.handler.SsaDbaasWorkflowHandler;
import oracle.sysman.ssa.dbaas.model.pdb.pool.PdbaasResourceProviderHandler;
import oracle.sysman.ssa.dbaas.model.pdb.request.PdbaasServiceInstanceHandler;
import oracle.sysman.ssa.dbaas.model.pdb.request.PdbaasServiceRequestHandler;
import oracle.sysman.ssa.dbaas.model.pdb.request.PdbaasServiceTypeHandler;
import oracle.sysman.ssa.dbaas.model.pdb.template.handler.PdbaasServiceTemplateHandler;

public class PdbaasHandlerFactory implements HandlerFactory   {

  /**
   * Key for the resource provider entry; every other entry except the service instance uses
   * PDBAAS_SERVICE_TYPE.
   */
  private static final String PDBAAS_RESOURCE_PROVIDER_TYPE = "pdbaas_pool";
  private static final String PDBAAS_SERVICE_TYPE = "PDB";
  
  public PdbaasHandlerFactory()  {
  }

  @Override
  public List<HandlerType> getSupportedHandlerTypes() {
    // A new list is built on every call, so callers can change it without touching the factory.
    List<HandlerType> handlerList= new ArrayList<HandlerType>();
    
    handlerList.add(new HandlerType(CfwEntityType.RESOURCE_PROVIDER, PDBAAS_RESOURCE_PROVIDER_TYPE));
    handlerList.add(new HandlerType(CfwEntityType.SERVICE_TEMPLATE, PDBAAS_SERVICE_TYPE));
    handlerList.add(new HandlerType(CfwEntityType.EXECUTABLE, PDBAAS_SERVICE_TYPE)); 
    handlerList.add(new HandlerType(CfwEntityType.REQUEST, PDBAAS_SERVICE_TYPE));
    handlerList.add(new HandlerType(CfwEntityType.WORKFLOW, PDBAAS_SERVICE_TYPE));
    handlerList.add(new HandlerType(CfwEntityType.SERVICE_TYPE, PDBAAS_SERVICE_TYPE));
    // Service instances are keyed by the target type oracle_pdb rather than by the service type.
    handlerList.add(new HandlerType(CfwEntityType.SERVICE_INSTANCE, "oracle_pdb"));
    return handlerList;
  }

  @Override
  public Handler getHandler(HandlerType handlerType) throws CfwException  {

    // Each case returns only when the key matches; the executable and workflow entries map to
    // handlers from the common DBaaS package.
    switch (handlerType.getHandlerType()) {
      case RESOURCE_PROVIDER:
        // Keys compare case-insensitively, so a key of "PDBAAS_POOL" also matches.
        if (handlerType.getKey().equalsIgnoreCase(PDBAAS_RESOURCE_PROVIDER_TYPE)) {
          return new PdbaasResourceProviderHandler();
        }
      case SERVICE_TEMPLATE:
        if (handlerType.getKey().equalsIgnoreCase(PDBAAS_SERVICE_TYPE)) {
          return new PdbaasServiceTemplateHandler();
        }
      case EXECUTABLE:
        if(handlerType.getKey().equalsIgnoreCase(PDBAAS_SERVICE_TYPE)) {
          return new DbaasCommonExecutableFactoryHandler();
        }
      case WORKFLOW:
        if(handlerType.getKey().equalsIgnoreCase(PDBAAS_SERVICE_TYPE)) {
          return new SsaDbaasWorkflowHandler();
        }
      case REQUEST:
        if(handlerType.getKey().equalsIgnoreCase(PDBAAS_SERVICE_TYPE)) {
          return new PdbaasServiceRequestHandler();
        }
      case SERVICE_TYPE:
        if (handlerType.getKey().equalsIgnoreCase(PDBAAS_SERVICE_TYPE)) {
          return new PdbaasServiceTypeHandler();
        }
      case SERVICE_INSTANCE:
        if (handlerType.getKey().equalsIgnoreCase("oracle_pdb")) {
          return new PdbaasServiceInstanceHandler();
        }
    }
    // Reached when no case returns a handler, for example for an entity type not listed in the
    // switch.
    throw new CfwException("Handler Type: " + handlerType + " is not implemented");
  }

}
