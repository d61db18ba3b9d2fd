/*
 * Supplies a list resource bundle keyed by the constants of mwaas_zoneMsgID, returning its table
 * through getContents for ListResourceBundle to index.
 */
package oracle.sysman.emas.mwc.wlaas.ui.rsc;

import java.util.ListResourceBundle;

public class mwaas_zoneMsg extends ListResourceBundle
{
  /**
   * These keys are distinct, so each of the six becomes its own entry, though every value is the
   * same text.
   */
  static final Object[][] contents =
  { { mwaas_zoneMsgID.mwaas_zone, "OBSOLETE" },
    { mwaas_zoneMsgID.service_type, "OBSOLETE"}, /* Non-Translatable. MSG*/
    { mwaas_zoneMsgID.target_type, "OBSOLETE"}, /* Non-Translatable. MSG*/
    { mwaas_zoneMsgID.config_search_name, "OBSOLETE"}, /* Non-Translatable. MSG*/
    { mwaas_zoneMsgID.member_target_version, "OBSOLETE"}, /* Non-Translatable. MSG*/
    { mwaas_zoneMsgID.member_target_platform, "OBSOLETE"}, /* Non-Translatable. MSG*/
  };
    
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
