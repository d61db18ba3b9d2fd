/*
 * Brazilian Portuguese text for the hardware provisioning keys, which ResourceBundle picks for the
 * pt_BR locale under the HardwareProperties base name.
 */
package oracle.sysman.emgc.provision.hardware;

import java.util.ListResourceBundle;

public class HardwareProperties_pt_BR extends ListResourceBundle
{
	/**
	 * Left-hand keys must equal the strings HardwareRsrc builds. For example, "MEMBER_STATE_" +
	 * "Confirmed" gives MEMBER_STATE_Confirmed. Platform names map to themselves.
	 */
	private static final String CONTENTS[][] =
	{
		// provisioning target states (merged representation)
		{ "STATE_Initial", 			"Inicial" },
		{ "STATE_InProgress", 		"Em Andamento" },
		{ "STATE_Provisioned", 		"Provisionado" },
		{ "STATE_Error", 			"Erro" },

		// node states (only for selected provisioning targets)
		{ "STATE_PendingProvision", "Provisão Pendente" },
		{ "STATE_PendingRemoval", 	"Remoção Pendente" },
		{ "STATE_Confirmed", 		"Confirmado" },
		{ "STATE_Error", 			"Erro" },

		// member states (only for selected nodes)
		{ "MEMBER_STATE_PendingProvision", "Provisão Pendente" },
		{ "MEMBER_STATE_PendingRemoval", 	"Remoção Pendente" },
		{ "MEMBER_STATE_Confirmed", 		"Confirmado" },
		{ "MEMBER_STATE_Error", 			"Erro" },

		// purpose
		{ "PURPOSE_Test", 			"Testar" },
		{ "PURPOSE_Production", 	"Produção" },
		
		// OS platforms
		{ "x86",					"x86" },
		{ "x86-64",					"x86-64" },
		{ "IA64",					"IA64" },
		{ "PPC64",					"PPC64" },
	};
	
	/**
	 * Returns the shared array, which ListResourceBundle reads to build its key lookup.
	 */
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
