package oracle.sysman.emgc.provision.impl.admin;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Functionality for working with the unique resource name of a bootserver.
 * 
 */
public class BootServerUrn
extends URN
{
    /** Index at which the guid component appears in the field set. */
    private static final int INDEX_GUID = 6;
    /** Total number of fields. */
    private static final int FLD_COUNT = 7;
    /** URN guid. */
    private final String _guid;
    /**
     * Creates a new {@link BootServerUrn} with the specified guid.
     * 
     * @param guid
     *            The guid
     * @throws UrnException
     *             If there is a problem constructing the URN
     */
    public BootServerUrn(final String guid)
    throws UrnException
    {
        // The single-guid form hands the type and the guid to the superclass and then asserts the
        // guid is non-null, so a null guid surfaces as an UrnException.
        super(UrnRsrc.URN_BOOT_SERVER_TYPE, new String[] { guid });
        assertNotNull(UrnField.GUID, guid);
        this._guid = guid;
    }

    /**
     * Creates a new {@link BootServerUrn} with the specified fields.
     * 
     * @param fields
     *            The fields
     * @throws UrnException
     *             If there is a problem constructing the URN
     */
    public BootServerUrn(final String[] fields)
    throws UrnException
    {
        // Expects the full parsed field set. With exactly 7 fields the guid sits at index 6;
        // assertFieldCount treats a null array as 0 fields, so it is rejected before the array is
        // indexed.
        super(fields);
        assertFieldCount(FLD_COUNT, null == fields ? 0 : fields.length);
        assertNotNull(UrnField.GUID, fields[INDEX_GUID]);
        this._guid = fields[INDEX_GUID];
    }
    
    /**
     * Gets the guid of the boot server.
     * 
     * @return The guid
     */
    @Override
    public final String getGuid()
    { return this._guid; }

    /** Enumerated class for the URN fields. */
    private static class UrnField
    extends Enumerated
    {
        /** URN guid. */
        private static final UrnField GUID = new UrnField(INDEX_GUID, ProvisionRsrc.FLD_GUID);
        
        /**
         * The code is INDEX_GUID, so error reports for the guid field point at position 6.
         */
        private UrnField(final int code, final ResourceKey key)
        { super(code, key); }
    }
}
