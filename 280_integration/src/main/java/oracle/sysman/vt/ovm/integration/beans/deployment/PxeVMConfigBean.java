/*
 * Adds nothing to VMConfigBean, so callers can tell this configuration apart only by type.
 */
package oracle.sysman.vt.ovm.integration.beans.deployment;

import java.io.Serializable;

public class PxeVMConfigBean extends VMConfigBean implements Serializable {
    private static final long serialVersionUID = 9171544714117719683L;
}
