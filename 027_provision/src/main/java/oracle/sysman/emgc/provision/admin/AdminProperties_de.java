/*
 * German resource bundle for the administration messages, chosen by ResourceBundle lookup from the
 * _de suffix on the AdminProperties base name.
 */
package oracle.sysman.emgc.provision.admin;

import java.util.ListResourceBundle;

/**
* STAGE_NotStaged=Nicht bereitgestellt
* STAGE_Staging=Bereitstellung
* STAGE_Staged=Bereitgestellt
* STAGE_Error=Bereitstellung nicht erfolgreich
 * ERR_InvalidIPAddress=Die angegebene IP-Adresse ist ungültig: ''{0}''
*/
public class AdminProperties_de extends ListResourceBundle
{
	/**
	 * Keys match the AdminRsrc constants; in the error text doubled quotes print as one quote and
	 * {0} receives the rejected address.
	 */
	private static final Object[][] CONTENTS = {
			{"STAGE_NotStaged", "Nicht bereitgestellt"},
			{"STAGE_Staging", "Bereitstellung"},
			{"STAGE_Staged", "Bereitgestellt"},
			{"STAGE_Error", "Bereitstellung nicht erfolgreich"},
			{"ERR_InvalidIPAddress", "Die angegebene IP-Adresse ist ungültig: ''{0}''"},
	};

	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
