package oracle.sysman.gcagent.cxl;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata;
import oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnType;
import oracle.sysman.emSDK.agent.datacollection.CollectionResult;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.gcagent.jaxb.cxl.JaxbEntry;
import oracle.sysman.gcagent.jaxb.cxl.ObjectFactory;

import org.junit.Test;

/** A metric-history response carries its collection results through the protocol entry, in order. */
public class GetMetricHistoryResponseTest {

    @Test
    public void resultsSurviveThePacking() {
        GetMetricHistoryResponse sent = new GetMetricHistoryResponse();
        sent.add(new TMCollectionResult("host1", "host", "Load", Calendar.getInstance()));
        sent.add(new TMCollectionResult("host2", "host", "Load", Calendar.getInstance()));
        JaxbEntry entry = new ObjectFactory().createJaxbEntry();
        sent.packEntry(entry);

        GetMetricHistoryResponse received = new GetMetricHistoryResponse();
        received.unpackEntry(entry);
        List<String> targets = new ArrayList<String>();
        for (TMCollectionResult r : received.getResultList()) {
            targets.add(r.getTargetName());
        }
        assertEquals(Arrays.asList("host1", "host2"), targets);
    }

    @Test
    public void metricRowsSurviveThePacking() {
        TMCollectionResult load = new TMCollectionResult("host1", "host", "Load", Calendar.getInstance());
        ArrayList<ColumnMetadata> columns = new ArrayList<ColumnMetadata>();
        columns.add(load.newColumnMetadata("cpu", ColumnType.STRING));
        columns.add(load.newColumnMetadata("note", ColumnType.STRING));
        CollectionResult rows = new CollectionResult();
        for (String[] values : new String[][] {{"0.5", "idle"}, {"2.25", "busy, \"batch\""}, {"", ""}}) {
            CollectionRow row = new CollectionRow();
            row.addCollectionRowColumn(ColumnType.toCollectionValue(values[0]));
            row.addCollectionRowColumn(ColumnType.toCollectionValue(values[1]));
            rows.addCollectionRow(row);
        }
        load.setContents(columns, rows);
        GetMetricHistoryResponse sent = new GetMetricHistoryResponse();
        sent.add(load);
        JaxbEntry entry = new ObjectFactory().createJaxbEntry();
        sent.packEntry(entry);

        GetMetricHistoryResponse received = new GetMetricHistoryResponse();
        received.unpackEntry(entry);
        TMCollectionResult result = received.getResultList().iterator().next();
        List<String> values = new ArrayList<String>();
        for (Iterator<CollectionRow> it = result.getRowIterator(); it.hasNext();) {
            CollectionRow row = it.next();
            values.add(TMCollectionResult.toString(result.getColumnValue(row, "cpu")) + "|" + TMCollectionResult.toString(result.getColumnValue(row, "note")));
        }
        assertEquals(Arrays.asList("0.5|idle", "2.25|busy, \"batch\"", "|"), values);
    }
}
