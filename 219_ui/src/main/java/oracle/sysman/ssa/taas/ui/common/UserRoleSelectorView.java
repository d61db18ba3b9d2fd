/*
 * Backs a page that lists users or roles in a table, lets the user narrow the list with a text
 * query and returns the rows picked when OK is pressed. The list and the select and query types
 * live in UserRoleSelectorViewModel, which is looked up in page flow scope on every access. This
 * bean holds only the query text and the last confirmed selection. processQuery refetches and
 * filters the list, and each selection event repaints the OK button, whose disabled state is
 * recomputed from the table's selected rows. OK and Cancel both clear the table selection after
 * storing or dropping the result.
 */
package oracle.sysman.ssa.taas.ui.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;
import oracle.sysman.ssa.taas.ui.util.MatchUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Managed bean for the user/role selector view
 */
public class UserRoleSelectorView extends AbstractViewBean
{

  private static Logger LOGGER = Logger.getLogger(UserRoleSelectorView.class);

  @Override
  public Logger getLogger()
  {
    return LOGGER;
  }

  /**
   * Ids are joined with colons into the paths that AdfUtil.findComponent resolves: the table sits
   * inside the panel collection, and the OK button sits directly under the page template.
   */
  private static final String PAGE_TEMPLATE_ID = "emT";
  private static final String PANEL_COLLECTION_ID = PAGE_TEMPLATE_ID + ":pUsrRle";
  private static final String USER_ROLE_TABLE_ID = PANEL_COLLECTION_ID + ":tUsrRle";
  private static final String OK_BUTTON_ID = PAGE_TEMPLATE_ID + ":cbOK";

  private static final String QUERY_TYPE_NAME = "name";
  /**
   * Query type value that switches filtering to descriptions; any other value, including null,
   * filters by name.
   */
  private static final String QUERY_TYPE_DESCRIPTION = "description";

  private static final String VIEW_MODEL_BEAN_ID = "pageFlowScope.userRoleSelectorViewModel";

  /**
   * Set only by onOkClickAction to the first entry of selectedPrincipalList, or to null when
   * nothing was selected; Cancel also sets it to null.
   */
  private EMUserRolePrincipal selectedPrincipal;
  private List<EMUserRolePrincipal> selectedPrincipalList;
  private String queryInput;

  public UserRoleSelectorView()
  {
    super();

  }

  public List<EMUserRolePrincipal> getPrincipalList()
  {
    return getViewModel().getPrincipalList();
  }

  public EMUserRolePrincipal getSelectedPrincipal()
  {
    return selectedPrincipal;
  }

  public List<EMUserRolePrincipal> getSelectedPrincipalList()
  {
    return selectedPrincipalList;
  }

  public String getSelectType()
  {
    return getViewModel().getSelectType();
  }

  /**
   * The list is refetched first because the filter below removes entries from the view model's
   * list in place, so a previous search would otherwise shrink the base list. The input is wrapped
   * in percent signs, so adm becomes %adm%, and matched ignoring case. An empty or null input
   * keeps the full list.
   */
  public void processQuery(QueryEvent event) throws AbortProcessingException
  {
    // re-query
    queryAllUserRoleList();

    // query from result returned
    List<EMUserRolePrincipal> prcplList = getViewModel().getPrincipalList();
    if (!StringUtil.isNullOrEmpty(this.queryInput) && (prcplList != null))
    {
      String queryType = getViewModel().getQueryType();
      Iterator<EMUserRolePrincipal> itr = prcplList.iterator();
      while (itr.hasNext())
      {
        EMUserRolePrincipal principal = itr.next();
        // Only an exact match on the description query type compares descriptions; every other
        // case compares names.
        if (QUERY_TYPE_DESCRIPTION.equals(queryType))
        {
          String desc = principal.getPrincipalDescription();
          if (!MatchUtil.isLikeIgnoreCase(desc, "%" + this.queryInput + "%"))
          {
            itr.remove();
          }
        }
        else
        {
          String name = principal.getPrincipalName();
          if (!MatchUtil.isLikeIgnoreCase(name, "%" + this.queryInput + "%"))
          {
            itr.remove();
          }
        }
      }
    }

    // The selection is cleared so that no row picked before the filter stays selected, and the
    // table and OK button are then repainted by partial page rendering.
    deselectUpdateUserRoleTableDisplay();
    updateOkButtonDisplay();
  }

  /**
   * Stores the chosen query type in the view model. New values that are not Strings, including
   * null, are ignored and leave the previous type in place.
   */
  public void valueChangeListener(ValueChangeEvent valueChangeEvent)
  {
    Object newValue = valueChangeEvent.getNewValue();
    if (newValue instanceof String)
    {
      getViewModel().setQueryType((String) newValue);
    }
  }

  public void rowSelected(SelectionEvent selectionEvent)
  {
    updateOkButtonDisplay();
  }

  /**
   * Recomputed on each render: true when the table cannot be found or has no selected row.
   */
  public boolean isOkBtnDisabled()
  {
    List<EMUserRolePrincipal> principalList = getSelectedUserRolesFromTable();
    return (principalList == null || principalList.isEmpty());
  }

  /**
   * Copies the table selection into selectedPrincipalList and takes its first entry as the single
   * selectedPrincipal. It then clears the table's selected row keys.
   */
  public void onOkClickAction(ActionEvent ae)
  {
    selectedPrincipalList = getSelectedUserRolesFromTable();
    if (selectedPrincipalList != null && !selectedPrincipalList.isEmpty())
    {
      selectedPrincipal = selectedPrincipalList.get(0);
    }
    else
    {
      selectedPrincipal = null;
    }
    getUserRoleTable().getSelectedRowKeys().clear();
  }

  public void onCancelClickAction(ActionEvent ae)
  {
    selectedPrincipalList = null;
    selectedPrincipal = null;
    getUserRoleTable().getSelectedRowKeys().clear();
  }

  public void setQueryInput(String queryInput)
  {
    this.queryInput = queryInput;
  }

  public String getQueryInput()
  {
    return this.queryInput;
  }

  private RichTable getUserRoleTable()
  {
    return (RichTable) AdfUtil.findComponent(USER_ROLE_TABLE_ID);
  }

  private void updateUserRoleTableDisplay()
  {
    AdfUtil.addPartialTarget((getUserRoleTable()));
  }

  /**
   * The key set is checked for null before it is cleared, and the table is added as a partial
   * target either way.
   */
  private void deselectUpdateUserRoleTableDisplay()
  {
    if (getUserRoleTable().getSelectedRowKeys() != null)
    {
      getUserRoleTable().getSelectedRowKeys().clear();
    }
    updateUserRoleTableDisplay();
  }

  private void updateOkButtonDisplay()
  {
    AdfUtil.addPartialTarget(AdfUtil.findComponent(OK_BUTTON_ID));
  }

  /**
   * Returns null when the table component is not found. Otherwise it returns a list in the
   * iteration order of the selected key set.
   */
  private List<EMUserRolePrincipal> getSelectedUserRolesFromTable()
  {

    RichTable userRoleTable = getUserRoleTable();
    if (userRoleTable == null)
    {
      return null;
    }

    List<EMUserRolePrincipal> principalList = new ArrayList<EMUserRolePrincipal>();


    Iterator selection = userRoleTable.getSelectedRowKeys().iterator();

    while (selection.hasNext())
    {
      // The current row is moved to each selected key only long enough to read its data and is
      // then put back, so anything that reads the current row is left where it was.
      Object key = selection.next();

      // Save the original current row key

      Object origKey = userRoleTable.getRowKey();

      // Set the row key using the selection key

      userRoleTable.setRowKey(key);

      // Get the row data using the key

      Object obj = userRoleTable.getRowData();

      // Restore the original current row key

      userRoleTable.setRowKey(origKey);

      // Rows whose data is not a principal are skipped.
      if (obj instanceof EMUserRolePrincipal)
      {
        principalList.add((EMUserRolePrincipal) obj);
      }
    }

    return principalList;
  }

  /**
   * On a service failure the error is logged and shown in a popup, and the view model keeps its
   * previous list, which processQuery then goes on to filter.
   */
  private void queryAllUserRoleList()
  {
    try
    {
      getViewModel().queryAllUserRoleList();
    }
    catch (EMUserRoleServiceException e)
    {
      LOGGER.severe("queryAllUserRoleList", e);
      displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"),
                            e.getLocalizedMessage(), e);
    }
  }
  
  /**
   * Resolved from page flow scope on every call rather than cached in this bean.
   */
  private static UserRoleSelectorViewModel getViewModel()
  {
    return (UserRoleSelectorViewModel) AdfUtil.resolveVariable(VIEW_MODEL_BEAN_ID);
  }

}
