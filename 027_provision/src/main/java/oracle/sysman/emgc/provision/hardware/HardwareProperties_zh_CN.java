package oracle.sysman.emgc.provision.hardware;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese translations. Keys must match the HardwareRsrc constants exactly.
 */
public class HardwareProperties_zh_CN extends ListResourceBundle
{
	private static final String CONTENTS[][] =
	{
		// provisioning target states (merged representation)
		{ "STATE_Initial", 			"初始" },
		{ "STATE_InProgress", 		"正在进行" },
		{ "STATE_Provisioned", 		"已预配" },
		{ "STATE_Error", 			"错误" },

		// node states (only for selected provisioning targets)
		{ "STATE_PendingProvision", "暂挂预配" },
		{ "STATE_PendingRemoval", 	"暂挂删除" },
		{ "STATE_Confirmed", 		"已确认" },
		{ "STATE_Error", 			"错误" },

		// member states (only for selected nodes)
		{ "MEMBER_STATE_PendingProvision", "暂挂预配" },
		{ "MEMBER_STATE_PendingRemoval", 	"暂挂删除" },
		{ "MEMBER_STATE_Confirmed", 		"已确认" },
		{ "MEMBER_STATE_Error", 			"错误" },

		// purpose
		{ "PURPOSE_Test", 			"测试" },
		{ "PURPOSE_Production", 	"正式版" },
		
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
