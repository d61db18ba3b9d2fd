package oracle.sysman.mos.patchauto.uifwk.parsers;

import static org.junit.Assert.*;

import org.junit.Test;

/** The "howToPatchGIRAC" deployment option value: parsed on construction, written back by toXML. */
public class HowToPatchGIRACWrapperTest {

    static final String XML = "<value><how_to_patch value=\"INP\" selection_enabled=\"false\"/>"
            + "<patch_mode value=\"rolling\"/><partial_enabled value=\"true\"/><warning_message value=\"w\"/>"
            + "<select_gi_only value=\"TRUE\"/>"
            + "<gi_home><source oh=\"/grid/old\" remove=\"true\" name=\"home1\"/><destination oh=\"/grid/new\" name=\"home2\" base=\"/gb\" exists=\"false\"/>"
            + "<gi_target name=\"cluster1\" patch_migrate=\"true\" selection_enabled=\"true\">"
            + "<has name=\"has_n1\" hostname=\"n1\"/><listener name=\"LISTENER_n1\" hostname=\"n1\"/>"
            + "<rac_home patch_migrate=\"true\"><source oh=\"/db/old\" remove=\"false\" name=\"home3\"/>"
            + "<destination oh=\"/db/new\" name=\"home4\" base=\"/db\" exists=\"true\"/>"
            + "<rac_database name=\"racdb\" patch_migrate=\"true\" selection_enabled=\"true\" type=\"rac_database\">"
            + "<database_inst name=\"racdb1\" hostname=\"n1\"/></rac_database>"
            + "<sidb_database name=\"si1\" hostname=\"n1\" patch_migrate=\"true\" selection_enabled=\"true\" type=\"oracle_database\"/>"
            + "</rac_home>"
            + "<cluster_asm name=\"+ASM_cluster1\"><asm_inst name=\"+ASM1\" hostname=\"n1\"/></cluster_asm>"
            + "</gi_target></gi_home></value>";

    @Test
    public void readsGiRacHomesAndWritesThemBack() throws Exception {
        HowToPatchGIRACWrapper w = new HowToPatchGIRACWrapper(XML);
        assertEquals(HowToPatchGIRACWrapper.HowToPatch.inPlace, w.getHowToPatch());
        assertFalse(w.isSelectionEnabled());
        assertEquals(HowToPatchGIRACWrapper.PatchMode.rolling, w.getPatchMode());
        assertTrue(w.isPatchModeSelectionEnabled());
        assertTrue(w.isPartialEnabled());
        assertTrue(w.isIsGiOnlySelectionEnabled());
        assertEquals(1, w.getGiHomeElements().size());
        HowToPatchGIRACWrapper.GIHomeElement gi = w.getGiHomeElements().get(0);
        assertEquals("cluster1", gi.getGiTargetName());
        assertEquals("/grid/new", gi.getDestOH());
        assertTrue(gi.isRendered());
        assertEquals(1, gi.getHasTargets().size());
        assertEquals(1, gi.getListenerTargets().size());
        assertEquals(1, gi.getRacHomes().size());
        assertEquals(1, gi.getRacHomes().get(0).getRacDBTargets().size());
        assertEquals(1, gi.getRacHomes().get(0).getSidbTargets().size());
        assertEquals(1, gi.getClusterASMs().size());

        HowToPatchGIRACWrapper again = new HowToPatchGIRACWrapper(w.toXML());
        assertEquals(w.toXML(), again.toXML());
        assertEquals("home4", again.getGiHomeElements().get(0).getRacHomes().get(0).getDestOHName());
    }

    @Test
    public void twoTargetsOfOneGiHomeSurviveWriteAndReread() throws Exception {
        HowToPatchGIRACWrapper w = new HowToPatchGIRACWrapper("<value><how_to_patch value=\"INP\" selection_enabled=\"true\"/>"
                + "<patch_mode value=\"rolling\"/><partial_enabled value=\"false\"/>"
                + "<gi_home><source oh=\"/grid/old\" remove=\"false\" name=\"home1\"/><destination oh=\"/grid/new\" name=\"home2\" base=\"/gb\" exists=\"false\"/>"
                + "<gi_target name=\"cluster1\" patch_migrate=\"true\" selection_enabled=\"true\"/>"
                + "<gi_target name=\"cluster2\" patch_migrate=\"true\" selection_enabled=\"true\"/>"
                + "</gi_home></value>");
        HowToPatchGIRACWrapper again = new HowToPatchGIRACWrapper(w.toXML());
        assertEquals(2, again.getGiHomeElements().size());
        assertEquals("cluster2", again.getGiHomeElements().get(1).getGiTargetName());
    }

    @Test
    public void unknownModesFallBackToOutOfPlaceParallel() throws Exception {
        HowToPatchGIRACWrapper w = new HowToPatchGIRACWrapper(
                "<value><how_to_patch value=\"x\" selection_enabled=\"False\"/><patch_mode value=\"\"/><partial_enabled value=\"TRUE\"/></value>");
        assertEquals(HowToPatchGIRACWrapper.HowToPatch.ooPlace, w.getHowToPatch());
        assertTrue(w.isSelectionEnabled());
        assertEquals(HowToPatchGIRACWrapper.PatchMode.parallel, w.getPatchMode());
        assertFalse(w.isPartialEnabled());
        assertTrue(w.getGiHomeElements().isEmpty());
    }
}
