package oracle.sysman.emfa.model.fa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow;

import org.junit.Test;

/** The application-suite home tree makes one row per target guid; a duplicate record answers the row already there. */
public class FATreeTest {

    @Test
    public void oneRowPerTargetGuid() {
        FATree tree = new FATree();
        RAW instance = new RAW(new byte[] {1, 2});
        DataRow row = tree.rowFactory(instance, "instance1", "fusion_apps_instance", "Instance 1", null, "true");
        tree.rowFactory(new RAW(new byte[] {3, 4}), "pf1", "fusion_apps_pf_service", "PF 1", instance, "true");
        assertTrue(row instanceof FARow);
        assertSame(row, tree.rowFactory(instance, "instance1", "fusion_apps_instance", "Instance 1", null, null));
        assertEquals(2, tree.getFlatList().size());
    }

    /** The incident counts set on a row raise the tree's largest incident count. */
    @Test
    public void rowIncidentsRaiseTheTreeMaximum() {
        FATree tree = new FATree();
        FARow row = (FARow) tree.rowFactory(new RAW(new byte[] {1}), "instance1", "fusion_apps_instance", "Instance 1", null, "true");
        row.setIncidentData(1, 2, 3, 0);
        assertEquals(6, tree.getMaxIncidentCount());
    }
}
