package oracle.sysman.si.virtplatform.ui.region.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.si.virt.model.threading.ldom.CMIOU;
import oracle.sysman.si.virt.model.threading.ldom.Core;
import oracle.sysman.si.virt.model.threading.ldom.Guest;
import oracle.sysman.si.virt.model.threading.ldom.GuestVCPUDistribution;
import oracle.sysman.si.virt.model.threading.ldom.Processor;
import oracle.sysman.si.virt.model.threading.ldom.ProcessorSpecification;

import org.apache.myfaces.trinidad.model.TreeModel;
import org.junit.Test;

public class CoreSunburstNodeBuilderTest {

    private static final ResourceBundle BUNDLE =
        ResourceBundle.getBundle("oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiMsg", Locale.ENGLISH);

    /** The cores and placeholders of the only processor, each as type:value:usage, in ring order. */
    private static List<String> processorRing(GuestVCPUDistribution distribution) {
        TreeModel tm = CoreSunburstNodeBuilder.toTreeModel(distribution, BUNDLE);
        tm.setRowIndex(0);
        CoreSunburstNode proc = ((CoreSunburstNode) tm.getRowData()).children.get(0).children.get(0);
        List<String> ring = new ArrayList<String>();
        for (CoreSunburstNode core : proc.children) {
            StringBuilder sb = new StringBuilder(core.type + ":" + core.value + ":" + core.usage);
            if (core.children != null) {
                for (CoreSunburstNode guest : core.children) sb.append(" ").append(guest.type).append(":").append(guest.value);
            }
            ring.add(sb.toString());
        }
        return ring;
    }

    /** A board of four-thread cores (brand not listed, primary owns a whole core) of four cores per processor, two of them in use. */
    @Test
    public void freeThreadsAndUnusedCoresFollowTheHardware() {
        ProcessorSpecification spec = new ProcessorSpecification("server1", "SPARC-X1", 4);
        CMIOU<Processor> cmiou = new CMIOU<Processor>("/SYS/CMIOU0");
        Processor proc = cmiou.add(new Processor(0));
        proc.add(new Core(0)).add(new Guest("primary", 4, true));
        proc.add(new Core(1)).add(new Guest("ldg1", 1, false));
        List<String> ring = processorRing(new GuestVCPUDistribution(spec, Collections.singletonList(cmiou)));
        Collections.sort(ring);
        assertEquals("[CORE:1:100 GUEST:4, CORE:1:25 GUEST:1 GUEST_PLACEHOLDER:3, CORE_PLACEHOLDER:2:-1]", ring.toString());
    }
}
