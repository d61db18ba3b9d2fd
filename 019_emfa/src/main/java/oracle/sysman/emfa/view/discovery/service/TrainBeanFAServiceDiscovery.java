/*
 * Drives a four-step train wizard that loads the service hierarchy of a fusion_apps_instance
 * target, lets the user pick product families and products, assigns test credentials and beacons,
 * and saves the hierarchy. The constructor fills the instance list. Step 1 loads the hierarchy
 * into m_fis through a progress task, and step 2 marks the chosen families and products as
 * touched. Step 3 edits that tree through tree-table selection and dialogs, and leaving step 3
 * validates and saves it through a second progress task. All steps share the one mutable hierarchy
 * in m_fis, and the touched flags on its nodes decide what later steps show, configure, check and
 * save.
 */
package oracle.sysman.emfa.view.discovery.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.services.FusionInstanceService;
import oracle.sysman.emfa.services.FusionProductFamilyService;
import oracle.sysman.emfa.services.FusionProductService;
import oracle.sysman.emfa.services.FusionService;
import oracle.sysman.emfa.services.FusionServiceBeacon;
import oracle.sysman.emfa.services.FusionServiceTest;
import oracle.sysman.emfa.services.Mode;
import oracle.sysman.emfa.services.ServicesException;
import oracle.sysman.emfa.services.util.ServicesUtil;

import org.apache.myfaces.trinidad.component.UIXTreeTable;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * The progress tasks call back into this bean through the EL name trainBean in page flow scope, so
 * it must be registered under that name.
 */
public class TrainBeanFAServiceDiscovery extends AbstractTrainViewBean
{
  private static final LoggerWrapper s_log = LoggerWrapper.getLogger(TrainBeanFAServiceDiscovery.class.getName());

  /**
   * Pairs each beacon target with the oracle_emd target that has the same emd_url and returns the
   * beacon name with that agent's OS property.
   */
  private static final String BEACON_PLATFORM_QUERY =
    "select t1.target_name, p.property_value \n" + "from mgmt_targets t1, mgmt_targets t2, mgmt$target_properties p \n" +
    "where t1.emd_url = t2.emd_url \n" +
    "and t1.target_type = 'oracle_beacon' and t2.target_type = 'oracle_emd' \n" +
    "and p.target_guid = t2.target_guid and p.property_name = 'OS'";

  /**
   * Lists every fusion_apps_instance target name; used only when the wizard opens without a target
   * parameter.
   */
  private static final String FI_QUERY = "select target_name \n" + "from mgmt_targets \n" + "where target_type = 'fusion_apps_instance'";

  /**
   * Component id of the service tree table; removeProductService looks up the same id as a
   * literal.
   */
  private static final String TREE_TABLE = "tt1";

  /**
   * Component id of the add-service popup table; returnFromAddDialog and addServiceListener look
   * it up as a literal.
   */
  private static final String ADD_SERV_TABLE = "tpopup1";

  // Step info
  private String m_targetName = null;

  /**
   * True when the wizard was opened on a fusion_apps_instance_service target; the target name is
   * then mapped back to its instance and use-case discovery is turned off.
   */
  private boolean isInstanceService = false;

  private List<SelectItem> m_FIList = null;

  private String selectedFI = null;

  /**
   * Service hierarchy loaded by findFAServHier and null until step 1 completes. Most later
   * handlers dereference it, and addTargets saves it with whatever touched flags and modes the
   * steps left.
   */
  private FusionInstanceService m_fis = null;

  private List<String> m_selectedPFNames = new ArrayList<String>();

  /**
   * Holds the number of selected product families, not an index; processPFSelection sets it to the
   * selection size.
   */
  private int m_selectedPF = 0;

  private List<String> m_selectedProductNames = new ArrayList<String>();

  // Navigation tree
  private TreeModel m_treeModel = null;

  private boolean m_addButtonEnabled = false;

  private boolean m_removeButtonEnabled = false;

  private boolean m_configButtonEnabled = false;

  /**
   * Tree node picked in the service tree table; the add, remove and configure handlers all act on
   * the node this names.
   */
  private FusionServiceInfo m_selectedInfo = null;

  private String m_username = null;

  private String m_password = null;

  /**
   * Working beacon list edited in the configure dialog. treeTableListener loads it from the
   * selected node, returnFromTargetSelector replaces it, removeBeacons shrinks it, and the
   * configure methods assign it to services.
   */
  private List<FusionServiceBeacon> m_selectedBeaconsToAdd = null;

  /**
   * Rows highlighted in the beacon table, which removeBeacons takes out of m_selectedBeaconsToAdd.
   */
  private List<FusionServiceBeacon> m_selectedBeacons = null;

  /**
   * Beacon name to OS, filled by populateBeaconPlatforms during step 2; it must exist before
   * treeTableListener or returnFromTargetSelector run, since both look platforms up in it.
   */
  private Map<String, String> m_platformMap = null;

  private boolean m_removeBeaconButtonEnabled = false;

  /**
   * Chooses the process title: true means a new instance service is being added, false means an
   * existing one is refreshed.
   */
  private boolean m_useCaseDiscovery = true;

  /**
   * Row keys last selected in the product family table, saved by getSelectedPFs.
   */
  private RowKeySet m_PFRowKeys = null;

  private String m_newProductServiceName = null;

  /**
   * Client-locale messages for errors, progress texts and step names; ResourceBundle.getString
   * throws MissingResourceException for an absent key.
   */
  private ResourceBundle m_bundle =
    ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg",
                             NLSUtil.getClientLocale());

  public TrainBeanFAServiceDiscovery()
  {
    // Parameters handed over from the launching page; "target" and "type" describe the target the
    // wizard was started on, if any.
    InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
    Map params = ipmBean.getParams();
    String targetName = (String) params.get("target");
    List<SelectItem> FIList = new ArrayList<SelectItem>();
    if (targetName != null)
    {
      String targetType = (String) params.get("type");
      // An instance service named "X Service" maps to instance "X"; for any other type the target
      // name is taken as the instance name.
      this.isInstanceService = "fusion_apps_instance_service".equals(targetType);
      this.m_targetName = this.isInstanceService ? getFusionInstanceName(targetName) : targetName;
      try
      {
        // Discovery mode stays on only for an instance target with no saved hierarchy yet; if the
        // check throws, the field keeps its default of true.
        this.m_useCaseDiscovery = !this.isInstanceService && !ServicesUtil.isFASvcHierarchyExists(this.m_targetName,
                                                                                                  getConnection());
      }
      catch (ServicesException se)
      {
        TrainBeanFAServiceDiscovery.s_log.error("Failed to check whether service exists or not",
                                                se);
      }
      // Started from a known target, the instance list holds just that one entry and it is
      // preselected.
      FIList.add(new SelectItem(this.m_targetName));
      setFIList(FIList);
      setSelectedFI(this.m_targetName);
    }
    else
    {
      // With no target given, all fusion_apps_instance targets are offered and the first row is
      // preselected. If the query finds none or fails, m_FIList stays null and no instance is
      // selected.
      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      try
      {
        conn = getConnection();
        ps = conn.prepareStatement(FI_QUERY);
        rs = ps.executeQuery();
        while (rs.next())
        {
          String name = rs.getString("target_name");
          FIList.add(new SelectItem(name));
        }
        if (FIList.size() > 0)
        {
          setFIList(FIList);
          setSelectedFI((String) FIList.get(0).getValue());
        }
      }
      catch (SQLException se)
      {
        TrainBeanFAServiceDiscovery.s_log.error("Failed to retrieve the FI list", se);
      }
      finally
      {
        // Only the statement and result set are closed here.
        JDBCUtil.close(ps, rs);
      }
    }
  }

  /**
   * super.doNext() is evaluated before each progress task starts, and its outcome is handed to the
   * task as the success action. Step 2 does its checks and preparation, then reaches the plain
   * super.doNext() at the end.
   */
  public String doNext()
  {
    int stepId = getCurrentStep();
    if (stepId == 1)
    {
      this.m_targetName = getSelectedFI();
      return launchProgress(super.doNext());
    }
    else if (stepId == 2)
    {
      // Leaving step 2 with no family picked posts a page-level error and returns null, which
      // keeps the user on the step.
      if (getSelectedPFNames().size() == 0)
      {
        String msg = this.m_bundle.getString("SELECT_PF_ERROR");
        FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, msg);
        FacesContext.getCurrentInstance().addMessage(null, message);
        return null;
      }
      // Families are flagged and the tree rebuilt first, then platforms load and the step 3
      // buttons and beacon list are reset; since stepId is 2 the branch then falls through to
      // super.doNext() below.
      processSelectedProductFamilies();
      populateBeaconPlatforms();
      setAddButtonEnabled(false);
      setRemoveButtonEnabled(false);
      setConfigButtonEnabled(false);
      setSelectedBeaconsToAdd(new ArrayList<FusionServiceBeacon>());
    }
    if (stepId == 3) { return launchResultProgress(super.doNext()); }
    return super.doNext();
  }

  /**
   * The EL string names findFAServHier on the page-flow bean, so renaming that method or the bean
   * breaks the task. Returning null from a JSF action leaves the current view in place while the
   * task runs.
   */
  public String launchProgress(String action)
  {
    ProgressHandler ph = new ProgressHandler();
    ph.setMethod("#{pageFlowScope.trainBean.findFAServHier}");
    ph.setTaskName(this.m_bundle.getString("TASK_FIND_SERV_HIER"));
    ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.NONE);
    ph.setSuccessAction(action);
    ph.setDisplayAllProgressTexts(true);
    ph.launchProgress();
    return null;
  }

  /**
   * A null hierarchy or a ServicesException ends the task FAILED with a message; otherwise the
   * instance node is flagged touched and the task ends COMPLETED. The progress value is 0 in every
   * outcome.
   */
  public void findFAServHier()
  {
    ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
    try
    {
      this.m_fis = ServicesUtil.getFusionInstanceServiceHierarchy(this.m_targetName,
                                                                  getConnection());
      if (this.m_fis == null)
      {
        ph.setCurrentMessage(this.m_bundle.getString("FA_SERV_HIER_NOT_FOUND"));
        ph.setValue(0L);
        ph.setStatus(ProgressHandler.Status.FAILED);
        return;
      }
      this.m_fis.setTouched(true);
      ph.setCurrentMessage(this.m_bundle.getString("FA_SERV_HIER_FOUND"));
      ph.setValue(0L);
      ph.setStatus(ProgressHandler.Status.COMPLETED);
    }
    catch (ServicesException se)
    {
      TrainBeanFAServiceDiscovery.s_log.error("Failed to get the service hierarchy", se);
      ph.setCurrentMessage(se.getLocalizedMessage());
      ph.setValue(0L);
      ph.setStatus(ProgressHandler.Status.FAILED);
    }
  }

  // Strips a trailing " Service" suffix from the instance service name
  private String getFusionInstanceName(String serviceName)
  {
    // " Service" is 8 characters, so "Prod1 Service" (13 chars) becomes substring(0, 5), "Prod1".
    // Names without the suffix pass through unchanged, and a null name throws.
    if (serviceName.endsWith(" Service"))
    {
      serviceName = serviceName.substring(0, serviceName.length() - 8);
    }
    return serviceName;
  }

  /**
   * Same pattern as launchProgress, but the task is addTargets, which validates and saves the
   * hierarchy.
   */
  public String launchResultProgress(String action)
  {
    ProgressHandler ph = new ProgressHandler();
    ph.setMethod("#{pageFlowScope.trainBean.addTargets}");
    ph.setTaskName(this.m_bundle.getString("TASK_ADD_TARGETS"));
    ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.NONE);
    ph.setSuccessAction(action);
    ph.setDisplayAllProgressTexts(true);
    ph.launchProgress();
    return null;
  }

  /**
   * Going back from step 3 clears the tree node held in m_selectedInfo.
   */
  public String doPrev()
  {
    int stepId = getCurrentStep();
    if (stepId == 3)
    {
      setSelectedInfo(null);
    }
    return super.doPrev();
  }

  public void processTrainListener(boolean componentValidationInvoked)
  {
    if (isTrainStepImmediate())
    {
      String s = "";
    }
    else
    {
      String s = "";
    }
  }

  public List<SelectItem> getFIList() {
    return this.m_FIList;
  }

  /**
   * Records the names of the chosen family rows and their count; doNext checks the names list, and
   * processSelectedProductFamilies matches families by name.
   */
  public void processPFSelection(SelectionEvent selectionEvent)
  {
    List<String> names = new ArrayList<String>();
    List pfs = getSelectedPFs(selectionEvent);
    for (Iterator iter = pfs.iterator(); iter.hasNext();)
    {
      names.add(((FusionServiceInfo) iter.next()).getTargetName());
    }
    setSelectedPFNames(names);
    setSelectedPF(names.size());
  }

  /**
   * Names of the products ticked in the add dialog, later matched by name in returnFromAddDialog.
   */
  public void processProductSelection(SelectionEvent selectionEvent)
  {
    List<String> ps = new ArrayList<String>();
    List selected = getSelectedObjects(selectionEvent);
    for (Iterator iter = selected.iterator(); iter.hasNext();)
    {
      ps.add(((FusionServiceInfo) iter.next()).getTargetName());
    }
    setSelectedProductNames(ps);
  }

  /**
   * An empty selection only disables the remove button; the previous m_selectedBeacons list is
   * kept.
   */
  public void processBeaconsSelection(SelectionEvent selectionEvent)
  {
    List<FusionServiceBeacon> beacons = new ArrayList<FusionServiceBeacon>();
    List selected = getSelectedObjects(selectionEvent);
    if (selected.size() > 0)
    {
      for (Iterator iter = selected.iterator(); iter.hasNext();)
      {
        beacons.add((FusionServiceBeacon) iter.next());
      }
      setSelectedBeacons(beacons);
      setRemoveBeaconButtonEnabled(true);
    }
    else
    {
      setRemoveBeaconButtonEnabled(false);
    }
  }

  /**
   * setRowKey moves the table's current row to each selected key so getRowData returns that row,
   * leaving the table positioned on the last key. Null keys are skipped, and a null key set gives
   * an empty list.
   */
  static List getSelectedObjects(SelectionEvent selAdfEvent)
  {
    List retu = new ArrayList();
    RichTable table = (RichTable) selAdfEvent.getComponent();
    if (table != null)
    {
      RowKeySet rowKeySet = table.getSelectedRowKeys();
      if (rowKeySet != null)
      {
        Iterator it = rowKeySet.iterator();
        while (it.hasNext())
        {
          Object rowKey = it.next();
          if (rowKey != null)
          {
            table.setRowKey(rowKey);
            Object lPF = table.getRowData();
            retu.add(lPF);
          }
        }
      }
    }

    return retu;
  }

  /**
   * Same walk as getSelectedObjects, but the selected key set is stored in m_PFRowKeys first and
   * read back through its getter.
   */
  private List getSelectedPFs(SelectionEvent selAdfEvent)
  {
    List retu = new ArrayList();
    RichTable table = (RichTable) selAdfEvent.getComponent();
    if (table != null)
    {
      setPFRowKeys(table.getSelectedRowKeys());
      if (getPFRowKeys() != null)
      {
        Iterator it = getPFRowKeys().iterator();
        while (it.hasNext())
        {
          Object rowKey = it.next();
          if (rowKey != null)
          {
            table.setRowKey(rowKey);
            Object lPF = table.getRowData();
            retu.add(lPF);
          }
        }
      }
    }

    return retu;
  }

  /**
   * Tree-table form of getSelectedObjects; rows come in the key set's iteration order, and
   * treeTableListener uses only the first.
   */
  static List getSelectedTreeObjects(SelectionEvent selAdfEvent)
  {
    List retu = new ArrayList();
    UIXTreeTable table = (UIXTreeTable) selAdfEvent.getComponent();
    if (table != null)
    {
      RowKeySet rowKeySet = table.getSelectedRowKeys();
      if (rowKeySet != null)
      {
        Iterator it = rowKeySet.iterator();
        while (it.hasNext())
        {
          Object rowKey = it.next();
          if (rowKey != null)
          {
            table.setRowKey(rowKey);
            Object lPF = table.getRowData();
            retu.add(lPF);
          }
        }
      }
    }

    return retu;
  }

  /**
   * In a chosen family a product is touched unless it is NEW with a non-TEST availability type,
   * and its tests copy that flag. Example: NEW with TEST is touched, NEW with any other type is
   * untouched but later offered by getToAddPSList, and any other mode is touched. Unchosen
   * families are untouched and their products keep their old flags, which later loops skip because
   * they check the family flag first.
   */
  private void processSelectedProductFamilies()
  {
    List<String> selectedPfnames = getSelectedPFNames();

    for (FusionProductFamilyService pfs : this.m_fis.getProductFamilyServices())
    {
      if (selectedPfnames.contains(pfs.getName()))
      {
        pfs.setTouched(true);

        for (FusionProductService ps : pfs.getProductServices())
        {
          boolean touched = !(ps.getMode().equals(Mode.NEW)) || ps.getAvailType().equals(ServiceAvailTypeEnum.TEST);
          ps.setTouched(touched);

          for (FusionServiceTest test : ps.getTests())
          {
            test.setTouched(touched);
          }
        }
      }
      else
      {
        pfs.setTouched(false);
      }
    }
    refreshTreeModel();
  }

  /**
   * Wraps the whole hierarchy as the single root; ChildPropertyTreeModel reads each node's
   * "children" property for its subtree. It is rebuilt after every change so the tree table binds
   * to a fresh model.
   */
  private void refreshTreeModel()
  {
    FusionServiceInfo instance = new FusionServiceInfo(this.m_fis);
    List<FusionServiceInfo> nodes = new ArrayList<FusionServiceInfo>();
    nodes.add(instance);
    this.m_treeModel = new ChildPropertyTreeModel(nodes, "children");
  }

  /**
   * The map is recreated before the query, so after an SQL failure it is empty rather than null,
   * and every lookup yields no platform.
   */
  private void populateBeaconPlatforms()
  {
    this.m_platformMap = new HashMap<String, String>();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      conn = getConnection();
      ps = conn.prepareStatement(BEACON_PLATFORM_QUERY);
      rs = ps.executeQuery();
      while (rs.next())
      {
        String name = rs.getString("target_name");
        String platform = rs.getString("property_value");
        this.m_platformMap.put(name, platform);
      }
    }
    catch (SQLException se)
    {
      TrainBeanFAServiceDiscovery.s_log.error("Failed to retrieve the platform information for the beacons",
                                              se);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }

  /**
   * Add is enabled for family nodes and remove for product nodes. Config is enabled for nodes
   * containing a test: a test node shows its own credentials and its parent product's beacons,
   * while any other node shows blank credentials and its own beacons. An empty selection disables
   * all three buttons but keeps m_selectedInfo.
   */
  public void treeTableListener(SelectionEvent selAdfEvent)
  {
    List selection = getSelectedTreeObjects(selAdfEvent);
    if ((selection != null) && (selection.size() > 0))
    {
      FusionServiceInfo info = (FusionServiceInfo) selection.get(0);
      setSelectedInfo(info);
      setAddButtonEnabled(info.isProductFamilyServiceType());
      setRemoveButtonEnabled(info.isProductServiceType());
      if (info.containsTest())
      {
        setConfigButtonEnabled(true);
        setUsername(info.isTest() ? info.getUsername() : "");
        setPassword(info.isTest() ? info.getPassword() : "");

        List<FusionServiceBeacon> beacons =
          info.isTest() ? getParentProductBeacons() : info.getBeacons();

        if (beacons != null)
        {
          for (FusionServiceBeacon beacon : beacons)
          {
            // Beacons whose name is missing from the platform map get an empty platform string.
            String platform = this.m_platformMap.get(beacon.getName());
            beacon.setPlatform(platform == null ? "" : platform);
          }
        }
        setSelectedBeaconsToAdd(beacons);
      }
      else
      {
        setConfigButtonEnabled(false);
      }
    }
    else
    {
      setAddButtonEnabled(false);
      setRemoveButtonEnabled(false);
      setConfigButtonEnabled(false);
    }
  }

  /**
   * Finds the product that owns the test named by the selected node, searching touched families
   * and products in order. The first match wins, and an empty list comes back if none matches.
   */
  private List<FusionServiceBeacon> getParentProductBeacons()
  {
    for (FusionProductFamilyService pfs : this.m_fis.getProductFamilyServices())
    {
      if (pfs.isTouched())
      {
        for (FusionProductService ps : pfs.getProductServices())
        {
          if (ps.isTouched())
          {
            for (FusionServiceTest test : ps.getTests())
            {
              if (getSelectedInfo().getTargetName().equals(test.getName()))
              {
                return ps.getBeacons();
              }
            }
          }
        }
      }
    }
    return new ArrayList<FusionServiceBeacon>();
  }

  /**
   * Untouches the product named by the selected node and its tests, rebuilds the tree and clears
   * the tree table's selection. The break leaves only the inner loop, so a same-named product in a
   * later touched family is untouched as well.
   */
  public void removeProductService()
  {
    FusionServiceInfo info = getSelectedInfo();
    for (FusionProductFamilyService pfs : this.m_fis.getProductFamilyServices())
    {
      if (pfs.isTouched())
      {
        for (FusionProductService ps : pfs.getProductServices())
        {
          if (ps.getName().equals(info.getTargetName()))
          {
            ps.setTouched(false);
            for (FusionServiceTest test : ps.getTests())
            {
              test.setTouched(false);
            }
            refreshTreeModel();
            setRemoveButtonEnabled(false);
            UIComponent uic = findComponentInRoot("tt1");
            if (uic != null)
            {
              RichTreeTable table = (RichTreeTable) uic;
              table.setSelectedRowKeys(null);
            }
            break;
          }
        }
      }
    }
  }

  private UIComponent findComponentInRoot(String id)
  {
    UIComponent component = null;
    FacesContext facesContext = FacesContext.getCurrentInstance();
    if (facesContext != null)
    {
      UIComponent root = facesContext.getViewRoot();
      component = findComponent(root, id);
    }

    return component;
  }

  /**
   * Depth-first search over facets and children that matches the plain component id, not the
   * client id. If ids repeat, the first match in traversal order wins; null is returned when
   * nothing matches.
   */
  private UIComponent findComponent(UIComponent base, String id)
  {
    if (id.equals(base.getId()))
    {
      return base;
    }

    UIComponent children = null;
    UIComponent result = null;
    Iterator childrens = base.getFacetsAndChildren();
    while (childrens.hasNext() && (result == null))
    {
      children = (UIComponent) childrens.next();
      if (id.equals(children.getId()))
      {
        result = children;
        break;
      }
      result = findComponent(children, id);
      if (result != null)
      {
        break;
      }
    }
    return result;
  }

  /**
   * Rows for the add dialog: untouched products of the selected family that have critical targets.
   * The list is empty when the selected node is not a touched family.
   */
  public List<FusionServiceInfo> getToAddPSList()
  {
    List<FusionServiceInfo> retu = new ArrayList<FusionServiceInfo>();
    FusionServiceInfo info = getSelectedInfo();
    for (FusionProductFamilyService pfs : this.m_fis.getProductFamilyServices())
    {
      if (pfs.isTouched() && pfs.getName().equals(info.getTargetName()))
      {
        for (FusionProductService ps : pfs.getProductServices())
        {
          if (!ps.isTouched() && ps.isCriticalTargetsExist())
          {
            retu.add(new FusionServiceInfo(ps));
          }
        }
      }
    }
    return retu;
  }

  /**
   * On OK, touches the ticked products of the selected family and their tests. Whatever the
   * outcome, the popup table selection is cleared, so the next opening starts empty.
   */
  public void returnFromAddDialog(DialogEvent de)
  {
    if (de.getOutcome() == DialogEvent.Outcome.ok)
    {
      List<String> selected = getSelectedProductNames();
      for (FusionProductFamilyService pfs : this.m_fis.getProductFamilyServices())
      {
        if (getSelectedInfo().getTargetName().equals(pfs.getName()))
        {
          for (FusionProductService ps : pfs.getProductServices())
          {
            if (selected.contains(ps.getName()))
            {
              ps.setTouched(true);
              for (FusionServiceTest test : ps.getTests())
              {
                test.setTouched(true);
              }
            }
          }
        }
      }
      refreshTreeModel();
    }
    UIComponent uic = findComponentInRoot("tpopup1");
    if (uic != null)
    {
      RichTable table = (RichTable) uic;
      table.setSelectedRowKeys(null);
    }
  }

  /**
   * A node containing a test needs a key beacon; without one an error is posted and nothing
   * changes. Otherwise the handler dispatches on target type, and any type other than the three
   * service types is treated as a test.
   */
  public void returnFromConfigDialog(DialogEvent de)
  {
    if (de.getOutcome() == DialogEvent.Outcome.ok)
    {
      if ((getSelectedInfo().containsTest()) && (!isKeyBeaconChosen()))
      {
        String msg = this.m_bundle.getString("KEY_BEACON_ERROR");
        FacesMessage error = new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, msg);
        FacesContext.getCurrentInstance().addMessage(null, error);
      }
      else
      {
        String targetType = getSelectedInfo().getTargetType();
        if (targetType.equals("fusion_apps_instance_service"))
        {
          configureInstanceService();
        }
        else if (targetType.equals("fusion_apps_pf_service"))
        {
          configurePFService();
        }
        else if (targetType.equals("fusion_apps_product_service"))
        {
          configureProductService();
        }
        else
        {
          configureTest();
        }
        refreshTreeModel();
      }
    }
  }

  /**
   * Applies the current beacons and credentials to the instance, to each touched family and to
   * each touched product within them.
   */
  private void configureInstanceService()
  {
    updateTestPropsAndBeaconsToService(this.m_fis);

    for (FusionProductFamilyService pfs : this.m_fis.getProductFamilyServices())
    {
      if (pfs.isTouched())
      {
        updateTestPropsAndBeaconsToService(pfs);
        for (FusionProductService ps : pfs.getProductServices())
        {
          if (ps.isTouched())
          {
            updateTestPropsAndBeaconsToService(ps);
          }
        }
      }
    }
  }

  /**
   * Configures only the family matching the selected node and its touched products, then stops.
   */
  private void configurePFService()
  {
    for (FusionProductFamilyService pfs : this.m_fis.getProductFamilyServices())
    {
      if (getSelectedInfo().getTargetName().equals(pfs.getName()))
      {
        updateTestPropsAndBeaconsToService(pfs);
        for (FusionProductService ps : pfs.getProductServices())
        {
          if (ps.isTouched())
          {
            updateTestPropsAndBeaconsToService(ps);
          }
        }
        return;
      }
    }
  }

  /**
   * Configures the first product in a touched family whose name matches the selected node.
   */
  private void configureProductService()
  {
    for (FusionProductFamilyService pfs : this.m_fis.getProductFamilyServices())
    {
      if (pfs.isTouched())
      {
        for (FusionProductService ps : pfs.getProductServices())
        {
          if (getSelectedInfo().getTargetName().equals(ps.getName()))
          {
            updateTestPropsAndBeaconsToService(ps);
            return;
          }
        }
      }
    }
  }

  /**
   * A service without tests is left unchanged. Otherwise the beacon list is assigned, credentials
   * go to touched tests only, and NOT_MODIFIED becomes MODIFIED for those tests and the service;
   * NEW and MODIFIED stay. Example: a NEW product with one touched NOT_MODIFIED test ends with the
   * product NEW and the test MODIFIED.
   */
  private void updateTestPropsAndBeaconsToService(FusionService ps)
  {
    if (ps.getTests().size() > 0)
    {
      ps.setBeacons(getSelectedBeaconsToAdd());

      for (FusionServiceTest test : ps.getTests())
      {
        if (test.isTouched())
        {
          test.setUserName(getUsername());
          test.setPassword(getPassword());
          if (test.getMode() == Mode.NOT_MODIFIED)
          {
            test.setMode(Mode.MODIFIED);
          }
        }
      }
      if (ps.getMode() == Mode.NOT_MODIFIED)
      {
        ps.setMode(Mode.MODIFIED);
      }
    }
  }

  /**
   * Credentials go on the matched test but beacons on its product, so every test of that product
   * shares them; the method stops at the first match.
   */
  private void configureTest()
  {
    for (FusionProductFamilyService pfs : this.m_fis.getProductFamilyServices())
    {
      if (pfs.isTouched())
      {
        for (FusionProductService ps : pfs.getProductServices())
        {
          if (ps.isTouched())
          {
            for (FusionServiceTest test : ps.getTests())
            {
              if (getSelectedInfo().getTargetName().equals(test.getName()))
              {
                test.setUserName(getUsername());
                test.setPassword(getPassword());

                ps.setBeacons(getSelectedBeaconsToAdd());

                if (test.getMode() == Mode.NOT_MODIFIED)
                {
                  test.setMode(Mode.MODIFIED);
                }
                if (ps.getMode() == Mode.NOT_MODIFIED)
                {
                  ps.setMode(Mode.MODIFIED);
                }
                return;
              }
            }
          }
        }
      }
    }
  }

  /**
   * True as soon as any beacon in the working list is flagged key; an empty list gives false.
   */
  private boolean isKeyBeaconChosen()
  {
    for (FusionServiceBeacon beacon : getSelectedBeaconsToAdd())
    {
      if (beacon.isKey())
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets up a multi-select target selector limited to oracle_beacon targets; the choice comes back
   * through returnFromTargetSelector.
   */
  public void prepareTargetSelector(ActionEvent ae)
  {
    TargetSelectorUIBean targetSelectorUIBean;
    targetSelectorUIBean = new TargetSelectorUIBean();
    List<String> tgtSelTypes = new ArrayList<String>();
    tgtSelTypes.add("oracle_beacon");
    targetSelectorUIBean.setSingleSelect(false);
    targetSelectorUIBean.getSearchBean().setTargetTypes(tgtSelTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(tgtSelTypes);
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }

  /**
   * A null return value means the selector closed without a result. A non-empty selection replaces
   * the working list rather than adding to it, and an empty one leaves it as it is.
   */
  public void returnFromTargetSelector(ReturnEvent re)
  {
    TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
    if (bean == null)
    {
      return;
    }
    List<TargetSelectorTarget> targets = bean.getSelectedTargets();
    if ((targets != null) && (targets.size() > 0))
    {
      List<FusionServiceBeacon> beacons = new ArrayList<FusionServiceBeacon>();
      for (TargetSelectorTarget target : targets)
      {
        FusionServiceBeacon beacon =
          new FusionServiceBeacon(target.getTargetName(), target.getTargetType(),
                                  target.getTargetGUID());

        beacon.setDisplayName(target.getDisplayName());
        String platform = this.m_platformMap.get(beacon.getName());
        beacon.setPlatform(platform == null ? "" : platform);
        beacon.setStatus(target.getCurrentStatus());
        // The first chosen target becomes the key beacon: for three targets the flags are true,
        // false, false.
        beacon.setKey(beacons.size() == 0);
        beacons.add(beacon);
      }
      setSelectedBeaconsToAdd(beacons);
    }
  }

  /**
   * Removes the highlighted beacons from the working list in place; removeAll matches by equals.
   * The button is disabled once the list is empty.
   */
  public void removeBeacons()
  {
    List<FusionServiceBeacon> beaconsToAdd = getSelectedBeaconsToAdd();
    beaconsToAdd.removeAll(getSelectedBeacons());
    setSelectedBeaconsToAdd(beaconsToAdd);
    if (getSelectedBeaconsToAdd().size() == 0)
    {
      setRemoveBeaconButtonEnabled(false);
    }
  }

  /**
   * Each touched family is checked: every touched test must be configured, a product with touched
   * tests needs beacons, a NEW product needs critical system targets in the repository, and at
   * least one product must be touched. The first failure ends the task FAILED with nothing saved.
   */
  public void addTargets()
  {
    ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
    for (FusionProductFamilyService pfs : this.m_fis.getProductFamilyServices())
    {
      boolean atLeastOneProd = false;
      boolean pfHasTests = false;
      if (pfs.isTouched())
      {
        for (FusionProductService ps : pfs.getProductServices())
        {
          boolean productHasTests = false;
          if (ps.isTouched())
          {
            atLeastOneProd = true;
            for (FusionServiceTest test : ps.getTests())
            {
              if (test.isTouched())
              {
                productHasTests = true;
                if (!test.isConfigured())
                {
                  ph.setCurrentMessage(this.m_bundle.getString("TEST_NOT_CONFIG_ERROR"));
                  ph.setValue(0L);
                  ph.setStatus(ProgressHandler.Status.FAILED);
                  return;
                }
              }
            }

            if ((productHasTests) && (ps.getBeacons().size() == 0))
            {
              ph.setCurrentMessage(this.m_bundle.getString("PRODUCT_NO_BEACON_ERROR"));
              ph.setValue(0L);
              ph.setStatus(ProgressHandler.Status.FAILED);
              return;
            }
            // The product name is passed as the first format argument of the bundle message.
            if ((ps.getMode() == Mode.NEW) &&
                (!ServicesUtil.hasCriticalSystemTargetsExists(ps, getConnection())))
            {
              ph.setCurrentMessage(MessageFormat.format(this.m_bundle.getString("PRODUCT_NO_CRITICAL_TARGET_ERROR"),
                                                        new String[] { ps.getName() }));
              ph.setValue(0L);
              ph.setStatus(ProgressHandler.Status.FAILED);
              return;
            }
          }
        }
        if ((pfHasTests) && (pfs.getBeacons().size() == 0))
        {
          ph.setCurrentMessage(this.m_bundle.getString("PF_NO_BEACON_ERROR"));
          ph.setValue(0L);
          ph.setStatus(ProgressHandler.Status.FAILED);
          return;
        }
        if (!atLeastOneProd)
        {
          ph.setCurrentMessage(this.m_bundle.getString("AT_LEAST_ONE_PROD_ERROR"));
          ph.setValue(0L);
          ph.setStatus(ProgressHandler.Status.FAILED);
          return;
        }
      }
    }

    // Reached only after every touched family passes; the whole hierarchy in m_fis is handed to
    // saveFusionInstanceHierarchy.
    try
    {
      ServicesUtil.saveFusionInstanceHierarchy(this.m_fis, getConnection());
      ph.setCurrentMessage(this.m_bundle.getString("FA_SERV_HIER_SAVED"));
      ph.setValue(0L);
      ph.setStatus(ProgressHandler.Status.COMPLETED);
    }
    catch (ServicesException se)
    {
      TrainBeanFAServiceDiscovery.s_log.error("Failed to save the service hierarchy", se);
      ph.setCurrentMessage(se.getLocalizedMessage());
      ph.setValue(0L);
      ph.setStatus(ProgressHandler.Status.FAILED);
    }
  }

  public TreeModel getTreeModel()
  {
    return this.m_treeModel;
  }

  /**
   * Always returns null.
   */
  public Object getResult()
  {
    return null;
  }

  public String getProcessName()
  {
    return this.m_bundle.getString(isUseCaseDiscovery() ? "ADD_FUSION_INSTANCE_SERVICE" :
                                   "REFRESH_FUSION_INSTANCE_SERVICE");
  }

  public void processCancel(ActionEvent actionEvent)
  {
  }

  public void processSubmit(ActionEvent actionEvent)
  {
  }

  public String getStepDNameSelectFI()
  {
    return this.m_bundle.getString("TRAIN_STOP_SELECT_FI");
  }

  public String getStepDNameSelectPF()
  {
    return this.m_bundle.getString("TRAIN_STOP_SELECT_PF");
  }

  public String getStepDNameConfigServ()
  {
    return this.m_bundle.getString("TRAIN_STOP_CONFIG_SERV");
  }

  public String getStepDNameResult()
  {
    return this.m_bundle.getString("TRAIN_STOP_RESULT");
  }

  public String getTargetName()
  {
    return this.m_targetName;
  }

  public void setNewProductServiceName(String m_newProductServiceName)
  {
    this.m_newProductServiceName = m_newProductServiceName;
  }

  public String getNewProductServiceName()
  {
    return this.m_newProductServiceName;
  }

  /**
   * Returns null after logging if the execution context cannot supply a connection.
   */
  private Connection getConnection()
  {
    try
    {
      return EMExecutionContext.getExecutionContext().getConnection();
    }
    catch (SQLException e)
    {
      TrainBeanFAServiceDiscovery.s_log.error("Failed to get the db connection", e);
    }
    return null;
  }

  /**
   * One row per family in m_fis, touched or not; step 1 must have loaded m_fis first.
   */
  public List<FusionServiceInfo> getPFList()
  {
    List<FusionServiceInfo> infos = new ArrayList<FusionServiceInfo>();

    for (FusionProductFamilyService pfs : this.m_fis.getProductFamilyServices())
    {
      infos.add(new FusionServiceInfo(pfs));
    }
    return infos;
  }

  /**
   * Clears any earlier row selection in the add-service popup table.
   */
  public void addServiceListener(ActionEvent ae)
  {
    UIComponent uic = findComponentInRoot("tpopup1");
    if (uic != null)
    {
      RichTable table = (RichTable) uic;
      table.setSelectedRowKeys(null);
    }
  }

  public void setRemoveButtonEnabled(boolean m_removeButtonEnabled) {
    this.m_removeButtonEnabled = m_removeButtonEnabled;
  }

  public boolean isRemoveButtonEnabled() {
    return this.m_removeButtonEnabled;
  }

  public void setSelectedInfo(FusionServiceInfo m_selectedInfo) {
    this.m_selectedInfo = m_selectedInfo;
  }

  public FusionServiceInfo getSelectedInfo() {
    return this.m_selectedInfo;
  }

  public void setAddButtonEnabled(boolean m_addButtonEnabled) {
    this.m_addButtonEnabled = m_addButtonEnabled;
  }

  public boolean isAddButtonEnabled() {
    return this.m_addButtonEnabled;
  }

  public void setSelectedPFNames(List<String> m_selectedPFNames)
  {
    this.m_selectedPFNames = m_selectedPFNames;
  }

  public List<String> getSelectedPFNames() {
    return this.m_selectedPFNames;
  }

  public void setConfigButtonEnabled(boolean m_configButtonEnabled) {
    this.m_configButtonEnabled = m_configButtonEnabled;
  }

  public boolean isConfigButtonEnabled() {
    return this.m_configButtonEnabled;
  }

  public void setUsername(String m_username) {
    this.m_username = m_username;
  }

  public String getUsername() {
    return this.m_username;
  }

  public void setPassword(String m_password) {
    this.m_password = m_password;
  }

  public String getPassword() {
    return this.m_password;
  }

  public void setSelectedBeaconsToAdd(List<FusionServiceBeacon> m_selectedBeacons) {
    this.m_selectedBeaconsToAdd = m_selectedBeacons;
  }

  public List<FusionServiceBeacon> getSelectedBeaconsToAdd() {
    return this.m_selectedBeaconsToAdd;
  }
  public void setSelectedBeacons(List<FusionServiceBeacon> m_selectedBeacons) {
    this.m_selectedBeacons = m_selectedBeacons;
  }

  public List<FusionServiceBeacon> getSelectedBeacons() {
    return this.m_selectedBeacons;
  }

  public void setSelectedFI(String selectedFI) {
    this.selectedFI = selectedFI;
  }

  public String getSelectedFI() {
    return this.selectedFI;
  }

  public void setRemoveBeaconButtonEnabled(boolean m_removeBeaconButtnoEnabled) {
    this.m_removeBeaconButtonEnabled = m_removeBeaconButtnoEnabled;
  }

  public boolean isRemoveBeaconButtonEnabled() {
    return this.m_removeBeaconButtonEnabled;
  }

  public void setSelectedProductNames(List<String> m_selectedProductNames) {
    this.m_selectedProductNames = m_selectedProductNames;
  }

  public List<String> getSelectedProductNames() {
    return this.m_selectedProductNames;
  }

  public boolean isUseCaseDiscovery() {
    return this.m_useCaseDiscovery;
  }

  public void setPFRowKeys(RowKeySet m_PFRowKeys) {
    this.m_PFRowKeys = m_PFRowKeys;
  }

  public RowKeySet getPFRowKeys() {
    return this.m_PFRowKeys;
  }
  /**
   * Step 4 is the result page.
   */
  public boolean getIsResultPage() {
    boolean retu = false;

    if (getCurrentStep() == 4) {
      retu = true;
    }
    return retu;
  }
  public void setFIList(List<SelectItem> m_FIList) {
    this.m_FIList = m_FIList;
  }

  public int getSelectedPF()
  {
    return this.m_selectedPF;
  }

  public void setSelectedPF(int m_selectedPF)
  {
    this.m_selectedPF = m_selectedPF;
  }
}
