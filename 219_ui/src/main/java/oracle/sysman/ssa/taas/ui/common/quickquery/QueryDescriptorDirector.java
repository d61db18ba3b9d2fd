/*
 * Drives an AbstractQueryDescriptorBuilder to produce a QueryDescriptor. setBuilder must be called
 * before buildDescriptor, and buildDescriptor before getQueryDescriptor.
 */
package oracle.sysman.ssa.taas.ui.common.quickquery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.model.QueryDescriptor;

/**
 * Director for QueryDescriptorImpl
 */
public class QueryDescriptorDirector
{
   private Map<String, SearchFieldDef> searchFields;
   private List<String> searchFieldsNames;
   private AbstractQueryDescriptorBuilder builder;
   private QueryDescriptor queryDescriptor;
   
   public QueryDescriptorDirector()
   {
   }
   
   public void setBuilder( AbstractQueryDescriptorBuilder builder )
   {
      this.builder = builder;
   }
   
   /**
    * Each build starts from a fresh map and list, so fields from an earlier build are not carried
    * over. With no builder set nothing happens, and the previous descriptor, or null, is kept.
    */
   public void buildDescriptor() 
   {
     if( builder != null )
     {
        searchFields = new HashMap<String, SearchFieldDef>();
        searchFieldsNames = new ArrayList<String>();
        builder.setSearchFieldMap( searchFields, searchFieldsNames );
        
        builder.defineSearchFields();
        List<SearchFieldDef> searchFieldList = builder.getSearchFieldsDefList();

        queryDescriptor = new QueryDescriptorImpl( searchFieldList);
     }
   }

   public QueryDescriptor getQueryDescriptor()
   {
     return queryDescriptor;
   }
}
