package oracle.sysman.emgc.provision.admin;

import java.util.ListResourceBundle;

/**
* STAGE_NotStaged=Não Testadas
* STAGE_Staging=Testando
* STAGE_Staged=Testadas
* STAGE_Error=Falha no Teste
 * ERR_InvalidIPAddress=O endereço IP especificado é inválido: ''{0}''
*/
public class AdminProperties_pt_BR extends ListResourceBundle
{
	/**
	 * Brazilian Portuguese strings; the keys must match AdminProperties, and the doubled quotes
	 * keep {0} as a placeholder.
	 */
	private static final Object[][] CONTENTS = {
			{"STAGE_NotStaged", "Não Testadas"},
			{"STAGE_Staging", "Testando"},
			{"STAGE_Staged", "Testadas"},
			{"STAGE_Error", "Falha no Teste"},
			{"ERR_InvalidIPAddress", "O endereço IP especificado é inválido: ''{0}''"},
	};

	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
