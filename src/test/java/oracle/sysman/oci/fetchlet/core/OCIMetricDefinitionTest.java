package oracle.sysman.oci.fetchlet.core;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

/** The RowQuery property of a cloud metric: one query per result column, in column order. */
public class OCIMetricDefinitionTest {

    @Test
    public void rowQueryIsSplitOnUnescapedCommas() {
        Properties p = new Properties();
        p.setProperty("RowQuery", " $.data[*].name,$.data[*].aggregatedDatapoints[0].value,/a/b,/a/@id,#x\\,y ");
        assertEquals(Arrays.asList("$.data[*].name", "$.data[*].aggregatedDatapoints[0].value", "/a/b/text()", "/a/@id", "#x,y"),
                new OCIMetricDefinition(p).getRowQuery());
        assertTrue(new OCIMetricDefinition(new Properties()).getRowQuery().isEmpty());
    }
}
