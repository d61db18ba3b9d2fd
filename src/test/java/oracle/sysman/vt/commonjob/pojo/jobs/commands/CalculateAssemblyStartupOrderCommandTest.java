package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync.CategorizeEventsCmdTest;
import oracle.sysman.vt.ovm.integration.api.EMJobInfoContext;

import org.junit.Test;

/** Start/stop phases of an assembly's VMs, computed from its start_up_order property "<order|vm>...". */
public class CalculateAssemblyStartupOrderCommandTest {

    /** Replaces only the platform calls: the target property read and the job parameter/output writes. */
    static class Cmd extends CalculateAssemblyStartupOrderCommand {
        final String property;
        final Map<String, Object> params = new HashMap<String, Object>();
        final List<String> output = new ArrayList<String>();
        Cmd(String property) { this.property = property; }
        @Override protected String getStartupOrderProperty(String n, String t) { return property; }
        @Override protected void addVectorParams(String name, String[] values) { params.put(name, Arrays.asList(values)); }
        @Override protected void addScalarParam(String name, String value) { params.put(name, value); }
        @Override protected boolean writeOutput(String s) { output.add(s); return true; }
    }

    private static HashMap<String, String> args(String isStartup) {
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("targetName", "asm1");
        p.put("targetType", "oracle_assembly_instance");
        p.put("isStartup", isStartup);
        return p;
    }

    @Test
    public void distinctOrdersPlusPhaseZeroAreRunAscendingAtStartupAndDescendingAtShutdown() {
        Cmd start = new Cmd("<2|vmA><1|vmB><2|vmC>");
        assertArrayEquals(new int[] { 5, 0 }, start.executeVTCommand(args("true")));
        assertEquals(Arrays.asList("0", "1", "2"), start.params.get("orders"));
        assertEquals("true", start.params.get("isOrderAvailable"));
        assertTrue(start.output.contains("Starting of VMs will be done in 3 phases..."));

        Cmd stop = new Cmd("<2|vmA><1|vmB><2|vmC>");
        stop.executeVTCommand(args("false"));
        assertEquals(Arrays.asList("2", "1", "0"), stop.params.get("orders"));
    }

    /** Through the job: the assembly target carries the property, the job manager keeps the parameters. */
    @Test
    public void aVmWhoseOrderIsNotANumberIsLeftOutAndTheOthersKeepTheirOrder() throws Exception {
        ManageableEntity asm = new ManageableEntity("oracle_assembly_instance", "asm1");
        asm.setProperties(new TargetProperty[] {new TargetProperty("start_up_order", "<first|vmA><2|vmB>")});
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {asm});
        final Map<String, List<String>> params = new HashMap<String, List<String>>();
        try {
            assertArrayEquals(new int[] { 5, 0 }, new CalculateAssemblyStartupOrderCommand().executeCommand("order", args("true"), CategorizeEventsCmdTest.keeping(params)));
            assertEquals(Arrays.asList("0", "2"), params.get("orders"));
        } finally {
            EntityManager.instance().deleteEntity(null, asm, true);
            EMJobInfoContext.removeContext();
        }
    }

    @Test
    public void withoutAnOrderAllVmsGoInOnePhase() {
        Cmd c = new Cmd(null);
        assertArrayEquals(new int[] { 5, 0 }, c.executeVTCommand(args("true")));
        assertEquals(Arrays.asList("0"), c.params.get("orders"));
        assertEquals("false", c.params.get("isOrderAvailable"));
    }

    @Test
    public void missingParametersFailTheStep() {
        HashMap<String, String> p = args("true");
        p.remove("isStartup");
        Cmd c = new Cmd("<1|vmA>");
        assertArrayEquals(new int[] { 4, 1 }, c.executeVTCommand(p));
        assertTrue(c.params.isEmpty());
    }
}
