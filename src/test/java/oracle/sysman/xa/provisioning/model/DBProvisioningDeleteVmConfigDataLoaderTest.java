package oracle.sysman.xa.provisioning.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

import org.junit.Test;

public class DBProvisioningDeleteVmConfigDataLoaderTest
{
    private static Map<String, Object> map(Object... kv)
    {
        Map<String, Object> m = new HashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String prop(Target t, String name)
    {
        return ((ScalarValue) t.getProperty(name)).getActualValue();
    }

    /** The delete-VM inputs become one target per VP host and per cell, with their credentials and properties. */
    @Test
    public void loadsTheHostsAndCellsAsTargets() throws Exception
    {
        ConfigData cd = new ConfigData();
        cd.getVar("deleteGriddisks").setValue(new ScalarValue());
        Map<String, Object> in = map(
            "vpList", Arrays.asList(map("name", "vp1", "type", "host", "vmNames", "vm1,vm2", "adminCreds", new EMCredentialReference())),
            "cellList", Arrays.asList(map("name", "cell1", "type", "oracle_exadata_cell", "emdUrl", "https://agent1:3872/emd/main/",
                "monitorType", "CellCLI", "griddisks", "DATA_CD_00", "adminCreds", new EMCredentialReference())),
            "deleteGriddisks", "true");

        new DBProvisioningDeleteVmConfigDataLoader("DeleteVm").loadData(null, in, cd);

        List<Target> vps = cd.getTargetList("vpList").getValues();
        assertEquals(1, vps.size());
        assertEquals("vp1:host", vps.get(0).getName() + ":" + vps.get(0).getType());
        assertEquals("vm1,vm2", prop(vps.get(0), "vmNames"));
        Target cell = cd.getTargetList("cellList").<Target> getValues().get(0);
        assertEquals("cell1:oracle_exadata_cell", cell.getName() + ":" + cell.getType());
        assertEquals("DATA_CD_00", prop(cell, "griddisks"));
        assertEquals(Arrays.asList("adminCreds"), Arrays.asList(cell.getCredentials().keySet().toArray()));
        assertEquals("true", ((ScalarValue) cd.getVar("deleteGriddisks").getValue()).getActualValue());
    }
}
