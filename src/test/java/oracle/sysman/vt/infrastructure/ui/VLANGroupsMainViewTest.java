package oracle.sysman.vt.infrastructure.ui;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.data.RichTable;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

import org.junit.After;
import org.junit.Test;

public class VLANGroupsMainViewTest {

    @After
    public void clear() {
        ADFContext.scope("pageFlowScope").clear();
    }

    /** With two groups selected, neither Edit nor Delete is offered. */
    @Test
    public void twoSelectedGroupsLeaveEditAndDeleteDisabled() {
        RowKeySet rows = new RowKeySetImpl();
        rows.addAll(Arrays.asList("group1", "group2"));
        ADFContext.scope("pageFlowScope").put("vlanGroupsMainRowKeys", rows);
        // the page's button bar is not rendered here
        final UIViewRoot page = new UIViewRoot() {
            public UIComponent findComponent(String id) { return null; }
        };
        RichTable table = new RichTable() {
            public UIComponent getParent() { return page; }
        };

        VLANGroupsMainView view = new VLANGroupsMainView();
        view.handleSelectVlanGroupEvent(new SelectionEvent(table, new RowKeySetImpl(), rows));
        assertTrue(view.isDisableDeleteVlanGroupBtn());
        assertTrue(view.isDisableEditVlanGroupBtn());
    }
}
