package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidConfiguration;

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

    @Test
    public void logicalVolumesOfAllGroupsAreListedInGroupOrder() {
        DiskLayoutModel model = new DiskLayoutModel();
        LVGConfiguration vg1 = new LVGConfiguration();
        LVGConfiguration vg2 = new LVGConfiguration();
        LVGConfiguration.LogicalVolumeConfiguration root = vg1.new LogicalVolumeConfiguration();
        LVGConfiguration.LogicalVolumeConfiguration home = vg2.new LogicalVolumeConfiguration();
        LVGConfiguration.LogicalVolumeConfiguration data = vg2.new LogicalVolumeConfiguration();
        vg1.getLogicalVolumeConfiguration().add(root);
        vg2.getLogicalVolumeConfiguration().add(home);
        vg2.getLogicalVolumeConfiguration().add(data);
        model.setLvgConfiguration(Arrays.asList(vg1, vg2));

        assertEquals(Arrays.asList(root, home, data), model.getLogicalVolumeConfiguration());
    }

    @Test
    public void numbersPastNineGiveANewPartitionAndPvName() {
        DiskLayoutModel model = new DiskLayoutModel();
        HardDiskProfile sda = new HardDiskProfile();
        sda.setDeviceName("sda");
        model.setHardDiskProfile(Arrays.asList(sda));
        ArrayList<HardDiskProfile.PartitionConfiguration> parts = new ArrayList<HardDiskProfile.PartitionConfiguration>();
        for (int n = 1; n <= 11; n++) {
            HardDiskProfile.PartitionConfiguration pc = sda.new PartitionConfiguration();
            pc.setDeviceName("sda");
            pc.setGeneratedDeviceName("/dev/sda" + n);
            pc.setMountPoint("pv." + (n - 1));
            parts.add(pc);
        }
        model.setPartitionConfiguration(parts);

        assertEquals("/dev/sda12", new DiskLayoutManager(model).getNextDevice("sda"));
        assertEquals("pv.11", new DiskLayoutManager(model).getNextLVGMountPoint("sda"));
    }

    @Test
    public void raidsOfTheEditedGroupAreListedOnce() {
        DiskLayoutModel model = new DiskLayoutModel();
        RaidConfiguration md0 = new RaidConfiguration();
        md0.setMountPoint("pv.0");
        md0.setFileSystemType(FileSystemType.LVM);
        model.setRaidConfiguration(new ArrayList<RaidConfiguration>(Arrays.asList(md0)));
        model.getLvgc().setRaids(new ArrayList<RaidConfiguration>(Arrays.asList(md0)));

        assertEquals(Arrays.asList(md0), model.getFilteredRaidConfiguration());
    }
}
