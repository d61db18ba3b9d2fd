/*
 * Orders JSF select items by label, ignoring case, with null labels first; SdkUiNLSUtil uses it to
 * sort option lists.
 */
package oracle.sysman.sdkImpl.core.lm.ui.util;

import java.util.Comparator;

import javax.faces.model.SelectItem;

public class SelectItemComparator implements Comparator<SelectItem>
{
    private static final int ITEM1_SMALLER = -1;

    private static final int ITEM1_EQUAL   = 0;

    private static final int ITEM1_LARGER  = 1;

    @Override
    public int compare(SelectItem item1, SelectItem item2)

    {
        int compareResult = ITEM1_EQUAL;

        // When both labels are null this gives 0, so two null-labelled items compare
        // as equal.
        if (item1.getLabel() == null)
        {
            compareResult = (item2.getLabel() == null) ? ITEM1_EQUAL : ITEM1_SMALLER;
        }
        else if (item2.getLabel() == null)
        {
            // So labels "b", null, "A" sort as null, "A", "b".
            compareResult = ITEM1_LARGER;
        }
        else
        {
            // compareToIgnoreCase may return any negative or positive value, not just -1 or 1.
            compareResult = item1.getLabel().compareToIgnoreCase(
                    item2.getLabel());
        }
        
        return compareResult;
    }

}
