package oracle.sysman.emgc.provision.admin;

import java.util.ListResourceBundle;

/**
* STAGE_NotStaged=Non posizionato nell'area intermedia
* STAGE_Staging=Posizionamento nell'area intermedia
* STAGE_Staged=Posizionato nell'area intermedia
* STAGE_Error=Posizionamento nell'area intermedia non riuscito
 * ERR_InvalidIPAddress=L''indirizzo IP specificato non è valido: ''{0}''
*/
public class AdminProperties_it extends ListResourceBundle
{
	/**
	 * Italian strings; in the STAGE_ texts a single apostrophe is left as is, while the ERR_ text,
	 * which is passed through MessageFormat, doubles it.
	 */
	private static final Object[][] CONTENTS = {
			{"STAGE_NotStaged", "Non posizionato nell'area intermedia"},
			{"STAGE_Staging", "Posizionamento nell'area intermedia"},
			{"STAGE_Staged", "Posizionato nell'area intermedia"},
			{"STAGE_Error", "Posizionamento nell'area intermedia non riuscito"},
			{"ERR_InvalidIPAddress", "L''indirizzo IP specificato non è valido: ''{0}''"},
	};

	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
