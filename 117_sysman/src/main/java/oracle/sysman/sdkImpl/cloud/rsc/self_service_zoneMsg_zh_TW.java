package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class self_service_zoneMsg_zh_TW extends ListResourceBundle
{
    /**
     * A zh_TW lookup reaches this table and not the zh_CN one, because getBundle matches the
     * country part of the suffix.
     */
    static final Object[][] contents = { { "self_service_zone", "PaaS \u57FA\u790E\u67B6\u69CB\u5340\u57DF" },
            { "normal_credential_guid", "\u4E00\u822C\u6307\u5B9A\u8B49\u660E\u8CC7\u6599 GUID" },
            { "priv_credential_guid", "\u6388\u6B0A\u7684\u6307\u5B9A\u8B49\u660E\u8CC7\u6599 GUID" }, { "member_type", "\u6210\u54E1\u985E\u578B" } };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
