/*
 * Entity implementation for user preferences keyed by user name: createPrimaryKey wraps the name
 * in a one-element Key, and getDefinitionObject looks up the entity definition by its full name
 * and caches it in a static field.
 */
package oracle.sysman.ssa.console.model.entity;

import oracle.jbo.Key;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;

public class SsaUserPreferencesEOImpl extends EMEntityImpl {

	private static EMEntityDefImpl mDefinitionObject;

	public static Key createPrimaryKey(java.lang.String userName) {
		return new Key(new Object[] { userName });
	}

	/**
	 * Synchronized so that concurrent first calls make only one lookup; if the lookup returns
	 * null, the field stays null and the next call tries again.
	 */
	public static synchronized EntityDefImpl getDefinitionObject() {
		if (mDefinitionObject == null) {
			mDefinitionObject = (EMEntityDefImpl) EntityDefImpl
					.findDefObject("oracle.sysman.ssa.console.model.entity.SsaUserPreferencesEO");
		}
		return mDefinitionObject;
	}
}
