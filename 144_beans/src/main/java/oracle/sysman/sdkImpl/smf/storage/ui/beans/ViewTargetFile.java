/*
 * Expands the first level of the bound target-files tree table on the first full render of the
 * page. The table is injected through the setter and must be set before the phase listener runs,
 * because the listener reads the table's value model and its set of expanded row keys.
 */
package oracle.sysman.sdkImpl.smf.storage.ui.beans;

import java.util.ArrayList;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class ViewTargetFile
{
    private RichTreeTable tgtFilesTable;

    public ViewTargetFile()
    {
    }

    /**
     * This method opens up only the top most level for target files tree
     * @param phaseEvent
     */
    public void beforeRenderOnViewLoad(PhaseEvent phaseEvent)
    {
        if (phaseEvent.getPhaseId() == PhaseId.RENDER_RESPONSE)
        {
            FacesContext fctx = FacesContext.getCurrentInstance();
            AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
            // Partial requests are skipped, so later refreshes don't reset the rows the user has
            // expanded or collapsed.
            boolean isInitialRequest = !adfFacesContext.isPartialRequest(fctx);
            if (isInitialRequest)
            {
                CollectionModel model = (CollectionModel)tgtFilesTable.getValue();
                // The collection model wraps the hierarchy binding, and the children of its root
                // node are the table's top-level rows.
                JUCtrlHierBinding treeBinding = (JUCtrlHierBinding)model.getWrappedData();
                JUCtrlHierNodeBinding rootNode = treeBinding.getRootNodeBinding();
                Object disclosedRowKeys = tgtFilesTable.getDisclosedRowKeys();
                if (disclosedRowKeys == null)
                    disclosedRowKeys = new RowKeySetImpl();
                List<JUCtrlHierNodeBinding> firstLevelChildren = rootNode.getChildren();
                for (JUCtrlHierNodeBinding node : firstLevelChildren)
                {
                    // An expanded row is recorded by its key path from the root, so top-level rows
                    // A and B become one-element paths [A] and [B].
                    List path = new ArrayList();
                    path.add(node.getRowKey());
                    ((RowKeySet)disclosedRowKeys).add(path);
                }
                // Rows already expanded stay expanded, since the new paths are added to the
                // existing set.
                tgtFilesTable.setDisclosedRowKeys((RowKeySet)disclosedRowKeys);
            }
        }
    }

    public void setTgtFilesTable(RichTreeTable tgtFilesTable)
    {
        this.tgtFilesTable = tgtFilesTable;
    }

    public RichTreeTable getTgtFilesTable()
    {
        return tgtFilesTable;
    }
}
