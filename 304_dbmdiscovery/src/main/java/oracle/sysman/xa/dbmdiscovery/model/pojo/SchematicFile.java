/*
 * Describes where a database machine schematic file sits on a host and how to reach it: the host,
 * the file's directory and name, a credential display string, an emd URL, a target ID and a
 * credential reference. getFullFileName joins the directory and file name into one path.
 * getAttrValues reads a user name and a secret from the referenced credential, choosing attribute
 * names by the credential's type name.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;

public class SchematicFile
{
  /**
   * These are the credential type names that getAttrValues compares against getCredType to decide
   * which attributes to read.
   */
  public static final String SSH_PWD = "HostCreds";
  public static final String SSH_KEY = "HostSSHCreds";

  private String hostName;
  private String fileName;
  private String directory;
  private String credToDisp;
  private String emdUrl;
  private TargetID targetid;

  private EMCredentialReference credRef;

  private static Logger m_log = Logger.getLogger(SchematicFile.class);

  public SchematicFile(String host, String emdurl, String cred)
  {
    init();
    hostName = host;
    credToDisp = cred;
    emdUrl = emdurl;
  }

  /**
   * Delegates to the three-argument constructor, which runs init, and then sets the target ID. The
   * other constructors leave the target ID null.
   */
  public SchematicFile(String host, String emdurl, TargetID targetid, String cred)
  {
    this(host, emdurl, cred);
    this.targetid = targetid;
  }

  /**
   * The host and the emd URL keep the empty strings set by init.
   */
  public SchematicFile(String cred)
  {
    init();
    credToDisp = cred;
  }

  /**
   * The default directory already ends in "/", so getFullFileName adds no extra separator for it.
   */
  private void init()
  {
    hostName = "";
    fileName = "databasemachine.xml";
    directory = "/opt/oracle.SupportTools/onecommand/";
    credToDisp = "";
    emdUrl = "";
  }

  /**
   * Returns an empty string if either part is null or empty. For example, directory "/opt/tools"
   * with "databasemachine.xml" gives "/opt/tools/databasemachine.xml".
   */
  public String getFullFileName()
  {
    if (fileName == null || directory == null || fileName.equals("")
        || directory.equals(""))
    {
      return "";
    }
    else
    {
      if (!directory.endsWith("/"))
      {
        return directory + "/" + fileName;
      }
      else
      {
        return directory + fileName;
      }
    }
  }

  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  public String getHostName()
  {
    return hostName;
  }

  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }

  public String getFileName()
  {
    return fileName;
  }

  public void setDirectory(String directory)
  {
    this.directory = directory;
  }

  public String getDirectory()
  {
    return directory;
  }

  public void setEmdUrl(String emdUrl)
  {
    this.emdUrl = emdUrl;
  }

  public String getEmdUrl()
  {
    return emdUrl;
  }

  public void setTargetID(TargetID targetid)
  {
    this.targetid = targetid;
  }

  public TargetID getTargetID()
  {
    return targetid;
  }

  /**
   * Returns null when no reference is set or when the credential lookup throws. The failure is
   * logged only at fine level.
   */
  public String getCredType()
  {
    if (credRef != null)
    {
      try
      {
        return credRef.getCredential().getCredTypeName();
      }
      catch (EMCredentialException emce)
      {
        m_log
            .fine("Exception occurred while trying to get credType -"
                + emce.getStackTrace());
        return null;
      }
    }
    return null;
  }

  private EMCredential getAgentCred()
  {
    if (credRef != null)
    {
      try
      {
        return credRef.getCredential();
      }
      catch (EMCredentialException emce)
      {
        m_log.fine("Exception occurred while trying to get agentCred -"
            + emce.getStackTrace());
        return null;
      }
    }
    return null;
  }

  /**
   * Always returns an array of length two. Index 0 holds the user name, and index 1 holds the
   * password for HostCreds or the private key for HostSSHCreds. Both slots stay null when there is
   * no credential, the type is neither of these, or the lookup fails. If only the second read
   * fails, index 0 can already be filled. Each getCredType call fetches the credential again
   * through credRef.
   */
  public String[] getAttrValues()
  {
    EMCredential agentCred = getAgentCred();

    String[] attrValues = new String[2];
    if (agentCred != null)
    {
      try
      {
        if (SSH_PWD.equals(getCredType()))
        {
          attrValues[0] = new String(agentCred.getAttributeValue("HostUserName"));
          attrValues[1] = new String(agentCred.getAttributeValue("HostPassword"));
        }
        else if (SSH_KEY.equals(getCredType()))
        {
          attrValues[0] = new String(agentCred.getAttributeValue("USERNAME"));
          attrValues[1] = new String(agentCred.getAttributeValue("SSH_PVT_KEY"));
        }

      }
      catch (EMCredentialException emce)
      {
        m_log.fine("Exception occurred while trying to get cred attribute -"
            + emce.getStackTrace());
      }
    }

    return attrValues;
  }

  public void setCredToDisp(String credToDisp)
  {
    this.credToDisp = credToDisp;
  }

  public String getCredToDisp()
  {
    return credToDisp;
  }

  public void setCredRef(EMCredentialReference credRef)
  {
    this.credRef = credRef;
  }

  public EMCredentialReference getCredRef()
  {
    return credRef;
  }
}
