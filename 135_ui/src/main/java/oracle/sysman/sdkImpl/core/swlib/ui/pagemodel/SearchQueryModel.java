/*
 * Gives ADF's query component a model built from a name-keyed map of descriptors that the caller
 * supplies and a page definition that supplies attributes. create always returns null. delete and
 * update change the shared map and keep each key equal to its descriptor's name. reset restores a
 * SearchQueryDescriptor's definition to its defaults and rebuilds its conjunction. The immutable
 * hint sorts descriptors into system and user lists.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.model.AttributeDescriptor;
import oracle.adf.view.rich.model.ConjunctionCriterion;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.adf.view.rich.model.QueryModel;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.AttributeDef;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.SavedSearchDef;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SearchQueryPageDef.SearchFieldDef;

/**
 *  <B>ADF - QueryModel.</B>
 *  This class represents the model for search queries, attributes of query etc.,
 *  All the methods in this class should be APIs from ADF
 */

public class SearchQueryModel extends QueryModel
{
  
  public SearchQueryModel(Map<String, QueryDescriptor> QDs, SearchQueryPageDef pageDef)
  {
    _qdSet = QDs;
    _pageDef = pageDef;
  }

  /**
   * Wraps each page attribute in a new SearchAttributeDescriptor on every call, so the list
   * returned is never shared.
   */
  @Override
  public List<AttributeDescriptor> getAttributes()
  {
    List<AttributeDef> attributeList = _pageDef.getAttributeDescriptors();
    List<AttributeDescriptor> attrDescList = new ArrayList<AttributeDescriptor>();
    
    for (AttributeDef searchAttrDesc : attributeList)
    {
      AttributeDescriptor attrDesc = new SearchAttributeDescriptor(searchAttrDesc);
      attrDescList.add(attrDesc);
    }
    
    return attrDescList;
  }

  
  @Override
  public QueryDescriptor create(String name, QueryDescriptor qdBase) {
    return null;
  }

  @Override
  public void delete(QueryDescriptor queryDescriptor) {
    Object immutable = queryDescriptor.getUIHints().get("immutable");
    // Deletes only when the hint is present and not TRUE, so descriptors that are read-only or
    // have no immutable hint stay in the map.
    if (immutable != null && !immutable.equals(Boolean.TRUE))
    {
    	_qdSet.remove(queryDescriptor.getName());
    }
  }

  @Override
  public void update(QueryDescriptor queryDescriptor, Map<String, Object> uiHints) {
    if (uiHints != null && !uiHints.isEmpty())
    {
    	//preprocess UI hints to see if name needs to be updated.
    	String newName = (String)uiHints.get("name");
    	String currentName = queryDescriptor.getName();
    	
    	// For a rename, the old key is removed before putAll changes the name and the descriptor
    	// is put back under the new one. For example, renaming "A" to "B" removes "A" and then
    	// adds "B".
    	if (currentName != null && newName != null && newName.trim().length() > 0 && !currentName.equals(newName)) 
    	{
    		getQueries().remove(currentName);
    		queryDescriptor.getUIHints().putAll(uiHints);
    		getQueries().put(queryDescriptor.getName(), queryDescriptor);
    	} else {
    	
    		// A null name hint is ignored by the hint map's put, and a blank one is written and
    		// then replaced with the previous name.
    		queryDescriptor.getUIHints().putAll(uiHints);
    		// A blank name hint does not rename the search.
    		if (currentName != null && newName != null && newName.trim().length() == 0)
    			queryDescriptor.getUIHints().put("name", currentName);
    	}
    }
  }
  
  @Override
  public void reset(QueryDescriptor queryDescriptor) 
  {
    // The descriptor must be a SearchQueryDescriptor, or the cast throws.
    SavedSearchDef savedSearchDef = ((SearchQueryDescriptor)queryDescriptor).getSavedSearchDef();
    
    // Remove removable fields, reset the others
    List<SearchFieldDef> origSearchFieldList = savedSearchDef.getSearchFields();
    
    // Removable fields are collected first and removed after the loop, because removing them
    // during the for-each would throw ConcurrentModificationException.
    List<SearchFieldDef> removableFields = new ArrayList<SearchFieldDef>();
    for (SearchFieldDef searchField : savedSearchDef.getSearchFields()) 
    {
      if (searchField.isRemovable()) 
      {
        removableFields.add(searchField);
      } 
      else 
      {
        searchField.resetValue();
      }
    }

    origSearchFieldList.removeAll(removableFields);
    
    String subtypeName = BasicPropertiesEnum.SUB_TYPE.getName();
    
    // The subtype field is always dropped, then added back with the attribute's default values
    // when there are any.
    savedSearchDef.removeCriterion(subtypeName);
    AttributeDef subtypeAttrDesc = _pageDef.getAttributeDescriptor(subtypeName);
      
    if (subtypeAttrDesc != null  ) 
    {
      
      Object[] dfltValues = subtypeAttrDesc.getListOfDfltValues();
      if (dfltValues != null &&  dfltValues.length > 0)
      {
        Object vals = dfltValues;
        subtypeAttrDesc.setLovValues(dfltValues, false);
        savedSearchDef.addSearchFieldDef(subtypeName, ConjunctionCriterion.Conjunction.AND, vals, null, false, 1);
      }
          
      // Entity-property fields and attribute definitions are kept only when there is exactly one
      // default subtype. For example, {X} keeps them, while {X, Y} or no defaults drops them.
      if (dfltValues == null || dfltValues.length > 1) 
      {
        ((SearchQueryDescriptor)queryDescriptor).removeEntityPropFilter();
        BaseSearch.removeEntityPropAttrDef(_pageDef);
      }
      
      // If that leaves the page with no attributes, the search is forced back to basic mode.
      if (_pageDef.getAttributeDescriptors().size() < 1) 
      {
        ((SearchQueryDescriptor)queryDescriptor).getSavedSearchDef().setMode(QueryDescriptor.QueryMode.BASIC);
        ((SearchQueryDescriptor)queryDescriptor).setConjunctionCriterion();
      }          
    }
  
    savedSearchDef.setSelectedConjunction(savedSearchDef.getDefaultConjunction());
    
    //Reset Conjunction criterion
    SearchQueryDescriptor searchDescriptor = (SearchQueryDescriptor)queryDescriptor;
    // The rebuild comes last so the new conjunction reflects every change made above.
    searchDescriptor.setConjunctionCriterion(new SearchConjunctionCriterion(savedSearchDef));
  }

  public Map<String, QueryDescriptor> getQueries() {
    return _qdSet;
  }

  @Override
  public void setCurrentDescriptor(QueryDescriptor queryDescriptor)  {
	  // Dummy method
  }
  
  /**
   * A descriptor with no immutable hint counts as a system query, and one whose hint is neither
   * TRUE nor FALSE falls into neither list.
   */
  public List<QueryDescriptor> getSystemQueries() {
	  
	  List<QueryDescriptor> queries = new ArrayList<QueryDescriptor>();
	  
	    Map <String, QueryDescriptor> Queries = getQueries();
	    
	    Iterator keys = Queries.keySet().iterator();
	    while (keys != null && keys.hasNext())
	    {
	      Object key = keys.next();
	      QueryDescriptor qd = Queries.get(key);
	      
	      Object queryType = qd.getUIHints().get("immutable");
	      if (queryType == null || queryType.equals(Boolean.TRUE))
	      {
	    	  queries.add(qd);
	      }
	    }
	  
	  return queries;
  }
  
  public List<QueryDescriptor> getUserQueries() {
	  
	  List<QueryDescriptor> queries = new ArrayList<QueryDescriptor>();
	  
	    Map <String, QueryDescriptor> Queries = getQueries();
	    
	    Iterator keys = Queries.keySet().iterator();
	    while (keys != null && keys.hasNext())
	    {
	      Object key = keys.next();
	      QueryDescriptor qd = Queries.get(key);
	      
	      Object queryType = qd.getUIHints().get("immutable");
	      if (queryType != null && queryType.equals(Boolean.FALSE))
	      {
	    	  queries.add(qd);
	      }
	    }
	  
	  return queries;
  }

  
  /* ================
   * == Data Members ==
   * ================*/

    Map<String,QueryDescriptor> _qdSet;
    SearchQueryPageDef _pageDef;

}
