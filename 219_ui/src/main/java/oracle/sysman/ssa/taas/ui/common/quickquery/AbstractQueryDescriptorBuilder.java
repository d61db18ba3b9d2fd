/*
 * Collects search field definitions for a quick-query panel into a map keyed by name, plus a list
 * that keeps the order in which fields were added. QueryDescriptorDirector passes in an empty map
 * and list through setSearchFieldMap. It then calls defineSearchFields, so that a subclass can
 * register fields through the addSearchFieldDef overloads, and reads them back with
 * getSearchFieldsDefList. The map and list belong to the caller and are filled in place.
 */
package oracle.sysman.ssa.taas.ui.common.quickquery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.model.AttributeDescriptor;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

/**
 * Abstract class for Quick Search mode
 */
public abstract class AbstractQueryDescriptorBuilder 
{
   private Map<String, SearchFieldDef> searchFields;
   private List<String> searchFieldsList;
   
   /**
    * Both collections are kept by reference and written to by addSearchFieldDef. The list must be
    * non-null and modifiable whenever a field is added.
    */
   public void setSearchFieldMap( Map<String, SearchFieldDef> searchFields, List<String> searchFieldsList )
   {
     this.searchFields = searchFields;
     this.searchFieldsList = searchFieldsList;
   }
   
   /**
    * Derived class implements this method to add search fields as SearchFieldDef
    */
   public abstract void defineSearchFields();
   
   /**
    * Shortest form: no description, not a list of values, optional and updateable.
    */
   protected SearchFieldDef addSearchFieldDef(String name, 
                                        String label,
                                        Class type, 
                                        AttributeDescriptor.ComponentType componentType )
   {
     return addSearchFieldDef( name, label, null, type, componentType, false, null, null, false, true );
   }
   
  /**
   * Adds list-of-values settings to the shortest form; the field still has no description and is
   * optional and updateable.
   */
  protected SearchFieldDef addSearchFieldDef(String name, 
                                        String label,
                                        Class type, 
                                        AttributeDescriptor.ComponentType componentType,
                                        boolean isLOV,
                                        Object[] lovValues,
                                        String[] lovLabels )
                                        
   {
     return addSearchFieldDef( name, label, null, type, componentType, isLOV, lovValues, lovLabels, false, true );
   }
   
  /**
   * Takes every option except indexing, which is passed as false.
   */
  protected SearchFieldDef addSearchFieldDef(String name, 
                                        String label,
                                        String description,
                                        Class type, 
                                        AttributeDescriptor.ComponentType componentType, 
                                        boolean isLOV,
                                        Object lovValues[],
                                        String[] lovLabels,
                                        boolean isRequired,
                                        boolean isUpdateable)
   {
     return addSearchFieldDef( name, label, description, type, componentType, isLOV, lovValues, lovLabels, isRequired, isUpdateable, false );
   }
   
   /**
    * Returns null and records nothing for a null or empty name. A name already in the map has its
    * entry replaced by the new definition. The name is appended to the ordering list on every call
    * that gets past the name check.
    */
   protected SearchFieldDef addSearchFieldDef(String name, 
                                        String label,
                                        String description,
                                        Class type, 
                                        AttributeDescriptor.ComponentType componentType, 
                                        boolean isLOV,
                                        Object lovValues[],
                                        String[] lovLabels,
                                        boolean isRequired,
                                        boolean isUpdateable,
                                        boolean isIndexed)
{
     if( StringUtil.isNullOrEmpty( name ) )
       return null;
       
     SearchFieldDef searchFieldDef = null;
     
     if( searchFields != null )
     {
       SearchFieldDef foundSdf = searchFields.get( name );
       if( foundSdf != null )
       {
          searchFields.remove( name );
       }
           
       searchFieldDef = new SearchFieldDef( name, label, description, type, componentType, isLOV, lovValues, lovLabels, isRequired, isUpdateable, isIndexed );
       searchFields.put( name, searchFieldDef ); 
       searchFieldsList.add( name );
     }
     else
     {
        // With no map from setSearchFieldMap a private map is created here, but the ordering list
        // must still have been supplied.
        searchFields = new HashMap<String, SearchFieldDef>();
        searchFieldDef = new SearchFieldDef( name, label, description, type, componentType, isLOV, lovValues, lovLabels, isRequired, isUpdateable, isIndexed ); 
        searchFields.put( name, searchFieldDef );
        searchFieldsList.add( name );
     }
     return searchFieldDef;
   }
   
  /**
   * Walks the ordering list and looks each name up in the map, so fields come back in the order
   * they were added. Without a map it returns an immutable empty list.
   */
  public List<SearchFieldDef> getSearchFieldsDefList()
   {
     if( searchFields != null )
     {
       List<SearchFieldDef> sfdList = new ArrayList<SearchFieldDef>();
       Iterator<String> itr = searchFieldsList.iterator();
       while( itr.hasNext() )
       {
         String name = itr.next();
         sfdList.add( searchFields.get( name ) );
       }
       return sfdList;
     }
     else
     {
        return Collections.emptyList();
     }
   }
   
}
