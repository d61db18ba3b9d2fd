package oracle.sysman.xa.dbmdiscovery.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;

import org.junit.Test;

public class DbmDiscoveryWizardModelTest {

    private static DiscoveredCellTarget cell(String name, String mgmtIp) {
        TargetInstance ti = new TargetInstance("oracle_exadata", name);
        ti.addProperty(new TargetProperty("MgmtIPAddr", mgmtIp, "INSTANCE"));
        return new DiscoveredCellTarget("https://agent1:3872/emd/main/", ti, Locale.US);
    }

    // J304.7: once a selected cell is managed on an IPv6 address, the wizard offers only SNMPv3 cell monitoring credentials
    @Test
    public void selectedCellsWithAnIpv6ManagementAddress() {
        DbmDiscoveryWizardModel model = new DbmDiscoveryWizardModel();
        model.setSelectedCells(new ArrayList<DiscoveredCellTarget>(Arrays.asList(cell("cell1", "192.0.2.11"))));
        assertFalse(model.isCellMgmtIPV6Address());
        model.setSelectedCells(new ArrayList<DiscoveredCellTarget>(Arrays.asList(cell("cell1", "192.0.2.11"), cell("cell2", "2001:db8::12"))));
        assertTrue(model.isCellMgmtIPV6Address());
    }
}
