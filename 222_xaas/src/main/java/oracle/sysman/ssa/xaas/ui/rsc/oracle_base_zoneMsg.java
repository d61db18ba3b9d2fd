/*
 * Supplies the English display labels for the base cloud zone properties, pairing each key
 * constant from the ID class with its text; lookups go through the standard ListResourceBundle key
 * search.
 */
package oracle.sysman.ssa.xaas.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_base_zoneMsg extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
      return contents;
    }

    /**
     * Shared static table returned directly by getContents; each row holds a key followed by its
     * label.
     */
    static final Object[][] contents =
    {
      { oracle_base_zoneMsgID.oracle_base_zone,          "Cloud Zone"},
      { oracle_base_zoneMsgID.service_type,              "Service Type"},
      { oracle_base_zoneMsgID.target_type,               "Target Type"},
      { oracle_base_zoneMsgID.credential_guid,           "Named Credential GUID"},
      { oracle_base_zoneMsgID.zone_capacity,             "Capacity"},
      { oracle_base_zoneMsgID.zone_load,                 "Load"},
    };
}
