/*
 * Wraps an RPM repository guid as a URN of the RPM repository type. It can be built from the guid
 * itself or from a field array, where the guid sits at index 6 of seven fields.
 */
package oracle.sysman.emgc.provision.impl.admin;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * RpmRepository URN
 */
public class RpmRepositoryUrn extends URN {
	private static final int INDEX_GUID = 6;
	private static final int FLD_COUNT = 7;

	private final String _guid;

	/**
	 * Create a RpmRepositoryUrn object using the <code>guid</code>
	 * 
	 * @param guid
	 *            A {@link java.lang.String}
	 * @throws UrnException
	 *             When any errors occurs during URN creation
	 */
	public RpmRepositoryUrn(String guid) throws UrnException {
		super(UrnRsrc.URN_RPM_REPOSITORY_TYPE, new String[] { guid });

		assertNotNull(UrnField.GUID, guid);
		_guid = guid;
	}

	public RpmRepositoryUrn(String[] fields) throws UrnException {
		super(fields);

		// The count is checked, with a null array counted as zero, before fields[6] is read.
		assertFieldCount(FLD_COUNT, ((null == fields) ? 0 : fields.length));

		assertNotNull(UrnField.GUID, fields[INDEX_GUID]);
		_guid = fields[INDEX_GUID];
	}

	/**
	 * Returns the guid given at construction; the method is final, so subclasses cannot change it.
	 */
	public final String getGuid() {
		return _guid;
	}

	private static class UrnField extends Enumerated {
		private static final UrnField GUID = new UrnField(INDEX_GUID, ProvisionRsrc.FLD_GUID);

		private UrnField(int code, ResourceKey key) {
			super(code, key);
		}
	}
}
