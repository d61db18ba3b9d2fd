/*
 * Table model for resource-provider items. Its collection model is built from the list given to
 * the constructor, and it describes a single column, "name", of width 200.
 */
package oracle.sysman.vi.iaasconsole.ui.common;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.model.ColumnDescriptor;
import oracle.adf.view.rich.model.TableModel;

import org.apache.myfaces.trinidad.model.CollectionModel;

public class ResourceProviderTableModelImpl extends TableModel
{
  List<ResourceProviderDataItem> m_list;
    
    public ResourceProviderTableModelImpl(List<ResourceProviderDataItem> list)
    
    { m_list = list; }
    
    /**
     * A new collection model is created on every call.
     */
    public CollectionModel getCollectionModel()
    { return new ResourceProviderCollectionModelImpl(m_list); }
    
    public List<ColumnDescriptor> getColumnDescriptors()
    {
        List<ColumnDescriptor> lstColumnDesc = new ArrayList<ColumnDescriptor>();
        lstColumnDesc.add(new ResourceProviderColumnDescImpl("name", 200));
        return lstColumnDesc;
    }
}
