/*
 * Checks whether credentials can be fetched from the connection pool for this object's target and
 * records the result in validPrefCredentails. The flag starts true on each initializeData call. It
 * turns false when the fetch throws, in which case an error dialog is shown and viCred stays null,
 * or when the fetch returns null.
 */
package oracle.sysman.vi.nimbulaadmin.ui.shape;

import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulaadmin.ui.util.Utils;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class ShapeManagementModel extends EMObject {
	private static final Logger logger = Logger.getLogger(ShapeManagementModel.class);
	private boolean validPrefCredentails;

	public ShapeManagementModel() {
	}

	public void initializeData() {
		try {
			validPrefCredentails = true;
			ViCredential viCred = null;
			try {
				viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(getTargetName(),getTargetType());
			} catch (Exception e) {
				String message = Utils.getResourceString("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
				logger.info(message, new Object[]{e});
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
			}
	    	if (viCred == null) {
	    		validPrefCredentails = false;
	    	}
		} catch(Exception e) {
			logger.info("InitializeDate error.", new Object[]{e})
;		}

	}

	public boolean isValidPrefCredentails() {
		return validPrefCredentails;
	}

}
