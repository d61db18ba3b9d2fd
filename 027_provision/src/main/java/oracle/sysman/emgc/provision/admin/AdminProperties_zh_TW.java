/*
 * Traditional Chinese bundle for the administration messages, selected for the zh_TW locale by the
 * suffix on the AdminProperties base name.
 */
package oracle.sysman.emgc.provision.admin;

import java.util.ListResourceBundle;

/**
* STAGE_NotStaged=未存放
* STAGE_Staging=暫存中
* STAGE_Staged=已存放
* STAGE_Error=暫存失敗
 * ERR_InvalidIPAddress=指定的 IP 位址無效: ''{0}''
*/
public class AdminProperties_zh_TW extends ListResourceBundle
{
	private static final Object[][] CONTENTS = {
			{"STAGE_NotStaged", "未存放"},
			{"STAGE_Staging", "暫存中"},
			{"STAGE_Staged", "已存放"},
			{"STAGE_Error", "暫存失敗"},
			{"ERR_InvalidIPAddress", "指定的 IP 位址無效: ''{0}''"},
	};

	/**
	 * ListResourceBundle reads this table to build its key lookup.
	 */
	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
