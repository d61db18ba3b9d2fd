/*
 * Lists every virtualization ISO in the library that is in READY state, wrapping each search
 * result as a VtSwlibIsoImpl. It builds a subtype filter and a status filter, joins them with an
 * AND filter, runs one search, and returns the wrapped results, or null on any failure.
 */
package oracle.sysman.vt.service.provisioning.component.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibIso;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibIsoManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

public class VtSwlibIsoManagerImpl implements VtSwlibIsoManager
{

  /**
   * Logger name is given as a string equal to the class's full name.
   */
  private static Logger logger = Logger.getLogger("oracle.sysman.vt.service.provisioning.component.impl"
      + ".VtSwlibIsoManagerImpl");
  
  /**
   * An empty list means no ready ISO matched; null means the virtualization type is not registered
   * or some step threw.
   */
  public List<VtSwlibIso> getIsos()
  {
    try
    {
      final ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
      final SearchManager searchManager = componentManagerFactory.getSearchManager();
      final ComponentType componentType = ComponentType.fromInternalName("Virtualization");
      // The list is created before the type check, but on a missing type the method returns null,
      // not this empty list.
      final List<VtSwlibIso> vtIsoSummaryList = new ArrayList<VtSwlibIso>();
      if(null == componentType)
      {
        return null;
      }

      // The ISO subtype is looked up on the virtualization type, and only that subtype is admitted
      // by the filter below.
      final ComponentSubtype subType = componentType.getSubtypeFromInternalName(VtSwlibComponentType.ISO.getValue());
      
      final List subTypeList = new ArrayList(1);
      subTypeList.add(subType);
      final Filter filter = searchManager.createSubTypeFilter(subTypeList);

      final StateType stateType = StateType.READY;
      final List statusTypeList = new ArrayList(1);
      statusTypeList.add(stateType);
      final Filter filter2 = searchManager.createStatusFilter(statusTypeList);

      final ANDFilter andFilter = searchManager.createANDFilter();
      andFilter.addFilter(filter);
      andFilter.addFilter(filter2);
      final ComponentSummary[] componentsList = searchManager.search(andFilter, false);
      for(int i = 0; i < componentsList.length; i++)
      {
        // Entries are wrapped without a null check; a null entry fails inside the constructor and
        // the outer catch turns the whole call into null.
        final ComponentSummary componentSummary = componentsList[i];
        
        final VtSwlibIso vtIsoSummary = new VtSwlibIsoImpl(componentSummary);
        vtIsoSummaryList.add(vtIsoSummary);
      }
      return vtIsoSummaryList;
    }
    catch(Exception e)
    {
      // The message key is logged with the exception as its cause; the caller sees null.
      logger.log(Level.SEVERE, "EM-02951", e);
    }

    return null;
  }
}
