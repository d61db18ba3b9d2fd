package oracle.sysman.emgc.provision.hardware;

import java.util.ListResourceBundle;

/**
 * Default bundle of resources for the hardware package.
 *
 */
public class HardwareProperties extends ListResourceBundle
{
    /**
     * Data contents of the resource bundle.  The keys are the same
     * across all language bundles; only the displayable value text
     * is different.
     */
    private final static String[][] CONTENTS    = new String[][] {
        {"STATE_Initial",   "Initial"},
        {"STATE_InProgress","In Progress"},
        {"STATE_Provisioned","Provisioned"},
        {"STATE_Error",     "Error"},
        {"STATE_PendingProvision",  "Pending Provision"},
        {"STATE_PendingRemoval",    "Pending Removal"},
        {"STATE_Confirmed",    "Confirmed"},
        {"STATE_Error",    "Error"},
        {"MEMBER_STATE_PendingProvision",  "Pending Provision"},
        {"MEMBER_STATE_PendingRemoval",    "Pending Removal"},
        {"MEMBER_STATE_Confirmed",    "Confirmed"},
        {"MEMBER_STATE_Error",    "Error"},
        {"PURPOSE_Test",     "Test"},
        {"PURPOSE_Production","Production"},
        {"x86", "x86"},
        {"x86-64", "x86-64"},
        {"IA64", "IA64"},
        {"PPC64", "PPC64"},
    };

    /**
     * Obtain the array of key-value pairs for this instance.
     * @return  The key-value pairs.
     */
    public Object[][] getContents() {
        // The keys must match those used by the other language bundles. STATE_Error appears twice
        // in the array.
        return (CONTENTS);
    }
}
