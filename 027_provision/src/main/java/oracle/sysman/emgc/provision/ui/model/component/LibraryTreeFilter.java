/*
 * Holds the library tree's filter state, a selected view option plus an optional type and subtype,
 * and turns it into ComponentSearchCriteria. setSelection replaces the option from a resource key.
 * The renderer reads state back through selectValue, which answers two keys: the list of all
 * options and the selected option's key.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeFilter;

public class LibraryTreeFilter extends AbstractTreeFilter
{
    /**
     * Keys the renderer passes to selectValue; any other key yields null.
     */
    private static final String VIEW_OPTIONS_KEY = "filterChoices";
    private static final String SELECTED_OPTION_KEY = "selectedValue";
    private ComponentViewOptionType _selectedOption;

    /* Currently selected type and subtype */
    private ComponentType _compType;
    private ComponentSubtype _compSubtype;

    LibraryTreeFilter()
    {
        this(null, null);
    }

    LibraryTreeFilter(ComponentType type, ComponentSubtype subtype)
    {
        _selectedOption = ComponentViewOptionType.getDefault();
        _compType = type;
        _compSubtype = subtype;
    }

    LibraryTreeFilter(LibraryTreeFilter other)
    {
        _selectedOption = other._selectedOption;
        _compType =other._compType;
        _compSubtype = other._compSubtype;
    }

    /**
     * Starts from the selected option's criteria and adds the type and subtype keys only when both
     * are set; a type with no subtype adds neither.
     */
    public ComponentSearchCriteria getSearchCriteria()
    {
        ComponentSearchCriteria criteria = _selectedOption.getSearchCriteria();

        // if an entity is currently selected, use the entity
        // key as the filter
        if (_compType != null  && _compSubtype != null )
        {
            criteria.setType(_compType.getKey().toString());
            criteria.setSubType(_compSubtype.getKey().toString());
        }

        return criteria;
    }

    public void setSelection(String optionValue)
    {
        _selectedOption = ComponentViewOptionType.fromRsrcKey(optionValue);
    }

    @Override
    public Object clone()
    {
        // Copies through the copy constructor, which shares this filter's option, type and subtype
        // references.
        return new LibraryTreeFilter(this);
    }

    @Override
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;
        try
        {
            if (VIEW_OPTIONS_KEY.equals(key))
            {
                result = ComponentViewOptionType.getAllOptions();
            }
            else if (SELECTED_OPTION_KEY.equals(key))
            {
                result = _selectedOption.getKey().toString();
            }
        }
        catch (Exception err)
        {
            // Any failure while reading the options is logged to the rendering context's error
            // log, and null is returned in place of a value.
            rc.getErrorLog().logError(err);
        }

        return result;
    }
}
