package oracle.sysman.emgc.provision.impl.assignment;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * This class represents the URN for a provisioning assignment.
 */
public class AssignmentURN extends URN
{
	/**
	 * The GUID is the last of FLD_COUNT fields when the URN is built from parsed fields.
	 */
	private static final int INDEX_GUID = 6;
	private static final int FLD_COUNT = 7;
	private final String _guid;

	/**
	 * Constructs the URN of an assignment from its GUID.
	 */
	AssignmentURN(String guid) throws UrnException
	{
		super(UrnRsrc.URN_ASSIGNMENT_TYPE, new String[] { guid });
		assertNotNull(UrnField.GUID, guid);
		_guid = guid;
	}

	/**
	 * Constructs the URN from its fields.
	 */
	AssignmentURN(String[] fields) throws UrnException
	{
		super(fields);
		assertFieldCount(FLD_COUNT, (null == fields ? 0 : fields.length));
		assertNotNull(UrnField.GUID, fields[INDEX_GUID]);
		_guid = fields[INDEX_GUID];
	}

	/**
	 * Gets the assignment GUID.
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
