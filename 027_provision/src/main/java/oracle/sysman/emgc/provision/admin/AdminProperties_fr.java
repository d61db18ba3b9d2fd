package oracle.sysman.emgc.provision.admin;

import java.util.ListResourceBundle;

/**
* STAGE_NotStaged=Non préparé
* STAGE_Staging=Préparation
* STAGE_Staged=Préparé
* STAGE_Error=Echec de la préparation
 * ERR_InvalidIPAddress=L''adresse IP indiquée n''est pas valide : ''{0}''
*/
public class AdminProperties_fr extends ListResourceBundle
{
	/**
	 * French strings; every literal apostrophe is doubled, as MessageFormat requires, so
	 * "L''adresse" prints as "L'adresse".
	 */
	private static final Object[][] CONTENTS = {
			{"STAGE_NotStaged", "Non préparé"},
			{"STAGE_Staging", "Préparation"},
			{"STAGE_Staged", "Préparé"},
			{"STAGE_Error", "Echec de la préparation"},
			{"ERR_InvalidIPAddress", "L''adresse IP indiquée n''est pas valide : ''{0}''"},
	};

	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
