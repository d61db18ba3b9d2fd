/*
 * Supplies Spanish display names and descriptions for cloud access-control classes and privileges.
 * It uses the same keys, in the same row order, as the German and French bundles.
 * ResourceBundle.getBundle selects it for a Spanish locale by its _es suffix and calls getContents
 * to obtain the rows. getString lookups are then answered from those key/value pairs.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

/**
 * Nothing beyond getContents is defined here. Key listing and the fallback to a parent bundle for
 * absent keys are inherited.
 */
public class CloudSecMsg_es extends ListResourceBundle implements CloudSecMsgID {
	/**
	 * Each row is {key, Spanish text}. A mistyped key does not fail at build time; it is simply
	 * not found, so getString falls back to the parent chain or throws MissingResourceException.
	 * Every value is a String, which getString needs, since ListResourceBundle stores Objects and
	 * getString casts them. For example, getString("VIEW_ZONE_PRIV_NAME") on this bundle returns
	 * "Ver Objeto de Zona", and getString("CLOUD_REQUEST_CLASS_NAME") returns "Solicitudes".
	 */
	private static final Object[][] contents = { { "CLOUD_SERVICE_TEMPLATE_CLASS_NAME", "Plantillas de Servicios" },
			{ "CLOUD_SERVICE_TEMPLATE_CLASS_DESC", "Define los privilegios de acceso para las plantillas de servicio en nube." },
			{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_NAME", "Crear Cualquier Plantilla de Servicios" },
			{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_DESC", "Capacidad para crear cualquier plantilla de servicios." },
			{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_NAME", "Ver Cualquier Plantilla de Servicios" },
			{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_DESC", "Capacidad para ver cualquier plantilla de servicios." },
			{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_NAME", "Otorgar Vista de Plantilla de Servicios" },
			{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_DESC", "Capacidad para otorgar el privilegio de visualización de una plantilla de servicios." },
			{ "VIEW_SERVICE_TEMPLATE_PRIV_NAME", "Ver Plantilla de Servicios" },
			{ "VIEW_SERVICE_TEMPLATE_PRIV_DESC", "Capacidad para ver una plantilla de servicios." },
			{ "MANAGE_SERVICE_TEMPLATE_PRIV_NAME", "Gestionar Plantilla de Servicios" },
			{ "MANAGE_SERVICE_TEMPLATE_PRIV_DESC", "Capacidad para gestionar una plantilla de servicios." },
			{ "FULL_SERVICE_TEMPLATE_PRIV_NAME", "Plantilla de Servicios Completa" },
			{ "FULL_SERVICE_TEMPLATE_PRIV_DESC", "Privilegio necesario para ver, gestionar y suprimir una plantilla de servicios." },
			{ "CLOUD_ZONE_CLASS_NAME", "Objetos de Zona" },
			{ "CLOUD_ZONE_CLASS_DESC", "Define los privilegios de acceso para los objetos de la zona de nube." },
			{ "CREATE_ANY_ZONE_PRIV_NAME", "Crear Cualquier Objeto de Zona" },
			{ "CREATE_ANY_ZONE_PRIV_DESC", "Capacidad para crear cualquier objeto de zona." },
			{ "VIEW_ANY_ZONE_PRIV_NAME", "Ver Cualquier Objeto de Zona" },
			{ "VIEW_ANY_ZONE_PRIV_DESC", "Capacidad para ver cualquier objeto de zona." },
			{ "GRANT_VIEW_ZONE_PRIV_NAME", "Otorgar Vista de Objeto de Zona" },
			{ "GRANT_VIEW_ZONE_PRIV_DESC", "Capacidad para otorgar el privilegio de visualización de objetos de zona." },
			{ "VIEW_ZONE_PRIV_NAME", "Ver Objeto de Zona" },
			{ "VIEW_ZONE_PRIV_DESC", "Capacidad para ver un objeto de zona." },
			{ "MANAGE_ZONE_PRIV_NAME", "Gestionar Objeto de Zona" },
			{ "MANAGE_ZONE_PRIV_DESC", "Capacidad para gestionar un objeto de zona." },
			{ "MANAGE_ANY_ZONE_PRIV_NAME", "Gestionar Cualquier Objeto de Zona" },
			{ "MANAGE_ANY_ZONE_PRIV_DESC", "Capacidad para gestionar cualquier objeto de zona." },
			{ "FULL_ZONE_PRIV_NAME", "Objeto de Zona Completa" },
			{ "FULL_ZONE_PRIV_DESC", "Privilegio necesario para ver, gestionar y suprimir un objeto de zona." },
			{ "CLOUD_REQUEST_CLASS_NAME", "Solicitudes" },
			{ "CLOUD_REQUEST_CLASS_DESC", "Define los privilegios de acceso para las solicitudes de nube." },
			{ "CREATE_ANY_REQUEST_PRIV_NAME", "Crear Cualquier Solicitud" },
			{ "CREATE_ANY_REQUEST_PRIV_DESC", "Capacidad para crear cualquier solicitud." },
			{ "VIEW_ANY_REQUEST_PRIV_NAME", "Ver Cualquier Solicitud" },
			{ "VIEW_ANY_REQUEST_PRIV_DESC", "Capacidad para ver cualquier solicitud." },
			{ "MANAGE_ANY_REQUEST_PRIV_NAME", "Gestionar Cualquier Solicitud" },
			{ "MANAGE_ANY_REQUEST_PRIV_DESC", "Capacidad para ver y gestionar cualquier solicitud." },
			{ "FULL_ANY_REQUEST_PRIV_NAME", "Completar Cualquier Solicitud" },
			{ "FULL_ANY_REQUEST_PRIV_DESC", "Capacidad para ver, gestionar y suprimir cualquier solicitud." },
			{ "GRANT_VIEW_REQUEST_PRIV_NAME", "Otorgar Vista de Solicitud" },
			{ "GRANT_VIEW_REQUEST_PRIV_DESC", "Capacidad para otorgar el privilegio de visualización de solicitudes." },
			{ "VIEW_REQUEST_PRIV_NAME", "Ver Solicitud" },
			{ "VIEW_REQUEST_PRIV_DESC", "Capacidad para ver una solicitud." },
			{ "MANAGE_REQUEST_PRIV_NAME", "Gestionar Solicitud" },
			{ "MANAGE_REQUEST_PRIV_DESC", "Capacidad para gestionar una solicitud." },
			{ "FULL_REQUEST_PRIV_NAME", "Solicitud Completa" },
			{ "FULL_REQUEST_PRIV_DESC", "Privilegio necesario para ver, gestionar y suprimir una solicitud." } };

	/**
	 * Returns the static table itself, so the rows are built once when the class loads and are
	 * shared by all instances.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
