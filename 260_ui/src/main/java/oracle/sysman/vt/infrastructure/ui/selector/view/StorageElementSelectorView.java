/*
 * Connects the storage element selector page to StorageElementSelectorModel. The model is looked
 * up in page flow scope on every call rather than held in a field, and table selections are stored
 * into it.
 */
package oracle.sysman.vt.infrastructure.ui.selector.view;

import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.selector.model.StorageElementSelectorModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class StorageElementSelectorView {
   
    public StorageElementSelectorView() {
        super();
    }

    public void setSelectedFreeStorageElement(StorageElement selectedFreeStorageElement) {
        getModelBean().setSelectedFreeStorageElement(selectedFreeStorageElement);
    }
    
    public void storageElementSelectorListener(SelectionEvent event) {
        RichTable table = (RichTable) event.getComponent();
        RowKeySet addedSet = event.getAddedSet();
        // Only the first newly added row key is used, and it must be an Integer row index. For
        // example, key 2 stores the table's row data at index 2. An empty added set changes
        // nothing.
        if (!addedSet.isEmpty()) {
            Integer selectedRow =
                (Integer)addedSet.iterator().next();
            setSelectedFreeStorageElement ((StorageElement) table.getRowData(selectedRow.intValue()));
        }
    }
  
    public List<StorageElement> getFreeStorageElements() {
        return getModelBean().getFreeStorageElements();
    }

    public StorageElement getSelectedFreeStorageElement() {
        return getModelBean().getSelectedFreeStorageElement();
    }

    public StorageElementSelectorModel getModelBean() {
        return (StorageElementSelectorModel)AdfUtil.resolveVariable("pageFlowScope.storageElementSelectorModel");
    }
}
