package oracle.sysman.ssa.dbaas.model.pdb.region;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

import org.junit.Test;

/** The PDB performance region turns a minute of wait-class times into a four-column graph point. */
public class PerfRgnModelTest {

    @Test
    public void minuteBecomesGraphPoint() {
        Vector<MetricResult> history = new Vector<MetricResult>();
        new PerfRgnModel().createCPUGraphData(history, new Timestamp(60000L), Collections.singletonMap("CPU", 2.5f), false);
        MetricResult point = history.get(0);
        assertEquals(4, point.getTypeHdr().getColTypes().size());
        ValueRow row = (ValueRow) point.getValueRows().get(0);
        assertEquals("2.5", row.getValue("dbCpuTime"));
        assertEquals("0.0", row.getValue("waitTime"));
    }
}
