package oracle.sysman.mos.patchauto.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.mos.patchauto.bean.model.exadata.MonitoringLogs;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDownloadManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The download listener of the patching logs table writes the selected log to the browser's stream. */
    @Test
    public void selectedCommonLogIsDownloaded() throws Exception {
        File log = tmp.newFile("patching.log");
        Files.write(log.toPath(), "step 1 done\n".getBytes("UTF-8"));
        final MonitoringLogs.LogFile row = new MonitoringLogs.LogFile(log, "patching log", true);
        RichTable table = new RichTable() {
            {
                RowKeySet keys = new RowKeySetImpl();
                keys.add("0");
                setSelectedRowKeys(keys);
            }

            @Override
            public Object getSelectedRowData() {
                return row;
            }
        };
        MonitoringLogs logs = new MonitoringLogs();
        logs.setCommonLogsTable(table);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        logs.commonFile(null, out);
        assertEquals("step 1 done\n", out.toString("UTF-8"));
    }
}
