package oracle.sysman.vi.iaasconsole.ui.common;

import java.util.List;

import org.apache.myfaces.trinidad.model.SortableModel;

/**
 * Rows of the resource provider table: the given items in list order, one row each.
 */
public class ResourceProviderCollectionModelImpl extends SortableModel
{
    public ResourceProviderCollectionModelImpl(List<ResourceProviderDataItem> list)
    { super(list); }
}
