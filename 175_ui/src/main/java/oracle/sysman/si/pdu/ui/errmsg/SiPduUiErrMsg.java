/*
 * Supplies the pattern for error EMSI601 under that ID's errorId() string; argument 0 is the phase
 * component name and 1 the target.
 */
package oracle.sysman.si.pdu.ui.errmsg;

import java.util.ListResourceBundle;

public class SiPduUiErrMsg extends ListResourceBundle {
    private static final Object[][] contents = new Object[][] {
    // si pdu errors
        {
                SiPduUiErrMsgID.EMSI601.errorId(),
                "Module number not found in phase target component name {0}, PDU module phase map not constructed for target {1}" },
    
    };

    protected Object[][] getContents() {
        return contents;
    }
}
