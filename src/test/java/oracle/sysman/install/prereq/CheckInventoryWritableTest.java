package oracle.sysman.install.prereq;

import static org.junit.Assert.assertEquals;

import oracle.sysman.oip.oipc.oipch.OipchGenericRefHost;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The inventory check runs on the inventory location the installer is given (one not made yet: its nearest directory). */
public class CheckInventoryWritableTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearInventory() {
        System.clearProperty("oracle.installer.custom_inventory");
    }

    @Test
    public void passesForAnInventoryInAWritableDirectory() throws Exception {
        System.setProperty("oracle.installer.custom_inventory", tmp.getRoot().getPath() + "/app/oraInventory");
        assertEquals(1, CheckInventoryWritable.checkinventoryWritable(new OipcrIRulesEngine() {
            public Object getRefKnowledgeSource(String name, String refFile) { return new OipchGenericRefHost(); }
        }, "ref.xml").getResult());
    }
}
