package oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.jbo.server.ViewRowImpl;

import org.junit.Test;

/** A programmatic view object fetches each row of its result set once, keeping the position per row set. */
public class ProgrammaticViewObjectTest {

    /** Each row is fetched once and holds its result-set values at the indexes of the view's attributes. */
    @Test
    public void fetchesEveryRowThenStops() {
        final ProgrammaticResultSetImpl rows = new ProgrammaticResultSetImpl();
        rows.put(0, "TargetType", "host");
        rows.put(1, "TargetType", "oracle_database");
        ProgrammaticViewObject vo = new ProgrammaticViewObject() {
            public ProgrammaticResultSet getProgrammaticResultSet(Object[] params) {
                return rows;
            }
            // the view definition's attributes: TargetType, then RowId
            public int getAttributeIndexOf(String name) {
                return Arrays.asList("TargetType", ID_ATTR).indexOf(name);
            }
        };
        Object rowSet = new Object();
        vo.executeQueryForCollection(rowSet, null, 0);
        ViewRowImpl first = vo.createRowFromResultSet(rowSet, null);
        int fetched = 1;
        while (vo.hasNextForCollection(rowSet)) {
            vo.createRowFromResultSet(rowSet, null);
            fetched++;
        }
        assertEquals(2, fetched);
        assertEquals("host", first.getAttributeInternal(0));
        assertEquals(new oracle.jbo.domain.Number(0), first.getAttributeInternal(1));
    }
}
