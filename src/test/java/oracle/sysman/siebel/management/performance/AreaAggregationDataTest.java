package oracle.sysman.siebel.management.performance;

import static org.junit.Assert.*;

import org.junit.Test;

public class AreaAggregationDataTest
{
    /** A row as sarmquery's area aggregation prints it: depth, area, subarea, count. */
    private static AreaAggregationData row (String depth, String area, String subarea, String count) throws Exception
    {
        return new AreaAggregationData (new String[] { depth, area, subarea, count }, new Filter ());
    }

    @Test
    public void sameSubareaUnderTwoAreasGetsASlotPerArea () throws Exception
    {
        AreaAggregationData[] s1 = { row ("1", "A", "", "10"), row ("2", "", "X", "4"),
                                     row ("1", "B", "", "20"), row ("2", "", "X", "7") };
        AreaAggregationData[] s2 = { row ("1", "B", "", "5"), row ("2", "", "X", "5") };

        AreaAggregationData[][] r = AreaAggregationData.mergeCompare (s1, s2);

        assertArrayEquals (s1, r[0]);
        assertArrayEquals (new AreaAggregationData[] { null, null, s2[0], s2[1] }, r[1]);
    }
}
