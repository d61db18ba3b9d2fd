package oracle.sysman.emgc.provision.hardware;

import java.util.ListResourceBundle;

/**
 * French bundle of resources for the hardware package.
 *
 */
public class HardwareProperties_fr extends ListResourceBundle
{
    /**
     * Contents of the French resource bundle.
     */
    private final static String[][] CONTENTS    = new String[][] {
        {"STATE_Initial",   "Initial"},
        {"STATE_InProgress","En cours"},
        {"STATE_Provisioned","Infos de param\u00e9trage fournies"},
        {"STATE_Error",     "Erreur"},
        {"STATE_PendingProvision",  "En attente de fourniture d'infos de param\u00e9trage"},
        {"STATE_PendingRemoval",    "En attente de suppression"},
        {"STATE_Confirmed",    "Confirm\u00e9"},
        {"STATE_Error",    "Erreur"},
        {"MEMBER_STATE_PendingProvision",  "En attente de fourniture d'infos de param\u00e9trage"},
        {"MEMBER_STATE_PendingRemoval",    "En attente de suppression"},
        {"MEMBER_STATE_Confirmed",    "Confirm\u00e9"},
        {"MEMBER_STATE_Error",    "Erreur"},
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
        // These keys mirror the default bundle. The duplicate STATE_Error entries carry the same
        // text, so the result does not depend on which one is used.
        return (CONTENTS);
    }
}
