package oracle.sysman.emgc.provision.impl.stage;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class StagingStorageUrn extends URN
{
	/**
	 * The GUID is the last of FLD_COUNT fields, index 6 of 7, when the URN is built from parsed
	 * fields.
	 */
	private static final int INDEX_GUID = 6;
	private static final int FLD_COUNT = 7;
	private final String _guid;

	/**
	 * Constructs the URN for a Staging Storage from its GUID.
	 * 
	 * @param guid the globally unique identifier for the Staging type storage object
	 */
	public StagingStorageUrn(final String guid) throws UrnException
	{
		super(UrnRsrc.URN_STAGING_STORAGE_TYPE, new String[] { guid });
		// The GUID is checked after the superclass constructor has already received it.
		assertNotNull(UrnField.GUID, guid);
		this._guid = guid;
	}

	/**
	 * Constructs the URN from its fields.
	 */
	public StagingStorageUrn(String[] fields) throws UrnException
	{
		super(fields);
		// A null array is counted as zero fields so the count check rejects it before
		// fields[INDEX_GUID] is read.
		assertFieldCount(FLD_COUNT, (null == fields ? 0 : fields.length));
		assertNotNull(UrnField.GUID, fields[INDEX_GUID]);
		this._guid = fields[INDEX_GUID];
	}

	/**
	 * @return the _guid
	 */
	@Override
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
