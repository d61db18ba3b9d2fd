package oracle.sysman.sdkImpl.core.lm.ui.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.faces.model.SelectItem;

import org.junit.Test;

public class SelectItemComparatorTest {

    /** Items without a label sort first and keep their order among themselves. */
    @Test
    public void unlabelledItemsComeFirstInTheirOwnOrder() {
        List<SelectItem> items = new ArrayList<SelectItem>();
        for (String[] item : new String[][] {{"b", "B"}, {"x", null}, {"a", "a"}, {"y", null}}) {
            SelectItem sItem = new SelectItem();
            sItem.setValue(item[0]);
            sItem.setLabel(item[1]);
            items.add(sItem);
        }

        Collections.sort(items, new SelectItemComparator());

        List<Object> values = new ArrayList<Object>();
        for (SelectItem item : items) values.add(item.getValue());
        assertEquals(Arrays.asList("x", "y", "a", "b"), values);
    }
}
