/*
 * Tells the framework which entity-type and key pairs it serves, and builds a handler for each
 * supported pair. getSupportedHandlerTypes advertises seven pairs: the resource provider uses
 * "schaas_pool", the service instance uses "oracle_dbsvc" and the other five use "SCHEMA".
 * getHandler switches on the entity type, compares the key ignoring case and returns a new handler
 * instance on every call. Any pair it does not match ends in a CfwException, so the two methods
 * must be kept in step when a pair is added or removed.
 */
package oracle.sysman.ssa.dbaas.model.sch.factory;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.handler.Handler;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerFactory;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType;
import oracle.sysman.ssa.dbaas.model.common.executable.DbaasCommonExecutableFactoryHandler;
import oracle.sysman.ssa.dbaas.model.common.handler.SsaDbaasServiceInstanceHandler;
import oracle.sysman.ssa.dbaas.model.common.handler.SsaDbaasWorkflowHandler;
import oracle.sysman.ssa.dbaas.model.sch.pool.SchaasResourceProviderHandler;
import oracle.sysman.ssa.dbaas.model.sch.request.SchaasServiceRequestHandler;
import oracle.sysman.ssa.dbaas.model.sch.request.SchaasServiceTypeHandler;
import oracle.sysman.ssa.dbaas.model.sch.template.handler.SchaasServiceTemplateHandler;

public class SchaasHandlerFactory implements HandlerFactory
{

    /**
     * Used both to advertise the pair and to match it in getHandler, where case is ignored.
     */
    private static final String SCHAAS_RESOURCE_PROVIDER_TYPE = "schaas_pool";
    private static final String SCHAAS_SERVICE_TYPE           = "SCHEMA";

    @Override
    public List<HandlerType> getSupportedHandlerTypes()
    {
        // A fresh list is built on every call, so callers may modify it without affecting later
        // calls.
        List<HandlerType> handlerList = new ArrayList<HandlerType>();
        handlerList.add(new HandlerType(CfwEntityType.RESOURCE_PROVIDER,            SCHAAS_RESOURCE_PROVIDER_TYPE));
        handlerList.add(new HandlerType(CfwEntityType.SERVICE_TEMPLATE,             SCHAAS_SERVICE_TYPE));
        handlerList.add(new HandlerType(CfwEntityType.REQUEST,                      SCHAAS_SERVICE_TYPE));
        handlerList.add(new HandlerType(CfwEntityType.EXECUTABLE,                   SCHAAS_SERVICE_TYPE));
        handlerList.add(new HandlerType(CfwEntityType.WORKFLOW,                     SCHAAS_SERVICE_TYPE));
        // This key is a literal repeated in the SERVICE_INSTANCE branch of getHandler; changing
        // only one copy breaks the lookup.
        handlerList.add(new HandlerType(CfwEntityType.SERVICE_INSTANCE,             "oracle_dbsvc"));
        handlerList.add(new HandlerType(CfwEntityType.SERVICE_TYPE,                 SCHAAS_SERVICE_TYPE));
        return (handlerList);
    }

    @Override
    public Handler getHandler(HandlerType handlerType) throws CfwException
    {
        // Every branch except SERVICE_INSTANCE calls equalsIgnoreCase on getKey(), so a null key
        // there throws NullPointerException. SERVICE_INSTANCE puts the literal first, so a null
        // key falls through to the CfwException instead.
        switch (handlerType.getHandlerType())
        {
        case RESOURCE_PROVIDER:
            // Example: the key "SCHAAS_POOL" matches here, while the key "SCHEMA" under
            // RESOURCE_PROVIDER breaks out and reaches the throw.
            if (handlerType.getKey().equalsIgnoreCase(SCHAAS_RESOURCE_PROVIDER_TYPE))
            {
                return (new SchaasResourceProviderHandler());
            }
            break;
        case SERVICE_TEMPLATE:
            if (handlerType.getKey().equalsIgnoreCase(SCHAAS_SERVICE_TYPE))
            {
                return (new SchaasServiceTemplateHandler());
            }
            break;
        case REQUEST:
            if (handlerType.getKey().equalsIgnoreCase(SCHAAS_SERVICE_TYPE))
            {
                return (new SchaasServiceRequestHandler());
            }
            break;
        case EXECUTABLE:
            if (handlerType.getKey().equalsIgnoreCase(SCHAAS_SERVICE_TYPE))
            {
                // EXECUTABLE is served by the shared DBaaS executable factory handler, not by a
                // schema-specific executable class.
                return (new DbaasCommonExecutableFactoryHandler());
            }
            break;
        case WORKFLOW:
            if (handlerType.getKey().equalsIgnoreCase(SCHAAS_SERVICE_TYPE))
            {
                return (new SsaDbaasWorkflowHandler());
            }
            break;
        case SERVICE_INSTANCE:
            if ("oracle_dbsvc".equalsIgnoreCase(handlerType.getKey()))
            {
                return (new SsaDbaasServiceInstanceHandler());
            }
            break;
        case SERVICE_TYPE:
            if (handlerType.getKey().equalsIgnoreCase(SCHAAS_SERVICE_TYPE))
            {
                return (new SchaasServiceTypeHandler());
            }
            break;
        // Covers entity types this factory never advertises.
        default:
            break;
        }
        // Reached by every unmatched type or key; the message embeds the handler type's string
        // form.
        throw (new CfwException("Handler Type: " + handlerType + " is not implemented"));
    }
}
