package oracle.sysman.emgc.provision.ui.model.hardware;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeFilter;

/**
* 
* Filter provision targets in a tree view by this class
*/
public class ProvisionTargetFilter extends AbstractTreeFilter
{
    // ------------------------------------------------------------
    // Member data 
    // ------------------------------------------------------------
    private static final String VIEW_OPTIONS_KEY = "filterChoices";
    /**
     * These are the attribute names the filter choice control reads through selectValue.
     */
    private static final String SELECTED_OPTION_KEY = "selectedValue";

    // targeType - image or suite instance
    private ProvisionTargetType _targetType;

    // Selected view option - All, Available, Provisioned etc.
    private ProvisionTargetViewOptionType _selectedOption;

    /**
     * Constructor that takes the target type to define the
     * type of iTargets in the search
     * 
     * @param targetType Type of iTargets images or suitInstance
     */
    public ProvisionTargetFilter(ProvisionTargetType targetType)
    {
        _targetType = targetType;
        _selectedOption = ProvisionTargetViewOptionType.getDefault();
    }

    /**
     * Constructor that takes the target type to define the
     * type of iTargets in the search
     * 
     * @param targetType Type of iTargets images or suitInstance
     */
    public ProvisionTargetFilter(ProvisionTargetType targetType,
            ProvisionTargetViewOptionType selectedOption)
    {
        _targetType = targetType;
        // selectedOption is stored as given. If it is null, selectValue logs the error and returns
        // null for the selected key.
        _selectedOption = selectedOption;
    }


    /**
     * Copy constructor. Invoked by clone().
     */
    public ProvisionTargetFilter(ProvisionTargetFilter other)
    {
        // This is a shallow copy. The option values are shared constants, so sharing them is fine.
        _targetType = other._targetType;
        _selectedOption = other._selectedOption;
    }

    /**
     * Return the search criteria, specifies the type of targets and the view option
     * selected for querying the provisionTarget Manager
     * 
     * @return search Criteria
     */
    public ProvisionTargetSearchCriteria getSearchCriteria()
    {
        ProvisionTargetSearchCriteria searchCriteria = new ProvisionTargetSearchCriteria();
        searchCriteria.setTargetType(_targetType);
        
        // Only INITIAL, INPROGRESS, PROVISIONED and ERROR narrow the search by status. Any other
        // option, including the default, sets no status types.
        if (ProvisionTargetViewOptionType.INITIAL.equals(_selectedOption))
        {
            searchCriteria.setTargetStatusTypes(new ProvisionTargetStatusType[] {
                    ProvisionTargetStatusType.INITIAL});
        }
        else if (ProvisionTargetViewOptionType.INPROGRESS.equals(_selectedOption))
        {
            searchCriteria.setTargetStatusTypes(new ProvisionTargetStatusType[] {
                    ProvisionTargetStatusType.INPROGRESS});
        }
        else if (ProvisionTargetViewOptionType.PROVISIONED.equals(_selectedOption))
        {
            searchCriteria.setTargetStatusTypes(new ProvisionTargetStatusType[] {
                    ProvisionTargetStatusType.PROVISIONED});
        }
        else if (ProvisionTargetViewOptionType.ERROR.equals(_selectedOption))
        {
            searchCriteria.setTargetStatusTypes(new ProvisionTargetStatusType[] {
                    ProvisionTargetStatusType.ERROR});
        }

        return searchCriteria;
    }

    /**
     * Set the view option selected by the user
     * 
     * @param optionValue the value selecttion
     */
    public void setSelection(String optionValue)
    {
        // This takes the key that selectValue wrote under SELECTED_OPTION_KEY.
        _selectedOption = ProvisionTargetViewOptionType.fromRsrcKey(optionValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone()
    {
        return new ProvisionTargetFilter(this);
    }

    /**
     * Implementation of DataObject interface's select value
     */
    @Override
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;

        try
        {
            if (VIEW_OPTIONS_KEY.equals(key))
            {
                result = ProvisionTargetViewOptionType.getAllOptions();
            }
            else if (SELECTED_OPTION_KEY.equals(key))
            {
                // The key written here is what setSelection later parses back.
                result = _selectedOption.getKey().toString();
            }
        }
        catch (Exception err)
        {
            rc.getErrorLog().logError(err);
        }

        return result;

    }

}
