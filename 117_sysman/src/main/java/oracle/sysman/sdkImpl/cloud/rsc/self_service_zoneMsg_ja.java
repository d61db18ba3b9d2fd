package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class self_service_zoneMsg_ja extends ListResourceBundle
{
    /**
     * Literal ASCII such as PaaS and GUID sits beside the escapes inside one value.
     */
    static final Object[][] contents = { { "self_service_zone",
            "PaaS\u30A4\u30F3\u30D5\u30E9\u30B9\u30C8\u30E9\u30AF\u30C1\u30E3\u30FB\u30BE\u30FC\u30F3" },
            { "normal_credential_guid", 
                    "\u6A19\u6E96\u540D\u524D\u4ED8\u304D\u8CC7\u683C\u8A3C\u660EGUID" },
            { "priv_credential_guid", 
                "\u7279\u6A29\u540D\u524D\u4ED8\u304D\u8CC7\u683C\u8A3C\u660EGUID" }, { "member_type", "\u30E1\u30F3\u30D0\u30FC\u30FB\u30BF\u30A4\u30D7" } };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
