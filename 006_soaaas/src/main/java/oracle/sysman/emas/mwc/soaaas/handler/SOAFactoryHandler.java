/*
 * Registers handlers for the soa_service and osb_service keys under four entity types and builds
 * them on request. getSupportedHandlerTypes returns the eight type and key pairs. getHandler
 * switches on the entity type, matches the key ignoring case and returns a new handler, passing
 * the key to the template, request and service type handlers.
 */
package oracle.sysman.emas.mwc.soaaas.handler;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.handler.Handler;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerFactory;
import oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType;

/**
 * Handler factory for the SOA and OSB service entities.
 */
public class SOAFactoryHandler implements HandlerFactory {

	/**
	 * These keys are shared by both methods; getHandler compares them without regard to case.
	 */
	private static String soaServiceType = "soa_service";
	private static String osbServiceType = "osb_service";

	/**
	 * A new list is built on each call.
	 */
	public List<HandlerType> getSupportedHandlerTypes() {
		List<HandlerType> handlerList = new ArrayList<HandlerType>();

		handlerList.add(new HandlerType(CfwEntityType.EXECUTABLE, soaServiceType));
		handlerList.add(new HandlerType(CfwEntityType.EXECUTABLE, osbServiceType));

		handlerList.add(new HandlerType(CfwEntityType.REQUEST, soaServiceType));
		handlerList.add(new HandlerType(CfwEntityType.REQUEST, osbServiceType));

		handlerList.add(new HandlerType(CfwEntityType.SERVICE_TEMPLATE, osbServiceType));
		handlerList.add(new HandlerType(CfwEntityType.SERVICE_TEMPLATE, soaServiceType));

		handlerList.add(new HandlerType(CfwEntityType.SERVICE_TYPE, osbServiceType));
		handlerList.add(new HandlerType(CfwEntityType.SERVICE_TYPE, soaServiceType));

		return handlerList;
	}

	public Handler getHandler(HandlerType handlerType) throws CfwException {

		switch (handlerType.getHandlerType()) {
		case EXECUTABLE:
			if (handlerType.getKey().equalsIgnoreCase(osbServiceType) || handlerType.getKey().equalsIgnoreCase(soaServiceType)) {
				// The executable entry returns a factory that picks the concrete handler for each
				// executable, and this factory takes no key.
				return new SOAExecutableHanderFactory();
			}
			break;
		case SERVICE_TEMPLATE:
			if (handlerType.getKey().equalsIgnoreCase(osbServiceType) || handlerType.getKey().equalsIgnoreCase(soaServiceType)) {
				return new SOAServiceTemplateHandler(handlerType.getKey().toString());
			}
			break;
		case REQUEST:
			if (handlerType.getKey().equalsIgnoreCase(osbServiceType) || handlerType.getKey().equalsIgnoreCase(soaServiceType)) {
				return new SOARequestHandler(handlerType.getKey().toString());
			}
			break;
		case SERVICE_TYPE:
			if (handlerType.getKey().equalsIgnoreCase(osbServiceType) || handlerType.getKey().equalsIgnoreCase(soaServiceType)) {
				return new SOAServiceTypeHandler(handlerType.getKey().toString());
			}
			break;
		default:
			// An entity type outside the four cases throws here. A supported type with any other
			// key breaks out of the switch and returns null below.
			throw new CfwException("Handler Type: " + handlerType + " is not implemented");
		}
		return null;
	}

}
