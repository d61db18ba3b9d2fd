/*
 * Backs the storage volume page. It tracks the selected volume from either a table, by row key, or
 * a list view, by the integer index listKey. It runs snapshot and delete on that volume through
 * the page model's storage manager. The tenant filter rebuilds the page model's shown list from
 * all volumes or from the per-tenant map. After each change the volumes are fetched again and
 * refreshView clears listKey and asks ADF to repaint the table or the list. The page model is
 * looked up lazily from pageFlowScope.
 */
package oracle.sysman.vi.infrastructure.ui.storage.view;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.storage.pagemodel.StorageVolumePageModel;
import oracle.sysman.vi.infrastructure.ui.storage.pojo.StorageVolume;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class StorageVolumeView
{
    /*
     ** Constants
     */
    private static final Logger _logger = Logger.getLogger(StorageVolumeView.class);

    /**
     * Navigation outcome returned after a successful snapshot or delete.
     */
    private static final String STORAGE_MANAGEMENT_HOME = "goto_vi-storage-main";

    /**
     * member attributes
     */
    private StorageVolume volumeBean;

    /**
     * Set as a side effect of getSelectedStorageVolumeName, to null when nothing is selected.
     */
    private StorageVolume selectedStorageVolume;

    private StorageVolumePageModel storageVolumePageModel;

    private RichTable storageVolumeTable;

    /**
     * Set to true on any table selection; nothing in this class sets it back to false.
     */
    private boolean deleteButtonEnabled;

    private boolean snapshotButtonEnabled;

    private RichToolbar storageVolumeToolbar;

    private RichPanelLabelAndMessage snapshotVolumeNameComponent;

    private RichListView listView;

    /**
     * -1 means there is no list-view selection, so the table's row keys are used instead.
     */
    private int listKey = -1;

    private StorageVolumePageModel getStorageVolumePageModel()
    {
        if (storageVolumePageModel == null) {
            this.storageVolumePageModel = (StorageVolumePageModel) AdfUtil
                    .resolveVariable("pageFlowScope.storageVolumePageModelBean");
        }
        return storageVolumePageModel;
    }

    /**
     * A selected name of "/t1/u1/vol" splits into ["", "t1", "u1", "vol"]. That is four parts, so
     * "t1" is kept as the tenant if the admin may use it; otherwise the first available tenant is
     * used. With nothing selected, the split throws NullPointerException.
     */
    public void prepareSnapshotStorageVolume(PopupFetchEvent popupFetchEvent)
    {
        volumeBean = new StorageVolume();
        //set the source volume
        String fullVolumeName = getSelectedStorageVolumeName();
        volumeBean.setSourceVolumeName(fullVolumeName);

        String[] details = fullVolumeName.split("/");

        StorageVolumePageModel model = getStorageVolumePageModel();

        //if selected volume's tenant is in availableTenantNames, then set its tenant as default tenant; otherwise, set the first one in availableTenantNames as the default tenant
        if (getStorageVolumePageModel().isCloudAdmin()) {
            if (details.length >= 4 && model.getAvailableTenantNames().contains(details[1])) {
                volumeBean.setTenantNamePart(details[1]);
            } else {
                volumeBean.setTenantNamePart(model.getAvailableTenantNames().get(0));
            }
        } else {
            //if currently login user is not cloudadmin, then the tenant will be set to
            //login user's tenant name.
            volumeBean.setTenantNamePart(model.getTenantNamePart());
        }
        volumeBean.setUserNamePart("public");
        // This depends on getSelectedStorageVolumeName having just set selectedStorageVolume, so
        // the two calls must stay in this order.
        volumeBean.setSizeInGB(getSelectedStorageVolume().getSizeInGB());
    }

    public void afterCreateAction(ReturnEvent re)
    {
        // A null value, as after cancel, skips both the message and the reload.
        String finalVolumeName = (String) re.getReturnParameters().get(CreateStorageVolumeView.VOLUME_NAME);
        if (finalVolumeName != null) {
            StorageVolumePageModel pageModel = getStorageVolumePageModel();
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, null, UIUtils.getLocalizedMsg(
                    "CREATE_STORAGE_VOLUME_PROCESS", finalVolumeName), true);
            pageModel.fetchAllStorageVolumes();
            refreshView();
        }
    }

    /**
     * Snapshot has no property list, so null is passed. The target path is built the same way as
     * in the create dialog, for example "/t1/public/snap1".
     */
    public String handleSnapshotStorageVolume()
    {
        StorageVolumePageModel pageModel = getStorageVolumePageModel();
        try {
            String finalVolumeName = "/" + volumeBean.getTenantNamePart() + "/" + volumeBean.getUserNamePart() + "/"
                    + volumeBean.getName();
            pageModel.getStorageManager().snapshotVolume(
                    pageModel.getViContext(),
                    finalVolumeName,
                    volumeBean.getDescription(),
                    volumeBean.getSizeInGB(),
                    null,
                    volumeBean.getSourceVolumeName());
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, null, UIUtils.getLocalizedMsg(
                    "SNAPSHOT_STORAGE_VOLUME_PROCESS", volumeBean.getSourceVolumeName(), finalVolumeName), true);
            pageModel.fetchAllStorageVolumes();
            refreshView();
            return STORAGE_MANAGEMENT_HOME;
        } catch (Exception e) {
            _logger.severe(e.getLocalizedMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                    e.getLocalizedMessage(),
                    e.getLocalizedMessage(), true);
        }
        // A null outcome keeps the user on the current page after the error dialog.
        return null;
    }

    public String handleDeleteStorageVolume()
    {
        StorageVolumePageModel pageModel = getStorageVolumePageModel();
        try {
            // Calling getSelectedStorageVolumeName again also refreshes selectedStorageVolume.
            pageModel.getStorageManager().deleteVolume(
                    pageModel.getViContext(),
                    getSelectedStorageVolumeName());
            // This runs before refreshView clears listKey, so it still names the volume just
            // deleted.
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, null, UIUtils.getLocalizedMsg(
                    "DELETE_STORAGE_VOLUME_PROCESS", getSelectedStorageVolumeName()), true);
            pageModel.fetchAllStorageVolumes();
            refreshView();
            return STORAGE_MANAGEMENT_HOME;
        } catch (Exception e) {
            _logger.severe(e.getLocalizedMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                    e.getLocalizedMessage(),
                    e.getLocalizedMessage(), true);
        }
        return null;
    }

    public void setVolumeBean(StorageVolume volumeBean)
    {
        this.volumeBean = volumeBean;
    }

    public StorageVolume getVolumeBean()
    {
        return volumeBean;
    }

    public void setStorageVolumeTable(RichTable storageVolumeTable)
    {
        this.storageVolumeTable = storageVolumeTable;
    }

    public RichTable getStorageVolumeTable()
    {
        return storageVolumeTable;
    }

    private RowKeySet getRowKeys()
    {

        // Needs the table binding; when only the list view is bound and listKey is -1, this throws
        // NullPointerException.
        return this.storageVolumeTable.getSelectedRowKeys();
    }

    /**
     * Both buttons are enabled whatever was selected. The toolbar is refreshed so the new state
     * shows.
     */
    public void handleStorageVoumeSelectionListener(SelectionEvent selectionEvent)
    {
        setDeleteButtonEnabled(true);
        setSnapshotButtonEnabled(true);
        AdfUtil.addPartialTarget(this.storageVolumeToolbar);
    }

    public void listSelection(SelectionEvent e)
    {
        // Keys are cast to Integer. An empty added set, as on deselection, resets the index to -1.
        Object[] keys = e.getAddedSet().toArray();
        listKey = keys.length > 0 ? (Integer) keys[0] : -1;
    }

    /**
     * The shown list is cleared and refilled in place. "All" restores every volume. A tenant
     * missing from the map, or mapped to an empty or null list, leaves the list empty and skips
     * buildVolumeToVMMapping.
     */
    public void handleTenantSelectItemChangeListerner(ValueChangeEvent valueChangeEvent)
    {
        String tname = (String) valueChangeEvent.getNewValue();
        StorageVolumePageModel model = getStorageVolumePageModel();
        model.getStorageVolumns().clear();
        if ("All".equals(tname)) {
            model.getStorageVolumns().addAll(model.getAllStorageVolumes());
            model.buildVolumeToVMMapping();
        } else {
            Map<String, List<StorageVolume>> volMap = model.getVolumeMap();
            if (volMap.containsKey(tname)) {
                List<StorageVolume> volList = volMap.get(tname);
                if (volList != null && !volList.isEmpty()) {
                    model.getStorageVolumns().addAll(volList);
                    model.buildVolumeToVMMapping();
                }
            }
        }

        refreshView();
    }

    private void refreshView()
    {
        // The shown list has been rebuilt, so a kept list index would point at another volume.
        listKey = -1;

        // When both are bound, the table wins and the list view is not refreshed.
        if (storageVolumeTable != null) {
            AdfUtil.addPartialTarget(storageVolumeTable);
        } else if (listView != null) {
            AdfUtil.addPartialTarget(listView);
        }
    }

    /**
     * A list-view index takes priority over the table. For the table, the first selected row key
     * is itself cast to StorageVolume. An index past the end of the shown list throws
     * IndexOutOfBoundsException.
     */
    public String getSelectedStorageVolumeName()
    {
        String name = null;
        StorageVolume volume = null;

        if (listKey >= 0) {
            // The getter is called to trigger the lazy lookup, and the field is then read
            // directly.
            if (this.getStorageVolumePageModel() != null) {
                List<StorageVolume> volumes = this.storageVolumePageModel.getStorageVolumns();
                if (volumes != null) {
                    volume = volumes.get(listKey);
                    name = volume.getName();
                }
            }
        } else {
            RowKeySet rks = getRowKeys();
            if (rks != null && rks.size() >= 1) {
                @SuppressWarnings("unchecked")
                Iterator<Object> rksIter = rks.iterator();
                if (rksIter.hasNext()) {
                    volume = ((StorageVolume) rksIter.next());
                    name = volume.getName();
                }
            }
        }
        setSelectedStorageVolume(volume);
        return name;
    }

    public void setDeleteButtonEnabled(boolean deletedBtn)
    {
        this.deleteButtonEnabled = deletedBtn;

    }

    public boolean isDeleteButtonEnabled()
    {
        return deleteButtonEnabled;
    }

    public void setStorageVolumeToolbar(RichToolbar storageVolumeToolbar)
    {
        this.storageVolumeToolbar = storageVolumeToolbar;
    }

    public RichToolbar getStorageVolumeToolbar()
    {
        return storageVolumeToolbar;
    }

    public StorageVolume getSelectedStorageVolume()
    {
        return selectedStorageVolume;
    }

    public void setSnapshotButtonEnabled(boolean snapshotButtonEnabled)
    {
        this.snapshotButtonEnabled = snapshotButtonEnabled;
    }

    public boolean isSnapshotButtonEnabled()
    {
        return snapshotButtonEnabled;
    }

    public void setSelectedStorageVolume(StorageVolume selectedStorageVolume)
    {
        this.selectedStorageVolume = selectedStorageVolume;
    }

    public void setSnapshotVolumeNameComponent(RichPanelLabelAndMessage snapshotVolumeNameComponent)
    {
        this.snapshotVolumeNameComponent = snapshotVolumeNameComponent;
    }

    public RichPanelLabelAndMessage getSnapshotVolumeNameComponent()
    {
        return snapshotVolumeNameComponent;
    }

    public void setListView(RichListView listView)
    {
        this.listView = listView;
    }

    public RichListView getListView()
    {
        return listView;
    }

}
