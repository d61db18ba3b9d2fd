/*
 * Spanish labels for four keys: the zone, its normal and privileged credential GUID fields and the
 * member type. getBundle uses them for Spanish locales, and any other key falls back to parent
 * bundles.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class self_service_zoneMsg_es extends ListResourceBundle {
	
	static final Object[][] contents = 
		{ 
		{ "self_service_zone", "Zona de Infraestructura de PaaS" },
		{ "normal_credential_guid", "GUID de Credencial con Nombre Normal" },
		{ "priv_credential_guid", "GUID de Credencial con Nombre con Privilegios" },
		{ "member_type", "Tipo de Miembro" },
		};
	
	public Object[][] getContents() {
		return contents; 
	}
}
