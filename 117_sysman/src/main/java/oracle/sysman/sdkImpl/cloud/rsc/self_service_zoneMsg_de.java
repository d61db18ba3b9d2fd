/*
 * German labels for four keys: the zone, its two credential GUID fields and the member type.
 * getBundle picks them for German locales, and other keys fall back to parent bundles.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class self_service_zoneMsg_de extends ListResourceBundle {
	
	static final Object[][] contents = 
		{ 
		{ "self_service_zone", "PaaS-Infrastrukturzone" },
		{ "normal_credential_guid", "Normale benannte Zugangsdaten - GUID" },
		{ "priv_credential_guid", "Privilegierte benannte Zugangsdaten - GUID" },
		{ "member_type", "Member-Typ" },
		};
	
	public Object[][] getContents() {
		return contents; 
	}
}
