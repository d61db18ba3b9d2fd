package oracle.sysman.install.prereq;

import static org.junit.Assert.assertSame;

import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;

import org.junit.After;
import org.junit.Test;

/** An upgrade that is not local may not span more than one cluster node. */
public class UpgradeCheckTest {

    @After
    public void clear() {
        System.clearProperty("oracle.sysman.upgrade");
        System.clearProperty("oracle.sysman.install.oneclick.clusternodescount");
    }

    @Test
    public void upgradeOnOneNodePasses() {
        System.setProperty("oracle.sysman.upgrade", "TRUE");
        System.setProperty("oracle.sysman.install.oneclick.clusternodescount", "1 ");
        assertSame(OipcrResult.PASSED_RESULT, UpgradeCheck.CheckifUpgradepossible(new OipcrIRulesEngine(), "ref.xml"));
    }
}
