package oracle.sysman.siebel.management.performance;

import static org.junit.Assert.*;

import org.junit.Test;

public class PerformanceProxyImplTest
{
    /** An area aggregation row whose filter is narrowed to its area and subarea, as the query packs it. */
    private static AreaAggregationData row (String depth, String area, String subarea, String count) throws Exception
    {
        Filter filter = new Filter ();
        filter.setArea (area);
        filter.setSubArea (subarea);
        return new AreaAggregationData (new String[] { depth, area, subarea, count }, filter);
    }

    @Test
    public void eachBucketDrillsDownWithItsOwnAreasFilter () throws Exception
    {
        AggregationData[] ad = { row ("1", "A", "", "10"), row ("2", "", "X", "4"), row ("1", "B", "", "20") };

        DistributionData[] dd = new PerformanceProxyImpl ("ent1").getCpuDistribution (ad);

        assertEquals (2, dd.length);
        assertEquals ("B", dd[1].getFilter ().getArea ());
        assertEquals ("", dd[1].getFilter ().getSubArea ());
    }
}
