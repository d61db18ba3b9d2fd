/*
 * Identifies an IP address range by one guid. It is built either from the guid alone, tagged with
 * the IP range type, or from an already split field array whose seventh and last entry, at index
 * 6, is the guid.
 */
package oracle.sysman.emgc.provision.impl.admin;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * IPAddressRange URN
 */
public class IPAddressRangeUrn extends URN
{
    private static final int INDEX_GUID = 6;
    private static final int FLD_COUNT = 7;

	private final String _guid;

    public IPAddressRangeUrn(String guid) throws UrnException
    {
        super(UrnRsrc.URN_IP_RANGE_TYPE, new String[] {guid});

        assertNotNull(UrnField.GUID, guid);
        _guid = guid;
    }

    public IPAddressRangeUrn(String[] fields) throws UrnException
    {
        super(fields);

        // A null array is passed as a count of zero, and this count check runs before fields[6] is
        // read.
        assertFieldCount(FLD_COUNT, ((null == fields) ? 0 : fields.length));

        assertNotNull(UrnField.GUID, fields[INDEX_GUID]);
        _guid = fields[INDEX_GUID];
    }

    public final String getGuid()
    {
        return _guid;
    }

    private static class UrnField extends Enumerated
    {
        /**
         * Pairs code 6 with the guid resource key; this is the field handed to both null checks.
         */
        private static final UrnField GUID = new UrnField(INDEX_GUID, ProvisionRsrc.FLD_GUID);

        private UrnField(int code, ResourceKey key)
        {
            super(code, key);
        }
    }
}
