package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * Trend query bound by project_id and by a start_time/end_time window.
 */
public class ProjectProgressTrendVOImpl extends EMViewObjectImpl {
  public ProjectProgressTrendVOImpl() {
  }

  /**
   * Returns the bind variable value for project_id.
   * @return bind variable value for project_id
   */
  public Number getproject_id() {
    // Reads the named where-clause parameter; the names project_id, start_time and end_time must
    // match the query's bind variables.
    return (Number) getNamedWhereClauseParam("project_id");
  }

  /**
   * Sets <code>value</code> for bind variable project_id.
   * @param value value to bind as project_id
   */
  public void setproject_id(Number value) {
    setNamedWhereClauseParam("project_id", value);
  }

  /**
   * Returns the bind variable value for start_time.
   * @return bind variable value for start_time
   */
  public Timestamp getstart_time() {
    // Passed to the query as a Timestamp. Rows carry SnapshotTs as oracle.jbo.domain.Date, so the
    // bind type and the row type differ.
    return (Timestamp) getNamedWhereClauseParam("start_time");
  }

  /**
   * Sets <code>value</code> for bind variable start_time.
   * @param value value to bind as start_time
   */
  public void setstart_time(Timestamp value) {
    setNamedWhereClauseParam("start_time", value);
  }

  /**
   * Returns the bind variable value for end_time.
   * @return bind variable value for end_time
   */
  public Timestamp getend_time() {
    return (Timestamp) getNamedWhereClauseParam("end_time");
  }

  /**
   * Sets <code>value</code> for bind variable end_time.
   * @param value value to bind as end_time
   */
  public void setend_time(Timestamp value) {
    setNamedWhereClauseParam("end_time", value);
  }
}
