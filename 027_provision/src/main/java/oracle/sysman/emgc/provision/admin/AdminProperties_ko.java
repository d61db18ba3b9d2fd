package oracle.sysman.emgc.provision.admin;

import java.util.ListResourceBundle;

/**
* STAGE_NotStaged=준비되지 않음
* STAGE_Staging=준비 중
* STAGE_Staged=준비됨
* STAGE_Error=준비 실패
 * ERR_InvalidIPAddress=지정된 IP 주소가 부적합함: ''{0}''
*/
public class AdminProperties_ko extends ListResourceBundle
{
	/**
	 * Korean strings; the keys must stay identical to those in AdminProperties so that lookup
	 * resolves.
	 */
	private static final Object[][] CONTENTS = {
			{"STAGE_NotStaged", "준비되지 않음"},
			{"STAGE_Staging", "준비 중"},
			{"STAGE_Staged", "준비됨"},
			{"STAGE_Error", "준비 실패"},
			{"ERR_InvalidIPAddress", "지정된 IP 주소가 부적합함: ''{0}''"},
	};

	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
