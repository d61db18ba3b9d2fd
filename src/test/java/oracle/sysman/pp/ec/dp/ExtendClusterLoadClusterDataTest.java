package oracle.sysman.pp.ec.dp;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import org.junit.Test;

public class ExtendClusterLoadClusterDataTest {

    /** Loads introspection output lines and runs the step; the job-engine read is skipped (no instance GUID). */
    private static Map<String, Object> run(String... lines) throws Exception {
        ExtendClusterLoadClusterData step = new ExtendClusterLoadClusterData();
        Method load = ExtendClusterLoadClusterData.class.getDeclaredMethod("loadClusterProperties", String.class);
        load.setAccessible(true);
        for (String line : lines) {
            load.invoke(step, line);
        }
        final Map<String, Object> data = new HashMap<String, Object>();
        final RuntimeData rd = new RuntimeData() {
            public void set(String key, Object value) { data.put(key, value); }
        };
        step.execute(new ExecutionContext() {
            public RuntimeData getRuntimeData() { return rd; }
        }, new Object[0]);
        return data;
    }

    @Test
    public void separateOcrAndVotingPartitionsAreBothListed() throws Exception {
        Map<String, Object> data = run("OCR_PART_NAME=/dev/sdb1", "OCR_LOC=/u02/ocr/file", "OCR_FS=ocfs",
            "VDSK_PART_NAME = /dev/sdc1", "VDSK_LOC=/u03/vd/file", "VDSK_FS=ocfs", "IS_LINUX=true");

        assertEquals("/dev/sdb1%100%ocfs%/u02%ocfs,/dev/sdc1%20%ocfs%/u03%ocfs", data.get("DEVICES"));
        assertEquals("/u02/ocr/file", data.get("OCR_PARTITION_VALUE"));
        assertEquals("true", data.get("IS_OCFS_CHECKS_REQUIRED"));
        assertEquals("false", data.get("IS_OCFS_2_CHECKS_REQUIRED"));
        assertEquals(Boolean.FALSE, data.get("IS_OCFS2_APPLICABLE"));
        assertEquals(Boolean.TRUE, data.get("IS_LINUX"));
        assertEquals(Boolean.TRUE, data.get("IS_NOT_WINDOWS"));
        assertEquals("", data.get("BONDING_ENABLED"));
    }

    @Test
    public void mirrorAndVotingDiskOnOnePartitionShareAnEntry() throws Exception {
        Map<String, Object> data = run("OCR_PART_NAME=/dev/sdb1", "OCR_MOUNT_LOC=/u02", "OCR_FS=raw",
            "OCRM_PART_NAME=/dev/sdd1", "OCRM_MOUNT_LOC=/u04", "OCRM_FS=raw", "VDSK1_PART_NAME=/dev/sdd1");

        assertEquals("/dev/sdb1%100%raw%/u02%raw,/dev/sdd1%120%raw%/u04%raw", data.get("DEVICES"));
    }

    @Test
    public void votingDiskWithoutOcrPartitionIsListedAlone() throws Exception {
        Map<String, Object> data = run("VDSK_PART_NAME=/dev/sdc1", "VDSK_LOC=/u03/vd/file", "VDSK_FS=ocfs");

        assertEquals("/dev/sdc1%20%ocfs%/u03%ocfs", data.get("DEVICES"));
    }

    @Test
    public void windowsDevicesOnOwnPartitionsNameTheirOwnPartition() throws Exception {
        Map<String, Object> data = run("IS_WINDOWS=true", "OCR_PART_NAME=disk1", "OCR_LOC=C:\\ocr", "OCR_FS=ocfs",
            "OCRM_PART_NAME=disk2", "OCRM_LOC=D:\\ocrm", "OCRM_FS=ocfs", "VDSK_PART_NAME=disk3", "VDSK_LOC=E:\\vd", "VDSK_FS=ocfs",
            "VDSK1_PART_NAME=disk4", "VDSK1_LOC=F:\\vd1", "VDSK1_FS=ocfs", "VDSK2_PART_NAME=disk5", "VDSK2_LOC=G:\\vd2", "VDSK2_FS=ocfs");

        assertEquals("disk1%100%ocfs%C:%1,disk2%100%ocfs%D:%4,disk3%20%ocfs%E:%2,disk4%20%ocfs%F:%2,disk5%20%ocfs%G:%2",
            data.get("DEVICES"));
    }

    @Test
    public void noIntrospectionOutputGivesEmptyDevices() throws Exception {
        Map<String, Object> data = run();
        assertEquals("", data.get("DEVICES"));
        assertEquals("", data.get("OCR_PARTITION_VALUE"));
        assertEquals("false", data.get("IS_ASM_CHECKS_REQUIRED"));
    }
}
