/*
 * Builds one display-ready library row from a ComponentSummary by copying its name, description,
 * creator and version, and turning its type, subtype, state and maturity into labels for the
 * client locale. It also formats the last-modified time, resolves the category path, reads the
 * total size and sets a shared flag from access policies. The component-backed constructor fills
 * the fields in a fixed order. Each lookup after the owner flag has its own try, so a failure is
 * logged and leaves that field at its default. getOwner reports "ORACLE" instead of the stored
 * creator whenever the oracle-owned flag is set.
 */
package oracle.sysman.ssa.console.model;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSAServiceHelper;

public class SSAMyLibraryTableNode
{
  private String	m_name;
  private String	m_desc;
  private String	m_owner;
  private String	m_type;
  private String	m_subType;
  private String	m_revision;
  private String	m_status;
  private String	m_maturity;
  private String	m_dirName;
  private boolean	m_oracleOwned;
  private String	m_createTime;
  private long		m_fileSize;
  private boolean	m_exalogic;
  private boolean	m_shared;
  /**
   * Returned by getOwner in place of m_owner when m_oracleOwned is true.
   */
  private final String OWNER_ORACLE = "ORACLE";

  private ComponentSummary m_compSummary;
  private static final Logger s_log = Logger.getLogger(SSAMyLibraryTableNode.class);

  /**
   * Leaves every field at its empty default, including a null m_compSummary, for callers that fill
   * the node through setters.
   */
  public SSAMyLibraryTableNode()
  {
    m_name = null;
    m_desc = null;
    m_owner = null;
    m_type = null;
    m_subType = null;
    m_revision = null;
    m_status = null;
    m_maturity = null;
    m_dirName = null;
    m_oracleOwned = false;
    m_createTime = null;
    m_fileSize = 0L;
    m_exalogic = false;
    m_shared = false;
  }

  /**
   * Any exception from the unguarded getters below is caught by the outer handler. Fields not yet
   * reached keep their defaults, so a partly built node is still returned.
   */
  public SSAMyLibraryTableNode(ComponentSummary compSummary)
  {
	try {
    setCompSummary(compSummary);
    // One locale serves every label and the date format, so all text in a row uses the same
    // language.
    Locale locale = NLSUtil.getClientLocale();
    setName(compSummary.getDisplayName());
    setDesc(compSummary.getDescription());
    setOwner(compSummary.getCreator());
    // A missing type or subtype gives a null label instead of an exception; state and maturity
    // have no such guard.
    setType(compSummary.getType() != null ? compSummary.getType().getDisplayName(locale) : null);
    setSubType(compSummary.getSubtype() != null ? compSummary.getSubtype().getDisplayName(locale) : null);
    setRevision(compSummary.getVersion());
    setStatus(compSummary.getState().getKey().localize(locale));
    setMaturity(compSummary.getMaturity().getKey().localize(locale));
    setOracleOwned(compSummary.isOracleOwned());

    // Declared outside the directory-name block so the shared-flag block can reuse it. If that
    // block fails before assigning it, the later policy lookup throws, is logged, and m_shared
    // stays false.
    ComponentManager compMgr = null;
    try {
      // The last-modified time is what gets stored as the create time. It is formatted with a
      // MEDIUM date and a LONG time style; a null time leaves m_createTime null.
      Date createdTime = compSummary.getLastModifiedTime();
      if(null != createdTime)
      {
        setCreateTime((DateFormat.getDateTimeInstance(
                            DateFormat.MEDIUM, DateFormat.LONG,locale)).format(createdTime));
      }
    } catch (Exception e) {
      s_log.severe("An error occurred while getting the Creation time for the component"+this.getName()+" in SSAMyLibraryTableNode", e);
    }

    try
    {
      compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      URN categoryURN = compSummary.getParentCategoryUrn();
      // The category path comes from the parent category URN, not from the component's own URN.
      m_dirName = compMgr.getCategoryPath(categoryURN,locale);
    } catch (Exception e) {
      s_log.severe("An error occurred while getting the Directory name for the component"+this.getName()+" in SSAMyLibraryTableNode", e);
    }


    try
    {
      Long fileSize = compSummary.getTotalSize();
      // A missing size is shown as 0 rather than left unset.
      if (fileSize == null)
      {
        m_fileSize = 0;
      }
      else
      {
        m_fileSize = fileSize.longValue();
      }
    } catch (Exception e) {
      s_log.severe("An error occurred while getting the File Size for the component"+this.getName()+" in SSAMyLibraryTableNode", e);
    }

//	Determine whether SHARED

    try
    {
      URN compURN = compSummary.getUrn();
      // The component counts as shared as soon as it has at least one access policy; a null or
      // empty array leaves the flag false.
      EMAccessPolicy[] accessPolicyArr = compMgr.getAccessPolicies(compURN);
      if(! SSAServiceHelper.isEmpty(accessPolicyArr) )
      {
        m_shared = true;
      }
    } catch (Exception e) {
      s_log.severe("An error occurred while getting the Is Shared flag for the component"+this.getName()+" in SSAMyLibraryTableNode", e);
    }

	} catch(Exception e) {
		// Outer guard for the code outside the inner blocks. getName() may still be null here if
		// the failure came before setName ran.
		s_log.severe("An error occurred while building the tree node from ComponentSummary for the component"+this.getName()+" in SSAMyLibraryTableNode", e);
     }
  }

  public void setName(final String val)
  {
      m_name = val;
  }

  public String getName()
  {
      return m_name;
  }

  public void setDesc(final String val)
  {
      m_desc = val;
  }

  public String getDesc()
  {
      return m_desc;
  }

  public void setOwner(final String val)
  {
      m_owner = val;
  }

  public String getOwner()
  {
    // The oracle-owned flag takes precedence, so m_owner is only returned for components not owned
    // by Oracle.
    if(isOracleOwned())
    {
       return OWNER_ORACLE;
    }
    else
    {
       return m_owner;
    }

  }

  public void setType(final String val)
  {
      m_type = val;
  }

  public String getType()
  {
      return m_type;
  }

  public void setSubType(final String val)
  {
      m_subType = val;
  }

  public String getSubType()
  {
      return m_subType;
  }

  public void setRevision(final String val)
  {
      m_revision = val;
  }

  public String getRevision()
  {
      return m_revision;
  }

  public void setStatus(final String val)
  {
      m_status = val;
  }

  public String getStatus()
  {
      return m_status;
  }

  public void setMaturity(final String val)
  {
      m_maturity = val;
  }

  public String getMaturity()
  {
      return m_maturity;
  }

  public void setDirName(final String val)
  {
      m_dirName = val;
  }

  public String getDirName()
  {
      return m_dirName;
  }

  public void setOracleOwned(final boolean val)
  {
      m_oracleOwned = val;
  }

  public boolean isOracleOwned()
  {
      return m_oracleOwned;
  }

  public void setCreateTime(final String val)
  {
      m_createTime = val;
  }

  public String getCreateTime()
  {
      return m_createTime;
  }

  public void setFileSize(final long val)
  {
      m_fileSize = val;
  }

  public long getFileSize()
  {
      return m_fileSize;
  }

  public void setExalogic(final boolean val)
  {
      m_exalogic = val;
  }

  public boolean isExalogic()
  {
      return m_exalogic;
  }

  public void setCompSummary(final ComponentSummary val)
  {
      m_compSummary = val;
  }

  public ComponentSummary getCompSummary()
  {
      return m_compSummary;
  }

  public void setShared(final boolean val)
  {
      m_shared = val;
  }

  public boolean isShared()
  {
      return m_shared;
  }

}
