/*
 * Holds one snapshot as plain strings: name, description, creation date, state, URN, internal path
 * and submission GUID. fetchProfiles fills it, and restore and delete read it back.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov;

/**
 * The class ThinProvBackupRestoreBean provides the necessary bean structure for 
 * extracting the relevant data while doing the back-up and restore part in the 
 * service templates workflow.
 *
*/
public class ThinProvBackupRestoreBean
{
  private String m_name;
  private String m_desc;
  /**
   * Set only for profiles whose sub-component is in backup mode; otherwise it stays null.
   */
  private String m_creationDate;
  /**
   * Holds the component state text; restore refuses INCOMPLETE.
   */
  private String m_status;
  private String m_urn;
  private String m_internalPath;
  /**
   * Comes from DP_EXEC_GUID and is passed on to delete.
   */
  private String m_submissionGuid;

  public ThinProvBackupRestoreBean()
  {
  }

  public void setName(String m_name)
  {
    this.m_name = m_name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setDesc(String m_desc)
  {
    this.m_desc = m_desc;
  }

  public String getDesc()
  {
    return m_desc;
  }

  public void setCreationDate(String m_creationDate)
  {
    this.m_creationDate = m_creationDate;
  }

  public String getCreationDate()
  {
    return m_creationDate;
  }

  public void setStatus(String m_status)
  {
    this.m_status = m_status;
  }

  public String getStatus()
  {
    return m_status;
  }

  public void setUrn(String m_urn)
  {
    this.m_urn = m_urn;
  }

  public String getUrn()
  {
    return m_urn;
  }

  public void setInternalPath(String m_internalPath)
  {
    this.m_internalPath = m_internalPath;
  }

  public String getInternalPath()
  {
    return m_internalPath;
  }

  public void setSubmissionGuid(String m_submissionGuid)
  {
    this.m_submissionGuid = m_submissionGuid;
  }

  public String getSubmissionGuid()
  {
    return m_submissionGuid;
  }
}
