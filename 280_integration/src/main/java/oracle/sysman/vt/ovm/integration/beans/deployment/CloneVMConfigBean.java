/*
 * Subtype of VMConfigBean adding no members, so only its class distinguishes it.
 */
package oracle.sysman.vt.ovm.integration.beans.deployment;

import java.io.Serializable;

public class CloneVMConfigBean extends VMConfigBean implements Serializable {
    private static final long serialVersionUID = 9171544714557719683L;
}
