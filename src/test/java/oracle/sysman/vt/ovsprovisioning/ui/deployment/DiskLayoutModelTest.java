package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile;

import org.junit.Test;

/** The bare-metal deployment's disk layout page. */
public class DiskLayoutModelTest {

    @Test
    public void partitionsGoToTheProfileOfTheirDevice() {
        DiskLayoutModel model = new DiskLayoutModel();
        HardDiskProfile sda = new HardDiskProfile();
        sda.setDeviceName("sda");
        HardDiskProfile sdb = new HardDiskProfile();
        sdb.setDeviceName("sdb");
        HardDiskProfile.PartitionConfiguration boot = sda.new PartitionConfiguration();
        boot.setDeviceName(" sda ");
        model.setHardDiskProfile(Arrays.asList(sda, sdb));

        model.setPartitionConfiguration(new ArrayList<HardDiskProfile.PartitionConfiguration>(Arrays.asList(boot)));

        assertEquals(Arrays.asList(boot), sda.getPartitionConfiguration());
        assertEquals(0, sdb.getPartitionConfiguration().size());
        assertEquals(Arrays.asList(boot), model.getPartitionConfiguration());
    }
}
