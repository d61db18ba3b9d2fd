/*
 * Tracks changes to a set of roles without altering the loaded set. setRoles fills the originals,
 * the add dialog's return handler records additions, and the remove button records removals.
 * getRoles combines the three sets, and the table and button bindings are kept so that they can be
 * refreshed after each change.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Class that models the roles UI support, as well as provides
 * controller-level coordination with the roles UI.  One instance
 * of this class can be created for a UI element that supports
 * roles.
 */
public class RoleSupport
{
  protected Set<Role> originals;
  protected Set<Role> additions;
  protected Set<Role> removals;
  protected RichTable roleTableUI;
  protected RichCommandToolbarButton removeRoleUI;

  public RoleSupport()
  {
    originals = new HashSet<Role>();
    additions = new HashSet<Role>();
    removals = new HashSet<Role>();
  }

  public void reset()
  {
    originals.clear();
    additions.clear();
	removals.clear();
  }

  /**
   * Replaces the originals and discards all pending additions and removals.
   */
  public void setRoles(Role[] roles)
  {
    originals.clear();
    additions.clear();
	removals.clear();

    originals.addAll(Arrays.asList(roles));
  }

  /**
   * Computes originals minus removals plus additions, sorted by the TreeSet. For example, with
   * originals {A, B}, removals {B} and additions {C}, the result is [A, C].
   */
  public Role[] getRoles()
  {
    TreeSet<Role> result = new TreeSet<Role>();
    result.addAll(originals);
    result.removeAll(removals);
    result.addAll(additions);

    return result.toArray(new Role[result.size()]);
  }

  public Set<String> getOriginalRoles()
  {
	return convertBeansToString(originals);
  }

  public Set<String> getRoleAdditions()
  {
	return convertBeansToString(additions);
  }

  public Set<String> getRoleRemovals()
  {
	return convertBeansToString(removals);
  }

  /**
   * Uses localized display names, so two roles with the same display name become one entry.
   */
  protected Set<String> convertBeansToString(Set<Role> beans)
  {
	Set<String> set = new HashSet<String>();
	Role bean = null;

	for (Role  obj : beans)
    { 
      bean = obj;
	  set.add(bean.getDisplayName().getLocalizedString());
    }

	return set;
  }

  public SortedSet<String> getRoleNames()
  {
    TreeSet<String> names = new TreeSet<String>();

    for (Role role : getRoles())
      { names.add(role.getDisplayName().getLocalizedString()); }

    return names;
  }

  public void onAddRoles(ActionEvent ae)
  {
  }

  /**
   * Re-adding a role that was removed in this session only cancels that removal; any other
   * selection goes into additions. A null return value means the dialog was cancelled.
   */
  public void rolesAdded(ReturnEvent re)
  {
    @SuppressWarnings("unchecked")
    List<Role> selection = (List<Role>) re.getReturnValue();
	
	// User can cancel out of the dialog; in which case
	// there is nothing to modify.
	if (selection == null)
	  return;

	for (Role selected : selection)
    {
      if (!removals.remove(selected))
         { additions.add(selected); }
	}

	AdfUtil.addPartialTarget(getRoleTableUI());
  }

  /**
   * Removing a role that was added in this session only cancels that addition; any other role is
   * recorded as a removal. The table selection is cleared so that the remove button turns disabled
   * when it is refreshed.
   */
  public void onRemoveRole(ActionEvent actionEvent)
  {
    RichTable rt = getRoleTableUI();
    Object selection = rt.getSelectedRowData();

    if (selection instanceof Role)
    {
      Role role = (Role) selection;

      // Remove role from the modified set
      if (!additions.remove(role))
        { removals.add(role); }

      if (rt != null)
      {
        RowKeySet rks = rt.getSelectedRowKeys();

        if (rks != null)
          rks.clear();
      }
    }

    AdfUtil.addPartialTarget(getRoleTableUI());
    AdfUtil.addPartialTarget(getRemoveRoleUI());
  }

  /**
   * The remove button is enabled only while a row in the role table is selected.
   */
  public boolean isRemoveRoleDisabled()
  {
    return ! SetupViewHelper.isAnyRowSelected(getRoleTableUI());
  }

  /**
   * Refreshes the remove button so that its disabled state is checked again against the new
   * selection.
   */
  public void roleSelectionChange(SelectionEvent se)
  {
    AdfUtil.addPartialTarget(getRemoveRoleUI());
  }

  public void setRemoveRoleUI(RichCommandToolbarButton removeRoleUI)
  {
    this.removeRoleUI = removeRoleUI;
  }

  public RichCommandToolbarButton getRemoveRoleUI()
  {
    return removeRoleUI;
  }

  public void setRoleTableUI(RichTable tableUI)
  {
    this.roleTableUI = tableUI;
  }

  public RichTable getRoleTableUI()
  {
    return roleTableUI;
  }
}
