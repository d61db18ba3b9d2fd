package oracle.sysman.emgc.provision.impl.stage;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * StagingServiceUrn class represents the global, unique identifier for a Staging Service
 * in the provisioning service API. 
 */
public class StagingServiceUrn extends URN {
	/**
	 * URN fields must be listed here so that indexes are defined
	 */
    private static class UrnField extends Enumerated {
        /**
         * The guid field's description key is used in the null-check error for that field.
         */
        private static final UrnField GUID =        new UrnField(INDEX_GUID, ProvisionRsrc.FLD_GUID);
    
        private UrnField(int code, ResourceKey desc) {
            super(code, desc);
        }
    }

    //index for the guid field
    private static final int INDEX_GUID = 6;
    
    //number of defined fields
    private static final int FLD_COUNT = INDEX_GUID + 1;
    
    //field values
    private final String _guid;

	/**
	 * @param guid
	 */
	public StagingServiceUrn(String guid) throws UrnException{
		// This form passes a one-element field array, with no index layout, unlike the
		// string-fields constructor.
		super(UrnRsrc.URN_STAGING_TYPE, new String[] { guid });

        assertNotNull(UrnField.GUID,guid);

        _guid = guid;
	}

    /**
     * Builds the staging URN from its string fields.
     */
    public StagingServiceUrn(String[] fields) throws UrnException {
        super(fields);

        // The array must hold exactly FLD_COUNT entries, here 6 + 1 = 7; null is checked as a
        // count of 0.
        assertFieldCount(FLD_COUNT, (null == fields) ? 0 : fields.length);

        assertNotNull(UrnField.GUID,fields[INDEX_GUID]);
        _guid = fields[INDEX_GUID];
    }

	/**
	 * output the guid of the staging service
	 */
	@Override
	public final String getGuid() {
		return _guid;
	}
}
