/*
 * Finds ready virtualization assembly components in the software library and wraps each as a
 * VtSwlibAssembly, and offers thin helpers that extract or parse OVF descriptors through
 * AssemblyParserUtil. getAssemblies and getExalogicAssemblies build the same AND filter (assembly
 * subtype plus READY status), then add a target-platform filter from getAssemblyFilter, obtained
 * through the factory's assembly manager. The Exalogic list also keeps only components whose OVF
 * descriptor can be fetched and parsed. The methods that search or load components call
 * VtServiceUtil.setSwLibContext before using the library. The two list methods log failures and
 * return null instead of throwing.
 */
package oracle.sysman.vt.service.provisioning.component.impl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.assembly.impl.utils.AssemblyParserUtil;
import oracle.sysman.vt.service.provisioning.component.util.VtSwlibComponentUtil;

public class VtSwlibAssemblyManagerImpl implements VtSwlibAssemblyManager
{
  /**
   * One static logger shared by all instances; list failures go out as SEVERE and entity property
   * failures in isExalogicAssembly as WARNING.
   */
  private static Logger logger = Logger.getLogger(VtSwlibAssemblyManagerImpl.class);

  /**
   * Result is an empty list when nothing matches, but null when the virtualization type is not
   * registered or any step throws, so callers must tell null apart from empty.
   */
  public List<VtSwlibAssembly> getAssemblies()
  {
    // Set before the factory is touched so that every later search runs in the software library
    // context.
    VtServiceUtil.setSwLibContext();
    try
    {
      final ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
      final SearchManager searchManager = componentManagerFactory.getSearchManager();
      // An unregistered type ends the method with null before any filter is built.
      final ComponentType componentType = ComponentType.fromInternalName("Virtualization");
      if(null == componentType)
      {
        return null;
      }

      final List<VtSwlibAssembly> vtAssemblySummaryList = new ArrayList<VtSwlibAssembly>();

      final ComponentSubtype subType = componentType.getSubtypeFromInternalName(VtSwlibComponentType.ASSEMBLY.getValue());
      final StateType statetype = StateType.READY;

      // Single-element list, so the subtype filter admits only the assembly subtype.
      final List subTypeList = new ArrayList(1);
      subTypeList.add(subType);

      final Filter filter1 = searchManager.createSubTypeFilter(subTypeList);

      final List statusTypeList = new ArrayList(1);
      statusTypeList.add(statetype);

      final Filter filter2 = searchManager.createStatusFilter(statusTypeList);

      // A component must pass every filter added here: assembly subtype, READY status and then the
      // platform condition.
      final ANDFilter andFilter = searchManager.createANDFilter();
      andFilter.addFilter(filter1);
      andFilter.addFilter(filter2);

      final VtSwlibAssemblyManager.AssemblyFilterType non_exaFilterType = VtSwlibAssemblyManager.AssemblyFilterType.NONEXALOGIC;
      // The platform filter comes from the assembly manager returned by the factory, not from this
      // instance, so the result depends on what the factory hands back.
      final VtSwlibAssemblyManager assMgr = VtSwlibComponentsManagerFactory.getFactoryInstance()
          .getVtAssemblyManager();

      final Filter non_exalogicFilter = assMgr.getAssemblyFilter(non_exaFilterType);
      andFilter.addFilter(non_exalogicFilter);

      final ComponentSummary[] componentsList = searchManager.search(andFilter, false);
      for(int i = 0; i < componentsList.length; i++)
      {
        final ComponentSummary componentSummary = componentsList[i];
        // Null entries in the search result are skipped, so the list holds only wrapped, non-null
        // summaries.
        if(componentSummary != null)
        {
          final VtSwlibAssembly vtAssemblySummary = new VtSwlibAssemblyImpl(componentSummary);
          vtAssemblySummaryList.add(vtAssemblySummary);
        }
      }
      return vtAssemblySummaryList;
    }
    catch(Exception e)
    {
      logger.log(Level.SEVERE, "Error while retrieving list of assemblies.", e);
    }
    return null;
  }

  /**
   * Same search as getAssemblies but with the EXALOGIC platform filter; it also drops any match
   * whose OVF descriptor is missing, unreadable or parses to null.
   */
  public List<VtSwlibAssembly> getExalogicAssemblies()
  {
    VtServiceUtil.setSwLibContext();
    try
    {
      final ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
      final SearchManager searchManager = componentManagerFactory.getSearchManager();
      final ComponentType componentType = ComponentType.fromInternalName("Virtualization");
      if(null == componentType)
      {
        return null;
      }

      final List<VtSwlibAssembly> vtAssemblySummaryList = new ArrayList<VtSwlibAssembly>();

      final ComponentSubtype subType = componentType.getSubtypeFromInternalName(VtSwlibComponentType.ASSEMBLY.getValue());
      final StateType statetype = StateType.READY;

      final List subTypeList = new ArrayList(1);
      subTypeList.add(subType);

      final Filter filter1 = searchManager.createSubTypeFilter(subTypeList);

      final List statusTypeList = new ArrayList(1);
      statusTypeList.add(statetype);

      final Filter filter2 = searchManager.createStatusFilter(statusTypeList);

      final ANDFilter andFilter = searchManager.createANDFilter();
      andFilter.addFilter(filter1);
      andFilter.addFilter(filter2);

      final VtSwlibAssemblyManager.AssemblyFilterType exaFilterType = VtSwlibAssemblyManager.AssemblyFilterType.EXALOGIC;
      final VtSwlibAssemblyManager assMgr = VtSwlibComponentsManagerFactory.getFactoryInstance()
          .getVtAssemblyManager();

      final Filter exalogicFilter = assMgr.getAssemblyFilter(exaFilterType);
      andFilter.addFilter(exalogicFilter);

      final ComponentSummary[] componentsList = searchManager.search(andFilter, false);
      for(int i = 0; i < componentsList.length; i++)
      {
        final ComponentSummary componentSummary = componentsList[i];
        // Reset for each component; it turns true only when a descriptor is fetched and parses to
        // a non-null Assembly, so a null summary or any parse failure leaves it false.
        boolean hasValidOva = false;
        if(componentSummary != null)
        {
          try
          {
            // Each match costs one descriptor fetch and a full parse, so this list is slower to
            // build than the non-Exalogic one.
            final String ovfData = VtSwlibComponentUtil.getOVFDescriptorFromComponent(componentSummary
                .getUrn());
            if(ovfData != null)
            {
              final Assembly assemblyMetadata = AssemblyParserUtil.parseOVFXML(ovfData);
              if(assemblyMetadata != null)
              {
                hasValidOva = true;
              }
            }
          }
          catch(Exception e)
          {
            // no readable OVF descriptor; the component is skipped
          }
        }

        // Because the flag is false for null summaries, the constructor never receives null here.
        if(hasValidOva)
        {
          final VtSwlibAssembly vtAssemblySummary = new VtSwlibAssemblyImpl(componentSummary);
          vtAssemblySummaryList.add(vtAssemblySummary);
        }
      }
      return vtAssemblySummaryList;
    }
    catch(Exception e)
    {
      logger.log(Level.SEVERE, "Error while retrieving list of assemblies.", e);
    }
    return null;
  }

  /**
   * A null URN throws before any lookup; lookup and URN-parse failures are logged and rethrown as
   * VtServiceException with the URN in the message; an unknown component gives null.
   */
  @Override
  public VtSwlibAssembly getAssembly(String assemblyCompURN) throws VtServiceException
  {
    VtServiceUtil.setSwLibContext();
    Component component = null;

    try
    {
      // Retrieve the component for the given URN
      if(assemblyCompURN == null)
      {
        logger.log(Level.SEVERE, "Assembly Component is not properly defined. URN is null.");
        throw new VtServiceException("Assembly Component is not properly defined. URN is null.", null);
      }
      final ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
      final ComponentManager manager = componentManagerFactory.getComponentManager();

      // URN.fromString raises UrnException for text it cannot parse, which is reported as a
      // malformed URN.
      component = manager.getComponent(URN.fromString(assemblyCompURN));
    }
    catch(ComponentException ce)
    {
      logger.log(Level.SEVERE, "Error while retrieving assembly component with URN:" + assemblyCompURN, ce);
      throw new VtServiceException("Error while retrieving assembly component with URN:"
          + assemblyCompURN, null, ce);
    }
    catch(UrnException urne)
    {
      logger.log(Level.SEVERE, "Malformed URN: " + assemblyCompURN, urne);
      throw new VtServiceException("Malformed URN: " + assemblyCompURN, null, urne);
    }

    // If the manager returns no component the method returns null instead of throwing.
    if(null != component)
    {
      try
      {
        return new VtSwlibAssemblyImpl(component);
      }
      catch(VtServiceException vse)
      {
        throw vse;
      }
    }
    return null;
  }

  /**
   * Any failure during extraction, checked or not, reaches the caller as a VtServiceException
   * carrying the original cause.
   */
  public String getOvfFromOvaInputStream(InputStream inputStream) throws VtServiceException
  {
    String ovfDescriptor = "";
    try
    {
      ovfDescriptor = AssemblyParserUtil.extractOvfAsStringFromOvaInputStream(inputStream);
    }
    catch(Exception e)
    {
      throw new VtServiceException("Error in extracting OVF from given Input Stream", null, e);
    }
    return ovfDescriptor;
  }

  /**
   * EXALOGIC yields a matches filter and NONEXALOGIC a not-matches filter, both on the
   * NAME_TargetPlatform entity property with the text EXALOGIC; any other type, including null,
   * returns a null filter.
   */
  @Override
  public Filter getAssemblyFilter(AssemblyFilterType type) throws VtServiceException
  {
    VtServiceUtil.setSwLibContext();
    try
    {
      final ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
      final SearchManager searchManager = componentManagerFactory.getSearchManager();
      Filter f = null;
      if(type == AssemblyFilterType.EXALOGIC)
      {

        final SearchProperty sp = searchManager
            .createEntityPropertySearchProperty("NAME_TargetPlatform");
        f = searchManager.createMatchesFilter(sp, "EXALOGIC", false);
      }
      else if(type == AssemblyFilterType.NONEXALOGIC)
      {
        final SearchProperty sp = searchManager
            .createEntityPropertySearchProperty("NAME_TargetPlatform");
        f = searchManager.createNotMatchesFilter(sp, "EXALOGIC", false);
      }
      return f;
    }
    catch(Exception e)
    {
      throw new VtServiceException("Error while creating exalogic assembly filter.", null, e);
    }
  }

  /**
   * Loads the full component by URN and returns true only when the initial value of
   * NAME_TargetPlatform equals EXALOGIC ignoring case; an absent property, another value or any
   * exception (logged as a warning) gives false.
   */
  public Boolean isExalogicAssembly(ComponentSummary compSummary) throws VtServiceException
  {
    VtServiceUtil.setSwLibContext();
    try
    {
      final ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
      ComponentManager compManager = componentManagerFactory.getComponentManager();

      URN compUrn = compSummary.getUrn();

      EntityPropertyDictionary epd = compManager.getComponent(compUrn).getEntityPropertyDictionary();
      EntityPropertyType ept = epd.getType("NAME_TargetPlatform");
      if(ept != null)
      {
        // A non-String or null initial value ends in the catch block below, which makes the answer
        // false.
        String value = (String)ept.getInitialValue();
        if(value.equalsIgnoreCase("EXALOGIC"))
        {
          return true;
        }
      }

    }
    catch(Exception e)
    {
      logger.log(Level.WARNING, "Error while retrieving entity property.", e);
      return false;
    }
    return false;
  }

  /**
   * Parses the whole descriptor, then reads the platform from the root node of the parsed
   * assembly.
   */
  public String getTemplateTargetPlatform(String ovfXMLStr) throws VtServiceException
  {
    return AssemblyParserUtil.getTemplateTargetPlatform(AssemblyParserUtil.parseOVFXML(ovfXMLStr)
        .getRootNode());
  }

  /**
   * Delegates to AssemblyParserUtil; the parsed Assembly is returned as-is.
   */
  public Assembly getAssemblyFromOVF(String ovfXMLStr) throws VtServiceException
  {
    return AssemblyParserUtil.parseOVFXML(ovfXMLStr);
  }

  /**
   * Looks up one property of the given product class in an already parsed assembly, delegating to
   * AssemblyParserUtil.
   */
  public String getAssemblyProperty(Assembly assembly, String productClass, String productProperty)
  {
    return AssemblyParserUtil.getAssemblyProperty(assembly, productClass, productProperty);
  }
}
