/*
 * Holds one pool member target for the maintenance views, adding update tracking, version labels,
 * target properties and nested child members to the inherited target data. Children are collected
 * through addChildTarget and returned sorted by getChildTgt, which sorts only after the list has
 * changed. getUrl turns the stored job id into a tracking link by asking the procedure framework
 * for the job's execution, caching the result in the url field. It therefore needs a database
 * connection and a current faces request whenever a job id is set.
 */
package oracle.sysman.ssa.dbaas.model.cloud.maintain.beans;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.beans.DbaasPoolMemberTargetBean;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.impl.DbaasPoolMemberComparator;

public class SsaDbaasPoolMaintainMemberBean extends DbaasPoolMemberTargetBean
{
  private String versionId = "N/A";
  private Map<String, String> tgtProperties;
  private List<SsaDbaasPoolMaintainMemberBean> childTarget = new ArrayList<SsaDbaasPoolMaintainMemberBean>();
  private boolean ifSortList = true;
  private boolean updateRequired = true;
  private String updateStatus = "PENDING";
  private String lastActivity = null;
  private String versionName = "N/A";
  /**
   * An empty job id, the default, makes getUrl skip the lookup and return the stored url.
   */
  private String jobId = "";
  private String updateDisplayStatus;
  private String updateStatusIcon;
  private String url = null;
  private String lsnrPOrt = null;
  
  /**
   * Starts every maintenance field at its default, so the member counts as needing an update, with
   * status "PENDING" and version "N/A".
   */
  public SsaDbaasPoolMaintainMemberBean( DbaasPoolMemberTargetBean dbaasPoolMemberTargetBean) 
  {
    super(dbaasPoolMemberTargetBean);
  }
  
  /**
   * Copies only the update flag, version id and property map on top of the base fields. The
   * property map is shared, not duplicated, and children, status, job id and url start fresh.
   */
  public SsaDbaasPoolMaintainMemberBean( SsaDbaasPoolMaintainMemberBean dbaasPoolMemberTargetBean)
  {
    super( dbaasPoolMemberTargetBean );
    this.updateRequired = dbaasPoolMemberTargetBean.isUpdateRequired();
    this.versionId = dbaasPoolMemberTargetBean.getVersionId();
    this.tgtProperties = dbaasPoolMemberTargetBean.getTgtProperties();
  }

  public SsaDbaasPoolMaintainMemberBean( String targetName, String targetType, String targetGuid,
                                         String parentTargetName, String parentTargetType, String parentTargetGuid,
                                         String parentHostName, String parentHostType, String parentHostStatus,
                                         String targetStatus, boolean ssaDb, String owner )
  {
    super( targetName, targetType, targetGuid, parentTargetName, parentTargetType, parentTargetGuid, parentHostName, parentHostType, parentHostStatus, targetStatus, ssaDb, owner );
  }
  
  public void setVersionId( String versionId )
  {
    this.versionId = versionId;
  }

  public String getVersionId()
  {
    return versionId;
  }

  public void setTgtProperties( Map<String, String> tgtProperties )
  {
    this.tgtProperties = tgtProperties;
  }

  public Map<String, String> getTgtProperties()
  {
    return tgtProperties;
  }

  /**
   * Marks the list unsorted so the next getChildTgt sorts again; duplicates are kept.
   */
  public void addChildTarget( SsaDbaasPoolMaintainMemberBean childTarget )
  {
    this.childTarget.add( childTarget );
    this.ifSortList = true;
  }

  /**
   * Sorting is deferred to reads and done once per change. The returned list is the live field, so
   * changes made through it do not reset the flag.
   */
  public List<SsaDbaasPoolMaintainMemberBean> getChildTgt()
  {
    if ( ifSortList ) 
    {
      Collections.sort( this.childTarget, new DbaasPoolMemberComparator() );
      this.ifSortList = false;
    }

    return childTarget;
  }
  
  public void setUpdateRequired( boolean updateRequired )
  {
    this.updateRequired = updateRequired;
  }

  public boolean isUpdateRequired()
  {
    return updateRequired;
  }

  public void setUpdateStatus( String updateStatus )
  {
    this.updateStatus = updateStatus;
  }

  public String getUpdateStatus()
  {
    return updateStatus;
  }

  public void setLastActivity( String lastActivity )
  {
    this.lastActivity = lastActivity;
  }

  public String getLastActivity()
  {
    return lastActivity;
  }

  public void setVersionName( String versionName )
  {
    this.versionName = versionName;
  }

  public String getVersionName()
  {
    return versionName;
  }

  public void setJobId( String jobId )
  {
    this.jobId = jobId;
  }

  public String getJobId()
  {
    return jobId;
  }

  public void setUpdateDisplayStatus( String updateDisplayStatus )
  {
    this.updateDisplayStatus = updateDisplayStatus;
  }

  public String getUpdateDisplayStatus()
  {
    return updateDisplayStatus;
  }
  
  public void setUpdateStatusIcon( String updateStatusIcon )
  {
    this.updateStatusIcon = updateStatusIcon;
  }

  public String getUpdateStatusIcon()
  {
    return updateStatusIcon;
  }

  public String getUrl()
  {
    String customUrl = null;
    Connection conn = null;
    EMSecurityContext.getSecurityContext();
    try
    {
      // A null or empty jobId skips the lookup and returns the stored url.
      if( null != jobId && jobId.length() > 0 )
      {
        conn = EMSecurityContext.getConnection();
        ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance( conn );
        FacesContext fcontext = FacesContext.getCurrentInstance();
        String executionGuid = null;
        HttpServletRequest request = (HttpServletRequest)fcontext.getExternalContext().getRequest();
        // A submission id can map to several executions; only the first one returned is used. When
        // none is found, the job id itself is passed on as the execution guid.
        List<ProcedureExecutionInfo> procInfoList = pmFactory.getExecutionManager().getExecutionInfosBySubmissionID( jobId ); 
        if( procInfoList != null && procInfoList.size() > 0 )
        {
          executionGuid = procInfoList.get( 0 ).getGUID();
        }
        if(null == executionGuid ){
          executionGuid = jobId;
        }
        if( null != executionGuid )
        {
          customUrl = pmFactory.getUIManager().getExecutionTrackingURL( executionGuid, request.getSession().getServletContext() );
          url = customUrl;
          // Strips the leading "/em", so "/em/console/x" becomes "/console/x"; other links are
          // stored as returned.
          if( null != url && url.startsWith( "/em/" ) )
          {
            url = url.substring( 3 );
          }
        }
      }
    }
    catch ( SQLException e )
    {
      // the previously resolved URL is kept
    }
    catch ( PAFException e )
    {
      // the previously resolved URL is kept
    }
    // Returns the last stored url whenever the lookup is skipped or fails. This is null if no
    // lookup has ever succeeded.
    return url;
  }

  public void setLsnrPOrt( String lsnrPOrt )
  {
    this.lsnrPOrt = lsnrPOrt;
  }

  public String getLsnrPOrt()
  {
    return lsnrPOrt;
  }
}
