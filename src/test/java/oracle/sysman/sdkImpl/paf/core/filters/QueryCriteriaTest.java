package oracle.sysman.sdkImpl.paf.core.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class QueryCriteriaTest {

    @Test
    public void copyKeepsFiltersAndSharesTheCursorFieldsInANewList() {
        InstanceQueryCriteria c = new InstanceQueryCriteria();
        c.setName("deploy");
        c.setProcedureType("DP");
        c.setOffSet(40);
        c.setMoveForward(false);
        CursorField f = new CursorField("id", "7", false);
        c.setCursorFields(new ArrayList<CursorField>(Arrays.asList(f)));

        InstanceQueryCriteria copy = c.copy();

        assertEquals("deploy", copy.getName());
        assertEquals("DP", copy.getProcedureType());
        assertEquals(Integer.valueOf(40), copy.getOffSet());
        assertEquals(Boolean.FALSE, copy.isMoveForward());
        assertNotSame(c.getCursorFields(), copy.getCursorFields());
        assertSame(f, copy.getCursorFields().get(0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTokenThatIsNotBase64IsRefused() throws Exception {
        QueryCriteria.decodeCriteria("not a token!", InstanceQueryCriteria.class.getName());
    }

    @Test(expected = ClassNotFoundException.class)
    public void anUnknownCriteriaClassIsRefused() throws Exception {
        QueryCriteria.decodeCriteria(QueryCriteria.encodeCriteria(new InstanceQueryCriteria()), "no.such.Criteria");
    }
}
