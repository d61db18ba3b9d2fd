package oracle.sysman.emfa.model.scaleOut.domain;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.junit.Test;

/** The scale-out wizard's list of values of homes on a destination host. */
public class StringValueBeanModelTest {

    @Test
    public void theSelectedRowGivesItsHome() {
        StringValueBeanModel homes = new StringValueBeanModel(
            Arrays.asList(new StringValueBean("/u01/domains/a"), new StringValueBean("/u01/domains/b")), new ArrayList<>());
        RowKeySetImpl selected = new RowKeySetImpl();
        selected.add(1);
        assertEquals("/u01/domains/b", homes.getValueFromSelection(selected));
    }
}
