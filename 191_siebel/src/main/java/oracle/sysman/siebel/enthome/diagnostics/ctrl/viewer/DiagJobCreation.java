/*
 * Submits a diagnostic report job for a list of target servers and records progress as steps on
 * the bean returned by ProcessBean.getProcessBean. doConfiguration builds the job through
 * ReportUtil and creates its jobs. When creation returns status 0, it polls the report's bucket
 * statuses every five seconds until a poll returns at least one bucket. Failures go both to the
 * caller's ErrorInfo and to the current step's throwable. The constructor's connection is closed
 * when doConfiguration ends, so each instance supports a single call.
 */
package oracle.sysman.siebel.enthome.diagnostics.ctrl.viewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.siebel.enthome.diagnostics.data.BasicReportJob;
import oracle.sysman.siebel.enthome.diagnostics.data.ErrorInfo;
import oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil;

import org.apache.log4j.Category;

public class DiagJobCreation
{

//  Attributes

    private static final Category s_log = Category.getInstance(DiagJobCreation.class);

    /**
     * Replaced by the constructor argument; the whole map goes to ReportUtil.getBasicReport, and
     * report_guid, bucketID and reportLevel are read from it for polling.
     */
    private HashMap      m_params         = new HashMap();
    private OracleConnection     m_connection     = null;
    private ArrayList    m_targetNameList = null;
    /**
     * Index of the step being updated: 0 for submission, 1 for waiting. It ends at 2 when both
     * succeed and stays at the failing step otherwise.
     */
    private int          m_stepIndex      = 0;
    /**
     * Caller-supplied holder whose header and description are filled in here on failure, since
     * doConfiguration itself never throws.
     */
    private ErrorInfo    m_errorInfo      = null;
    private ResourceBundle m_rBundle      = null;
  
//  Methods

    public DiagJobCreation(HashMap p_params, OracleConnection p_connection, ArrayList p_targetNames, ErrorInfo p_errorInfo, ResourceBundle p_rBundle)
    {
        m_params              = p_params;
        m_targetNameList      = p_targetNames;
        m_connection          = p_connection;
        m_errorInfo           = p_errorInfo;
        m_rBundle             = p_rBundle;
    }

    /**
     * Runs submission and waiting as two process steps and returns normally on every failure. An
     * InterruptedException from the sleep is also handled by the catch below.
     */
    public void doConfiguration()
    {
        boolean done;
        int l_status;
        ProcessBean l_processBean = ProcessBean.getProcessBean();

        s_log.debug("begin");

        try
        {
            l_processBean.addStep(null, m_rBundle.getString("DIAG_JOB_SUBMISSION"));

            //   construct the BasicReportJob
            ArrayList l_targetNames                = m_targetNameList;
            s_log.debug("jobs will be submitted to no of servers: "+l_targetNames.size());

            BasicReportJob basicReportJob = null;
            basicReportJob = ReportUtil.getBasicReport(m_connection, m_params, l_targetNames);
            s_log.debug("basicReportJob = "+basicReportJob);

            basicReportJob.createJobs();
            
            s_log.debug("basicReportJob createJobs done status ="+basicReportJob.getStatusCode());

            // A nonzero status code means job creation failed, so the else branch reports the job
            // exceptions instead of waiting.
            if(basicReportJob.getStatusCode() == 0)
            {
                l_processBean.setSuccessForStep(m_stepIndex++);
                l_processBean.addStep(null, m_rBundle.getString("DIAG_JOB_WAITING"));
              
                
                String l_reportGuid  = null;
                String l_bucketId    = null;
                String l_reportLevel = null;
              
                l_reportGuid  = (String)m_params.get("report_guid");
                l_bucketId    = (String)m_params.get("bucketID");
                l_reportLevel = (String)m_params.get("reportLevel");
                
                s_log.debug("l_reportGuid ="+l_reportGuid+"  l_bucketId="+l_bucketId+"  l_reportLevel="+l_reportLevel);
                
                done = false;
                l_status = 0;
                // poll the report status until at least one bucket has reported
                while(true)
                {
                    HashMap l_statusColl     = ReportUtil.getReportsStatus(m_connection, l_reportGuid, l_reportLevel, l_bucketId);
                    Iterator l_statusIter    = l_statusColl.keySet().iterator();
                    String l_tmpBucketId     = null;
                    String l_tmpStatus         = null;
                    
                    while(l_statusIter.hasNext())
                    {
                        l_tmpBucketId = (String) l_statusIter.next();
                        l_tmpStatus   = (String) l_statusColl.get(l_tmpBucketId);
                        s_log.debug("l_tmpBucketId = "+l_tmpBucketId+" l_tmpStatus ="+l_tmpStatus);
                        // Reset for each bucket so that a status that does not parse, null
                        // included, counts as 0 rather than keeping the previous bucket's value.
                        l_status = 0;
                        try
                        {
                            l_status = Integer.parseInt((String)l_statusColl.get(l_tmpBucketId));
                        }
                        catch (NumberFormatException nfe)
                        {
                            // pass
                        }

                    s_log.debug("l_status =="+l_status);

                    // Status 0 is accepted. Any other value, e.g. "2" for one bucket, fails the
                    // waiting step at index 1, and the throw sends control to the catch, which
                    // then sets the DIAG_REPORT_ERR header.
                    if(l_status == 0)
                    {
                        // no op
                    }
                    else
                    {
                        //If the job reports a failure status, failing the waiting step
                        Exception e = new Exception(m_rBundle.getString("DIAG_JOB_FAILED"));
                        l_processBean.setThrowableForStep(m_stepIndex, new Exception(m_rBundle.getString("DIAG_JOB_FAILED")));
                        throw e;
                    }

                    // The waiting step is marked successful once, after all buckets are checked.
                    done = true;
                    
               }
                    // done stays false only when the poll returned no buckets; the loop then
                    // sleeps and polls again, with no limit on attempts.
                    if(done)
                    {
                        l_processBean.setSuccessForStep(m_stepIndex++);
                        break;
                    }
                    else
                    {
                        Thread.currentThread().sleep(5*1000);
                        continue;
                    }
             }

        }
        else
        {
            // Only one exception is attached: the last one the HashMap iteration yields, so which
            // job's exception appears depends on map ordering.
            HashMap statusMap = basicReportJob.getJobExceptions();
            Iterator collIter = statusMap.values().iterator();
            Exception exp = null;
            while(collIter.hasNext())
            {
                exp = (Exception)collIter.next();
            }
            m_errorInfo.setErrorHdr( m_rBundle.getString("ERR_JOB_SUBMISSION"));
            m_errorInfo.setErrorDesc( m_rBundle.getString("ERR_JOB_SUBMISSION_DETAILS"));
            if(exp != null)
            {
                l_processBean.setThrowableForStep(m_stepIndex, exp);
            }
            else
            {
                l_processBean.setThrowableForStep(m_stepIndex, new Exception(m_rBundle.getString("INTERNAL_SERV_ERR")));
            }
            // Needed here because the return skips the setLastExecutedStep after the try; the
            // finally block still closes the connection.
            l_processBean.setLastExecutedStep(m_stepIndex);
            return;

         }
       }
        catch(Exception e)
        {
            m_errorInfo.setErrorHdr( m_rBundle.getString("DIAG_REPORT_ERR"));
            m_errorInfo.setErrorDesc( m_rBundle.getString("DIAG_REPORT_ERR_DETAILS"));
            l_processBean.setThrowableForStep(m_stepIndex, e);
            l_processBean.setLastExecutedStep(m_stepIndex);
            l_processBean.setThrowableForStep(m_stepIndex, e);
            e.printStackTrace();
        }
        finally
        {
          // Runs on every path, including the early return, so m_connection is unusable once this
          // method ends.
          JDBCUtil.close(m_connection);
        }
    
        // Reached after success or after the catch; after a full success m_stepIndex is 2.
        l_processBean.setLastExecutedStep(m_stepIndex);
   }

}
