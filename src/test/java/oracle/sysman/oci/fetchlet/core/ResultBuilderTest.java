package oracle.sysman.oci.fetchlet.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;

import oracle.sysman.emSDK.agent.datacollection.CollectionFactory;
import oracle.sysman.emSDK.agent.datacollection.CollectionResult;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.agent.fetchlet.Fetchlet;

import org.junit.Test;

/** One metric row per JSON match, one column per RowQuery entry. */
public class ResultBuilderTest {

    @Test
    public void eachMatchOfTheResponseBecomesARow() throws Exception {
        Properties p = new Properties();
        p.setProperty("RowQuery", "$.data[*].name,$.data[*].value");
        String json = "{\"data\":[{\"name\":\"cpu\",\"value\":12.5},{\"name\":\"mem\",\"value\":40}]}";

        CollectionResult result = new ResultBuilder(new CollectionFactory(), new OCIMetricDefinition(p),
                Arrays.asList(new Fetchlet.ColumnDesc("name", Fetchlet.ColumnType.STRING), new Fetchlet.ColumnDesc("value", null)),
                json).getCollectionResult();

        assertEquals(2, result.CollectionResultRowCnt());
        Iterator<CollectionRow> rows = result.getCollectionRow();
        CollectionRow first = rows.next();
        assertEquals("cpu", first.getCollectionValueIdx(0).collectionStringValue());
        assertEquals(new BigDecimal("12.5"), first.getCollectionValueIdx(1).collectionNumberValue());
        assertEquals("mem", rows.next().getCollectionValueIdx(0).collectionStringValue());
    }

    @Test
    public void aJsonNullInANumericColumnLeavesThatCellEmpty() throws Exception {
        Properties p = new Properties();
        p.setProperty("RowQuery", "$.data[*].name,$.data[*].value");
        String json = "{\"data\":[{\"name\":\"cpu\",\"value\":null},{\"name\":\"mem\",\"value\":40}]}";

        CollectionResult result = new ResultBuilder(new CollectionFactory(), new OCIMetricDefinition(p),
                Arrays.asList(new Fetchlet.ColumnDesc("name", Fetchlet.ColumnType.STRING), new Fetchlet.ColumnDesc("value", null)),
                json).getCollectionResult();

        assertEquals(2, result.CollectionResultRowCnt());
        Iterator<CollectionRow> rows = result.getCollectionRow();
        assertNull(rows.next().getCollectionValueIdx(1));
        assertEquals(new BigDecimal("40"), rows.next().getCollectionValueIdx(1).collectionNumberValue());
    }
}
