package oracle.sysman.ssa.console.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Published assemblies: rows of the same component URN are one entry of a hash set. */
public class SSAPublishedAssemblyDataTest {

    private static SSAPublishedAssemblyData row(String urn) {
        SSAPublishedAssemblyData data = new SSAPublishedAssemblyData();
        data.setComponentUrn(urn);
        return data;
    }

    @Test
    public void rowsOfTheSameUrnAreOneEntry() {
        Set<SSAPublishedAssemblyData> rows = new HashSet<SSAPublishedAssemblyData>();
        rows.add(row("oracle:defaultService:em:provisioning:1:cmp:COMP_Component:SUB_Assembly:A1:0.1"));
        rows.add(row("oracle:defaultService:em:provisioning:1:cmp:COMP_Component:SUB_Assembly:A1:0.1"));

        assertEquals(1, rows.size());
        assertTrue(rows.contains(row("oracle:defaultService:em:provisioning:1:cmp:COMP_Component:SUB_Assembly:A1:0.1")));
    }
}
