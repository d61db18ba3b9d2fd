package oracle.sysman.emgc.provision.admin;

import java.util.ListResourceBundle;

/**
* STAGE_NotStaged=No Almacenado en Zona Intermedia
* STAGE_Staging=Almacenando en Zona Intermedia
* STAGE_Staged=Almacenado en Zona Intermedia
* STAGE_Error=Fallo de Almacenamiento en Zona Intermedia
 * ERR_InvalidIPAddress=La dirección IP especificada no es válida: ''{0}''
*/
public class AdminProperties_es extends ListResourceBundle
{
	/**
	 * Spanish strings; the keys mirror AdminProperties, and the doubled quotes in the IP message
	 * become single quotes when formatted.
	 */
	private static final Object[][] CONTENTS = {
			{"STAGE_NotStaged", "No Almacenado en Zona Intermedia"},
			{"STAGE_Staging", "Almacenando en Zona Intermedia"},
			{"STAGE_Staged", "Almacenado en Zona Intermedia"},
			{"STAGE_Error", "Fallo de Almacenamiento en Zona Intermedia"},
			{"ERR_InvalidIPAddress", "La dirección IP especificada no es válida: ''{0}''"},
	};

	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
