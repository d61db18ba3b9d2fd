package oracle.sysman.ssa.dbaas.model.common.placement.impl;

import static oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint.CPU;
import static oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint.MEMORY;
import static oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint.NUMBER_OF_DATABASES;
import static oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint.SCHEMA_NAME_IN_USE;
import static oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint.STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.ssa.dbaas.model.common.placement.DbaasPlacementFactory;
import oracle.sysman.ssa.dbaas.model.common.placement.api.DbaasServicePlacement;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementConstraintDescriptor;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;

import org.junit.Test;

public class DbaasPackMaximumPlacementTest {

    private static Map<ResourceConstraint, Object> map(Object... kv) {
        Map<ResourceConstraint, Object> m = new HashMap<ResourceConstraint, Object>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((ResourceConstraint) kv[i], kv[i + 1]);
        return m;
    }

    /** memory/cpu/storage/db count totals and usage */
    private static TargetNode node(String name, double memTotal, double memUsed, double dbsUsed) {
        TargetNode n = new TargetNode(name, "oracle_database",
            map(MEMORY, memUsed, CPU, 4.0, STORAGE, 200.0, NUMBER_OF_DATABASES, dbsUsed),
            map(MEMORY, memTotal, CPU, 16.0, STORAGE, 1000.0, NUMBER_OF_DATABASES, 0.0), null);
        n.setHostName(name + ".example.com");
        return n;
    }

    private static final List<PlacementConstraintDescriptor> SMALL_DB = Arrays.asList(
        new PlacementConstraintDescriptor(MEMORY, 4.0, 80),
        new PlacementConstraintDescriptor(CPU, 2.0, 80),
        new PlacementConstraintDescriptor(STORAGE, 50.0, 90),
        new PlacementConstraintDescriptor(NUMBER_OF_DATABASES, 1.0, 5));

    @Test
    public void nodesWithRoomAreKeptAndRankedByTheHeaviestConstraint() throws Exception {
        StringWriter log = new StringWriter();
        DbaasServicePlacement placement = DbaasPlacementFactory.instance()
            .getPlacementStrategy(DbaasPlacementFactory.PlacementStrategy.PACK_MAXIMUM, log);
        TargetNode busy = node("busy", 64, 20, 3);        // 1 database slot left after the request
        TargetNode full = node("full", 128, 100, 0);      // 100 + 4 > 80 % of 128 GB
        TargetNode idle = node("idle", 64, 10, 0);        // 4 slots left
        TargetNode maxed = node("maxed", 256, 0, 5);      // 5 databases is the pool limit

        List<TargetNode> ranked = placement.placeServiceRequest(Arrays.asList(busy, full, idle, maxed), SMALL_DB);

        assertEquals(Arrays.asList(idle, busy), ranked);
        assertEquals(4.0, idle.getResourceRemainingMap().get(NUMBER_OF_DATABASES));
        assertEquals(64 * 0.8 - 14, (Double) idle.getResourceRemainingMap().get(MEMORY), 1e-9);
        assertEquals(-1.6, (Double) full.getResourceRemainingMap().get(MEMORY), 1e-9);
        String report = log.toString();
        assertTrue(report, report.matches("(?s).*Succeeded Nodes\\n=+\\nidle\\.example\\.com\\(idle\\)\\n"
            + "busy\\.example\\.com\\(busy\\)\\n.*Failed Nodes\\n=+\\nfull\\.example\\.com\\(full\\)\\n"
            + "maxed\\.example\\.com\\(maxed\\)\\n"));
        assertTrue(report, report.contains("Maximum Resource that can be utilized: 128.0 * (80.0/100)  = 102.4"));
    }

    @Test
    public void noCandidateGivesNullAndTheReportSaysNone() throws Exception {
        StringWriter log = new StringWriter();
        List<TargetNode> ranked = new DbaasPackMaximumPlacement(log)
            .placeServiceRequest(Arrays.asList(node("full", 128, 100, 0)), SMALL_DB);
        assertNull(ranked);
        assertTrue(log.toString().contains("Succeeded Nodes\n" + repeat('=', 85) + "\nNone\n"));
    }

    @Test
    public void schemaNamesAlreadyInUseFailTheNode() throws Exception {
        StringWriter log = new StringWriter();
        TargetNode used = new TargetNode("db1", "oracle_database",
            map(SCHEMA_NAME_IN_USE, Arrays.asList("HR", "SALES")), map(SCHEMA_NAME_IN_USE, 0.0), null);
        TargetNode free = new TargetNode("db2", "oracle_database",
            map(SCHEMA_NAME_IN_USE, Arrays.asList("OE")), map(SCHEMA_NAME_IN_USE, 0.0), null);
        List<TargetNode> ranked = new DbaasPackMaximumPlacement(log).placeServiceRequest(Arrays.asList(used, free),
            Arrays.asList(new PlacementConstraintDescriptor(SCHEMA_NAME_IN_USE, Arrays.asList("HR", "FIN"), 0)));
        assertEquals(Arrays.asList(free), ranked);
        assertTrue(log.toString().contains("Failed: Name 'HR' already used"));
    }

    @Test
    public void twoFreeNodesForANameListRequestAreBothRanked() throws Exception {
        TargetNode first = new TargetNode("db1", "oracle_database",
            map(SCHEMA_NAME_IN_USE, Arrays.asList("OE")), map(SCHEMA_NAME_IN_USE, 0.0), null);
        TargetNode second = new TargetNode("db2", "oracle_database",
            map(SCHEMA_NAME_IN_USE, Arrays.asList("PM")), map(SCHEMA_NAME_IN_USE, 0.0), null);
        List<TargetNode> ranked = new DbaasPackMaximumPlacement(new StringWriter()).placeServiceRequest(
            Arrays.asList(first, second),
            Arrays.asList(new PlacementConstraintDescriptor(SCHEMA_NAME_IN_USE, Arrays.asList("HR"), 0)));
        assertEquals(Arrays.asList(first, second), ranked);
    }

    private static String repeat(char c, int n) {
        char[] a = new char[n];
        Arrays.fill(a, c);
        return new String(a);
    }
}
