package oracle.sysman.si.extension.model.pdu;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;

import org.junit.Test;

public class XPduTest
{
    private static GcMetricLatest row(final long key, final String column, final String value)
    {
        GcMetricLatest row = new GcMetricLatest();
        row.setNewMetricKeyId(key);
        row.setMetricColumnName(column);
        row.setValue(value);
        return row;
    }

    /** The phase rows the PDU is loaded with give the current per phase (phase 1 at 7.5 A, phase 2 at 2.0 A). */
    @Test
    public void currentPerPhaseIsTheLoadedPhaseRows() throws Exception
    {
        XPdu pdu = new XPdu() {};
        // the latest PduModulePhaseStatus rows, as the platform's metric customizer fills them: one key per module phase
        List<GcMetricLatest> rows = new ArrayList<GcMetricLatest>();
        rows.add(row(1, "PduModulePhaseNumber", "1"));
        rows.add(row(1, "ModulePhaseAmp", "4.5"));
        rows.add(row(2, "PduModulePhaseNumber", "1"));
        rows.add(row(2, "ModulePhaseAmp", "3.0"));
        rows.add(row(3, "PduModulePhaseNumber", "2"));
        rows.add(row(3, "ModulePhaseAmp", "2.0"));
        Field f = XPdu.class.getDeclaredField("pduModulePhaseStatusGcMLs");
        f.setAccessible(true);
        f.set(pdu, rows);

        assertEquals(Arrays.asList(new PhaseAmpereLevel(7.5, 1), new PhaseAmpereLevel(2.0, 2)), pdu.getCurrentSummaryPerPhases());
    }
}
