/*
 * Supplies a list resource bundle keyed by the string constants of WlaasPpcMsgID; getContents
 * hands this table to ListResourceBundle, which builds its key lookup from it.
 */
package oracle.sysman.emas.mwc.wlaas.ui.rsc;

import java.util.ListResourceBundle;

public class WlaasPpcMsg extends ListResourceBundle
{
    /**
     * All six key constants hold one identical string, so the lookup keeps a single entry.
     */
    static final Object[][] contents =
    { { WlaasPpcMsgID.composite_application_system, "OBSOLETE"},
      { WlaasPpcMsgID.SCALE_UP_DISP_NAME, "OBSOLETE"},    /* Non-Translatable.MSG*/
      { WlaasPpcMsgID.SCALE_UP_DESCRIPTION, "OBSOLETE"},  /* Non-Translatable.MSG*/
      { WlaasPpcMsgID.SCALE_DOWN_DISP_NAME, "OBSOLETE"},    /* Non-Translatable.MSG*/
      { WlaasPpcMsgID.SCALE_DOWN_DESCRIPTION, "OBSOLETE"},  /* Non-Translatable.MSG*/
      { WlaasPpcMsgID.NUM_OF_SERVERS_DISP_NAME, "OBSOLETE"},    /* Non-Translatable.MSG*/
    };
    
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
