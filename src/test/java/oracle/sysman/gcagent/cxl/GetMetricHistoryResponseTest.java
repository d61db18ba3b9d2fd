package oracle.sysman.gcagent.cxl;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.gcagent.jaxb.cxl.JaxbEntry;
import oracle.sysman.gcagent.jaxb.cxl.ObjectFactory;

import org.junit.Test;

/** J050.1: a metric-history response carries its collection results through the protocol entry, in order. */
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
}
