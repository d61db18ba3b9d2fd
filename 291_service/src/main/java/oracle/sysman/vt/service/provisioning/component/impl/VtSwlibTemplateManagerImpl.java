/*
 * Finds ready virtualization templates in the software library and builds the filter that selects
 * them for saved-template searches. getTemplates builds a subtype and status AND filter, runs the
 * search and wraps each result as a VtSwlibTemplateImpl, reporting failures as null.
 * getSavedSwlibTemplateFilter sets the library context and returns an AND filter with the same two
 * conditions plus a FILE_NAME condition, leaving the search to the caller.
 */
package oracle.sysman.vt.service.provisioning.component.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibTemplate;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibTemplateManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class VtSwlibTemplateManagerImpl implements VtSwlibTemplateManager
{

  /**
   * Logger name is given as a string equal to the class's full name.
   */
  private static Logger logger = Logger.getLogger("oracle.sysman.vt.service.provisioning.component.impl"
      + ".VtSwlibTemplateManagerImpl");

  /**
   * An empty list means no ready template matched; null means the virtualization type is missing
   * or some step threw, logged as SEVERE.
   */
  public List<VtSwlibTemplate> getTemplates()
  {
    try
    {
      final ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
      final SearchManager searchManager = componentManagerFactory.getSearchManager();
      final ComponentType componentType = ComponentType.fromInternalName("Virtualization");

      final List<VtSwlibTemplate> vtTemplateSummaryList = new ArrayList<VtSwlibTemplate>();
      // A missing virtualization type returns null, not the empty list created just above.
      if(null == componentType)
      {
        return null;
      }

      final ComponentSubtype subType = componentType.getSubtypeFromInternalName(VtSwlibComponentType.TEMPLATE.getValue());
      final List subTypeList = new ArrayList(1);
      subTypeList.add(subType);
      final Filter filter = searchManager.createSubTypeFilter(subTypeList);

      final StateType stateType = StateType.READY;
      final List statusTypeList = new ArrayList(1);
      statusTypeList.add(stateType);
      final Filter filter2 = searchManager.createStatusFilter(statusTypeList);

      // Both conditions must hold: template subtype and READY status.
      final ANDFilter andfilter = searchManager.createANDFilter();
      andfilter.addFilter(filter);
      andfilter.addFilter(filter2);

      // One search returns every matching summary at once; its length drives the loop below.
      final ComponentSummary[] componentsList = searchManager.search(andfilter, false);
      for(int i = 0; i < componentsList.length; i++)
      {
        final ComponentSummary componentSummary = componentsList[i];

        // No null check on the entry: a null summary fails in the constructor and the outer catch
        // turns the call into null.
        final VtSwlibTemplate vtTemplateSummary = new VtSwlibTemplateImpl(componentSummary);
        vtTemplateSummaryList.add(vtTemplateSummary);
      }
      return vtTemplateSummaryList;
    }
    catch(Exception e)
    {
      logger.log(Level.SEVERE, "EM-02951", e);
    }

    return null;
  }
  
  /**
   * Returns an AND filter of three conditions for the caller to search with; when the
   * virtualization type is not registered it returns null, and any failure while building is
   * rethrown as VtServiceException with its cause.
   */
  public Filter getSavedSwlibTemplateFilter() throws VtServiceException
  {
    // Context is set before the factory is used, so the filter is built in the software library
    // context.
    VtServiceUtil.setSwLibContext();
    ANDFilter andFilter = null;
    try
    {
      final ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
      final SearchManager searchManager = componentManagerFactory.getSearchManager();
      final ComponentType componentType = ComponentType.fromInternalName("Virtualization");
      // Only a registered type gets a filter; otherwise andFilter keeps its null start value and
      // that is returned.
      if(null != componentType)
      {
          final ComponentSubtype subType = componentType.getSubtypeFromInternalName(VtSwlibComponentType.TEMPLATE.getValue());
          final List subTypeList = new ArrayList(1);
          subTypeList.add(subType);
          final Filter subTypeFilter = searchManager.createSubTypeFilter(subTypeList);

          final StateType stateType = StateType.READY;
          final List statusTypeList = new ArrayList(1);
          statusTypeList.add(stateType);
          final Filter statusTypeFilter = searchManager.createStatusFilter(statusTypeList);
          
          // A third condition on the basic FILE_NAME property joins the subtype and status
          // conditions.
          final SearchProperty sp = searchManager.createSearchProperty(BasicPropertiesEnum.FILE_NAME);
          final Filter filesetFilter = searchManager.createMatchesFilter(sp, "", false);

          // The AND filter is built only after all three parts exist, so a failure while creating
          // any part leaves nothing half-built for the caller.
          andFilter = searchManager.createANDFilter();
          andFilter.addFilter(subTypeFilter);
          andFilter.addFilter(statusTypeFilter);
          andFilter.addFilter(filesetFilter);
      }  
      return andFilter;
    }
    catch(Exception e)
    {
      throw new VtServiceException("Error while creating template filter.", null, e);
    }
  }
}
