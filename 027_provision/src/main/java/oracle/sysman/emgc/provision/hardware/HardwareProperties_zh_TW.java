package oracle.sysman.emgc.provision.hardware;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese translations. Keys must match the HardwareRsrc constants exactly.
 */
public class HardwareProperties_zh_TW extends ListResourceBundle
{
	private static final String CONTENTS[][] =
	{
		// provisioning target states (merged representation)
		{ "STATE_Initial", 			"起始" },
		{ "STATE_InProgress", 		"進行中" },
		{ "STATE_Provisioned", 		"已佈建" },
		{ "STATE_Error", 			"錯誤" },

		// node states (only for selected provisioning targets)
		{ "STATE_PendingProvision", "擱置佈建" },
		{ "STATE_PendingRemoval", 	"擱置移除" },
		{ "STATE_Confirmed", 		"已確認" },
		{ "STATE_Error", 			"錯誤" },

		// member states (only for selected nodes)
		{ "MEMBER_STATE_PendingProvision", "擱置佈建" },
		{ "MEMBER_STATE_PendingRemoval", 	"擱置移除" },
		{ "MEMBER_STATE_Confirmed", 		"已確認" },
		{ "MEMBER_STATE_Error", 			"錯誤" },

		// purpose
		{ "PURPOSE_Test", 			"測試" },
		{ "PURPOSE_Production", 	"生產環境" },
		
		// OS platforms
		{ "x86",					"x86" },
		{ "x86-64",					"x86-64" },
		{ "IA64",					"IA64" },
		{ "PPC64", 					"PPC64" },
	};
	
	/**
	 * Returns the shared static table used for every lookup in this locale.
	 */
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
