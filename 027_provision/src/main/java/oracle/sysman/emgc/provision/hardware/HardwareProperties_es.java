package oracle.sysman.emgc.provision.hardware;

import java.util.ListResourceBundle;

/**
 * Spanish bundle of resources for the hardware package.
 *
 */
public class HardwareProperties_es extends ListResourceBundle
{
    /**
     * Contents of the Spanish resource bundle.
     */
    private final static String[][] CONTENTS    = new String[][] {
        {"STATE_Initial",   "Inicial"},
        {"STATE_InProgress","En Curso"},
        {"STATE_Provisioned","Provisionado"},
        {"STATE_Error",     "Error"},
        {"STATE_PendingProvision",  "Provisi\u00f3n Pendiente"},
        {"STATE_PendingRemoval",    "Eliminaci\u00f3n Pendiente"},
        {"STATE_Confirmed",    "Confirmado"},
        {"STATE_Error",    "Error"},
        {"MEMBER_STATE_PendingProvision",  "Provisi\u00f3n Pendiente"},
        {"MEMBER_STATE_PendingRemoval",    "Eliminaci\u00f3n Pendiente"},
        {"MEMBER_STATE_Confirmed",    "Confirmado"},
        {"MEMBER_STATE_Error",    "Error"},
        {"PURPOSE_Test",     "Prueba"},
        {"PURPOSE_Production","Producci\u00f3n"},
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
        // These keys mirror the default bundle, and the CPU names stay untranslated because they
        // are identifiers.
        return (CONTENTS);
    }
}
