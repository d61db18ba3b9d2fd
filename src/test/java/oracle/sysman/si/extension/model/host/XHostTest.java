package oracle.sysman.si.extension.model.host;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.si.target.component.Filesystem;
import oracle.sysman.emInternalSDK.si.target.host.component.Lvm;
import oracle.sysman.emInternalSDK.si.target.host.metrics.BootEnvironmentsConfig;
import oracle.sysman.emInternalSDK.si.target.host.metrics.EcmOs;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemExtendedConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemTargetComponentConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.LVMExtendedSummaryStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.LVMSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.LVMSummaryStatistics;
import oracle.sysman.si.extension.model.host.storage.LVMOsNode;
import oracle.sysman.si.extension.model.host.storage.LocalFilesystemComponent;

import org.junit.Test;

/** A remotely monitored host's memory and swap figures come from its MemoryUsage and SwapUsage metrics. */
public class XHostTest
{
    private static List<GcMetricLatest> row(long key, String keyPart1, String... columnsAndValues)
    {
        List<GcMetricLatest> row = new ArrayList<GcMetricLatest>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            GcMetricLatest column = new GcMetricLatest();
            column.setNewMetricKeyId(key);
            column.setKeyPart1(keyPart1);
            column.setMetricColumnName(columnsAndValues[i]);
            column.setValue(columnsAndValues[i + 1]);
            row.add(column);
        }
        return row;
    }

    // the latest metric rows, as the platform's metric customizer fills the host's field
    private static void rows(XHost host, String field, List<GcMetricLatest> rows) throws Exception
    {
        java.lang.reflect.Field f = XHost.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(host, rows);
    }

    @Test
    public void remoteHostMemoryAndSwap() throws Exception
    {
        XHost host = new XHost();
        host.load("EntityType", "oracle_si_host_remote");
        rows(host, "memoryUsageGcMLs", row(1, null, "TotalMemoryInMB", "16384", "FreeMemoryInMB", "4096", "UsedMemoryInMB", "12288", "UsedMemoryPct", "75"));
        rows(host, "swapUsageGcMLs", row(1, null, "TotalSpace", "8192", "FreeSpace", "6144", "UsedSpace", "2048", "UsedSpacePct", "25"));
        assertEquals(16384.0, host.getTotalMemoryUsageInMB(), 0);
        assertEquals(12288.0, host.getUsedMemoryUsageInMB(), 0);
        assertEquals(4096.0, host.getFreeMemoryUsageInMB(), 0);
        assertEquals(75.0, host.getUsedMemoryUsagePct(), 0);
        assertEquals(8192.0, host.getTotalSwapSpaceInMB(), 0);
        assertEquals(2048.0, host.getUsedSwapSpaceInMB(), 0);
        assertEquals(25.0, host.getUsedSwapPct(), 0);
    }

    private static BootEnvironmentsConfig be(final String name, final String created)
    {
        BootEnvironmentsConfig be = new BootEnvironmentsConfig();
        be.setBootEnvironmentName(name);
        be.setCreationDate(created);
        be.setIsNonGlobalZoneBootEnvironment(0);
        return be;
    }

    /** The active boot environment is listed first, with its status from the BootEnvironmentStatus metric. */
    @Test
    public void activeBootEnvironmentFirst() throws Exception
    {
        XHost host = new XHost();
        host.load("BootEnvironmentsConfigList", Arrays.asList(be("be1", "1500000000"), be("be2", "1600000000")));
        List<GcMetricLatest> status = row(1, "be1", "IsActive", "1", "ActiveOnReboot", "1", "IsBootable", "1", "Size", "20");
        status.addAll(row(2, "be2", "IsActive", "0", "ActiveOnReboot", "0", "IsBootable", "1", "Size", "10"));
        rows(host, "bootEnvironmentStatusGcMLs", status);
        List<BootEnvironmentInfo> bes = host.getGlobalBEs();
        assertEquals("be1", bes.get(0).getBootEnvironmentName());
        assertEquals(true, bes.get(0).isActive());
        assertEquals(20.0, bes.get(0).getSize().doubleValue(), 0);
        assertEquals(false, bes.get(1).isActive());
    }

    /** The services list gives a service its uptime from the latest OSServiceStatus row of that service. */
    @Test
    public void serviceUptimeFromItsLatestStatusRow() throws Exception
    {
        XHost host = new XHost();
        // the service as a target component of the host, and its latest status row (ServiceTime a day before now)
        XOsservice ssh = new XOsservice() {};
        ssh.getOSServiceTargetComponentConfig().setServiceId("svc:/network/ssh:default");
        ssh.getOSServiceTargetComponentConfig().setServiceState("online");
        host.load("TCList", new java.util.ArrayList<Object>(Collections.singletonList(ssh)));
        final String dayAgo = new java.text.SimpleDateFormat("EEE MMM dd kk:mm:ss yyyy").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        List<GcMetricLatest> status = row(1, null, "ServiceState", "online", "ServiceTime", dayAgo);
        for (GcMetricLatest column : status) column.setEntityName("svc:/network/ssh:default");
        rows(host, "osServiceStatusGcMLs", status);

        List<XOsservice> shown = host.getOSServices("online");
        assertEquals(1, shown.size());
        assertEquals(86400000L, shown.get(0).getServiceUptime(), 60000L);
    }

    private static Lvm volumeGroup(String name, String status, Double freeBytes, Number utilization)
    {
        Lvm lvg = new Lvm();
        LVMSummaryConfig config = new LVMSummaryConfig();
        config.setName(name);
        config.setSizeInBytes(2147483648.0);
        lvg.load("LVMSummaryConfig", config);
        if (status != null) {
            LVMSummaryStatistics stats = new LVMSummaryStatistics();
            stats.setStatus(status);
            stats.setFreeSizeInBytes(freeBytes);
            lvg.load("LVMSummaryStatistics", stats);
            LVMExtendedSummaryStatistics ext = new LVMExtendedSummaryStatistics();
            ext.setStrgUtilization(utilization);
            lvg.load("LVMExtendedSummaryStatistics", ext);
        }
        return lvg;
    }

    /** A volume group without statistics shows none, not the figures of the group before it. */
    @Test
    public void volumeGroupWithoutStatisticsShowsNone() throws Exception
    {
        XHost host = new XHost();
        host.load("TClvmList", Arrays.asList(volumeGroup("vg1", "Active", 1073741824.0, 50), volumeGroup("vg2", null, null, null)));
        List<LVMOsNode> groups = host.getStorageLVMOsNodes().get(0).getLVMNodes();
        assertEquals("active", groups.get(0).getStatus());
        assertEquals(null, groups.get(1).getStatus());
        assertEquals(0.0, groups.get(1).getFreeSpaceInBytes(), 0);
        assertEquals(null, groups.get(1).getPercentSpaceUsed());
    }

    /** A filesystem whose extended config has no snapshot usage is listed with none. */
    @Test
    public void filesystemWithoutSnapshotUsageIsListed() throws Exception
    {
        FilesystemStatistics stats = new FilesystemStatistics();
        stats.setUsedSpaceInBytes(3072L);
        stats.setFreeSpaceInBytes(1024L);
        FilesystemTargetComponentConfig config = new FilesystemTargetComponentConfig();
        config.setIdentifier("/export");
        config.setName("/export");
        config.setType("zfs");
        Filesystem fs = new Filesystem();
        fs.load("FilesystemStatistics", stats);
        fs.load("FilesystemTargetComponentConfig", config);
        FilesystemExtendedConfig ext = new FilesystemExtendedConfig();
        ext.setIdentifier("/export");
        ext.setCompression("off");
        XHost host = new XHost();
        host.load("TCfilesystemList", Collections.singletonList(fs));
        host.load("FilesystemExtendedConfigList", Collections.singletonList(ext));
        List<LocalFilesystemComponent> listed = host.getLocalFilesystems();
        assertEquals(1, listed.size());
        assertEquals("off", listed.get(0).getCompression());
        assertEquals(null, listed.get(0).getSnapshotUsage());
    }

    private static Filesystem localFilesystem(String name)
    {
        FilesystemTargetComponentConfig config = new FilesystemTargetComponentConfig();
        config.setIdentifier(name);
        config.setName(name);
        config.setIsLocal(1);
        FilesystemStatistics stats = new FilesystemStatistics();
        stats.setIdentifier(name);
        Filesystem fs = new Filesystem();
        fs.load("FilesystemTargetComponentConfig", config);
        fs.load("FilesystemStatistics", stats);
        return fs;
    }

    /** A boot environment's filesystem is shared only by its own extended config, even after a filesystem that has none. */
    @Test
    public void bootEnvironmentFilesystemSharedByItsOwnConfig() throws Exception
    {
        FilesystemExtendedConfig ext = new FilesystemExtendedConfig();
        ext.setIdentifier("rpool/export");
        ext.setShareNFS("on");
        ext.setShareSMB("off");
        XHost host = new XHost();
        host.load("TCfilesystemList", Arrays.asList(localFilesystem("rpool/var"), localFilesystem("rpool/export")));
        host.load("FilesystemExtendedConfigList", Collections.singletonList(ext));
        java.lang.reflect.Field servers = XHost.class.getDeclaredField("deployedOnServer");
        servers.setAccessible(true);
        servers.set(host, new ArrayList<Object>());
        List<BEFilesytemsInfo> listed = host.getBESelectedFilesystems("be1");
        assertEquals("rpool/var", listed.get(0).getName());
        assertEquals(false, listed.get(0).isShared());
        assertEquals("rpool/export", listed.get(1).getName());
        assertEquals(true, listed.get(1).isShared());
    }

    /** Solaris 5.9 is older than Solaris 11 (5.11). */
    @Test
    public void solarisReleaseBefore11() throws Exception
    {
        EcmOs os = new EcmOs();
        os.setName("SunOS");
        os.setBaseVersion("5.9");
        XHost host = new XHost();
        host.load("EcmOs", os);
        assertEquals(false, host.getIsSol11OrHigher());
    }
}
