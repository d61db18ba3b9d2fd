package oracle.sysman.emas.mwc.ssa.uimodel;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * One row of the component table, built from a software library ComponentSummary. Each derived
 * field is fetched in its own try block so one failing lookup leaves only that field at its
 * default.
 */
public class JavaEECompEntry
{

  private String           m_name           = null;
  private String           m_desc           = null;
  private String           m_owner          = null;
  private String           m_type           = null;
  private String           m_subType        = null;
  private String           m_revision       = null;                                                 // these are the columns in the table
  private String           m_status         = null;
  private String           m_maturity       = null;
  private String           m_dirName        = null;
  private boolean          m_oracleOwned;
  private String           m_createTime     = null;
  private long             m_fileSize       = 0l;
  private boolean          m_shared         = false;
  private ComponentSummary m_compSummary;
  private static final Logger s_log         = Logger.getLogger(JavaEECompEntry.class);

  public JavaEECompEntry()
  {
  }

  /**
   * Constructor which builds the row info in the tree with the ComponentSummary object passed as Argument
   * @param compSummary
   */
  public JavaEECompEntry(ComponentSummary compSummary)
  {
    try
    {
      m_compSummary = compSummary;//setting the value in the JavaEECompEntry Bean to the ComponentSummary Object which is going to carry more info about a particular component if required
      Locale locale = NLSUtil.getClientLocale();
      m_name = compSummary.getDisplayName();
      m_desc = compSummary.getDescription();
      m_owner = compSummary.getCreator();
      // Type and subtype may be absent and become null; state and maturity are not checked, so a
      // null there aborts the rest of construction through the outer catch.
      m_type = compSummary.getType() != null ? compSummary.getType().getKey().localize(locale) : null;
      m_subType = compSummary.getSubtype() != null ? compSummary.getSubtype().getKey().localize(locale) : null;
      m_revision = compSummary.getVersion();
      m_status = compSummary.getState().getKey().localize(locale);
      m_maturity = compSummary.getMaturity().getKey().localize(locale);
      m_oracleOwned = compSummary.isOracleOwned();
      ComponentManager compMgr=null;

      try
      {
        Date createdTime = compSummary.getLastModifiedTime();//getting "Date()" object from the  ComponentSummary Object
        if(null!=createdTime)
        {
          // Medium date and medium time in the client locale; the field stays null when no time is
          // recorded.
          m_createTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, NLSUtil.getClientLocale()).format(createdTime); //formatting the date using the client locale
        }
      }
      catch(Exception e)
      {
        s_log.severe("An error occurred while getting the Creation time for the component"+m_name+" in JavaEECompEntry",e);
      }

      try
      {
        compMgr = ComponentManagerFactory.getInstance().getComponentManager();
        URN categoryURN = compSummary.getParentCategoryUrn();
        m_dirName= compMgr.getCategoryPath(categoryURN, locale); //setting the directory name the path of the directory where the component is located
      }
      catch (Exception e)
      {
        s_log.severe("An error occurred while getting the Directory name for the component"+m_name+" in JavaEECompEntry",e);
      }

      try
      {
        FileSet fs = compSummary.getFileSet();//getting the Fileset object from the Componentsummary Object which contains the size and the filename of the file which is run by the component
        if(fs!=null)
        {
          Iterable<FileEntry> fileEnt = fs.getFileEntries();

          for(FileEntry fe : fileEnt)
          {
            // Sums the sizes of all file entries; an empty or missing file set leaves the size at
            // 0.
            m_fileSize += fe.getSize(); //Total filesize is calculated
          }
        }
      }
      catch (Exception e)
      {
        s_log.severe("An error occurred while getting the File Size for the component"+m_name+" in JavaEECompEntry",e);
      }

      //this section finds out if a component is Shared or not
      try
      {
        URN compURN = compSummary.getUrn(); //getting the URN of the component from the Component Summary object passed as the argument
       
        // compMgr is set in the directory block; if obtaining it failed, this call throws and
        // m_shared stays false.
        EMAccessPolicy[] accessPolicyArr = compMgr.getAccessPolicies(compURN); //if any access policies are applied to the component, it is shared with some other users
        if(accessPolicyArr!=null && accessPolicyArr.length>0)
        {
          // Any access policy at all marks the component shared; none or a failed lookup leaves it
          // unshared.
          m_shared = true; 
        }
      }
      catch (Exception e)
      {
        s_log.severe("An error occurred while getting the Is Shared flag for the component"+m_name+" in JavaEECompEntry",e);
      }
    }
    catch(Exception e)
    {
      s_log.severe("An error occurred while building the tree node from ComponentSummary for the component"+m_name+" in JavaEECompEntry",e);
    }
  }

  /**
   * @param name the m_name to set
   */
  public void setName(String name)
  {
    this.m_name = name;
  }

  /**
   * @return the m_name
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * @param desc the m_desc to set
   */
  public void setDesc(String desc)
  {
    this.m_desc = desc;
  }

  /**
   * @return the m_desc
   */
  public String getDesc()
  {
    return m_desc;
  }

  /**
   * @param owner the m_owner to set
   */
  public void setOwner(String owner)
  {
    this.m_owner = owner;
  }

  /**
   * @return the m_owner
   */
  public String getOwner()
  {
    return m_owner;
  }

  /**
   * @param type the m_type to set
   */
  public void setType(String type)
  {
    this.m_type = type;
  }

  /**
   * @return the m_type
   */
  public String getType()
  {
    return m_type;
  }

  /**
   * @param subType the m_subType to set
   */
  public void setSubType(String subType)
  {
    this.m_subType = subType;
  }

  /**
   * @return the m_subType
   */
  public String getSubType()
  {
    return m_subType;
  }

  /**
   * @param revision the m_revision to set
   */
  public void setRevision(String revision)
  {
    this.m_revision = revision;
  }

  /**
   * @return the m_revision
   */
  public String getRevision()
  {
    return m_revision;
  }

  /**
   * @param status the m_status to set
   */
  public void setStatus(String status)
  {
    this.m_status = status;
  }

  /**
   * @return the m_status
   */
  public String getStatus()
  {
    return m_status;
  }

  /**
   * @param maturity the m_maturity to set
   */
  public void setMaturity(String maturity)
  {
    this.m_maturity = maturity;
  }

  /**
   * @return the m_maturity
   */
  public String getMaturity()
  {
    return m_maturity;
  }

  /**
   * @param dirName the m_dirName to set
   */
  public void setDirName(String dirName)
  {
    this.m_dirName = dirName;
  }

  /**
   * @return the m_dirName
   */
  public String getDirName()
  {
    return m_dirName;
  }

  /**
   * @param oracleOwned the oracleOwned to set
   */
  public void setOracleOwned(boolean oracleOwned)
  {
    this.m_oracleOwned = oracleOwned;
  }

  /**
   * @return the oracleOwned
   */
  public boolean isOracleOwned()
  {
    return m_oracleOwned;
  }

  /**
   * @param createTime the m_createTime to set
   */
  public void setCreateTime(String createTime)
  {
    this.m_createTime = createTime;
  }

  /**
   * @return the m_createTime
   */
  public String getCreateTime()
  {
    return m_createTime;
  }

  /**
   * @param fileSize the m_fileSize to set
   */
  public void setFileSize(long fileSize)
  {
    this.m_fileSize = fileSize;
  }

  /**
   * @return the m_fileSize
   */
  public long getFileSize()
  {
    return m_fileSize;
  }

  /**
   * @param compSummary the m_compSummary to set
   */
  public void setCompSummary(ComponentSummary compSummary)
  {
    this.m_compSummary = compSummary;
  }

  /**
   * @return the m_compSummary
   */
  public ComponentSummary getCompSummary()
  {
    return m_compSummary;
  }

  /**
   * @param m_shared the m_shared to set
   */
  public void setShared(boolean m_shared)
  {
    this.m_shared = m_shared;
  }

  /**
   * @return the m_shared
   */
  public boolean isShared()
  {
    return m_shared;
  }
}
