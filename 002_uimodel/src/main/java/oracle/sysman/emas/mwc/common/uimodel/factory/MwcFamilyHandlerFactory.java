/*
 * Routes framework requests for entity handlers to the middleware family's handler classes.
 * getSupportedHandlerTypes advertises eight entity-type and key pairs: the resource provider pair
 * is keyed by the zone type, and the other seven are keyed by the family type. getHandler switches
 * on the entity type, compares the key without regard to case, and builds a new handler on each
 * call. Any pair added to the supported list needs a matching case in getHandler, or requests for
 * it will fail or return null.
 */
package oracle.sysman.emas.mwc.common.uimodel.factory;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.handler.Handler;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerFactory;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType;
import oracle.sysman.emas.mwc.common.model.handler.MwcFamilySettingsHandler;
import oracle.sysman.emas.mwc.common.model.handler.MwcPoolRscProviderHandler;
import oracle.sysman.emas.mwc.common.model.handler.MwcQuotaHandler;
import oracle.sysman.emas.mwc.common.model.handler.MwcServiceFamilyHandler;
import oracle.sysman.emas.mwc.common.model.handler.MwcWorkFlowHandler;
import oracle.sysman.emas.mwc.common.userpreference.UserPreferenceHandler;
import oracle.sysman.emas.mwc.ssa.uimodel.handler.MwcEmailServiceNotificationHandler;
import oracle.sysman.emas.mwc.ssa.uimodel.handler.MwcUserPortalHandler;

/**
 * Handler factory for common family
 * 
 * 
 */
public class MwcFamilyHandlerFactory implements HandlerFactory
{
    //resource provider type
    private static final String MW_RESOURCE_PROVIDER_TYPE = "mwaas_zone";
    //mw family type used as the handler key
    private static final String MW_FAMILY_TYPE = "MWAAS";

    /**
     * default constructor
     */
    public MwcFamilyHandlerFactory()
    {
        super();
    }

    /**
     * @see oracle.sysman.emInternalSDK.cfw.core.handler.HandlerFactory#getSupportedHandlerTypes()
     */
    @Override
    public List<HandlerType> getSupportedHandlerTypes()
    {
        // A new list is built on each call, so a caller that changes it does not affect later
        // callers.
        List<HandlerType> handlerList = new ArrayList<HandlerType>();
        // resource provider
        handlerList.add(new HandlerType(CfwEntityType.RESOURCE_PROVIDER, MW_RESOURCE_PROVIDER_TYPE));
        // The seven entries from here on all share the family key, unlike the resource provider
        // entry above.
        handlerList.add(new HandlerType(CfwEntityType.REQUEST_SETTING, MW_FAMILY_TYPE));
        handlerList.add(new HandlerType(CfwEntityType.QUOTA, MW_FAMILY_TYPE));
        handlerList.add(new HandlerType(CfwEntityType.USER_PORTAL, MW_FAMILY_TYPE));
        handlerList.add(new HandlerType(CfwEntityType.USER_PREFERENCE, MW_FAMILY_TYPE));
        handlerList.add(new HandlerType(CfwEntityType.EMAIL_SERVICE_NOTIFICATION, MW_FAMILY_TYPE));
        handlerList.add(new HandlerType(CfwEntityType.WORKFLOW, MW_FAMILY_TYPE));
        handlerList.add(new HandlerType(CfwEntityType.SERVICE_FAMILY, MW_FAMILY_TYPE));
        return handlerList;
    }

    /**
     * Returns the handler for the specified hander type, or null if the key does not match
     */
    @Override
    public Handler getHandler(HandlerType handlerType) throws CfwException
    {
        // The key must be non-null, because equalsIgnoreCase is called on it in every case. A
        // listed type with a non-matching key breaks out to return null, and an unlisted type
        // throws.
        switch (handlerType.getHandlerType()) {
        case RESOURCE_PROVIDER:
            // Because the match ignores case, a key of "MWAAS_ZONE" matches here. A
            // RESOURCE_PROVIDER request keyed "MWAAS" does not match, so it falls through to null.
            if (handlerType.getKey().equalsIgnoreCase(MW_RESOURCE_PROVIDER_TYPE)) {
                // No handler is cached, so each request gets its own instance.
                return new MwcPoolRscProviderHandler();
            }
            break;
        case REQUEST_SETTING:
            if (handlerType.getKey().equalsIgnoreCase(MW_FAMILY_TYPE)) {
                return new MwcFamilySettingsHandler();
            }
            break;
        case QUOTA:
            if (handlerType.getKey().equalsIgnoreCase(MW_FAMILY_TYPE)) {
                return new MwcQuotaHandler();
            }
            break;
        case USER_PORTAL:
            if (handlerType.getKey().equalsIgnoreCase(MW_FAMILY_TYPE)) {
                return new MwcUserPortalHandler();
            }
            break;
        case EMAIL_SERVICE_NOTIFICATION:
            if (handlerType.getKey().equalsIgnoreCase(MW_FAMILY_TYPE)) {
                return new MwcEmailServiceNotificationHandler();
            }
            break;
        case USER_PREFERENCE:
            if (handlerType.getKey().equalsIgnoreCase(MW_FAMILY_TYPE)) {
                return new UserPreferenceHandler();
            }
            break;
        case WORKFLOW:
            if (handlerType.getKey().equalsIgnoreCase(MW_FAMILY_TYPE)) {
                return new MwcWorkFlowHandler();
            }
            break;
        case SERVICE_FAMILY:
            if (handlerType.getKey().equalsIgnoreCase(MW_FAMILY_TYPE)) {
                return new MwcServiceFamilyHandler();
            }
            break;
        // Entity types with no case above throw, and the message includes the requested handler
        // type.
        default:
            throw new CfwException("Handler Type: " + handlerType + " is not implemented");

        }
        // Reached only when the entity type is handled but its key does not match.
        return null;
    }

}
