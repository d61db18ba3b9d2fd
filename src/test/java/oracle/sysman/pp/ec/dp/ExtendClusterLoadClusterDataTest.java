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
    public void noIntrospectionOutputGivesEmptyDevices() throws Exception {
        Map<String, Object> data = run();
        assertEquals("", data.get("DEVICES"));
        assertEquals("", data.get("OCR_PARTITION_VALUE"));
        assertEquals("false", data.get("IS_ASM_CHECKS_REQUIRED"));
    }
}
