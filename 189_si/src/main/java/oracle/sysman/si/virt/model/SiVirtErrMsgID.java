/*
 * Defines error IDs: EMSI1 pairs facility EMSI with 401, and SiVirtErrMsg keys its message text by
 * it.
 */
package oracle.sysman.si.virt.model;

import oracle.sysman.emSDK.core.error.ErrorID;

/**
 * Error message IDs
 *
 */
public class SiVirtErrMsgID {

	@SuppressWarnings("unused")
	private SiVirtErrMsgID() {
	}
	public final static String EMSI_FACILITY = "EMSI";
	public static final ErrorID EMSI1 = new ErrorID(EMSI_FACILITY, 401);
}
