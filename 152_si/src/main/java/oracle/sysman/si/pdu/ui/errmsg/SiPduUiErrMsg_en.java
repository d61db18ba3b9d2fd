/*
 * English variant that inherits every message from the base error bundle.
 */
package oracle.sysman.si.pdu.ui.errmsg;

public class SiPduUiErrMsg_en extends SiPduUiErrMsg {}
