package oracle.sysman.emgc.provision.admin;

import java.util.ListResourceBundle;

/**
* STAGE_NotStaged=Not Staged
* STAGE_Staging=Staging
* STAGE_Staged=Staged
* STAGE_Error=Staging Failed
 * ERR_InvalidIPAddress=The specified IP address is invalid: ''{0}''
*/
public class AdminProperties extends ListResourceBundle
{
	/**
	 * Keys must match those built in AdminRsrc. In ERR_InvalidIPAddress the doubled quotes print
	 * as single quotes under MessageFormat around argument {0}.
	 */
	private static final Object[][] CONTENTS = {
			{"STAGE_NotStaged", "Not Staged"},
			{"STAGE_Staging", "Staging"},
			{"STAGE_Staged", "Staged"},
			{"STAGE_Error", "Staging Failed"},
			{"ERR_InvalidIPAddress", "The specified IP address is invalid: ''{0}''"},
	};

	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}
}
