/*
 * Backs a page that lists test assets in a table. It tracks the selected row and uses it to drive
 * a detail region's label and visibility, and it handles the return from create and edit dialogs,
 * confirmed deletion and basic search. The selection is read fresh from the bound table's selected
 * row keys through getSelectedAssetRow. Most handlers then call updateRegion and add the same
 * group of components as partial targets so they re-render. Data comes from a view-scoped
 * AssetHomePageModel fetched in the constructor. Deletion runs in two steps: deleteAction checks
 * references and opens the popup, and processDeleteTestAssetDialog deletes on OK.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleAccessManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleValidationUtil;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TaasPropertyUtil;
import oracle.sysman.ssa.taas.ui.MyLibraryViewModel;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.TestTypeMenuItem;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.AssetHomePageModel;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.AssetTableRow;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.TestDriverTypeUiUtil;
import oracle.sysman.ssa.taas.ui.util.TestTypeDetails;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class AssetHomePageView
{
  /**
   * Client ids of the components re-rendered through partial page refresh after selection, search,
   * dialog return or delete.
   */
  private static final String ID_ASSET_TABLE_TOOLBAR = "emT:tasset:testAssetTlbr";
  private static final String ID_ASSET_TABLE = "emT:tasset:t1";
  private static final String ID_PANEL = "emT:id1";
  private static final String ID_REGION_PANEL = "emT:pbox4";
  private static final String ID_DEL_POPUP = "testassetDelPop";
  private static final String ID_SPLITTER = "emT:assetsp";

  /**
   * sLabel and sShowTable are recomputed by updateRegion each time their getters are read;
   * sShowTable holds either "show" or "hide".
   */
  private String sLabel;
  private String sShowTable;
  private RichTable rtAssetsList;
  /**
   * Last asset row acted on; it is set by selection, dialog return, edit navigation and
   * updateRegion.
   */
  private AssetTableRow currentAsset = null;
  private AssetHomePageModel pageModel;
  /**
   * Starts at "0" and is only exposed through its getter.
   */
  private String option = "0";
  private String refreshValue;
  private String queryType;
  private String queryInput;
  private BasicSearchCriterion basicObj;
  private RichPopup delPop;
  /**
   * Chosen by testAssetEditButton from the selected asset's test type; the popup size getters
   * return null until it is set.
   */
  private TestTypeMenuItem menuItem;



  /**
   * The view-scoped model must resolve here, since it is dereferenced at once; the criterion's
   * currently selected search item supplies the initial query type.
   */
  public AssetHomePageView()
  {
    pageModel = getModel();
    basicObj = pageModel.getSearchCriterionForAsset();
    setQueryType(basicObj.getSelectedSearchItem().getBindingName());

  }

  /**
   * Looks up the view-scoped model through EMObjectUtil first and falls back to the EL resolver
   * for the same expression; the result can still be null if neither finds it.
   */
  public AssetHomePageModel getModel()
  {
    AssetHomePageModel model = (AssetHomePageModel) EMObjectUtil.getEMObject("viewScope.ssa_taas_testasset_home_page_model");
    if (model == null)
    {
      model = (AssetHomePageModel) AdfUtil.resolveVariable("viewScope.ssa_taas_testasset_home_page_model");
    }
    return model;
  }

  /**
   * Ignores the event and reads the selection from the bound table, storing it in both this view
   * and the model before refreshing the region and the four components.
   */
  public void processTestAssetSelection(SelectionEvent event)
  {
    AssetTableRow asset = getSelectedAssetRow();

    currentAsset = asset;
    pageModel.setCurrentAssetTableRow(asset);
    updateRegion();

    AdfUtil.addPartialTarget(ID_REGION_PANEL);
    AdfUtil.addPartialTarget(ID_ASSET_TABLE_TOOLBAR);
    AdfUtil.addPartialTarget(ID_SPLITTER);
    AdfUtil.addPartialTarget(ID_ASSET_TABLE);
  }

  /**
   * Returns null when the table is unbound, nothing is selected, the first key is not an Integer,
   * the row is unavailable, or the row data is not an AssetTableRow.
   */
  private AssetTableRow getSelectedAssetRow()
  {
    AssetTableRow ret = null;
    if (getRtAssetsList() == null)
    {
      return ret;
    }
    RowKeySet rks = getRtAssetsList().getSelectedRowKeys();
    if (rks == null || rks.getSize() <= 0)
      return ret;
    // only the first selected row is used
    Object temp = rks.iterator().next();
    Integer rowKey = null;
    // Keys of any other type leave rowKey null, so such a selection reads as no selection.
    if (temp instanceof Integer)
      rowKey = (Integer) temp;
    if (rowKey != null && getRtAssetsList().isRowAvailable(rowKey))
    {
      Object tempTd = getRtAssetsList().getSelectedRowData();
      if (tempTd instanceof AssetTableRow)
      {
        AssetTableRow row = (AssetTableRow) tempTd;
        ret = row;
      }
    }
    return ret;
  }


  /**
   * Finds the manager responsible for the id and fetches the asset from it; any
   * TestConsoleException propagates to the caller.
   */
  private TestAsset getTestAsset(Long id) throws TestConsoleException
  {
    TestAsset tAsset = null;
    tAsset =
        TestConsoleManager.getInstanceByTestAssetId(id)
            .getTestAsset(id);
    return tAsset;
  }

  /**
   * Handles the return from the create or edit dialog: the asset id comes from the return value
   * or, failing that, from the "AssetId" return parameter, and a missing id only refreshes the
   * table and region.
   */
  public void returnListener(ReturnEvent returnEvent)
  {
    String msg = null;

    String id = returnEvent.getComponent().getId();
    Long sResult = (Long) returnEvent.getReturnValue();
    // For example, a null return value with parameters {"AssetId": 42} gives sResult 42.
    sResult = (sResult == null) ? (Long) returnEvent.getReturnParameters().get("AssetId") : sResult;
    if (sResult == null)
    {
      pageModel.refreshAssetTableModel();
      updateRegion();
      AdfUtil.addPartialTarget(ID_REGION_PANEL);
      AdfUtil.addPartialTarget(ID_ASSET_TABLE_TOOLBAR);
      AdfUtil.addPartialTarget(ID_SPLITTER);
      AdfUtil.addPartialTarget(ID_ASSET_TABLE);
      return;
    }
    // The id is handed to the model before the refresh; the row index used further down is read
    // from the model's getCurentRowKey after that refresh.
    pageModel.setCurrentKey(sResult);
    TestAsset asset = null;

    try
    {
      asset = getTestAsset(sResult.longValue());
    }
    catch (Exception e)
    {
      pageModel.refreshAssetTableModel();
      updateRegion();
      refreshAssetTableToolbar();
      TcUiMsgUtil.showInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage());
      return;
    }
    // Wraps the fetched asset in a row object that becomes currentAsset.
    AssetTableRow temp = new AssetTableRow();
    temp.load(asset);

    currentAsset = temp;
    pageModel.refreshAssetTableModel();
    RowKeySet rks = getRtAssetsList().getSelectedRowKeys();
    rks = getRtAssetsList().getSelectedRowKeys();

    Object t1 = null;
    // The selection is replaced by the single row at the model's index; setRowIndex makes that row
    // current, so getRowKey returns its key, and the long index is narrowed to int.
    rks.clear();
    getRtAssetsList().setRowIndex((int) pageModel.getCurentRowKey());
    t1 = getRtAssetsList().getRowKey();
    rks.add(t1);
    getRtAssetsList().setSelectedRowKeys(rks);
    //Show the inserted record in new first row
    getRtAssetsList().setActiveRowKey(t1);
    // Scrolls the table so that the active row is displayed at the top.
    getRtAssetsList().setDisplayRow("first");
    updateRegion();
    refreshAssetTableToolbar();

    if (sResult != null)
    {
      // The id of the launching component picks the message: the edit button gets ENTITY_EDIT_SUC,
      // and any other component gets ENTITY_CREATE_SUC.
      if (!id.equals("testassetEditBtn"))
      {
        msg =
        TcUiMsgUtil.getString("ENTITY_CREATE_SUC",
                              TcUiMsgUtil.getString("TAAS_HOMEPAGE_TESTASSET_TEST_ASSET"),
                              asset.getName());
        TcUiMsgUtil.showInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg);
      }
      else if (id.equals("testassetEditBtn"))
      {
        msg =
        TcUiMsgUtil.getString("ENTITY_EDIT_SUC",
                              TcUiMsgUtil.getString("TAAS_HOMEPAGE_TESTASSET_TEST_ASSET"),
                              asset.getName());
        TcUiMsgUtil.showInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg);
      }
    }
  }

  public List<AssetTableRow> getListAssets()
  {
    return pageModel.getListAssets();
  }

  private void refreshAssetTableToolbar()
  {
    AdfUtil.addPartialTarget(ID_ASSET_TABLE);
    AdfUtil.addPartialTarget(ID_ASSET_TABLE_TOOLBAR);
    AdfUtil.addPartialTarget(ID_SPLITTER);
    AdfUtil.addPartialTarget(ID_ASSET_TABLE);
  }

  /**
   * Create stays enabled regardless of selection.
   */
  public boolean isTestAssetCreateButtonDisabled()
  {
    return false;
  }

  /**
   * Edit and delete are disabled (true) whenever no row is selected.
   */
  public boolean isTestAssetEditButtonDisabled()
  {
    return isAssetRowSelected();
  }

  public boolean isTestAssetDeleteButtonDisabled()
  {
    return isAssetRowSelected();
  }


  public void setAssetDeletePopup(RichPopup delpop)
  {
    this.delPop = delpop;
  }


  public RichPopup getAssetDeletePopup()
  {
    return delPop;
  }

  /**
   * Only the ok outcome deletes; any other outcome leaves the page unchanged. After deleting, it
   * also refreshes the outer panel.
   */
  public void processDeleteTestAssetDialog(DialogEvent dialogEvent)
  {
    if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))
    {
      deleteSelectedTestAssets();
      updateRegion();
      refreshAssetTableToolbar();
      AdfUtil.addPartialTarget(ID_SPLITTER);
      AdfUtil.addPartialTarget(ID_ASSET_TABLE);
      AdfUtil.addPartialTarget(ID_PANEL);
      AdfUtil.addPartialTarget(ID_REGION_PANEL);
    }
  }

  /**
   * Deletes the selected asset directly, without the reference check or the confirmation popup.
   */
  public void processDeleteTestAsset(ActionEvent actionEvent)
  {
    deleteSelectedTestAssets();
  }

  /**
   * Expects a selected row. Validation messages from validateAssetConfiguration block the delete
   * and are shown in a dialog; otherwise the asset is deleted with the false flag and the model's
   * current row is cleared. Any exception skips the table refresh and shows the generic failure
   * message.
   */
  private void deleteSelectedTestAssets()
  {
    ArrayList<String> deletedTestAssetNames = new ArrayList<String>();
    AssetTableRow asset = getSelectedAssetRow();
    try
    {
      List<String> errMsg =
        TestConsoleValidationUtil.validateAssetConfiguration(asset.getWrappedObject());
      if (errMsg.size() > 0)
      {
        TcUiMsgUtil.showMultiLineMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", errMsg);
      }
      else
      {
        TestConsoleManager.getInstanceByTestAssetId(asset.getAssetId())
          .deleteTestAsset(asset.getAssetId(), false);
        deletedTestAssetNames.add(asset.getName());
        pageModel.setCurrentAssetTableRow(null);
        String msg =
          TcUiMsgUtil.getString("ENTITY_DELETE_SUC",
                                TcUiMsgUtil.getString("TESTASSET"),
                                asset.getName());

                                TcUiMsgUtil.showInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg);
      }

      //Refresh the table to see the updates
      pageModel.refreshAssetTableModel();
    }
    catch (Exception ex)
    {
      String msg =
        TcUiMsgUtil.getString("ENTITY_DELETE_FAIL",
                              TcUiMsgUtil.getString("TESTASSET"), asset.getName());
      TcUiMsgUtil.showInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, msg);
    }
  }

  /**
   * Checks whether the selected asset may be deleted before showing the confirmation popup. A
   * referenced asset gets a warning dialog, and a failed check gets an inline error; in both cases
   * no popup appears.
   */
  public void deleteAction(ActionEvent actionEvent)
  {
    AssetTableRow asset = getSelectedAssetRow();
    // check whether the asset can be deleted
    TestConsoleAccessManager tcAM = new TestConsoleAccessManager();
    try
    {
        if(!tcAM.canDeleteAsset(asset.getAssetId())){
                //Asset is being referenced by application
                TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.WARNING,
                                         "TAAS_MY_LIB_ASSET_IS_REFERENCED",
                                         TcUiMsgUtil.getString("TAAS_MY_LIB_DELETE"),
                                         "");
                return;

        }
    }
    catch (Exception ex)
    {
        String msg =
          TcUiMsgUtil.getString("ENTITY_DELETE_FAIL",
                                TcUiMsgUtil.getString("TESTASSET"), asset.getName());
        TcUiMsgUtil.showInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, msg);
        return;
    }
    // Default hints; the popup must already be bound through setAssetDeletePopup, or the show call
    // has nothing to act on.
    RichPopup.PopupHints ph = new RichPopup.PopupHints();
    getAssetDeletePopup().show(ph);

  }

  /**
   * Returns the navigation outcome for the edit task flow of the selected asset's test type,
   * passing testassetId as a JBO Number and editMode true through InterPageMessageBean; null keeps
   * the page when no row is selected.
   */
  public String testAssetEditButton()
  {
    AssetTableRow assetRow = null;
    assetRow = getSelectedAssetRow();

   if (assetRow != null)
    {
      // Maps driver type id to test type id, then to a menu item; that item also supplies the
      // popup width and height.
      long testtypeid = TestDriverTypeUiUtil.getTestTypeId(assetRow.getDriverTypeId());
      TestTypeDetails det = new TestTypeDetails();
      menuItem = det.getMenuItemByTestTypeId(testtypeid);

      oracle.jbo.domain.Number testassetId = new oracle.jbo.domain.Number(assetRow.getAssetId());
      InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();
      ipmBean_current.getParams().put("testassetId", testassetId);
      ipmBean_current.getParams().put("editMode", true);
      currentAsset = assetRow;
      return menuItem.getEditTestAssetTaskFlow();
    }
    else
      return null;
  }


  /**
   * Update the panel region with necessary data
   */

  private void updateRegion()
  {
    // With no selection the label prompts the user to select an asset and the detail table is
    // hidden; otherwise the label becomes the detail prefix plus the asset name. Only that branch
    // adds partial targets.
    AssetTableRow asset = getSelectedAssetRow();
    if (asset == null)
    {
      setLabel(TcUiMsgUtil.getString("TEST_ASSET_SELECTION"));
      setShowTable("hide");
    }
    else
    {
      currentAsset = asset;
      setLabel(TcUiMsgUtil.getString("TAAS_SETUPPAGE_ASSETS_ENVIRONMENTS_DETAIL") +
               " " + asset.getName());
      setShowTable("show");
      AdfUtil.addPartialTarget(ID_REGION_PANEL);
      AdfUtil.addPartialTarget(ID_ASSET_TABLE_TOOLBAR);
      AdfUtil.addPartialTarget(ID_SPLITTER);
      AdfUtil.addPartialTarget(ID_ASSET_TABLE);
    }
  }

  /**
   * Returns true when no row is selected, which matches the sense of the disabled getters above.
   */
  private boolean isAssetRowSelected()
  {
    if (getSelectedAssetRow() != null)
      return false;
    return true;
  }

  /**
   * The title names only the entity type, not the asset.
   */
  public String getDeleteTestAssetDialogTitle()
  {
    String title =
          TcUiMsgUtil.getString("ENTITY_DELETE_TITLE",
                                TcUiMsgUtil.getString("TESTASSET"));

    return title;
  }

  /**
   * Builds the confirmation message from the one selected name; joining a single element yields
   * just that name, and null is returned when nothing is selected.
   */
  public String getDeleteTestAssetDialogMessage()
  {
    AssetTableRow assetRow = null;
    assetRow = getSelectedAssetRow();
    if (assetRow != null)
    {
      ArrayList<String> testassetNames = new ArrayList<String>(1);
      testassetNames.add(assetRow.getName());
      String concattestaasetNames = TaasPropertyUtil.join(testassetNames, ", ");
      String msg =
        TcUiMsgUtil.getString("TESTASSET_DELETE_CONFIRM", concattestaasetNames);
      return msg;
    }
    return null;

  }

  public void setPageModel(AssetHomePageModel pageModel)
  {
    this.pageModel = pageModel;
  }




  public void onEscapeKey(ClientEvent ce)
  {

    updateRegion();
    AdfUtil.addPartialTarget(ID_REGION_PANEL);
    AdfUtil.addPartialTarget(ID_ASSET_TABLE_TOOLBAR);
    AdfUtil.addPartialTarget(ID_SPLITTER);
    AdfUtil.addPartialTarget(ID_ASSET_TABLE);
  }


  public void setLabel(String sLabel)
  {
    this.sLabel = sLabel;
  }

  /**
   * Reading the label recomputes the region, so each EL read can also update currentAsset and add
   * partial targets.
   */
  public String getLabel()
  {
    updateRegion();
    return sLabel;
  }

  public void setShowTable(String sShowTable)
  {
    this.sShowTable = sShowTable;
  }

  /**
   * Like getLabel, each read recomputes the region before returning the flag.
   */
  public String getShowTable()
  {
    updateRegion();
    return sShowTable;
  }

  public void setRtAssetsList(RichTable rtAssetsList)
  {
    this.rtAssetsList = rtAssetsList;
  }

  public RichTable getRtAssetsList()
  {
    return rtAssetsList;
  }

  /**
   * Returns the selected row's wrapped asset or null; the privilege check below depends on it.
   */
  public TestAsset getTestAsset()
  {
    AssetTableRow ret = null;
    ret = getSelectedAssetRow();
    if (ret != null)
      return ret.getWrappedObject();
    return null;
  }


  public String getOption()
  {
    return option;
  }


  /**
   * Always returns the constant "1"; the refreshValue field is not consulted.
   */
  public String getrefreshValue()
  {
    return "1";
  }

  /**
   * Re-fetches the model and criterion if basicObj is null; each option uses the item's binding
   * name as its value and its NLS id as its label.
   */
  public ArrayList<SelectItem> getSearchFieldList()
  {
    ArrayList<SelectItem> fieldlist = new ArrayList<SelectItem>();
    if (basicObj == null)
    {
      pageModel = getModel();
      basicObj = pageModel.getSearchCriterionForAsset();
      setQueryType(basicObj.getSelectedSearchItem().getBindingName());
    }
    for (BasicSearchCriterion.SearchItem objSearch : basicObj.getAvailableSearchItems())
    {
      SelectItem item =
        new SelectItem(objSearch.getBindingName(), objSearch.getNlsId()); //binding name as value, NLS id as label
      fieldlist.add(item);
    }
    return fieldlist;
  }


  /**
   * Sets a value on the search item whose binding name matches queryType, ignoring case, then
   * stores the criterion and reloads the table with it. For example, input "db" becomes "%db%",
   * and a null input becomes "%".
   */
  public void processQuery(QueryEvent event) throws AbortProcessingException
  {

    for (BasicSearchCriterion.SearchItem nameItem : basicObj.getAvailableSearchItems())
    {
      if (nameItem.getBindingName().equalsIgnoreCase(getQueryType()))
      {
        // an empty query matches everything
        String sInput = getQueryInput();
        if(sInput!=null)
        {
            sInput = "%"+getQueryInput()+"%";
        }
        else
        {
            sInput = "%";
        }
        nameItem.setValue(sInput);
        basicObj.setSelectedSearchItem(nameItem);


      }
    }
    pageModel.setSearchCriterionForAsset(basicObj);
    pageModel.refreshAssetTableModel(basicObj);
    updateRegion();
    AdfUtil.addPartialTarget(ID_REGION_PANEL);
    AdfUtil.addPartialTarget(ID_ASSET_TABLE_TOOLBAR);
    AdfUtil.addPartialTarget(ID_SPLITTER);
    AdfUtil.addPartialTarget(ID_ASSET_TABLE);

    //partial page rendering for table to show the records
    AdfUtil.addPartialTarget(getRtAssetsList());


  }

  /**
   * Resolves the model through the EL expression only, without the EMObjectUtil lookup that
   * getModel tries first.
   */
  private AssetHomePageModel getPageModel()
  {
    return (AssetHomePageModel) AdfUtil.resolveVariable("viewScope.ssa_taas_testasset_home_page_model");

  }

  public void setQueryType(String queryType)
  {
    this.queryType = queryType;
  }

  public String getQueryType()
  {
    return queryType;
  }

  public void setQueryInput(String queryInput)
  {
    this.queryInput = queryInput;
  }

  public String getQueryInput()
  {
    return queryInput;
  }
  
  /**
   * Height comes from the menu item chosen by the last edit navigation and is null before any
   * edit.
   */
  public String getPopupHeight()
  {

    String sHeight = null;
    if(menuItem != null)
    {
    sHeight = menuItem.getTestAssetPopupHeight();
    }
   
   return sHeight;
  }


  public String getPopupWidth()
  {

    String sWidth = null;
    if (menuItem != null)
    {
      sWidth = menuItem.getTestAssetPopupWidth();
    }
   
    return sWidth;
  }
   
   
   /**
    * True only when a row is selected and the user holds FULL_TAAS_ASSET on that asset's GUID.
    */
   public boolean isHasEditAssetPriv()
   {
        TestAsset ta = getTestAsset();
        if( ta != null )
        {
            return MyLibraryViewModel.hasPrivilege( ta.getAssetGuid(), "FULL_TAAS_ASSET" );
        }
        return false;
   }
}
