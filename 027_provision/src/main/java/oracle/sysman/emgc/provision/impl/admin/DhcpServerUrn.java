package oracle.sysman.emgc.provision.impl.admin;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * DhcpServer URN
 */
public class DhcpServerUrn extends URN
{
    /**
     * The GUID sits at index 6 of the parsed field array, which must hold exactly seven fields.
     */
    private static final int INDEX_GUID = 6;
    private static final int FLD_COUNT = 7;

	private final String _guid;

    /**
     * Create a DhcpServerUrn object using the <code>guid</code>
     *
     * @param guid     A {@link java.lang.String}
     * @throws UrnException When any errors occurs during URN creation
     */
    public DhcpServerUrn(String guid) throws UrnException
    {
        // The type comes first, so the base URN receives the GUID as its only variable field.
        super(UrnRsrc.URN_DHCP_SERVER_TYPE, new String[] {guid});

        assertNotNull(UrnField.GUID, guid);
        _guid = guid;
    }

    public DhcpServerUrn(String[] fields) throws UrnException
    {
        super(fields);

        // A null array counts as zero fields, so the count check fails before fields is indexed.
        assertFieldCount(FLD_COUNT, ((null == fields) ? 0 : fields.length));

        // Runs after the count check, so index 6 is known to exist when it is read.
        assertNotNull(UrnField.GUID, fields[INDEX_GUID]);
        _guid = fields[INDEX_GUID];
    }

    /**
     * Get guid of DhcpServer.
     *
     * @return  The {@link java.lang.String} that represents the guid of DhcpServer.
     */
    public final String getGuid()
    {
        return _guid;
    }

    /**
     * Pairs the GUID field index with its resource key, so assertion errors can name the field.
     */
    private static class UrnField extends Enumerated
    {
        private static final UrnField GUID = new UrnField(INDEX_GUID, ProvisionRsrc.FLD_GUID);

        private UrnField(int code, ResourceKey key)
        {
            super(code, key);
        }
    }
}
