package oracle.sysman.emgc.provision.hardware;

import java.util.ListResourceBundle;

/**
 * Korean translations for the keys that HardwareRsrc builds. Each key must match a HardwareRsrc
 * constant exactly, or the lookup falls back to the parent bundle.
 */
public class HardwareProperties_ko extends ListResourceBundle
{
	private static final String CONTENTS[][] =
	{
		// provisioning target states (merged representation)
		{ "STATE_Initial", 			"초기" },
		{ "STATE_InProgress", 		"진행 중" },
		{ "STATE_Provisioned", 		"프로비전됨" },
		{ "STATE_Error", 			"오류" },
		
		// node states (only for selected provisioning targets)
		{ "STATE_PendingProvision", "프로비전 보류" },
		{ "STATE_PendingRemoval", 	"제거 보류" },
		{ "STATE_Confirmed", 		"확인됨" },
		{ "STATE_Error", 			"오류" },
		
		// member states (only for selected nodes)
		{ "MEMBER_STATE_PendingProvision", "프로비전 보류" },
		{ "MEMBER_STATE_PendingRemoval", 	"제거 보류" },
		{ "MEMBER_STATE_Confirmed", 		"확인됨" },
		{ "MEMBER_STATE_Error", 			"오류" },

		// purpose
		{ "PURPOSE_Test", 			"테스트" },
		{ "PURPOSE_Production", 	"제품" },
		
		// OS platforms
		{ "x86",					"x86" },
		{ "x86-64",					"x86-64" },
		{ "IA64",					"IA64" },
		{ "PPC64", 					"PPC64" },
	};
	
	/**
	 * Returns the shared static table. The same table backs every lookup.
	 */
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
