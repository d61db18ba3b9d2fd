package oracle.sysman.si.host.model.service;

import oracle.sysman.emSDK.core.error.ErrorID;

// Declares the facility for the error message keys in the exception ID's. The exception ID is built from this facility with a message number
public class SiHostErrMsgID
{
     public static final String EMSI_FACILITY = "EMSI";

     /**
      * Error ID with facility EMSI and message number 401.
      */
     public static final ErrorID EMSI1 = new ErrorID(EMSI_FACILITY, 401);
}
