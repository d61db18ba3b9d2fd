package oracle.sysman.ssa.console.ui.setup.view;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SsaNetProfileSelectorModel;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaNetworkProfileBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

import org.junit.After;
import org.junit.Test;

public class SsaNetProfileSelectorViewTest {

    @After
    public void clear() {
        AdfUtil.pageFlowScope().remove("ssaNwprofileModel");
    }

    /** An admin who selects a network profile, then deselects it and clicks Select, selects no profile. */
    @Test
    public void selectingAfterDeselectingAllSelectsNoProfile() {
        SsaNetProfileSelectorModel model = new SsaNetProfileSelectorModel();
        AdfUtil.pageFlowScope().put("ssaNwprofileModel", model);
        SsaNetProfileSelectorView view = new SsaNetProfileSelectorView();
        RichTable table = new RichTable();
        table.setValue(Arrays.asList(new SsaNetworkProfileBean(null), new SsaNetworkProfileBean(null)));
        RowKeySetImpl selected = new RowKeySetImpl();
        selected.add(0);
        table.setSelectedRowKeys(selected);
        view.handleNtProfileSelection(new SelectionEvent(new RowKeySetImpl(), selected, table));
        RowKeySetImpl none = new RowKeySetImpl();
        table.setSelectedRowKeys(none);
        view.handleNtProfileSelection(new SelectionEvent(selected, none, table));
        view.onSelectClickAction(new ActionEvent(table));

        assertEquals(Collections.emptyList(), model.getSeldNetProfiles());
    }
}
