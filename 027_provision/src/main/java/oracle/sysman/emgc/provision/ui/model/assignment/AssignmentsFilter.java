/*
 * Turns the view option chosen in the assignments page into status filters on a new
 * ProvisioningAssignmentSearchCriteria. The option is set from a resource key through
 * setSelection. selectValue serves the option list and the current option's key to rendering under
 * two fixed keys.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchCriteria;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeFilter;

public class AssignmentsFilter extends AbstractTreeFilter
{
  private final static String VIEW_OPTIONS_KEY = "filterChoices";
  private final static String SELECTED_OPTION_KEY = "selectedValue";

  /**
   * Current view option; the no-argument constructor starts it at the type's default.
   */
  private AssignmentViewOptionType _selectedOption;

  AssignmentsFilter()
  {
    _selectedOption = AssignmentViewOptionType.getDefault();
  }

  AssignmentsFilter(final AssignmentViewOptionType selectedOption)
  {
    _selectedOption = selectedOption;
  }

  AssignmentsFilter(final AssignmentsFilter other)
  {
    _selectedOption = other._selectedOption;
  }

  /**
   * Builds a fresh criteria object on every call. TYPE_ALL sets no status filter and TYPE_PENDING
   * maps to three statuses. Any option not matched below falls back to ASSIGNED plus READY.
   */
  public ProvisioningAssignmentSearchCriteria getSearchCriteria()
  {
    final ProvisioningAssignmentSearchCriteria searchCriteria = new ProvisioningAssignmentSearchCriteria();
    // Other types correspond to ProvisionStatusType enum
    if (!AssignmentViewOptionType.TYPE_ALL.equals(_selectedOption))
    {
      if (AssignmentViewOptionType.TYPE_ASSIGNED.equals(_selectedOption))
      {
        searchCriteria.setStatusTypes(new ProvisionStatusType[] { ProvisionStatusType.ASSIGNED });
      }
      else if (AssignmentViewOptionType.TYPE_PENDING.equals(_selectedOption))
      {
        searchCriteria.setStatusTypes(new ProvisionStatusType[] { ProvisionStatusType.INSTALLING, ProvisionStatusType.RESET,
            ProvisionStatusType.STAGING });
      }
      else if (AssignmentViewOptionType.TYPE_READY.equals(_selectedOption))
      {
        searchCriteria.setStatusTypes(new ProvisionStatusType[] { ProvisionStatusType.READY });
      }
      else if (AssignmentViewOptionType.TYPE_SCHEDULED.equals(_selectedOption))
      {
        searchCriteria.setStatusTypes(new ProvisionStatusType[] { ProvisionStatusType.SCHEDULED });
      }
      else if (AssignmentViewOptionType.TYPE_ERROR.equals(_selectedOption))
      {
        searchCriteria.setStatusTypes(new ProvisionStatusType[] { ProvisionStatusType.ERROR });
      }
      else if (AssignmentViewOptionType.TYPE_PROVISIONED.equals(_selectedOption))
      {
        searchCriteria.setStatusTypes(new ProvisionStatusType[] { ProvisionStatusType.PROVISIONED });
      }
      else if (AssignmentViewOptionType.TYPE_CANCELLED.equals(_selectedOption))
      {
        searchCriteria.setStatusTypes(new ProvisionStatusType[] { ProvisionStatusType.CANCELLED });
      }
      else
      {
        searchCriteria.setStatusTypes(new ProvisionStatusType[] { ProvisionStatusType.ASSIGNED, ProvisionStatusType.READY });
      }
    }
    return searchCriteria;
  }

  /**
   * The incoming value is treated as a resource key and converted with fromRsrcKey.
   */
  public void setSelection(final String optionValue)
  {
    _selectedOption = AssignmentViewOptionType.fromRsrcKey(optionValue);

  }

  @Override
  public Object clone()
  {
    return new AssignmentsFilter(this);
  }

  /**
   * Any key other than the two constants yields null.
   */
  @Override
  public Object selectValue(final RenderingContext rc, final Object key)
  {
    // by default, return null
    Object result = null;
    try
    {
      // return all view options, or the key of the selected option
      if (VIEW_OPTIONS_KEY.equals(key))
      {
        result = AssignmentViewOptionType.getAllOptions();
      }
      else if (SELECTED_OPTION_KEY.equals(key))
      {
        result = _selectedOption.getKey().toString();
      }
    }
    catch (final Exception err)
    {
      // A failure while reading options is written to the rendering context's error log instead of
      // being thrown, and null is returned.
      rc.getErrorLog().logError(err);
    }
    return result;
  }

}
