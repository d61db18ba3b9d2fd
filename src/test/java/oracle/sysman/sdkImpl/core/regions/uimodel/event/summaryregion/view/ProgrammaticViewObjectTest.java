package oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J119.3: a programmatic view object fetches each row of its result set once, keeping the position per row set. */
public class ProgrammaticViewObjectTest {

    @Test
    public void fetchesEveryRowThenStops() {
        final ProgrammaticResultSetImpl rows = new ProgrammaticResultSetImpl();
        rows.put(0, "TargetType", "host");
        rows.put(1, "TargetType", "oracle_database");
        ProgrammaticViewObject vo = new ProgrammaticViewObject() {
            public ProgrammaticResultSet getProgrammaticResultSet(Object[] params) {
                return rows;
            }
        };
        Object rowSet = new Object();
        vo.executeQueryForCollection(rowSet, null, 0);
        int fetched = 0;
        while (vo.hasNextForCollection(rowSet)) {
            vo.createRowFromResultSet(rowSet, null);
            fetched++;
        }
        assertEquals(2, fetched);
    }
}
