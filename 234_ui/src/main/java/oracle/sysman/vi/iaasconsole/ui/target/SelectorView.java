/*
 * Backs a searchable single-selection table shown as a dialog or popup. getSelectorList builds the
 * full item list once from the parent bean and sorts it by name; on every call it refilters that
 * list by queryString into selectorList. onRowSelect records the single clicked row key, and
 * onSelect reads that key as a position in selectorList. For machine image lists the chosen name
 * and version are pushed straight into the parent bean, and cancelling asks the parent to hide its
 * popup. For other list types the item's index is returned to the dialog caller and read back with
 * getSelectedRowIndex.
 */
package oracle.sysman.vi.iaasconsole.ui.target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.OrchestrationConfigView;
import oracle.sysman.vi.iaasconsole.ui.target.simple_orchestration.SimpleOrchestrationViewBean;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.VserverConfigBean;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class SelectorView
{
  public SelectorView()
  {
    super();
  }

  public enum ListType
  {
    IMAGE, SITE, VNET, MACHINEIMAGELIST
  }

  static public final String OUTCOME_OK    = "ok";
  /**
   * Return-parameter key that onSelect writes and getSelectedRowIndex reads; POP_TITLE and
   * VERSIONED name pageFlowScope entries read by the title and versioned getters.
   */
  static public final String SELECTION     = "selection";
  static public final String POP_TITLE     = "selectionTitle";
  static public final String VERSIONED     = "versioned";

  /**
   * Holds at most the one row key set by onRowSelect; both paths of onSelect and onCancel clear
   * it.
   */
  private RowKeySet     keys = new RowKeySetImpl();
  private String        queryString;
  private String        searchCriteria;
  private ListType      listType;

  /**
   * Only OrchestrationConfigView, SimpleOrchestrationViewBean and VserverConfigBean are recognised
   * here; with any other parent the machine-image branches do nothing and load no items.
   */
  private Object          parent;

  /**
   * Null until the first getSelectorList call builds it, and setting it back to null forces a
   * rebuild. selectorList is the filtered view and is refilled in place on each call.
   */
  private List<SelectorItem>  fullList = null;
  private List<SelectorItem>  selectorList = new ArrayList<SelectorItem>();

  private static final Logger LOGGER = Logger.getLogger(SelectorView.class);

  public SelectorView(Object parent, ListType listType)
  {
    this.parent   = parent;
    this.listType = listType;
  }

  public void onSelect(ActionEvent ae) {

    Map<Object, Object> parameters = new HashMap<Object, Object>();
    // The row key is used as an Integer position in selectorList, so it picks the right item only
    // while selectorList holds the same filtered rows that the table showed.
    int selIndex = (Integer)keys.iterator().next();
    // Hands name and version to the parent and returns without closing a dialog;
    // OrchestrationConfigView and VserverConfigBean parents also validate the agent configuration
    // for the chosen image, SimpleOrchestrationViewBean does not.
    if (listType == ListType.MACHINEIMAGELIST) {
      if (parent instanceof OrchestrationConfigView) {
        ((OrchestrationConfigView)parent).setCurrentMachineImageList(selectorList.get(selIndex).getName());
        ((OrchestrationConfigView)parent).setCurrentVersion(selectorList.get(selIndex).getVersion());
        ((OrchestrationConfigView)parent).validateOplanAgentConfiguredForSelectedMachineImage();
      } else if (parent instanceof SimpleOrchestrationViewBean) {
        ((SimpleOrchestrationViewBean)parent).setCurrentMachineImageList(selectorList.get(selIndex).getName());
        ((SimpleOrchestrationViewBean)parent).setCurrentVersion(selectorList.get(selIndex).getVersion());
      } else if (parent instanceof VserverConfigBean) {
          ((VserverConfigBean)parent).setCurrentMachineImageList(selectorList.get(selIndex).getName());
          ((VserverConfigBean)parent).setCurrentVersion(selectorList.get(selIndex).getVersion());
          ((VserverConfigBean)parent).validateAgentConfiguredForSelectedMachineImage();
      }
      keys.clear();
      return;
    }

    // return the selected item's index to the dialog caller
    parameters.put(SELECTION, keys != null && keys.size() > 0 ? selectorList.get(selIndex).getIndex() : null);

    keys.clear();
    AdfUtil.returnFromDialog(SelectorView.OUTCOME_OK, parameters);
  }

  public void onCancel(ActionEvent ae)
  {
    keys.clear();
    // For machine image lists, cancelling calls the parent's hideMachineImageListPopup instead of
    // AdfUtil.cancelFromDialog.
    if (listType == ListType.MACHINEIMAGELIST) {
      if (parent instanceof VserverConfigBean) {
        ((VserverConfigBean)parent).hideMachineImageListPopup();
      } else if (parent instanceof SimpleOrchestrationViewBean) {
        ((SimpleOrchestrationViewBean)parent).hideMachineImageListPopup();
      } else if (parent instanceof OrchestrationConfigView) {
        ((OrchestrationConfigView)parent).hideMachineImageListPopup();
      }
      return;
    } 
    AdfUtil.cancelFromDialog();
  }

  public void onRowSelect(SelectionEvent e)
  {
    // Keeps only the first added key, giving single selection; if nothing was added a null key is
    // stored.
    RowKeySet selection = e.getAddedSet();
    Iterator iter = selection != null ? selection.iterator() : null;
    Object key = iter != null && iter.hasNext() ? iter.next() : null;

    keys.clear();
    keys.add(key);

    RichTable table = (RichTable)e.getComponent();
    table.setRowKey(key);
  }

  public RowKeySet getSelectedRowKeys() {
    return keys;
  }

  public String getSelectionPageTitle() {
    // Falls back to the SELECT_NAME resource when the pageFlowScope title is missing or not a
    // String.
    Object obj = AdfUtil.evaluateExpression("#{pageFlowScope." + POP_TITLE + "}", String.class);
    if (obj != null && obj instanceof String) {
      return (String)obj;
    }
    return Utils.getResourceString("SELECT_NAME");
  }

  public boolean isVersioned() {
    Object obj = AdfUtil.evaluateExpression("#{pageFlowScope." + VERSIONED + "}", String.class);
    // True only when the pageFlowScope value is a Boolean true; any other or missing value gives
    // false.
    if (obj != null && obj instanceof Boolean) {
      return (Boolean)obj;
    }
    return false;
  }

  static public int getSelectedRowIndex(ReturnEvent re) {
    Map<Object, Object> parms = re.getReturnParameters();
    // Stays -1 when the event has no parameters or its selection entry is null.
    int rowIndex = -1;

    if (parms != null) {
      Object selectedRow = parms.get(SELECTION);
      if (selectedRow != null) {
        rowIndex = (Integer)selectedRow;
      }
    }

    return rowIndex;
  }

  public void setQueryString(String queryString)
  {
    this.queryString = queryString;
  }

  public String getQueryString()
  {
    return queryString;
  }

  public void setSearchCriteria(String searchCriteria)
  {
    this.searchCriteria = searchCriteria;
  }

  public String getSearchCriteria()
  {
    return searchCriteria;
  }

  public List<SelectorItem> getSelectorList()
  {
    selectorList.clear();

    // The full list is built once per bean; later calls reuse it and only refilter.
    if (fullList == null)
    {
      fullList = new ArrayList<SelectorItem>();
      int index = 0;

      switch (listType)
      {
        // Only this type is loaded; any other type logs a severe message and leaves the full list
        // empty.
        case MACHINEIMAGELIST:
        {
          List<ImageList> miList = null;
          if (parent instanceof VserverConfigBean)
            miList = ((VserverConfigBean)parent).getMachineImageLists();
          else if (parent instanceof SimpleOrchestrationViewBean)
            miList = ((SimpleOrchestrationViewBean)parent).getMachineImageLists();
          else if (parent instanceof OrchestrationConfigView)
            miList = ((OrchestrationConfigView)parent).getMachineImageLists();
          if (miList != null) {
            for (ImageList mil : miList) {
              fullList.add(new SelectorItem(mil));
            }
          }
          break;
        }

        default:
          LOGGER.severe("Unknown selectionList type: ", new Object[]{listType});
      }

      // String.compareTo is case-sensitive, so e.g. "Zeta" sorts before "alpha".
      Collections.sort(fullList, new Comparator<SelectorItem>() {
        @Override
        public int compare(SelectorItem item1, SelectorItem item2) {
          return item1.getName().compareTo(item2.getName());
        }
      });
    }

    // Handle different searches for different List types
    // MachineImageList filters by name or by description, depending on the search criteria
    if (listType == ListType.MACHINEIMAGELIST) {
      for (SelectorItem item : fullList) {
        // An empty query keeps every item.
        if (!Utils.isEmpty(queryString)) {
          // searchCriteria is matched against the localized name and description labels, and a
          // criteria matching neither keeps every item. The test is a case-sensitive substring
          // check, e.g. query "linux" keeps "ol-linux-7" but not "OL-Linux".
          if (searchCriteria.equals(Utils.getResourceString("MACHINE_IMAGE_LIST_NAME"))) {
            String name = item.getName();
            if (Utils.isEmpty(name) || !name.contains(queryString)) {
              continue;
            }
          }
          if (searchCriteria.equals(Utils.getResourceString("MACHINE_IMAGE_LIST_DESC"))) {
            String description = item.getDesc();
            if (Utils.isEmpty(description) || !description.contains(queryString)) {
              continue;
            }
          }
        }
        selectorList.add(item);
      }
    } else {
      for (SelectorItem item : fullList) {
        if (!Utils.isEmpty(queryString)) {
          String name = item.getName();
          String desc = item.getDesc();
          // Other types keep an item when either its name or its description contains the query.
          if ((Utils.isEmpty(name) || !name.contains(queryString)) &&
              (Utils.isEmpty(desc) || !desc.contains(queryString))) {
            continue;
          }
        }
        selectorList.add(item);
      }
    }

    return selectorList;
  }

  public void setListType(ListType listType)
  {
    this.listType = listType;
  }

  public ListType getListType()
  {
    return listType;
  }

  public void setSelectorList(List<SelectorItem> selectorList)
  {
    this.selectorList = selectorList;
  }

  public void setFullList(List<SelectorItem> fullList)
  {
    this.fullList = fullList;
  }

  public List<?> getFullList()
  {
    return fullList;
  }

  public void setParent(Object parent)
  {
    this.parent = parent;
  }

  public Object getParent()
  {
    return parent;
  }
}
