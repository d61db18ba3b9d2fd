package oracle.sysman.smf.storage.ui.beans;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;

import org.apache.myfaces.trinidad.model.SortableModel;
import org.junit.Test;

/** The storage access page's change-privilege dialog: the grant row shows its new privilege's name and description. */
public class ManageAccessTest {

    @Test
    public void everyStoragePrivilegeIsNamedAndDescribed() {
        List<String> shown = new ArrayList<String>();
        for (String privilege : new String[] {"VIEW_STORAGE", "MANAGE_STORAGE", "FULL_STORAGE"}) {
            final Map<String, Object> grant = new HashMap<String, Object>();
            grant.put("grantee", "JDOE");
            grant.put("privilege", privilege);
            final RowSetIterator rows = new RowSetIterator();
            rows.setCurrentRow(new Row() {
                @Override public Object getAttribute(Object name) { return grant.get(name); }
                @Override public void setAttribute(String name, Object value) { grant.put(name, value); }
            });
            RichTable grants = new RichTable();
            grants.setValue((Object) new SortableModel(new JUCtrlHierBinding() {
                @Override public DCIteratorBinding getDCIteratorBinding() {
                    return new DCIteratorBinding() {
                        @Override public RowSetIterator getRowSetIterator() { return rows; }
                    };
                }
            }));
            ManageAccess page = new ManageAccess();
            page.setPrivGrantTable(grants);

            page.handleChangePrivDialog(new DialogEvent(grants, DialogEvent.Outcome.ok));
            shown.add(grant.get("privilegeLabel") + ": " + grant.get("privilegeDesc"));
        }
        assertEquals(Arrays.asList("View storage: View storage desc", "Manage storage: Manage storage desc", "Full storage: Full storage desc"), shown);
    }
}
