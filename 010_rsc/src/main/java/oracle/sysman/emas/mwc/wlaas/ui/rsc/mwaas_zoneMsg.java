/*
 * Provides a ListResourceBundle whose table pairs one key with an identical value, repeated six
 * times.
 */
package oracle.sysman.emas.mwc.wlaas.ui.rsc;

import java.util.ListResourceBundle;

public class mwaas_zoneMsg extends ListResourceBundle 
{
    /**
     * Repeated keys collapse into one lookup entry, since all six pairs match.
     */
    static final Object[][] contents = {
            {"OBSOLETE", "OBSOLETE"},
            {"OBSOLETE", "OBSOLETE"},
            {"OBSOLETE", "OBSOLETE"},
            {"OBSOLETE", "OBSOLETE"},
            {"OBSOLETE", "OBSOLETE"},
            {"OBSOLETE", "OBSOLETE"}
    };

    /**
     * Returns the lookup table.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
}
