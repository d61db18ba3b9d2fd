package oracle.sysman.pa.siebel.ui.enterprise;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.uimodel.enterprise.EntDiagTabUiModel;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.junit.After;
import org.junit.Test;

/** The diagnostics tab of the enterprise home page. */
public class EntDiagTabUiTest {

    @After
    public void clear() {
        AdfUtil.pageFlowScope().clear();
    }

    /** Deleting several selected reports asks to confirm with their count. */
    @Test
    public void deleteConfirmationCountsTheSelectedReports() {
        AdfUtil.pageFlowScope().put("pa_siebel_entDiagTabUiModelBean", new EntDiagTabUiModel());
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (String name : new String[] {"report1", "report2", "report3"}) {
            Map<String, String> row = new HashMap<String, String>();
            row.put("NAME_COL_KEY", name);
            rows.add(row);
        }
        RichTable table = new RichTable();
        table.setValue(rows);
        RowKeySet selected = new RowKeySetImpl();
        selected.add(0);
        selected.add(2);
        table.setSelectedRowKeys(selected);
        EntDiagTabUi page = new EntDiagTabUi();
        page.setReportTable(table);

        assertEquals("Delete report confirm 2 Reports", page.getPrintSelectedReportNames());
    }
}
