package oracle.sysman.pp.dn.dp;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.VariableDef;
import org.junit.Test;

public class DeleteNodeLoadClusterDataTest {

    private static final String[] VARS = {"OCR_PARTITION_VALUE", "VDSK_MIRROR_1_PARTITION_VALUE", "IS_NOT_WINDOWS",
        "IS_OCFS_CHECKS_REQUIRED", "IS_OCFS_2_CHECKS_REQUIRED", "IS_ASM_CHECKS_REQUIRED", "DEVICES"};

    /** Loads introspection output lines and runs the step; the job-engine read is skipped (no instance GUID). */
    private static Map<String, Object> run(String... lines) throws Exception {
        DeleteNodeLoadClusterData step = new DeleteNodeLoadClusterData();
        Method load = DeleteNodeLoadClusterData.class.getDeclaredMethod("loadClusterProperties", String.class);
        load.setAccessible(true);
        for (String line : lines) {
            load.invoke(step, line);
        }
        final Map<String, Object> vars = new HashMap<String, Object>();
        final List<VariableDef> defs = new ArrayList<VariableDef>();
        for (final String name : VARS) {
            defs.add(new VariableDef() { public String getName() { return name; } });
        }
        step.execute(new ExecutionContext() {
            public Procedure getCurrentProcedure() {
                return new Procedure() { public Iterator getVariableDefs() { return defs.iterator(); } };
            }
            public RuntimeData getRuntimeData() {
                return new RuntimeData() {
                    public void setVariable(VariableDef def, Object value) { vars.put(def.getName(), value); }
                };
            }
        }, new Object[0]);
        return vars;
    }

    @Test
    public void sharedOcrAndVotingPartitionBecomesOneUnixDevice() throws Exception {
        Map<String, Object> vars = run("OCR_PART_NAME=/dev/sdb1", "  OCR_LOC =  /u02/cluster/ocr.dbf ", "OCR_FS=ocfs2",
            "VDSK_PART_NAME=/dev/sdb1", "VDSK_LOC=/u02/cluster/vdsk", "VDSK_FS=ocfs2", "IS_WINDOWS=false", "no property here");

        assertEquals("/dev/sdb1%120%ocfs2%/u02%ocfs2", vars.get("DEVICES"));
        assertEquals("/u02/cluster/ocr.dbf", vars.get("OCR_PARTITION_VALUE"));
        assertEquals("true", vars.get("IS_NOT_WINDOWS"));
        assertEquals("true", vars.get("IS_OCFS_2_CHECKS_REQUIRED"));
        assertEquals("false", vars.get("IS_OCFS_CHECKS_REQUIRED"));
        assertEquals("false", vars.get("IS_ASM_CHECKS_REQUIRED"));
        assertFalse(vars.containsKey("VDSK_MIRROR_1_PARTITION_VALUE"));
    }

    @Test
    public void votingDiskOnOwnPartitionGetsItsOwnDeviceEntry() throws Exception {
        Map<String, Object> vars = run("OCR_PART_NAME=/dev/sdb1", "OCR_LOC=/u02/cluster/ocr.dbf", "OCR_FS=ocfs2",
            "VDSK_PART_NAME=/dev/sdc1", "VDSK_LOC=/u03/cluster/vdsk", "VDSK_FS=ocfs2", "IS_WINDOWS=false");

        assertEquals("/dev/sdb1%100%ocfs2%/u02%ocfs2,/dev/sdc1%20%ocfs2%/u03%ocfs2", vars.get("DEVICES"));
    }

    @Test
    public void windowsDevicesOnOwnPartitionsNameTheirOwnPartition() throws Exception {
        Map<String, Object> vars = run("IS_WINDOWS=true", "OCR_PART_NAME=disk1", "OCR_LOC=C:\\ocr", "OCR_FS=ocfs",
            "OCRM_PART_NAME=disk2", "OCRM_LOC=D:\\ocrm", "OCRM_FS=ocfs", "VDSK_PART_NAME=disk3", "VDSK_LOC=E:\\vd", "VDSK_FS=ocfs",
            "VDSK1_PART_NAME=disk4", "VDSK1_LOC=F:\\vd1", "VDSK1_FS=ocfs", "VDSK2_PART_NAME=disk5", "VDSK2_LOC=G:\\vd2", "VDSK2_FS=ocfs");

        assertEquals("disk1%100%ocfs%C:%1,disk2%100%ocfs%D:%4,disk3%20%ocfs%E:%2,disk4%20%ocfs%F:%2,disk5%20%ocfs%G:%2",
            vars.get("DEVICES"));
    }

    @Test
    public void windowsOcrUsesPartitionNameDriveLetterAndUsageCode() throws Exception {
        Map<String, Object> vars = run("OCR_PART_NAME=\\Device\\Harddisk1\\Partition1", "OCR_LOC=P:\\cdata\\ocr",
            "OCR_FS=ocfs", "IS_WINDOWS=TRUE");

        assertEquals("\\Device\\Harddisk1\\Partition1%100%ocfs%P:%1", vars.get("DEVICES"));
        assertEquals("false", vars.get("IS_NOT_WINDOWS"));
        assertEquals("true", vars.get("IS_OCFS_CHECKS_REQUIRED"));
    }
}
