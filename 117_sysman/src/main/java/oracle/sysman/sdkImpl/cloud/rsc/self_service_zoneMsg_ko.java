package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

public class self_service_zoneMsg_ko extends ListResourceBundle
{
    /**
     * Keys must match the other locale tables exactly, or lookups fall back to the parent bundle.
     */
    static final Object[][] contents = { { "self_service_zone",
            "PaaS \uAE30\uBC18 \uAD6C\uC870 \uC601\uC5ED" },
            { "normal_credential_guid", 
                    "\uC77C\uBC18 \uC774\uB984\uC774 \uC9C0\uC815\uB41C \uC778\uC99D\uC11C GUID" },
            { "priv_credential_guid", 
                "\uAD8C\uD55C \uC788\uB294 \uC774\uB984\uC774 \uC9C0\uC815\uB41C \uC778\uC99D\uC11C GUID" }, { "member_type", "\uBA64\uBC84 \uC720\uD615" } };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
