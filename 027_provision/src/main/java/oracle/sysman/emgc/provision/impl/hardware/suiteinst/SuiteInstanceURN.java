/*
 * URN that identifies a suite instance by a single GUID. It can be built from the GUID alone, or
 * from a full field array in which the GUID is read from index 6. The field count is checked
 * against 7, and the GUID must not be null.
 */
package oracle.sysman.emgc.provision.impl.hardware.suiteinst;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class SuiteInstanceURN extends URN
{
	private final String _guid;
	
	private static final int INDEX_GUID = 6;
	private static final int FLD_COUNT  = 7;
	
	
	SuiteInstanceURN(String guid) throws UrnException
	{
		super(UrnRsrc.URN_SUITE_INSTANCE_TYPE, new String[] { guid });
		assertNotNull(UrnField.GUID, guid);
		_guid = guid;
	}
	
	SuiteInstanceURN(String[] fields) throws UrnException
	{
		super(fields);
		// A null field array is treated as zero fields for the count check.
		assertFieldCount(FLD_COUNT, ((null == fields) ? 0 : fields.length));
		assertNotNull(UrnField.GUID, fields[INDEX_GUID]);
		_guid = fields[INDEX_GUID];
	}
	
	public final String getGuid()
	{
		return _guid;
	}	
	
	/**
	 * Enumerated field descriptor used to name the GUID field in the not-null check. Its code
	 * equals `INDEX_GUID`, and its label comes from the `FLD_GUID` resource key.
	 */
	static private class UrnField extends Enumerated
	{
		private static final UrnField GUID = new UrnField(INDEX_GUID, ProvisionRsrc.FLD_GUID);
		
		private UrnField(int code, ResourceKey key)
		{
			super(code, key);
		}
	}

}
