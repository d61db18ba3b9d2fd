package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.domain.Timestamp;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object implementation.
 */
public class TargetComplianceTrendVOImpl extends EMViewObjectImpl
{
  /**
   * This is the default constructor.
   */
  public TargetComplianceTrendVOImpl()
  {

  }


  /**
   * Returns the bind variable value for bind_root_target_guid.
   * @return bind variable value for bind_root_target_guid
   */
  public Raw getbind_root_target_guid()
  {
    // Named where-clause parameter; the string must match the bind variable name declared in the
    // query, or the lookup will not find it.
    return (Raw)getNamedWhereClauseParam("bind_root_target_guid");
  }

  /**
   * Sets <code>value</code> for bind variable bind_root_target_guid.
   * @param value value to bind as bind_root_target_guid
   */
  public void setbind_root_target_guid(Raw value)
  {
    setNamedWhereClauseParam("bind_root_target_guid", value);
  }


  /**
   * Returns the bind variable value for bind_root_cs_guid.
   * @return bind variable value for bind_root_cs_guid
   */
  public Raw getbind_root_cs_guid()
  {
    return (Raw)getNamedWhereClauseParam("bind_root_cs_guid");
  }

  /**
   * Sets <code>value</code> for bind variable bind_root_cs_guid.
   * @param value value to bind as bind_root_cs_guid
   */
  public void setbind_root_cs_guid(Raw value)
  {
    setNamedWhereClauseParam("bind_root_cs_guid", value);
  }


  /**
   * Returns the bind variable value for bind_rqs_guid.
   * @return bind variable value for bind_rqs_guid
   */
  public Raw getbind_rqs_guid()
  {
    return (Raw)getNamedWhereClauseParam("bind_rqs_guid");
  }

  /**
   * Sets <code>value</code> for bind variable bind_rqs_guid.
   * @param value value to bind as bind_rqs_guid
   */
  public void setbind_rqs_guid(Raw value)
  {
    setNamedWhereClauseParam("bind_rqs_guid", value);
  }


  /**
   * Returns the bind variable value for bind_start_time.
   * @return bind variable value for bind_start_time
   */
  public Timestamp getbind_start_time()
  {
    // Together with bind_end_time this bounds the time window of the trend query.
    return (Timestamp)getNamedWhereClauseParam("bind_start_time");
  }

  /**
   * Sets <code>value</code> for bind variable bind_start_time.
   * @param value value to bind as bind_start_time
   */
  public void setbind_start_time(Timestamp value)
  {
    setNamedWhereClauseParam("bind_start_time", value);
  }


  /**
   * Returns the bind variable value for bind_end_time.
   * @return bind variable value for bind_end_time
   */
  public Timestamp getbind_end_time()
  {
    return (Timestamp)getNamedWhereClauseParam("bind_end_time");
  }

  /**
   * Sets <code>value</code> for bind variable bind_end_time.
   * @param value value to bind as bind_end_time
   */
  public void setbind_end_time(Timestamp value)
  {
    setNamedWhereClauseParam("bind_end_time", value);
  }


  /**
   * Returns the bind variable value for bind_cs_guid.
   * @return bind variable value for bind_cs_guid
   */
  public Raw getbind_cs_guid()
  {
    return (Raw)getNamedWhereClauseParam("bind_cs_guid");
  }

  /**
   * Sets <code>value</code> for bind variable bind_cs_guid.
   * @param value value to bind as bind_cs_guid
   */
  public void setbind_cs_guid(Raw value)
  {
    setNamedWhereClauseParam("bind_cs_guid", value);
  }
}
