/*
 * Names a network configuration by its guid. One constructor passes the guid with the network
 * configuration type to the base URN. The other takes a split field array and reads the guid from
 * its seventh and last slot.
 */
package oracle.sysman.emgc.provision.impl.admin;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * NetworkConfiguration URN
 */
public class NetworkConfigurationUrn extends URN
{
    private static final int INDEX_GUID = 6;
    /**
     * Seven fields means indices 0 to 6, so the guid at INDEX_GUID is the last one.
     */
    private static final int FLD_COUNT = 7;

	private final String _guid;

    public NetworkConfigurationUrn(String guid) throws UrnException
    {
        super(UrnRsrc.URN_NETWORK_CONFIGURATION_TYPE, new String[] {guid});

        assertNotNull(UrnField.GUID, guid);
        _guid = guid;
    }

    public NetworkConfigurationUrn(String[] fields) throws UrnException
    {
        super(fields);

        // A null array is counted as zero fields rather than dereferenced here, and the check
        // comes before fields[INDEX_GUID] is read.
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
        private static final UrnField GUID = new UrnField(INDEX_GUID, ProvisionRsrc.FLD_GUID);

        private UrnField(int code, ResourceKey key)
        {
            super(code, key);
        }
    }
}
