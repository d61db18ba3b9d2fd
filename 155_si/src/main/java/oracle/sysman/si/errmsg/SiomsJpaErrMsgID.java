package oracle.sysman.si.errmsg;

/*
 DESCRIPTION
 EM Error messages error keys
*/
public class SiomsJpaErrMsgID {
	/**
	 * Facility prefix shared by the error message keys of this module.
	 */
	public final static String EMSI_FACILITY       = "EMSI";

	private SiomsJpaErrMsgID() {
	}

}
