package oracle.sysman.vt.olvcentral.ui.region.view;

import oracle.adf.view.rich.component.rich.data.RichTree;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

import org.junit.Test;

/** The target navigator tree of the OLV home pages. */
public class OlvTargetNavViewModelTest
{
    /** Deselecting the last selected row sends an empty selection, which is taken without error. */
    @Test
    public void deselectingTheLastRowIsTaken()
    {
        RichTree tree = new RichTree();
        tree.setSelectedRowKeys(new RowKeySetImpl());
        new OlvTargetNavViewModel().treeSelectionHandler(new SelectionEvent(tree, new RowKeySetImpl(), new RowKeySetImpl()));
    }
}
