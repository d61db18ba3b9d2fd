/*
 * Simplified Chinese bundle for the administration messages, selected for the zh_CN locale by the
 * suffix on the AdminProperties base name.
 */
package oracle.sysman.emgc.provision.admin;

import java.util.ListResourceBundle;

/**
* STAGE_NotStaged=未暂存
* STAGE_Staging=暂存
* STAGE_Staged=已暂存
* STAGE_Error=暂存失败
 * ERR_InvalidIPAddress=指定的 IP 地址无效: ''{0}''
*/
public class AdminProperties_zh_CN extends ListResourceBundle
{
	/**
	 * {0} takes the rejected IP address passed by getAddrFromString.
	 */
	private static final Object[][] CONTENTS = {
			{"STAGE_NotStaged", "未暂存"},
			{"STAGE_Staging", "暂存"},
			{"STAGE_Staged", "已暂存"},
			{"STAGE_Error", "暂存失败"},
			{"ERR_InvalidIPAddress", "指定的 IP 地址无效: ''{0}''"},
	};

	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
