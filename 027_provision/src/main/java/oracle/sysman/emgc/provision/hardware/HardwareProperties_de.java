package oracle.sysman.emgc.provision.hardware;

import java.util.ListResourceBundle;

/**
 * German bundle of resources for the hardware package.
 *
 */
public class HardwareProperties_de extends ListResourceBundle
{
    /**
     * Contents of the German resource bundle.
     */
    private final static String[][] CONTENTS    = new String[][] {
        {"STATE_Initial",   "Anf\u00e4nglich"},
        {"STATE_InProgress","Wird ausgef\u00fchrt"},
        {"STATE_Provisioned","Durch Provisioning bereitgestellt"},
        {"STATE_Error",     "Fehler"},
        {"STATE_PendingProvision",  "Provisioning steht aus"},
        {"STATE_PendingRemoval",    "Entfernen steht aus"},
        {"STATE_Confirmed",    "Best\u00e4tigt"},
        {"STATE_Error",    "Fehler"},
        {"MEMBER_STATE_PendingProvision",  "Provisioning steht aus"},
        {"MEMBER_STATE_PendingRemoval",    "Entfernen steht aus"},
        {"MEMBER_STATE_Confirmed",    "Best\u00e4tigt"},
        {"MEMBER_STATE_Error",    "Fehler"},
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
        // These keys mirror the default bundle. PURPOSE_Production keeps its English text in this
        // bundle.
        return (CONTENTS);
    }
}
