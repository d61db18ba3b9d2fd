/*
 * Walks a Trinidad TreeModel by moving its row currency. The abstract visitor does a depth-first
 * pre-order pass over every node and calls visit() with the model positioned on that row. Two
 * nested helpers collect either the top-level row keys or the first parent key and first child
 * key. Each walk starts by setting the row key to null, which positions the model at the top
 * level, and each one leaves the model's current row moved.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.myfaces.trinidad.model.TreeModel;

public abstract class TreeModelVisitor
{
    private TreeModel model;
    /**
     * Filled by subclasses from visit(). Insertion order is kept, and a repeated key is stored
     * once.
     */
    protected Set rowKeys = new LinkedHashSet();

    public TreeModelVisitor(TreeModel model)
    {
        this.model = model;
    }

    public void visitAll()
    {
        model.setRowKey(null);
        for(int i = 0; i < model.getRowCount(); i++)
        {
            model.setRowIndex(i);
            visitSelfAndChildren(model.getRowIndex());
        }
    }

    /**
     * The model must already be at the level holding rowIndex. visit() runs first, and children
     * are visited only if it returns true and the row is a container. enterContainer and
     * exitContainer are paired so the caller's loop resumes at its own level.
     */
    private void visitSelfAndChildren(Integer rowIndex)
    {
        model.setRowIndex(rowIndex);
        boolean traverse = visit();
        if(model.isContainer() && traverse)
        {
            model.enterContainer();
            for(int i = 0; i < model.getRowCount(); i++)
            {
                model.setRowIndex(i);
                visitSelfAndChildren(model.getRowIndex());
            }

            model.exitContainer();
        }
    }

    protected abstract boolean visit();

    public Set getRowKeys()
    {
        return rowKeys;
    }


    public static class FindAllTopRows
    {
        private TreeModel model;
        /**
         * The constructor already runs findAll, so calling it again appends the top-level keys a
         * second time.
         */
        private List<Object> rowKeys = new ArrayList<Object>();

        public FindAllTopRows(TreeModel model)
        {
            this.model = model;
            this.findAll();
        }

        public void findAll()
        {
            model.setRowKey(null);

            for(int i = 0; i < model.getRowCount(); i++)
            {
                model.setRowIndex(i);
                rowKeys.add(model.getRowKey());
            }
        }

        public List<Object> getRowKeys()
        {
            return rowKeys;
        }
    }

    public static class FindFirstParentAndChildRow {
        private TreeModel model;
        private Object parRowKey;
        private Object childRowKey;

        public FindFirstParentAndChildRow(TreeModel model)
        {
            this.model = model;
            this.findAll();
        }

        /**
         * Either key stays null if there is no top row or if the first top row has no children;
         * getRowKeys always returns the two-element array {parent, child}.
         */
        public void findAll()
        {
            model.setRowKey(null);
            if(model.getRowCount() > 0) {
                model.setRowIndex(0);
                parRowKey = model.getRowKey();
            }

            if(parRowKey != null && model.isContainer()) {
                model.enterContainer();
                if(model.getRowCount() > 0) {
                    model.setRowIndex(0);
                    childRowKey = model.getRowKey();
                }
                model.exitContainer();
            }
        }

        public Object[] getRowKeys()
        {
            return new Object [] {parRowKey, childRowKey};
        }


    }

}
