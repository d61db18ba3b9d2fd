/*
 * Wraps one software library component summary as a table row. The constructor copies the summary
 * into display strings localized for the client locale and derives the hidden, create and edit
 * flags from the component's type and subtype. The directory is the only value resolved later, on
 * first read when it was not preset. The summary stays held for URN-based lookups.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.ComponentTypeMetadata;
import oracle.sysman.emSDK.swlib.component.MaturityType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.common.util.TenantUtil;
import oracle.sysman.swlib.impl.component.metadata.TypeMetadataImpl;

/**
 * TableNode represents actual Row in the existing Components table . It has all 
 * the columns of Components table in it. There are row of hierarchy node in the table
 * In Hierarchy Node column need to show the value From Base Node Directory
 * Rest of Column need to have same behavior as it was having in Components Screen
 */
public class TableNode extends Node
{
  private final static Logger s_log = Logger.getLogger("sdkcore.swlib.ui");

  /**
   * Kept for the URN, row key and parent category lookups made after construction.
   */
  ComponentSummary m_compSummry=null;
  
  String  m_displayName=null;
  String  m_desc=null;
  String  m_owner = null;
  String  m_type = null;
  String  m_subType = null;
  String  m_revision = null;
  String  m_status = null;
  String  m_maturity = null;
  String  m_dirName = null;
  MaturityType  m_currentMaturity;
  boolean m_oracleOwned;
  String  m_createTime = null;
  boolean m_editAllowed = false;
  boolean m_createAllowed = false;
  long    m_fileSize = 0; 
  boolean m_hidden;
  String  m_tenantId = null;
  
  public TableNode(ComponentSummary cs)
  {
    m_compSummry = cs;
    Locale locale = NLSUtil.getClientLocale();
    m_displayName = m_compSummry.getDisplayName(locale);
    m_desc = m_compSummry.getDescription(locale);
    m_owner = m_compSummry.getCreator();
    m_type = m_compSummry.getType().getKey().localize(locale);
    // Subtype is optional, and a missing subtype leaves m_subType null.
    m_subType =   (m_compSummry.getSubtype()!=null)?m_compSummry.getSubtype().getKey().localize(locale):null;
    m_revision = m_compSummry.getVersion();
    m_status = m_compSummry.getState().getKey().localize(locale);
    m_maturity = m_compSummry.getMaturity().getKey().localize(locale);
    m_currentMaturity = m_compSummry.getMaturity();
    m_oracleOwned = cs.isOracleOwned();
    // Preset from the category display path. If this is null, getDirectory resolves it from the
    // parent category URN.
    m_dirName = cs.getCategoryDisplayPath();
    Date createdTime = cs.getLastModifiedTime();
    // Formats the last modified time with a medium date and long time style in the client locale.
    // It stays null when the summary has no time.
    if(null != createdTime)
      m_createTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, NLSUtil.getClientLocale()).format(createdTime);
    // A missing total size becomes 0, which getFileSizeString shows as the not-available label.
    Long fileSize = m_compSummry.getTotalSize();
    if(fileSize == null)
      m_fileSize = 0;
    else
      m_fileSize =fileSize.longValue();
    
    setHidden(m_compSummry.getType(), m_compSummry.getSubtype());
    setCreateEditAllowed(m_compSummry.getSubtype());
    m_tenantId = m_compSummry.getTenantId();
  }
  
  private void setCreateEditAllowed(ComponentSubtype cst)
  { 
    m_createAllowed =  SWLibUtil.isCreateAllowedFromUI(cst);
    m_editAllowed   =  SWLibUtil.isEditAllowedFromUI(cst);  
  }

  public boolean isEditAllowed()
  {
    return m_editAllowed;
  }
  
  public boolean isCreateAllowed()
  {
    return m_createAllowed;
  }

  /**
   * The row key is the component URN in string form, so it is unique per component version URN.
   */
  public String getRowKey()
  {
    return (m_compSummry.getUrn().toString());
  }

  @Override
  public URN getUrn()
  {
    return m_compSummry.getUrn();
  }

  public String getOwner()
  {
    Locale locale = NLSUtil.getClientLocale();
    // For Oracle-owned components, returns a localized owner label in place of the recorded
    // creator.
    if (m_oracleOwned)
      return SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ORACLE_OWNER_LBL", locale);
      
    return m_owner;
  }
  
  @Override
  public boolean isOracleOwned()
  {
    return m_oracleOwned;
  }

  public ComponentSummary getComponentSummary()
  {
    return m_compSummry;
  }

  public String getName()
  {
    return m_displayName;
  }

  public String getType()
  {
    return m_type;
  }

  public String getSubtype()
  {
    return m_subType;
  }

  public void setDirectory(String dirName)
  {
    m_dirName = dirName;
  }
   
  public String getDirectory()
  {
    // Resolves the directory lazily after setting the software library context. On failure it logs
    // and returns null, and because m_dirName stays null the lookup is retried on the next call.
    if(m_dirName == null)
    {
      try
      {
        SWLibUtil.setSwlibContext();  
        m_dirName = SWLibUtil.getPathFromUrn(this.m_compSummry.getParentCategoryUrn());
      }
      catch(Exception e)
      {
        s_log.severe("Error in retrieving parent folder.", e);
      }      
    }
    return m_dirName;
  }
  
  public String getRevision()
  {
    return m_revision;
  }

  public String getStatus()
  {
    return m_status;
  }

  public String getMaturity()
  {
    return m_maturity;
  }
  
  public MaturityType getCurrentMaturity()
  {
    return m_currentMaturity;
  }

  @Override
  public String getDescription()
  {
    return m_desc;
  }

  public String getCreateTime()
  {
    return m_createTime;
  }
  
  public String getFileSizeString()
  {
    // Sizes above zero are formatted as bytes, while a size of 0 (also the value for a missing
    // size) returns the localized not-available label.
    if(m_fileSize>0)
      return SWLibUtil.getFormattedBytes(m_fileSize);
    
    return SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "NOT_AVAIL_LBL", NLSUtil.getClientLocale());
 
  }
  
  public long getFileSize()
  {
    return m_fileSize;
  }
  
  public boolean isHidden()
  {
    return m_hidden;
  }

  
  /**
   * The row is hidden when the type metadata or the subtype metadata is a TypeMetadataImpl flagged
   * hidden. If reading metadata throws ComponentException, m_hidden is never assigned and keeps
   * its default of false.
   */
  private void setHidden(ComponentType type, ComponentSubtype subtype) 
  {
    try
    {
      ComponentTypeMetadata ctm = type.getMetadata();
      boolean cthidden = false;
      if (ctm instanceof TypeMetadataImpl) 
        cthidden = ((TypeMetadataImpl)ctm).isHidden();
      
      boolean csthidden = false;
      if (subtype != null) 
      {
        ctm = subtype.getMetadata();
        if (ctm instanceof TypeMetadataImpl) 
          csthidden = ((TypeMetadataImpl)ctm).isHidden();
      }
      m_hidden = cthidden || csthidden;
    } 
    catch (ComponentException e) {} 
  }
  
  @Override
  public String getTenantId()
  {
    return m_tenantId;
  }

  @Override
  public String getDisplayName()
  {
    return m_displayName;
  }

  @Override
  public boolean isEditable()
  {
    // Depends only on ownership, so it is separate from m_editAllowed, which comes from the
    // subtype.
    return !m_oracleOwned;
  }
  
  
  public String getTenantName()
  {
    // Looks up the tenant name on each call rather than caching it.
    return TenantUtil.getTenantNameById(m_tenantId);
  }  

}
