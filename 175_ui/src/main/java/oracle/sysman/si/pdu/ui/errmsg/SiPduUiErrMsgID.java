package oracle.sysman.si.pdu.ui.errmsg;

import oracle.sysman.emSDK.core.error.ErrorID;

/**
 * Error ID constants for the PDU UI, all in the EMSI facility.
 */
public final class SiPduUiErrMsgID {
    // the facility name of the SI error IDs
    public static final String EMSI_FACILITY = "EMSI";

    private SiPduUiErrMsgID() {

    }

    // The first argument of the ErrorID method is the Facility Name which is "EMSI".
    public static final ErrorID EMSI601 = new ErrorID(EMSI_FACILITY, 601);
}
