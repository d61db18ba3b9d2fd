package oracle.sysman.ssa.dbaas.model.appModule.entity;

import oracle.jbo.Key;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

/**
 * Entity implementation for user preferences, keyed by user name alone.
 */
public class SsaDbaasUserPreferencesEOImpl extends EMEntityImpl {    
	/**
     * Creates a Key object based on given key constituents
     * @return Key
     * @param userName
     */
     public static Key createPrimaryKey(String userName){
     	// The key has exactly one part, the user name, in this order.
     	return new Key(new Object[] {userName });
	}

    /**
     * @return the definition object for this EMEntityImpl.
     */
    public static synchronized EntityDefImpl getDefinitionObject()
    {
        // Looked up once and then cached. Being synchronized stops two threads from both looking
        // it up at the same time.
        if (mDefinitionObject == null) {
            mDefinitionObject = (EMEntityDefImpl)
                                EntityDefImpl.findDefObject("oracle.sysman.ssa.dbaas.model.appModule.entity.SsaDbaasUserPreferencesEO");
        }
        return mDefinitionObject;
    }
	
	private static EMEntityDefImpl mDefinitionObject;
}
