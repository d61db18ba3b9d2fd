package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class self_service_zoneMsg_zh_CN extends ListResourceBundle
{
	static final Object[][] contents = { { "self_service_zone", "PaaS \u57FA\u7840\u7ED3\u6784\u533A" },
			{ "normal_credential_guid", "\u666E\u901A\u547D\u540D\u8EAB\u4EFD\u8BC1\u660E GUID" },
			{ "priv_credential_guid", "\u6388\u6743\u547D\u540D\u8EAB\u4EFD\u8BC1\u660E GUID" }, { "member_type", "\u6210\u5458\u7C7B\u578B" } };

	@Override
	public Object[][] getContents()
	{
		// ListResourceBundle reads this table to build its lookup map.
		return contents;
	}
}
