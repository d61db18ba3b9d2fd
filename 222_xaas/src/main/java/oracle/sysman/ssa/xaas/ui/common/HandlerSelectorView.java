/*
 * Backs a single-selection table dialog. onSelect records the chosen row key, onOK returns it
 * together with the outcome from page flow scope, and onCancel closes the dialog with nothing. The
 * keys set is state shared by these handlers and is cleared on both exits, so the next opening
 * starts empty.
 */
package oracle.sysman.ssa.xaas.ui.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.xaas.ui.util.Utils;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * Handler selector view. Note that the selector view used can contain only
 * one selection.
 */
 public class HandlerSelectorView
{

    /** JSPX template file. */
    public static final String      JSPX_FILE       =
        "/ssa/xaas/common/ssa-common-handler-selector.jspx";

    /** Selector view. */
    public static final String      SELECTOR_VIEW   =
        "selectionView";

    /** Collection model containing current selection. */
    public static final String      COLLECTION_MODEL =
        "selectionModel";

    /** Dialog return button key for OK. */
    public static final String      BUTTON_OK       =
        "ok";

    /** Dialog return button key for Cancel. */
    public static final String      BUTTON_CANCEL   =
        "cancel";

    /**
     * Key under which onOK returns the pageFlowScope outcome value.
     */
    public static final String      OUTCOME =
        "outcome";

    /** Current selection. */
    public static final String      SELECTION       =
        "selection";

    /** Selector pop title. */
    public static final String      POP_TITLE       =
        "selectionTitle";
        
    public static final int WIDTH = 768;
    public static final int HEIGHT = 384;

    /**
     * Holds at most one row key, since onSelect clears it before each add.
     */
    private RowKeySet               keys            =
        new RowKeySetImpl();

    /**
     * Reads the first key before clearing the set, so the returned map still carries it. It then
     * returns to the dialog caller with ok as the button key.
     */
    public void onOK(ActionEvent ae)
    {
        Map<Object, Object> parameters =
            new HashMap<Object, Object>();
        parameters.put(OUTCOME, AdfUtil.evaluateExpression("#{pageFlowScope.outcome}", String.class));
        parameters.put(SELECTION, (keys != null && keys.size() > 0 ? keys.iterator().next() : null));
        keys.clear();
        AdfUtil.returnFromDialog(BUTTON_OK, parameters);
    }

    public void onCancel(ActionEvent ae)
    {
        keys.clear();
        AdfUtil.cancelFromDialog();
    }

    /**
     * Keeps only the first key of the newly added rows and makes it the table's current row; the
     * previous selection is dropped.
     */
    public void onSelect(SelectionEvent e)
    {
        RowKeySet selection =  e.getAddedSet();
        Iterator iter = (selection != null ? selection.iterator() : null);
        Object key = (iter != null && iter.hasNext() ? iter.next() : null);
        keys.clear();
        keys.add(key);
        RichTable table = (RichTable)e.getComponent();
        table.setRowKey(key);
    }

    public RowKeySet getSelectedRowKeys()
    {
        return keys;
    }
    
    /**
     * Uses pageFlowScope.selectionTitle when it evaluates to a String, and otherwise the shared
     * XAAS_SELECT_LABEL text.
     */
    public String getSelectionPageTitle()
    {       
        Object obj = AdfUtil.evaluateExpression("#{pageFlowScope.selectionTitle}", String.class);
        if(obj != null && obj instanceof String)
        {           
          return (String) obj;
        }
        return Utils.getResourceString("XAAS_SELECT_LABEL");

    }
}
