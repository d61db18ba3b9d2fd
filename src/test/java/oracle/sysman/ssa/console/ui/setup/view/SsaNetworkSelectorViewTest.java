package oracle.sysman.ssa.console.ui.setup.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.ui.setup.SsaNetworkSelectorModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

import org.junit.After;
import org.junit.Test;

public class SsaNetworkSelectorViewTest {

    @After
    public void clear() {
        AdfUtil.pageFlowScope().remove("ssaNetworkModel");
    }

    /** An admin who selects a network, then deselects it and clicks Select, selects no network. */
    @Test
    public void selectingAfterDeselectingAllSelectsNoNetwork() {
        SsaNetworkSelectorModel model = new SsaNetworkSelectorModel();
        model.setExclusiveIncludeList(new ArrayList<SsaNetworkBean>(Arrays.asList(new SsaNetworkBean(null), new SsaNetworkBean(null))));
        model.initialize();
        AdfUtil.pageFlowScope().put("ssaNetworkModel", model);
        SsaNetworkSelectorView view = new SsaNetworkSelectorView();
        RichTable table = new RichTable();
        table.setValue(model.getNetworks());
        RowKeySetImpl selected = new RowKeySetImpl();
        selected.add(0);
        table.setSelectedRowKeys(selected);
        view.handleNetworkSelection(new SelectionEvent(new RowKeySetImpl(), selected, table));
        RowKeySetImpl none = new RowKeySetImpl();
        table.setSelectedRowKeys(none);
        view.handleNetworkSelection(new SelectionEvent(selected, none, table));
        view.onSelectClickAction(null);

        assertEquals(Collections.emptyList(), model.getSelectedNetworks());
    }
}
