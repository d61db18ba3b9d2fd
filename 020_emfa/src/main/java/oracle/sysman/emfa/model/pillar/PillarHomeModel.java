/*
 * Builds the data behind a pillar home page by querying a topology MBean over an MBean server
 * connection. After construction, initializeData resolves the pillar's display name, the
 * connection and the topology MBean name. It then uses that display name as the argument to fetch
 * the description, database URL, product families, pillars and RDS entries. The connection and
 * bean name it stores are shared state that the private init helpers and getRdsInfo all depend on,
 * so those run only after initialization succeeds. Failures are logged rather than thrown, which
 * leaves the affected fields null or empty for the page.
 */
package oracle.sysman.emfa.model.pillar;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.util.TaxonomyMBeanUtil;
import oracle.sysman.emfa.util.TopologyMBeanNameUtil;

/**
 * Managed Bean for Pillar Home page.
 */
public class PillarHomeModel extends EMASObject
{
  /**
   * Holds the expression key for this bean; the prefix places it in view scope.
   */
  public static final String BEAN_NAME = "viewScope.emfa_model_pillar_PillarHomeModel";

  private static Logger      s_log     = Logger.getLogger(PillarHomeModel.class);

  /**
   * Passed as the second argument of getDeployedDomainFromPillar in initPillarList.
   */
  public static String       TYPE_PILLAR = "Pillar";
  public static String       TYPE_PF = "Product";

  /**
   * Pillar name
   */
  private String             m_pillarName;

  /**
   * Pillar description
   */
  private String             m_pillarDesc;

  /**
   * Pillar URL
   */
  private String             m_pillarUrl;

  /**
   * List of data RDS
   */
  private List<RdsInfo>      m_rdsList;

  /**
   * Selected RDS
   */
  private String             m_selectedRDS = null;
  
  /**
   * Comma-separated product family links built by initProductFamilyList; stays null when no
   * families are returned or the lookup fails.
   */
  String                     m_pfLinkText;
  
  /**
   * Comma-separated pillar links built by initPillarList; stays null when no pillars are returned
   * or the lookup fails.
   */
  String                     m_pillarLinkText;

  /**
   * Set once in initializeData and read by every later MBean call; null if initialization stopped
   * before or at the connection step.
   */
  private MBeanServerConnection m_conn;
  /**
   * Topology MBean that every attribute read and operation in this class targets; null if it could
   * not be resolved.
   */
  private ObjectName            m_topologyBeanName;
  
  /**
   * Constructor
   */
  public PillarHomeModel()
  {
  }

  /**
   * Perform initialization of data.
   */
  @Override
  @PostConstruct
  public void initializeData()
  {
    // Each checked exception from the target lookup and the MBean calls below is logged here.
    // Fields assigned before the failure keep their values, and later steps are skipped.
    try
    {
      TargetManager tgtMgr = TargetManager.getInstance();
      // The display name stored here becomes the string argument of every later topology MBean
      // operation, including the RDS and product family lookups.
      TargetInstance tInst = tgtMgr.getTargetInstance(getTargetName(), getTargetType());
      m_pillarName = tInst.getDisplayName();
      
      m_conn = getMasConn();
      // Returning here leaves the description, URL, link texts and RDS list unset, so getRdsList
      // returns null in this case.
      if (m_conn == null)
      {
        s_log.severe("PillarHomeModel: Error getting MBeanServer Connection");
        return;
      }
      
      try
      {
        // Any exception from resolving the bean name is logged and ends initialization, because
        // every remaining step needs this name.
        m_topologyBeanName = TopologyMBeanNameUtil.getTopologyMBeanObjectName(m_conn);
      }
      catch (Exception e)
      {
        s_log.severe("PillarHomeModel: Error getting topology mbean");
        return;
      }

      // get pillar description
      TabularDataSupport currentPillarInfo = (TabularDataSupport)m_conn.getAttribute(m_topologyBeanName, "CurrentPillarInfo");
      Collection values = currentPillarInfo.values();
      // The helper picks the value of the named attribute out of the table's composite rows.
      m_pillarDesc = TaxonomyMBeanUtil.getCompositeDataAttributeValue(values, "PillarDescription");
      
      // get pillar URL from the database URL
      TabularData[] pillarDBInfo = (TabularData[])m_conn.invoke(m_topologyBeanName, "getPillarDBInfo", new Object[]{m_pillarName}, 
                                                        new String[]{String.class.getName()});
      // Uses only the first table from the returned array; a null or empty result leaves the
      // pillar URL unset.
      if (pillarDBInfo != null && pillarDBInfo.length > 0)
      {
        TabularData pillar = pillarDBInfo[0];
        values = pillar.values();
      
        m_pillarUrl = TaxonomyMBeanUtil.getCompositeDataAttributeValue(values, "DatabaseUrl");
      }
      
      // initialize product family list
      initProductFamilyList();
      
      // initialize pillar list
      initPillarList();
      
      // Always replaces m_rdsList with a new list before querying, so a failure inside leaves an
      // empty list rather than null.
      initRdsInfo();
    }
    catch (TargetException ex)
    {
      s_log.severe("Error getting information about pillar target", ex);
    }
    catch (InstanceNotFoundException e)
    {
      s_log.severe("Error getting information about pillar target", e);
    }
    catch (MBeanException e)
    {
      s_log.severe("Error getting information about pillar target", e);
    }
    catch (IOException e)
    {
      s_log.severe("Error getting information about pillar target", e);
    }
    catch (ReflectionException e)
    {
      s_log.severe("Error getting information about pillar target", e);
    }
    catch (AttributeNotFoundException e)
    {
      s_log.severe("Error getting information about pillar target", e);
    }
  }

  /**
   * Each table from getProductFamiliesFromPillar describes one product family as key/value rows.
   * The method first collects name and domain for every family, then resolves a URL per domain,
   * then joins the links. For example, families A and B give "link(A), link(B)", where link is the
   * helper's formatted string.
   */
  private void initProductFamilyList()
  {
    List<PfInfo> pfList = new ArrayList<PfInfo>();
    
    // get product family list
    try
    {
      TabularData[] productFamilyList = (TabularData[])m_conn.invoke(m_topologyBeanName, "getProductFamiliesFromPillar", 
                                                                  new Object[]{m_pillarName}, new String[]{String.class.getName()});
      // A null result returns before any link text is built, leaving m_pfLinkText as it was.
      if (productFamilyList == null)
        return;
    
      for (TabularData pf : productFamilyList)
      {
        PfInfo pfInfo = new PfInfo();
        Collection values = pf.values();
        
        // Each row is composite data with "key" and "value" items. Only ModuleName and
        // DeployedDomainName are kept. A repeated key overwrites the earlier value.
        Iterator i = values.iterator();
        while (i.hasNext())
        {
          CompositeDataSupport m = (CompositeDataSupport)i.next();
          String key = (String)m.get("key");
          String value = (String)m.get("value");

          if (key.equals("ModuleName"))
            pfInfo.setName(value);
          else if (key.equals("DeployedDomainName"))
            pfInfo.setDeployedDomain(value);
        }

        pfList.add(pfInfo);
      }

      // URLs are resolved in a second pass, with one helper lookup per family based on its
      // deployed domain name.
      for (PfInfo pf : pfList)
      {
        String domainUrl = TaxonomyMBeanUtil.getDomainEMUrl(m_conn, m_topologyBeanName, pf.getDeployedDomain());
        pf.setUrl(domainUrl);
      }

      for (PfInfo pf : pfList)
      {
        // The first link starts the string and later links are appended. Every link is followed by
        // ", ", which is stripped once after the loop.
        if (m_pfLinkText == null)
          m_pfLinkText = TaxonomyMBeanUtil.getFormattedUrlString(pf.getName(), pf.getUrl());
        else
          m_pfLinkText = m_pfLinkText + TaxonomyMBeanUtil.getFormattedUrlString(pf.getName(), pf.getUrl());
        
        m_pfLinkText = m_pfLinkText + ", ";
      }
      
      // take out trailing ", "
      if (m_pfLinkText != null && m_pfLinkText.endsWith(", "))
        m_pfLinkText = m_pfLinkText.substring(0, m_pfLinkText.length()-2);
      
    }
    catch (InstanceNotFoundException e)
    {
      s_log.severe("Error getting product family list for pillar", e);
    }
    catch (MBeanException e)
    {
      s_log.severe("Error getting product family list for pillar", e);
    }
    catch (IOException e)
    {
      s_log.severe("Error getting product family list for pillar", e);
    }
    catch (ReflectionException e)
    {
      s_log.severe("Error getting product family list for pillar", e);
    }
  }
  
  /**
   * Reads the Pillars attribute, whose tables each yield one PillarName. For every name it then
   * invokes getDeployedDomainFromPillar with the pillar type, takes EmHomeUrl from the first
   * returned table as that pillar's URL, and finally joins all pillars into m_pillarLinkText.
   */
  private void initPillarList()
  {
    List<PillarInfo> pList = new ArrayList<PillarInfo>();
    
    // get replicating pillar list
    try
    {
      TabularData[] pillarList = (TabularData[])m_conn.getAttribute(m_topologyBeanName, "Pillars");
      if (pillarList == null)
        return;
    
      
      for (TabularData pillar : pillarList)
      {
        PillarInfo pInfo = new PillarInfo();
        Collection values = pillar.values();
        // Only the name is taken here; the URL is filled by the next loop once all names are
        // collected.
        pInfo.setName(TaxonomyMBeanUtil.getCompositeDataAttributeValue(values, "PillarName"));
        pList.add(pInfo);
      }

      for (PillarInfo pInfo : pList)
      {
        TabularData[] pillarDomainInfo = 
          (TabularData[])m_conn.invoke(m_topologyBeanName, "getDeployedDomainFromPillar", 
                                       new Object[]{pInfo.getName(), TYPE_PILLAR},
                                       new String[]{String.class.getName(), String.class.getName()});
        // Only a null result is checked; in that case the pillar keeps a null URL but still
        // appears in the link text.
        if (pillarDomainInfo != null)
        {
          // Only the first table of the result is read; any further tables are ignored.
          TabularData pillarData = pillarDomainInfo[0];
          Collection values = pillarData.values();
        
          pInfo.setUrl(TaxonomyMBeanUtil.getCompositeDataAttributeValue(values, "EmHomeUrl"));
        }
      }
      
      // Joined the same way as the product family links: each entry is followed by ", " and the
      // trailing separator is removed below.
      for (PillarInfo pInfo : pList)
      {
        if (m_pillarLinkText == null)
          m_pillarLinkText = TaxonomyMBeanUtil.getFormattedUrlString(pInfo.getName(), pInfo.getUrl());
        else
          m_pillarLinkText = m_pillarLinkText + TaxonomyMBeanUtil.getFormattedUrlString(pInfo.getName(), pInfo.getUrl());
        
        m_pillarLinkText = m_pillarLinkText + ", ";
      }
      
      // take out trailing ", "
      if (m_pillarLinkText != null && m_pillarLinkText.endsWith(", "))
        m_pillarLinkText = m_pillarLinkText.substring(0, m_pillarLinkText.length()-2);
      
    }
    catch (InstanceNotFoundException ex)
    {
      s_log.severe("Error getting replicating pillar list for pillar", ex);
    }
    catch (AttributeNotFoundException e)
    {
      s_log.severe("Error getting replicating pillar list for pillar", e);
    }
    catch (MBeanException e)
    {
      s_log.severe("Error getting replicating pillar list for pillar", e);
    }
    catch (IOException e)
    {
      s_log.severe("Error getting replicating pillar list for pillar", e);
    }
    catch (ReflectionException e)
    {
      s_log.severe("Error getting replicating pillar list for pillar", e);
    }
  }
  

  /**
   * Get RDS info for the pillar.
   */
  private void initRdsInfo()
  {
    // Assigned before the MBean call so callers see an empty list, not null, when the call returns
    // null or throws.
    m_rdsList = new ArrayList<RdsInfo>();
    
    try
    {
      // The lookup is keyed by m_pillarName, which holds the target's display name from
      // initializeData.
      TabularData[] rdsList = (TabularData[])m_conn.invoke(m_topologyBeanName, "getRdsInfoByPillarShortName", 
                                                     new Object[]{m_pillarName}, new String[]{String.class.getName()});
      if (rdsList == null)
        return;
    
      for (TabularData rds : rdsList)
      {
        Collection values = rds.values();
        // Empty-string defaults mean a key missing from the rows still gives RdsInfo non-null
        // usage and multi-writer values. Its setters call equals on those values.
        String name = "";
        String desc = "";
        String usage = "";
        String sor = "";
        String multiWriter = "";
        String dsName = "";

        Iterator i = values.iterator();
        while (i.hasNext())
        {
          CompositeDataSupport m = (CompositeDataSupport)i.next();
          String key = (String)m.get("key");
          String value = (String)m.get("value");

          // Acl maps to usage and MultiReadWrite to the multi-writer flag, and these two decide
          // the derived booleans in RdsInfo. Keys not listed are ignored, and a repeated key keeps
          // its last value.
          if (key.equals("Acl"))
            usage = value;
          else if (key.equals("SOR"))
            sor = value;
          else if (key.equals("RdsName"))
            name = value;
          else if (key.equals("Description"))
            desc = value;
          else if (key.equals("DependencySetName"))
            dsName = value;
          else if (key.equals("MultiReadWrite"))
            multiWriter = value;
        }

        // Product and product family are not read from the MBean rows; both are fixed to
        // "Unavailable" for every entry.
        RdsInfo newRds = new RdsInfo(name, desc, usage, sor, multiWriter, "Unavailable", "Unavailable", dsName);
        m_rdsList.add(newRds);
        
      }
    }
    catch (InstanceNotFoundException e)
    {
      s_log.severe("Error getting RDS info for pillar", e);
    }
    catch (MBeanException e)
    {
      s_log.severe("Error getting RDS info for pillar", e);
    }
    catch (IOException e)
    {
      s_log.severe("Error getting RDS info for pillar", e);
    }
    catch (ReflectionException e)
    {
      s_log.severe("Error getting RDS info for pillar", e);
    }
  }

  /**
   * Get rds info for the modal dialog.
   * 
   * @param context
   * @param out
   */
  public void getRdsInfo(FacesContext context, OutputStream out) throws IOException
  {
    // Sends the selected RDS name to getRdsDetails and writes the returned bytes as-is to out; the
    // context parameter is not read. setSelectedRDS must be called first. An IOException from the
    // call or from the write is caught and logged here, so the caller may receive partial or no
    // output without an exception.
    try
    {
      byte[] rdsDetails = (byte[])m_conn.invoke(m_topologyBeanName, "getRdsDetails", 
                                                              new Object[]{m_selectedRDS}, new String[]{String.class.getName()});
      out.write(rdsDetails);
    }
    catch (InstanceNotFoundException e)
    {
      s_log.severe("Error getting RDS details", e);
    }
    catch (MBeanException e)
    {
      s_log.severe("Error getting RDS details", e);
    }
    catch (IOException e)
    {
      s_log.severe("Error getting RDS details", e);
    }
    catch (ReflectionException e)
    {
      s_log.severe("Error getting RDS details", e);
    }
  }

  /**
   * @param pillarName
   *          the pillarName to set
   */
  public void setPillarName(String pillarName)
  {
    m_pillarName = pillarName;
  }

  /**
   * @return the pillarName
   */
  public String getPillarName()
  {
    return m_pillarName;
  }

  /**
   * @param pillarDesc
   *          the pillarDesc to set
   */
  public void setPillarDesc(String pillarDesc)
  {
    m_pillarDesc = pillarDesc;
  }

  /**
   * @return the pillarDesc
   */
  public String getPillarDesc()
  {
    return m_pillarDesc;
  }
  
  /**
   * @param pillarUrl
   *          the pillarUrl to set
   */
  public void setPillarUrl(String pillarUrl)
  {
    m_pillarUrl = pillarUrl;
  }

  /**
   * @return the pillarUrl
   */
  public String getPillarUrl()
  {
    return m_pillarUrl;
  }

  /**
   * @param rdsList
   *          the rdsList to set
   */
  public void setRdsList(List<RdsInfo> rdsList)
  {
    m_rdsList = rdsList;
  }

  /**
   * @return the rdsList
   */
  public List<RdsInfo> getRdsList()
  {
    return m_rdsList;
  }

  /**
   * @param selectedRDS
   *          the selectedRDS to set
   */
  public void setSelectedRDS(String selectedRDS)
  {
    m_selectedRDS = selectedRDS;
  }

  /**
   * @return the selectedRDS
   */
  public String getSelectedRDS()
  {
    return m_selectedRDS;
  }

  public void setPfLinkText(String m_pfLinkText)
  {
    this.m_pfLinkText = m_pfLinkText;
  }

  public String getPfLinkText()
  {
    return m_pfLinkText;
  }

  public void setPillarLinkText(String pillarLinkText) 
  {
    m_pillarLinkText = pillarLinkText;
  }

  public String getPillarLinkText() 
  {
    return m_pillarLinkText;
  }

  /**
   * Holds one product family while initProductFamilyList runs: the name from ModuleName, the
   * deployed domain from DeployedDomainName, and the URL resolved from that domain.
   */
  private class PfInfo
  {
    private String m_name;
    private String m_deployedDomain;
    private String m_url;

    /**
     * @param name
     *          the name to set
     */
    public void setName(String name)
    {
      m_name = name;
    }

    /**
     * @return the name
     */
    public String getName()
    {
      return m_name;
    }

    /**
     * @param deployedDomain
     *          the deployedDomain to set
     */
    public void setDeployedDomain(String deployedDomain)
    {
      m_deployedDomain = deployedDomain;
    }

    /**
     * @return the deployedDomain
     */
    public String getDeployedDomain()
    {
      return m_deployedDomain;
    }

    /**
     * @param url
     *          the url to set
     */
    public void setUrl(String url)
    {
      m_url = url;
    }

    /**
     * @return the url
     */
    public String getUrl()
    {
      return m_url;
    }
  }
  
  /**
   * Holds one pillar's name and EM home URL while initPillarList builds the pillar link text.
   */
  private class PillarInfo
  {
    private String m_name;
    private String m_url;

    /**
     * @param name
     *          the name to set
     */
    public void setName(String name)
    {
      m_name = name;
    }

    /**
     * @return the name
     */
    public String getName()
    {
      return m_name;
    }

    /**
     * @param url
     *          the url to set
     */
    public void setUrl(String url)
    {
      m_url = url;
    }

    /**
     * @return the url
     */
    public String getUrl()
    {
      return m_url;
    }
  }

  /**
   * This class holds the fundamental information about the RDS.
   */
  public class RdsInfo
  {
    private String  m_name;
    private String  m_desc;
    private String  m_usage;
    /**
     * Derived by setUsage and not settable directly; true only when usage is exactly "Read Write".
     */
    private boolean m_readWrite;
    private String  m_sor;
    private String  m_multiWriter;
    /**
     * Derived by setMultiWriter; true only when the multi-writer value is exactly "Y".
     */
    private boolean m_isMultiWriter;
    private String  m_product;
    private String  m_productFamily;
    private String  m_dependencySet;
    
    /**
     * Constructor
     */
    public RdsInfo(String name, String desc, String usage, String sor, String isMultiWriter, String product, String pf, String dsName)
    {
      // Uses setMultiWriter and setUsage instead of plain assignment so the two derived flags are
      // computed. Both of those arguments must be non-null, because the setters call equals on
      // them.
      m_name = name;
      m_desc = desc;
      m_sor = sor;
      setMultiWriter(isMultiWriter);
      setUsage(usage);
      m_product = product;
      m_productFamily = pf;
      m_dependencySet = dsName;
    }

    /**
     * @param name
     *          the m_name to set
     */
    public void setName(String name)
    {
      m_name = name;
    }

    /**
     * @return the m_name
     */
    public String getName()
    {
      return m_name;
    }

    /**
     * @param desc
     *          the m_desc to set
     */
    public void setDesc(String desc)
    {
      m_desc = desc;
    }

    /**
     * @return the m_desc
     */
    public String getDesc()
    {
      return m_desc;
    }

    /**
     * @param usage
     *          the m_usage to set
     */
    public void setUsage(String usage)
    {
      m_usage = usage;
      // Exact, case-sensitive match: "Read Write" sets the flag true, while "read write" or any
      // other value sets it false.
      if (m_usage.equals("Read Write"))
        m_readWrite = true;
      else
        m_readWrite = false;
    }

    /**
     * @return the m_usage
     */
    public String getUsage()
    {
      return m_usage;
    }

    /**
     * @param sor
     *          the m_sor to set
     */
    public void setSor(String sor)
    {
      m_sor = sor;
    }

    /**
     * @return the m_sor
     */
    public String getSor()
    {
      return m_sor;
    }

    /**
     * @param multiWriter
     *          the m_multiWriter to set
     */
    public void setMultiWriter(String multiWriter)
    {
      m_multiWriter = multiWriter;
      // Only "Y" sets the flag; "y", "N" or an empty string all give false.
      if (m_multiWriter.equals("Y"))
        m_isMultiWriter = true;
      else
        m_isMultiWriter = false;
    }

    /**
     * @return the m_multiWriter
     */
    public String getMultiWriter()
    {
      return m_multiWriter;
    }

    /**
     * @param product
     *          the m_product to set
     */
    public void setProduct(String product)
    {
      m_product = product;
    }

    /**
     * @return the m_product
     */
    public String getProduct()
    {
      return m_product;
    }

    /**
     * @param productFamily
     *          the m_productFamily to set
     */
    public void setProductFamily(String productFamily)
    {
      m_productFamily = productFamily;
    }

    /**
     * @return the m_productFamily
     */
    public String getProductFamily()
    {
      return m_productFamily;
    }

    /**
     * @param dependencySet
     *          the m_dependencySet to set
     */
    public void setDependencySet(String dependencySet)
    {
      m_dependencySet = dependencySet;
    }

    /**
     * @return the m_dependencySet
     */
    public String getDependencySet()
    {
      return m_dependencySet;
    }

    /**
     * Reflects the usage value passed to the most recent setUsage call, including the one made by
     * the constructor.
     */
    public boolean isReadWrite()
    {
      return m_readWrite;
    }

    /**
     * Returns the flag computed from the most recent setMultiWriter call, including the one made
     * by the constructor.
     */
    public boolean isIsMultiWriter()
    {
      return m_isMultiWriter;
    }
  }

  
}
