package oracle.sysman.emgc.provision.hardware;

import java.util.ListResourceBundle;

/**
 * Italian bundle of resources for the hardware package.
 *
 */
public class HardwareProperties_it extends ListResourceBundle
{
    /**
     * Contents of the Italian resource bundle.
     */
    private final static String[][] CONTENTS    = new String[][] {
        {"STATE_Initial",   "Iniziale"},
        {"STATE_InProgress","In corso"},
        {"STATE_Provisioned","Provisioning eseguito"},
        {"STATE_Error",     "Errore"},
        {"STATE_PendingProvision",  "Attivazione in sospeso"},
        {"STATE_PendingRemoval",    "Rimozione in sospeso"},
        {"STATE_Confirmed",    "Confermato"},
        {"STATE_Error",    "Errore"},
        {"MEMBER_STATE_PendingProvision",  "Attivazione in sospeso"},
        {"MEMBER_STATE_PendingRemoval",    "Rimozione in sospeso"},
        {"MEMBER_STATE_Confirmed",    "Confermato"},
        {"MEMBER_STATE_Error",    "Errore"},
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
        // These keys mirror the default bundle. Both PURPOSE entries keep their English text in
        // this bundle.
        return (CONTENTS);
    }
}
