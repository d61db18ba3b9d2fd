/*
 * Empty VMConfigBean subclass; every field and accessor comes from the parent unchanged.
 */
package oracle.sysman.vt.ovm.integration.beans.deployment;

import java.io.Serializable;

public class IsoVMConfigBean extends VMConfigBean implements Serializable {
    private static final long serialVersionUID = 9171544714227719683L;
}
