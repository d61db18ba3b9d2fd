/*
 * Backs a storage page for one minicluster target. The page shows its disk shelves and the disks
 * of whichever shelves are selected. initModel loads the shelves and shows the first shelf's
 * disks. selectDiskShelves rebuilds the disk list and the shelf label from the table selection. It
 * then asks for a partial refresh of the disks table, which is reached through the reference bound
 * in setDisksComponent. All state lives in fields between requests, so initModel must run before a
 * selection makes sense.
 */
package oracle.sysman.si.minicluster.ui.page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.minicluster.model.pojo.SiMiniclusterDiskShelf;
import oracle.sysman.si.minicluster.model.pojo.SiMiniclusterDiskShelfDisk;
import oracle.sysman.si.minicluster.model.service.SiMiniclusterSF;
import oracle.sysman.si.minicluster.model.service.impl.SiMiniclusterSFImpl;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.util.ComponentReference;

public class SiMiniclusterStorageViewBean {

    private String targetName;
    private String targetType;

    private List<SiMiniclusterDiskShelf> diskShelves = Collections.emptyList();
    private List<SiMiniclusterDiskShelfDisk> disks = Collections.emptyList();
    /**
     * Label listing the shown shelves, separated by ", ", with a trailing space when not empty.
     */
    private String selectedDiskShelvesNames = "";

    /** Reference to the Disks table. */
    private ComponentReference<UIComponent> disksComponent;


    public List<SiMiniclusterDiskShelf> getDiskShelves() {
        return diskShelves;
    }

    public String getSelectedDiskShelvesNames() {
        return selectedDiskShelvesNames;
    }

    public List<SiMiniclusterDiskShelfDisk> getDisks() {
        return disks;
    }

    public void selectDiskShelves(SelectionEvent event){
        RichTable table = (RichTable) event.getSource();
        RowKeySet rowKeySet = table.getSelectedRowKeys();
        Object[] keys = rowKeySet.toArray();
        if (keys != null){
            List<SiMiniclusterDiskShelfDisk> rdisks = new ArrayList<>();
            StringBuilder lSelectedDiskShelvesNames = new StringBuilder();
            SiMiniclusterSF sf = getSiMiniclusterSF();
            for (int i = 0; i < keys.length; i++) {
                disks = new LinkedList<>();
                // Row keys are used as positions in diskShelves, so the table must be keyed by
                // list index. For example, with shelves A, B, C and keys [0, 2], the label becomes
                // "A, C " and the disks are A's followed by C's.
                SiMiniclusterDiskShelf diskShelf = diskShelves.get((Integer) keys[i]);
                lSelectedDiskShelvesNames.append(diskShelf.getName());
                if (i < keys.length - 1){
                    lSelectedDiskShelvesNames.append(", ");
                }
                List<SiMiniclusterDiskShelfDisk> ldisks = sf.getDiskShelfDisks(diskShelf.getName(), diskShelf.getType(), diskShelf.getGuid());
                rdisks.addAll(ldisks);
            }
            // An empty selection leaves the label "" and the disk list empty.
            if (keys.length > 0){
                lSelectedDiskShelvesNames.append(" ");
            }

            // The new list and label replace the old ones only after every selected shelf has been
            // queried.
            disks =  rdisks;
            selectedDiskShelvesNames = lSelectedDiskShelvesNames.toString();
            refreshDisksTable();
        }
    }

    public String initModel(String targetName, String targetType) {
        this.targetName = targetName;
        this.targetType = targetType;

        // A null result keeps the earlier shelves and disks. An empty list leaves disks and the
        // label unchanged.
        List<SiMiniclusterDiskShelf> ldiskShelves = getSiMiniclusterSF().getDiskShelves(targetName);
        if (ldiskShelves != null){
            diskShelves = ldiskShelves;
            // The loop breaks after its first pass, so only the first shelf is preselected.
            for (Iterator<SiMiniclusterDiskShelf> iterator = diskShelves.iterator(); iterator.hasNext(); ) {
                SiMiniclusterDiskShelf ds = iterator.next();
                disks = getSiMiniclusterSF().getDiskShelfDisks(ds.getName(), ds.getType(), ds.getGuid());
                selectedDiskShelvesNames = ds.getName() + " ";
                break;
            }
        }

        // Navigation outcome the caller uses to open the page.
        return "goto_page";
    }


    /**
     * Set reference to the specified {@code disksComponent}
     *
     * @param disksComponent disks table component
     */
    public void setDisksComponent(UIComponent disksComponent) {
        if (disksComponent != null) {
            // Keeps a ComponentReference rather than the component itself. A null binding leaves
            // any earlier reference in place.
            this.disksComponent = ComponentReference.newUIComponentReference(disksComponent);
        }
    }

    /**
     * Get reference to the disks table.
     *
     * @return the specified disks component
     */
    public UIComponent getDisksComponent() {
        // Gives null until the table has been bound.
        return disksComponent == null ? null : disksComponent.getComponent();
    }


    /** Refresh referenced Disks table. */
    private void refreshDisksTable() {
        UIComponent component = getDisksComponent();

        if (component != null) {
            // Marks only the disks table for re-rendering in the partial request.
            AdfUtil.addPartialTarget(component);
        }
    }

    private SiMiniclusterSF getSiMiniclusterSF() {
        // Every call fetches the shared service instance; none is cached in the bean.
        return SiMiniclusterSFImpl.getInstance();

    }


}
