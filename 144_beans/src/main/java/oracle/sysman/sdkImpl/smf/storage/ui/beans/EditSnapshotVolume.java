/*
 * Backs a table of snapshot volumes and a popup for editing one of them. Volume details arrive as
 * a map of three string lists under the keys "StorageVolumeName", "MountPointPrefix" and
 * "AdditionalSpace", which are read as parallel by index, and loadVolumeTable turns them into
 * VolumeBean rows. Selecting a row or opening the popup copies that row into selectedRowBean,
 * which the popup edits. On OK, updateVolumeDetails rebuilds all three lists from the table with
 * the edited row swapped in, stores them in the map and reloads the rows. The map and the table
 * binding must be set before any of these methods run.
 */
package oracle.sysman.sdkImpl.smf.storage.ui.beans;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class EditSnapshotVolume
{
  /**
   * Each list holds one entry per volume, matched by position; updateVolumeDetails replaces all
   * three lists rather than changing them in place.
   */
  private Map<String, List<String>> volumeDetailsMap;
  private RichTable volumeTable;
  /**
   * Looked up once per instance, in the locale of the execution context at construction time.
   */
  private ResourceBundle msgBundle =
    ResourceBundle.getBundle("oracle.sysman.sdkImpl.smf.storage.ui.SdksmfStoragePublicUiMsg",
                       EMExecutionContext.getExecutionContext().getLocale());

  private List<VolumeBean> volumeBeanList; 
  /**
   * A copy of the selected row, so popup edits leave the table rows untouched until
   * updateVolumeDetails writes them into the map.
   */
  private VolumeBean selectedRowBean;
    
  private static Logger mLog = Logger.getLogger(EditSnapshotVolume.class);
  public EditSnapshotVolume()
  {
  }

    public void setVolumeBeanList(List<VolumeBean> volumeBeanList) {
        this.volumeBeanList = volumeBeanList;
    }

    public List<VolumeBean> getVolumeBeanList() {
        return volumeBeanList;
    }

    /**
     * Rebuilds the row list first, then registers the table as a partial target so it re-renders
     * with the new rows.
     */
    private void refreshVolumeTable() 
    {
        loadVolumeTable();
        AdfFacesContext.getCurrentInstance().addPartialTarget(volumeTable);
    }

    public void setSelectedRowBean(VolumeBean selectedRowBean) {
        this.selectedRowBean = selectedRowBean;
    }

    public VolumeBean getSelectedRowBean() {
        return selectedRowBean;
    }
    public void onRowSelection(SelectionEvent selectionEvent) {
        convertRowToBean();
    }

    /**
     * Builds a new VolumeBean from the selected row so the popup edits a copy. If no row is
     * selected or the table is unset, the exception is only logged and selectedRowBean keeps its
     * previous value.
     */
    public void convertRowToBean() 
    {
        try 
        {
            Integer selectedRow = getSelectedRowIndex();
            VolumeBean volBean = new VolumeBean();
            volBean.setVolumeName((( VolumeBean) volumeTable.getRowData(selectedRow)).getVolumeName());
            volBean.setMntPrefix((( VolumeBean) volumeTable.getRowData(selectedRow)).getMntPrefix());
            volBean.setWritableSpace((( VolumeBean) volumeTable.getRowData(selectedRow)).getWritableSpace());
            setSelectedRowBean(volBean);
        }
        catch (Exception e)
        {
          mLog.severe("Unable to fetch selected row",e);
        }
    }

    /**
     * Returns only the first selected key, cast to Integer. With an empty selection, next() throws
     * NoSuchElementException.
     */
    public Integer getSelectedRowIndex() 
    {
        RowKeySet rows = volumeTable.getSelectedRowKeys();
        Iterator rowIter = rows.iterator();
        return (Integer) rowIter.next();
    }

    public String showEditVolumePopup() 
    {
        try 
        {
          // Called on its own so that an empty selection throws here; convertRowToBean would
          // otherwise swallow it. The catch then shows NO_ROW_SELECTED_MSG instead of opening the
          // popup.
          getSelectedRowIndex();
          convertRowToBean();
          RichPopup.PopupHints hints = new RichPopup.PopupHints();
          editVolumePopup.show(hints);
        } 
        catch (Exception e) 
        {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION,null, msgBundle.getString("NO_ROW_SELECTED_MSG"));
        }

        // A null outcome keeps the user on the current page.
        return null;
    }

    private RichPopup editVolumePopup;

    public void setEditVolumePopup(RichPopup editVolumePopup) {
        this.editVolumePopup = editVolumePopup;
    }

    public RichPopup getEditVolumePopup() {
        return editVolumePopup;
    }

    /**
     * Non-static inner class, so every instance needs an enclosing EditSnapshotVolume and is
     * created only from within it here.
     */
    public class VolumeBean 
    {
        private String volumeName;
        private String mntPrefix;
        private String writableSpace;

        public void setVolumeName(String volumeName) {
            this.volumeName = volumeName;
        }

        public String getVolumeName() {
            return volumeName;
        }

        public void setMntPrefix(String mntPrefix) {
            this.mntPrefix = mntPrefix;
        }

        public String getMntPrefix() {
            return mntPrefix;
        }

        public void setWritableSpace(String writableSpace) {
            this.writableSpace = writableSpace;
        }

        public String getWritableSpace() {
            return writableSpace;
        }
    }

    /**
     * The volume-name list drives the loop. If the prefix or space list is shorter, next() throws,
     * the error is logged and that field stays null: three names with two prefixes give the third
     * row a null prefix. Extra entries in the other lists are ignored, and a missing key makes get
     * return null and throws out of the method.
     */
    public void loadVolumeTable() {
        List<String> volNamesList = volumeDetailsMap.get("StorageVolumeName");
        volumeBeanList = new ArrayList<VolumeBean>();
        List <String> addnlSpaceList = volumeDetailsMap.get("AdditionalSpace");
        List<String> mntPrefixList = volumeDetailsMap.get("MountPointPrefix");
        Iterator volNamesIterator = volNamesList.iterator();
        
        Iterator addnlSpaceIterator = addnlSpaceList.iterator();
        
        Iterator mntPrefixIterator = mntPrefixList.iterator();
        while (volNamesIterator.hasNext()) {
            VolumeBean volBean = new VolumeBean();
            volBean.setVolumeName((String) volNamesIterator.next());
            try 
            {
                volBean.setMntPrefix((String) mntPrefixIterator.next());
            } 
            catch (Exception e) 
            {
              mLog.severe(e.getMessage(), e);
            }
            try 
            {
                volBean.setWritableSpace((String) addnlSpaceIterator.next());
            } 
            catch (Exception e) 
            {
              mLog.severe(e.getMessage(), e);
            }
            volumeBeanList.add(volBean);
        }
    }

    public void updateVolumeDetails(DialogEvent dialogEvent) 
    {
        // Any other outcome, such as cancel, leaves the map and the table unchanged.
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok) 
        {
            List<String> storageVolumeName = new ArrayList<String>();
            List<String> mountPointPrefix = new ArrayList<String>();
            List<String> additionalSpace = new ArrayList<String>();
            for (int i = 0; i < volumeTable.getRowCount(); i++) 
            {
                // The selected index is read again on each pass and unboxed for the comparison, so
                // the selection must not change while the loop runs.
                if(i == getSelectedRowIndex())
                {
                  storageVolumeName.add(selectedRowBean.getVolumeName());
                  // A null mount point throws at endsWith and aborts the update.
                  String mountPoint = selectedRowBean.getMntPrefix();
                  // Only one trailing slash is removed, so "/u01/snap/" becomes "/u01/snap" and
                  // "/a//" becomes "/a/".
                  if (mountPoint.endsWith("/"))
                  {
                      mountPoint = mountPoint.substring(0,mountPoint.length()-1);
                  }

                  mountPointPrefix.add(mountPoint);
                  String adnlSpace = selectedRowBean.getWritableSpace();
                  NumberFormat numFormat = NumberFormat.getInstance(Locale.US); 
                  numFormat.setGroupingUsed(false);
                  numFormat.setMaximumFractionDigits(2);
                  numFormat.setMinimumFractionDigits(2); 
                  // The edited value is parsed with Double.valueOf, which expects a plain number
                  // with a dot separator, then formatted as a plain number with a dot separator,
                  // no grouping and exactly two decimals, e.g. "5" becomes "5.00". A non-numeric or null
                  // value throws out of the dialog handler and leaves the map unchanged.
                  adnlSpace = numFormat.format(Double.valueOf(adnlSpace));                  
                  additionalSpace.add(adnlSpace);
                }
                else
                {
                  // Unselected rows are copied from the table as they are, with no slash trimming
                  // or number formatting.
                  storageVolumeName.add((( VolumeBean) volumeTable.getRowData(i)).getVolumeName());                  
                  mountPointPrefix.add((( VolumeBean) volumeTable.getRowData(i)).getMntPrefix());
                  additionalSpace.add((( VolumeBean) volumeTable.getRowData(i)).getWritableSpace());
                }
            }

            // The lists are stored only after the loop, so an exception partway through leaves the
            // map untouched.
            volumeDetailsMap.put("StorageVolumeName", storageVolumeName);
            volumeDetailsMap.put("MountPointPrefix", mountPointPrefix);
            volumeDetailsMap.put("AdditionalSpace", additionalSpace);            
            refreshVolumeTable();
        }
    }

    public int getVolumeBeanListLength() 
    {
        // Counts the rows from the last loadVolumeTable or setter call, and throws if neither has
        // run.
        return volumeBeanList.size();
    }


    public void setVolumeDetailsMap(Map<String, List<String>> volumeDetailsMap) 
    {
      this.volumeDetailsMap = volumeDetailsMap;
    }

    public Map<String, List<String>> getVolumeDetailsMap() 
    {
      return volumeDetailsMap;
    }
    
    public void setVolumeTable(RichTable volumeTable) 
    {
      this.volumeTable = volumeTable;
    }
    
    public RichTable getVolumeTable() 
    {
      return volumeTable;
    }
}
