package oracle.sysman.vt.ovca.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.vt.ovca.model.RackLayout.Row;
import oracle.sysman.vt.ovca.model.RackUnit.RackUnitCoordinate;

import org.junit.Test;

public class ModelFactoryTest {

    private static RackUnit unit(int id, String type, Integer... units) {
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("type", type);
        p.put("units", units);
        return ModelFactory.createRackUnit(id, p);
    }

    private static Node node(String mac, String name, String type, String link) {
        Map<String, String> p = new HashMap<String, String>();
        p.put("name", name);
        p.put("type", type);
        p.put("link", link);
        return ModelFactory.createNode(mac, p);
    }

    private static RackLayout layout(String rackType) {
        RackLayout layout = new RackLayout();
        layout.setRackType(rackType);
        // unit 2 lies inside the span of unit 1 and adds no row
        layout.setRackUnits(Arrays.asList(unit(1, "compute", 1, 2), unit(2, "compute", 2), unit(3, "compute", 3),
                unit(4, "filler", 4), unit(5, "opus", 5)));
        return layout;
    }

    @Test
    public void nodesAndIlomsArePairedIntoTheRowOfTheirRackUnit() {
        RackLayout layout = layout(RackLayout.RACK_TYPE_X3_2);
        assertEquals(4, layout.getRows().size());

        Map<String, Node> nodes = new HashMap<String, Node>();
        // ilom listed with the node it links to; which one is iterated first must not matter
        Node ilom = node("m2", "cn01r1_ilom", "ilom", "m1");
        Node main = node("m1", "cn01r1", "compute", "m2");
        nodes.put("m2", ilom);
        nodes.put("m1", main);
        // a node of expansion rack 2 is left out of the base rack
        nodes.put("m3", node("m3", "cn09r2", "compute", null));
        Map<String, RackUnitCoordinate> ru = new HashMap<String, RackUnitCoordinate>();
        ru.put("cn01r1", new RackUnitCoordinate(2, 1));
        ru.put("cn09r2", new RackUnitCoordinate(3, 2));

        Map<Row, RackComponent> comps = ModelFactory.createRackComponents(layout, nodes, ru, RackUnit.RACK_TYPE_BASE);

        RackComponent c1 = comps.get(layout.getRowForRackUnit(1));
        assertSame(main, c1.getMainNode());
        assertSame(ilom, c1.getIlom());
        assertEquals("cn01r1", c1.getName());
        assertEquals(1, c1.getRackNum());
        assertEquals("1-2", c1.getRackUnitDisplay());
        assertTrue(comps.get(layout.getRowForRackUnit(3)).isEmptyRow());
        assertEquals(4, comps.size());
    }

    @Test
    public void rowsWithoutNodesAreEmptyUnlessTheirTypeNeverHasOne() {
        Map<String, Node> none = new HashMap<String, Node>();
        Map<String, RackUnitCoordinate> noRu = new HashMap<String, RackUnitCoordinate>();

        RackLayout x3 = layout(RackLayout.RACK_TYPE_X3_2);
        Map<Row, RackComponent> c = ModelFactory.createRackComponents(x3, none, noRu, RackUnit.RACK_TYPE_BASE);
        assertTrue(c.get(x3.getRowForRackUnit(4)).isEmptyRow());   // filler
        assertFalse(c.get(x3.getRowForRackUnit(5)).isEmptyRow()); // opus

        RackLayout x8 = layout(RackLayout.RACK_TYPE_X8_2);
        c = ModelFactory.createRackComponents(x8, none, noRu, RackUnit.RACK_TYPE_BASE);
        assertFalse(c.get(x8.getRowForRackUnit(4)).isEmptyRow());
        assertTrue(c.get(x8.getRowForRackUnit(5)).isEmptyRow());
        assertTrue(c.get(x8.getRowForRackUnit(3)).isEmptyRow());
    }

    /** A node whose rack unit lies in no row of the layout is left out, and the rows are still built. */
    @Test
    public void aNodeOutsideEveryRowIsLeftOut() {
        RackLayout layout = layout(RackLayout.RACK_TYPE_X3_2);
        Map<String, Node> nodes = new HashMap<String, Node>();
        nodes.put("m1", node("m1", "cn01r1", "compute", null));
        Map<String, RackUnitCoordinate> ru = new HashMap<String, RackUnitCoordinate>();
        ru.put("cn01r1", new RackUnitCoordinate(9, 1));

        Map<Row, RackComponent> comps = ModelFactory.createRackComponents(layout, nodes, ru, RackUnit.RACK_TYPE_BASE);

        assertEquals(4, comps.size());
        assertTrue(comps.get(layout.getRowForRackUnit(1)).isEmptyRow());
    }

    /** A compute row whose ilom reports a provisioning pct but has no IP yet is not provisioning. */
    @Test
    public void anIlomWithoutIpIsNotProvisioning() {
        RackComponent component = new RackComponent(layout(RackLayout.RACK_TYPE_X3_2).getRowForRackUnit(1));
        Node ilom = node("m2", "cn01r1_ilom", "ilom", "m1");
        StatusDetail detail = new StatusDetail("provision");
        detail.setPct("40");
        ilom.setStatusDetail(detail);
        component.setIlom(ilom);

        assertFalse(component.isProvisioning());
    }
}
