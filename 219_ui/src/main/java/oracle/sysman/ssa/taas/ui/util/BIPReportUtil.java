/*
 * Wraps the BI Publisher report API for the UI over the execution context's database connection.
 * It can probe whether reporting is configured and build report URLs. getTrialBIPReportURL runs a
 * PL/SQL preparation step for the trial, then delegates to getBIPReportURL. That method turns each
 * report-API failure into a system exception with a shared localized summary and a specific
 * detail. The probe signals a missing configuration by returning false; the URL builders signal
 * errors by throwing.
 */
package oracle.sysman.ssa.taas.ui.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.ip.model.bip.BIPReports;
import oracle.sysman.emSDK.core.ip.model.bip.BIPReportsException;
import oracle.sysman.emSDK.core.ip.model.bip.BIPReportsExceptionBIPNotConfigured;
import oracle.sysman.emSDK.core.ip.model.bip.BIPReportsExceptionGetFolderContentsFailed;
import oracle.sysman.emSDK.core.ip.model.bip.BIPReportsExceptionLoginFailed;
import oracle.sysman.emSDK.core.ip.model.bip.BIPReportsExceptionLoginValidationFailed;
import oracle.sysman.emSDK.core.ip.model.bip.BIPReportsExceptionLogoutFailed;
import oracle.sysman.emSDK.core.ip.model.bip.BIPReportsExceptionReportNotFound;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 *
 * BIPReportUtil.java
 * Utility class to support BIP report.
 *
 */
public class BIPReportUtil
{
    private static Logger m_logger = Logger.getLogger(BIPReportUtil.class);

    public BIPReportUtil()
    {
        super();
    }


    /**
     * This API check if BIP is configured or not on OMS
     * @return false only if BIP is reported as not configured
     *
     */
    public static boolean isBIPInstalled()
    {
        LocalizedMessage lm = null;
        String bipReportURL = null;
        Connection conn = null;
        try
        {
            // Without a connection the probe cannot run, so this is raised as a system exception
            // instead of answering false.
            conn = EMExecutionContext.getExecutionContext().getConnection();
        }
        catch (SQLException e)
        {
            lm = new LocalizedMessage(e.getMessage());
            m_logger.severe(lm.getLocalizedMessage(), e);
            
             throw new EMSystemException(MessageType.ERROR, lm, null);
        }
        try
        {
            // All report arguments are null because the call only serves to see which exception,
            // if any, it raises.
            bipReportURL = BIPReports.getBIPReportURL(conn, null, null, null, null, null);
        }
        catch (BIPReportsExceptionBIPNotConfigured e)
        {
            m_logger.warning(e.getLocalizedMessage(), e);
            // Only the not-configured exception makes the probe answer false.
            return false;
        }
        catch (Exception e)
        {
            // Any other failure is taken to mean BIP is configured, so it is logged at info level
            // and the answer is true.
            m_logger.info(e.getLocalizedMessage(), e);
            return true;
        }
        return true;
    }

    /**
     * Prepares the ENV and TD specification of the trial, then returns the BIP report URL.
     * @param trial_id
     * @param reportFolder
     * @param reportName
     * @param reportFormat
     * @param parameters
     * @return the BIP report URL
     */
    public static String getTrialBIPReportURL(int trial_id, String reportFolder, String reportName, String reportFormat, HashMap parameters)
    {
        // Anonymous PL/SQL block with one bind, which is set below by the parameter name
        // p_trial_id rather than by position.
        final String SQL_CALL = "BEGIN MGMT_TAAS_TRIAL.prepare_trial_env_td_spec(?); END;";
        CallableStatement stmt = null;
        try {
            Connection conn  = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareCall(SQL_CALL);
            stmt.setInt( "p_trial_id", trial_id );
            stmt.execute();
        } 
        catch (Exception e) 
        {
            // Preparation failures are only logged as warnings, so the URL is still requested
            // below; the message notes this is expected for trials in an error state.
            String msg = "Error while preparing specification of ENV and TD before genrating BIP report. Note: If current trial is in some ERROR status, please ignore this error unless you believe/suspect something wrong somewhere.\nError Details:\n" + e.getMessage();
            m_logger.warning( msg );
        }
        finally
        {
            // Runs on success and failure alike, so the statement is released before the report
            // call.
            JDBCUtil.close(stmt);
        }
        
        return getBIPReportURL(reportFolder, reportName, reportFormat, parameters);
    }


    /**
     * 
     * @return the BIP report URL
     *
     */
    public static String getBIPReportURL(String reportFolder, String reportName, String reportFormat, HashMap parameters)
    {
        // Shared summary for every report error below; each catch adds its own detail message and
        // keeps the cause.
        LocalizedMessage lm_error = new LocalizedMessage(MessageUtil.getDefaultBundleString("TAAS_COMMON_ERROR_SUMMARY"));
        LocalizedMessage lm = null;
        String bipReportURL = null;
        Connection conn = null;
        try
        {
            // A connection failure is rethrown with only the driver message, without the shared
            // summary.
            conn = EMExecutionContext.getExecutionContext().getConnection();
            
        }
        catch (SQLException e)
        {
            lm = new LocalizedMessage(e.getMessage());

            throw new EMSystemException(MessageType.ERROR, lm, null);
        }
        try
        {
            // Catch clauses are tried in order, so each specific report exception is handled
            // before the general BIPReportsException and Exception clauses.
            bipReportURL = BIPReports.getBIPReportURL(conn, reportFolder, reportName, null, reportFormat, parameters);
        }
        catch (BIPReportsExceptionBIPNotConfigured e)
        {
            lm = new LocalizedMessage(MessageUtil.getDefaultBundleString("TAAS_BIP_ERROR_NOT_CONFIGURED"));
    
            throw new EMSystemException(MessageType.ERROR, lm_error, lm, e);
        }

        catch (BIPReportsExceptionGetFolderContentsFailed e)
        {
            // The detail names the folder whose contents could not be read.
            lm =
                new LocalizedMessage(MessageUtil.getDefaultBundleString("TAAS_BIP_ERROR_FAILED_TO_GET_FOLDER",
                                                                        reportFolder));
    
            throw new EMSystemException(MessageType.ERROR, lm_error, lm, e);
        }

        catch (BIPReportsExceptionLoginFailed e)
        {
            lm = new LocalizedMessage(MessageUtil.getDefaultBundleString("TAAS_BIP_ERROR_FAILED_TO_LOGIN"));
    
            throw new EMSystemException(MessageType.ERROR, lm_error, lm, e);
        }
        
        
        catch (BIPReportsExceptionLoginValidationFailed e)
        {
            lm = new LocalizedMessage(MessageUtil.getDefaultBundleString("TAAS_BIP_ERROR_LOGIN_VALIDATION_FAILED"));
    
            throw new EMSystemException(MessageType.ERROR, lm_error, lm, e);
        }
        
        
        catch (BIPReportsExceptionLogoutFailed e)
        {
            lm = new LocalizedMessage(MessageUtil.getDefaultBundleString("TAAS_BIP_ERROR_FAILED_TO_LOGOUT"));
    
            throw new EMSystemException(MessageType.ERROR, lm_error, lm, e);
        }
        
        catch (BIPReportsExceptionReportNotFound e)
        {
            // The detail names the report that was not found.
            lm =
                new LocalizedMessage(MessageUtil.getDefaultBundleString("TAAS_BIP_ERROR_REPORT_NOT_FOUND", reportName));
    
            throw new EMSystemException(MessageType.ERROR, lm_error, lm, e);
        }

        catch (BIPReportsException e)
        {
            // Any other report-API exception has its own localized text embedded in the
            // unknown-report message.
            lm =
                new LocalizedMessage(MessageUtil.getDefaultBundleString("TAAS_BIP_ERROR_UNKNOWN_REPORT",
                                                                        e.getLocalizedMessage()));
    
            throw new EMSystemException(MessageType.ERROR, lm_error, lm, e);
        }
        catch (Exception e)
        {
            // Non-report failures use their raw message as the detail.
            lm = new LocalizedMessage(e.getMessage());

            throw new EMSystemException(MessageType.ERROR, lm_error, lm, e);
        }

        return bipReportURL;
    }


    /**
     * Escapes every character as a backslash followed by its four-digit hex code.
     * @param s
     * @return the escaped string, or null if s is null
     *
     */
    public static String getBIPUnicode(String s)
    {
        // Null passes through as null; an empty string yields an empty result.
        if (s == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray())
        {
            // OR-ing with 0x10000 forces a five-digit hex string, and substring(1) drops the
            // leading 1, leaving four zero-padded lowercase digits. For example, 'A' is 0x41,
            // which becomes 0x10041, hex "10041", output \0041; 0xFFFF gives ffff. Characters
            // outside the Basic Multilingual Plane are escaped as two separate surrogate chars.
            sb.append("\\").append(Integer.toHexString(c | 0x10000).substring(1));
        }
        return sb.toString();
    }


}
