/*
 * Adapts a saved search definition to ADF's filterable query descriptor. Each method that changes
 * criteria edits the definition first and then rebuilds the SearchConjunctionCriterion from it, so
 * the criterion tree is derived state that must be rebuilt after any direct change to the
 * definition. UI hints are a live map whose get and put read and write the definition's fields
 * rather than stored copies. The current criterion is taken from the first conjunction built, and
 * later rebuilds leave it unchanged.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.view.rich.model.AttributeCriterion;
import oracle.adf.view.rich.model.ConjunctionCriterion;
import oracle.adf.view.rich.model.Criterion;
import oracle.adf.view.rich.model.FilterableQueryDescriptor;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.AttributeDef;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.SavedSearchDef;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.SearchFieldDef;

public class SearchQueryDescriptor extends FilterableQueryDescriptor
{
	/**
	 * Adds a field holding the given value and rebuilds the conjunction; unlike the
	 * single-argument overload, it does not check whether a field with this name already exists.
	 */
	public void addCriterion(String name, Object object, int desc) {
		_savedSearchDef.addSearchFieldDef(name, null, object, null, false, desc);
		_conjunctionCriterion = new SearchConjunctionCriterion(_savedSearchDef);
	}
	
	/**
	 * Returns with no change if a field for this attribute already exists, so repeated calls add
	 * at most one field. The attribute lookup uses the page definition, which only the
	 * two-argument constructor supplies.
	 */
	public void addCriterion(String name) {
		List<SearchFieldDef> searchFields = _savedSearchDef.getSearchFields();
		for (SearchFieldDef fd : searchFields) {
			String fdname = fd.getAttributeDef().getName();
			if(fdname.equals(name)) {
				return;
			}
		}
		AttributeDef attrDef = _pageDef.getAttributeDescriptor(name);
		// Entity-property attributes are added through their own method so that
		// removeEntityPropFilter can drop them as a group later.
		if (attrDef.isEntityPropAttrDef()) {
			_savedSearchDef.addEntityPropSearchFieldDef(name, null, null, null, true, -1);
		} else {
			_savedSearchDef.addSearchFieldDef(name, null, null, null, true);
		}
		_conjunctionCriterion = new SearchConjunctionCriterion(_savedSearchDef);
	}
	
	public void removeEntityPropFilter() {
		_savedSearchDef.removeEntityPropSearchFieldDefs();
		_conjunctionCriterion = new SearchConjunctionCriterion(_savedSearchDef);
	}
	
	/**
	 * Rebuilds the conjunction after callers have edited the definition directly, as the model's
	 * reset does.
	 */
	public void setConjunctionCriterion() {
		_conjunctionCriterion = new SearchConjunctionCriterion(_savedSearchDef);
	}
	
	public SearchQueryDescriptor(SavedSearchDef savedSearchDef) 
	{
		this(savedSearchDef, null);
	}

	/* ================
	 * == Constructor ==
	 * ================*/

	public SearchQueryDescriptor(SavedSearchDef savedSearchDef, SearchQueryPageDef pageDef)
	{
		
		_pageDef = pageDef;
		_savedSearchDef = savedSearchDef;
		
		// The current criterion is the first entry of the new conjunction, so the definition must
		// yield at least one criterion or get(0) throws.
		_conjunctionCriterion = new SearchConjunctionCriterion(savedSearchDef);
		_currentC = (AttributeCriterion)_conjunctionCriterion.getCriterionList().get(0);
		// get maps each known hint key to a definition getter and returns null for unknown keys.
		// Because entrySet is empty, size, iteration and containsKey see no entries, while
		// AbstractMap.putAll still works because it calls put for each entry of its argument.
		_uiHintMap = new AbstractMap()
		{

			
			public Object get(Object key)
			{
				if (key.equals("autoExecute"))
					return _savedSearchDef.isAutoExecute();
				else if (key.equals("mode"))
					return _savedSearchDef.getMode();
				else if (key.equals("name"))
					return _savedSearchDef.getName();
				else if (key.equals("saveResultsLayout"))
					return _savedSearchDef.isSaveResultsLayout();
				else if (key.equals("showInList"))
					return _savedSearchDef.isShowInList();
				else if (key.equals("immutable"))
					return _savedSearchDef.isReadOnly();
				else if (key.equals("resultsComponentId"))
					return _savedSearchDef.getResultsId();
				else if (key.equals("default"))
					return _savedSearchDef.isDefault();
				else
					return null;
			}

			
			public Object put(Object key, Object value)
			{
				// A null value never clears a hint that currently has a value; the existing value
				// is returned instead.
				if (value == null && get(key) != null)
					return get(key);

				// A mode value that is not a QueryMode falls through to the boolean parsing and
				// then matches no branch, so it returns null without changing anything.
				if (key.equals("name"))
				{
					_savedSearchDef.setName((String)value);
					return _savedSearchDef.getName();
				}
				else if (key.equals("mode") && value instanceof QueryDescriptor.QueryMode)
				{
					_savedSearchDef.setMode((QueryDescriptor.QueryMode)value);
					return _savedSearchDef.getMode();
				}
				else if (key.equals("resultsComponentId"))
				{
					_savedSearchDef.setResultsId((String)value);
					return _savedSearchDef.getResultsId();
				}

				// handle string values
				boolean b = value instanceof String ? Boolean.parseBoolean((String)value) : Boolean.TRUE.equals(value);

				// Boolean hints become true only for Boolean.TRUE or a string equal to "true" in
				// any case; "yes" or 1 set false.
				if (key.equals("autoExecute"))
				{
					_savedSearchDef.setAutoExecute(b);
					return _savedSearchDef.isAutoExecute();
				}
				else if (key.equals("saveResultsLayout"))
				{
					_savedSearchDef.setSaveResultsLayout(b);
					return _savedSearchDef.isSaveResultsLayout();
				}
				else if (key.equals("showInList"))
				{
					_savedSearchDef.setShowInList(b);
					return _savedSearchDef.isShowInList();
				}
				else if (key.equals("immutable"))
				{
					_savedSearchDef.setReadOnly(b);
					return _savedSearchDef.isReadOnly();
				}
				else if (key.equals("default"))
				{
					_savedSearchDef.setDefault(b);
					return _savedSearchDef.isDefault();
				}
				else
					return null;
			}

			
			public Set entrySet()
			{
				return Collections.EMPTY_SET;
			}
		};
	}
	
	/**
	 * Change the mode of this search query descriptor
	 * 
	 * @param mode
	 *          mode must be either basic mode or advanced mode
	 */
	public void changeMode(QueryMode mode)
	{
		// Goes through the hint map, so a null mode leaves the current mode unchanged.
		getUIHints().put("mode", mode);
	}
	
	/**
	 * 
	 * @return search definition
	 */
	public SearchQueryPageDef.SavedSearchDef getSavedSearchDef() {
		
		return _savedSearchDef;
		
	}
	
	public boolean isAdvancedMode()
	{
		return _savedSearchDef.getMode() == QueryMode.ADVANCED;
	}
	
	
	
	public ConjunctionCriterion getConjunctionCriterion()
	{
		return _conjunctionCriterion;
	}
	
	public void setConjunctionCriterion(ConjunctionCriterion criterion)
	{
		_conjunctionCriterion = criterion;
	}
	
	
	public String getName()
	{
		return _savedSearchDef.getName();
	}
	
	public void removeCriterion(Criterion criterion) 
	{
		// AttributeCriterion instances that are not SearchAttributeCriterion fail the cast with
		// ClassCastException, and so does a conjunction that was replaced through
		// setConjunctionCriterion with a different type. Null or any other criterion type throws
		// UnsupportedOperationException.
		if (criterion != null && criterion instanceof AttributeCriterion) 
		{
			SearchAttributeCriterion attrCriterion = (SearchAttributeCriterion)criterion;
			SearchConjunctionCriterion searchConj = (SearchConjunctionCriterion)_conjunctionCriterion;
			searchConj.removeCriterion(attrCriterion);
		} else 	{
			throw new UnsupportedOperationException();
		}
	}
	
	/**
	 * The definition is edited first because the conjunction is rebuilt from it.
	 */
	public void removeCriterion(String name) 
	{
		//remove from saved search def first
		_savedSearchDef.removeCriterion(name);
		
		//re-create the conjunction criterion
		_conjunctionCriterion = new SearchConjunctionCriterion(_savedSearchDef);
	}
		

	@Override
	public Map<String, Object> getUIHints()
	{
		return _uiHintMap;
	}

	/**
	 * After a rebuild, this can still return a criterion from an earlier conjunction until
	 * setCurrentCriterion is called.
	 */
	@Override
	public AttributeCriterion getCurrentCriterion()
	{
		return _currentC;
	}
	
	public void setCurrentCriterion(AttributeCriterion attrCriterion) 
	{
		_currentC = attrCriterion;
	}
	
	public Map<String, Object> getFilterCriteria() {
		return _filterCriteria;
	}
	
	public void setFilterCriteria(Map<String, Object> filterCriteria) {
		_filterCriteria = filterCriteria;
	}
	
	/* ================
	 * == Data Members ==
	 * ================*/
	
	private SavedSearchDef _savedSearchDef;
	private SearchQueryPageDef _pageDef;
	private Map<String, Object> _uiHintMap;
	private ConjunctionCriterion _conjunctionCriterion;
	private AttributeCriterion _currentC;
	/**
	 * Package-private and null until setFilterCriteria is called.
	 */
	Map<String, Object> _filterCriteria;
}
