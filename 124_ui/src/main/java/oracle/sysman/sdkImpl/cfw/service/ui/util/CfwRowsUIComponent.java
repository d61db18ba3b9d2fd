package oracle.sysman.sdkImpl.cfw.service.ui.util;

import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.data.RichTable;

import org.apache.myfaces.trinidad.component.UIXCollection;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * Holds the component that shows the service instance rows, a table or a list view, by a
 * component reference, and gives both the same row and selection access. It also remembers the
 * id of the list component that made the last selection.
 */
public class CfwRowsUIComponent
{
    private ComponentReference<UIXCollection> m_component;
    private String m_selectedComponentId;

    public CfwRowsUIComponent(RichListView listViewUI)
    {
        setListView(listViewUI);
    }

    public CfwRowsUIComponent(RichTable tableUI)
    {
        setTable(tableUI);
    }

    public void setListView(RichListView listViewUI)
    {
        m_component = ComponentReference.<UIXCollection>newUIComponentReference(listViewUI);
    }

    public void setTable(RichTable tableUI)
    {
        m_component = ComponentReference.<UIXCollection>newUIComponentReference(tableUI);
    }

    public ComponentReference<UIXCollection> getComponentReference()
    {
        return m_component;
    }

    public RowKeySet getSelectedRowKeys()
    {
        UIXCollection component = m_component.getComponent();
        if (component instanceof RichTable)
        {
            return ((RichTable) component).getSelectedRowKeys();
        }
        return component instanceof RichListView ? ((RichListView) component).getSelectedRowKeys() : null;
    }

    public void setSelectedRowKeys(RowKeySet selectedKeys)
    {
        UIXCollection component = m_component.getComponent();
        if (component instanceof RichTable)
        {
            ((RichTable) component).setSelectedRowKeys(selectedKeys);
        }
        else if (component instanceof RichListView)
        {
            ((RichListView) component).setSelectedRowKeys(selectedKeys);
        }
    }

    public void setRowKey(Object rowKey)
    {
        m_component.getComponent().setRowKey(rowKey);
    }

    public Object getRowData()
    {
        return m_component.getComponent().getRowData();
    }

    public String getSelectedComponentId()
    {
        return m_selectedComponentId;
    }

    public void setSelectedComponentId(String newId)
    {
        m_selectedComponentId = newId;
    }
}
