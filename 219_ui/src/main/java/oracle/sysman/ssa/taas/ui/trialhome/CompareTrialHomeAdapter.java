/*
 * Holds the two trials chosen for comparison and checks that they can be compared. setTrialIds
 * accepts each id as an Integer, Long, String or jbo Number. For each id it looks up the trial's
 * test type with SQL, loads the trial through the TestConsoleManager for that type, requires it to
 * be completed, and appends it to four parallel arrays. It then requires both test types to match.
 * Validation failures are stored in a scope variable through ScopeUtil before being thrown, and
 * showOtherErrorMsg removes that variable after displaying a throwable.
 */
package oracle.sysman.ssa.taas.ui.trialhome;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.ScopeUtil;

public class CompareTrialHomeAdapter
{
    /**
     * The four arrays are parallel and indexed by trial position. setTrialId(Integer) grows them
     * all together by one, so index i describes the same trial in each array.
     */
    private long[] m_testTypes = new long[] {};
    private Integer[] m_trialIds = new Integer[] {};
    private Trial[] m_trials = new Trial[] {};
    private int[] m_trialStatuses = new int[] {};
    /**
     * Scope variable name under which reportException stores failures and clearHandledException
     * removes them.
     */
    public static final String NAME_VAR_EXCEPTION = "compareException";

    public CompareTrialHomeAdapter()
    {
        super();
    }
    /**
     * Converts each accepted id type to Integer. Long and jbo Number values are narrowed with
     * intValue, so a long beyond int range wraps. A non-numeric String throws
     * NumberFormatException from Integer.valueOf without being reported to scope. Null and any
     * other type take the else branch.
     */
    private void setTrialId(Object val)
    {
        if (val instanceof Integer)
            setTrialId((Integer)val);
        else if (val instanceof Long)
            setTrialId(((Long)val).intValue());
        else if (val instanceof String)
            setTrialId(Integer.valueOf((String)val));
        else if (val instanceof oracle.jbo.domain.Number)
            setTrialId(((oracle.jbo.domain.Number)val).intValue());
        else {
            // The number in the message is the position the id would have taken, e.g. "Unsupported
            // trial id 2" when one trial is already held.
            IllegalArgumentException exception = new IllegalArgumentException("Unsupported trial id " + (m_trialIds.length+1) + ": " + 
                              val + " type:" + (val == null?null:val.getClass()));
            reportException(exception);
            throw exception;
        }
    }
    
    /**
     * Follows the trial to its test, the test to its driver type, and the driver type to
     * test_type_id. Returns 0 when no row matches or when any error occurs; errors are reported to
     * scope but not rethrown.
     */
    private long getTestTypeIdByTrialId(long trialId) {
        long ttid = 0;
        String sql = "select test_type_id from em_taas_test_drv_type where test_drv_type_id=(select test.test_drv_type_id from em_taas_test test, "
                   + "em_taas_trial trial where trial.trial_id=? and trial.test_id=test.test_id)";
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stat = conn.prepareStatement(sql);
            stat.setLong(1, trialId);
            rs = stat.executeQuery();
            if (rs.next()) {
                ttid = rs.getLong(1);
            }
        } catch (Exception e) {
            reportException(e);
            return ttid;
        } finally {
            // Only the statement and result set are closed here; the connection comes from the
            // execution context and is left open.
            JDBCUtil.close(stat, rs);
        }
        return ttid;
    }
    
    /**
     * Enlarged copies of every array are built first, and the fields are assigned only after the
     * trial is found and validated, so any failure leaves the existing arrays unchanged.
     */
    private void setTrialId(Integer id)
    {
        int trialCount = m_trialIds.length;
        Integer newTrialIds[] = new Integer[trialCount+1];
        Trial[] newTrials = new Trial[trialCount+1]; 
        long[] newTestType = new long[trialCount+1];
        int[] newTrialsStatus = new int[trialCount+1];
        
        newTrialIds[trialCount] = id;
        
        // Test if the trialid is valid
        Trial trial = null;
        // A test type of 0 from a failed lookup is still passed to getInstanceByTestTypeId. Any
        // exception there or in getTrial yields a null trial, which leads to the invalid-id error
        // below.
        long testTypeId = getTestTypeIdByTrialId(id);
        try {
            TestConsoleManager tcMgr = TestConsoleManager.getInstanceByTestTypeId(testTypeId);
            trial = tcMgr.getTrial(id);
        } catch (Exception e) {
            trial = null;
        }
        
        if (trial != null) {
            newTestType[trialCount] = testTypeId;
            newTrialsStatus[trialCount] = trial.getStatus();
            newTrials[trialCount] = trial;
            // validateTrialStatus throws before the copies and assignments, so a trial that is not
            // completed is never recorded.
            validateTrialStatus(trial);
            System.arraycopy(m_trialIds, 0, newTrialIds, 0, trialCount);
            System.arraycopy(m_trials, 0, newTrials, 0, trialCount);
            System.arraycopy(m_testTypes, 0, newTestType, 0, trialCount);
            System.arraycopy(m_trialStatuses, 0, newTrialsStatus, 0, trialCount);
            // assign only after success
            m_trialIds = newTrialIds;
            m_trials = newTrials;
            m_testTypes = newTestType;
            m_trialStatuses = newTrialsStatus;
            
        } else {
            // The invalid id is appended directly after the localized text.
            RuntimeException exception = new RuntimeException(oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil.getLocalizedMessageById( 
                                         "oracle.sysman.ssa.taas.ui.TaasUiMsg", "TAAS_COMPARE_TRIAL_HOME_ERROR_INVALID_TRIALID" )
                                         + id);
            reportException(exception);
            throw exception;
        }
    }
    
    /**
     * Throws ArrayIndexOutOfBoundsException if no trial has been set; the second-trial getters
     * return null in that case instead.
     */
    public Integer getTrialId1()
    {
        return m_trialIds[0];
    }
  
    public Integer getTrialId2()
    {
        return (m_trialIds.length > 1 ? m_trialIds[1] : null);
    }
  
    public Trial getTrial1()
    {
        return m_trials[0];
    }
 
    public Trial getTrial2()
    {
        return (m_trials.length > 1 ? m_trials[1] : null);
    }
 
    /**
     * id1 takes position 0 and id2 position 1 only on a fresh adapter. Further calls append more
     * entries, while validateTestType still compares positions 0 and 1. If either id fails, the
     * exception propagates and the later steps are skipped.
     */
    public void setTrialIds(Object id1, Object id2)
    {
        setTrialId(id1);
        setTrialId(id2);
        validateTestType(m_testTypes);
    }
    
    public long getTestType()
    {
        return m_testTypes[0];
    }

    
    /**
     * The detail text ends with the numeric test type of the first trial.
     */
    public void showNotFoundMsg() {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
            oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil.getLocalizedMessageById( "oracle.sysman.ssa.taas.ui.TaasUiMsg", 
                                                                                "TAAS_COMMON_ERROR_SUMMARY" ),
            oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil.getLocalizedMessageById( "oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                                                                "TAAS_COMPARE_TRIAL_HOME_ERROR_HOME_NOT_FOUND" ) +
            getTestType());
    }
    
    /**
     * A null throwable shows a generic unknown-error text and leaves the scope variable in place.
     * Otherwise the throwable's localized message is shown and the stored exception is removed
     * from scope.
     */
    public void showOtherErrorMsg(Throwable throwable) {
        if (throwable == null)
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil.getLocalizedMessageById( "oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                                                                    "TAAS_COMMON_ERROR_SUMMARY" ),
                oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil.getLocalizedMessageById( "oracle.sysman.ssa.taas.ui.TaasUiMsg", 
                                                                                    "TAAS_COMPARE_TRIAL_HOME_ERROR_UNKNOWN" ));
        else {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil.getLocalizedMessageById( "oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                                                                    "TAAS_COMMON_ERROR_SUMMARY" ),
                throwable.getLocalizedMessage());
            clearHandledException();
        }
    }
    
    private void validateTrialStatus(Trial trial)
    {
        if (trial.getStatus() != TrialStatus.COMPLETED.getTrialStatusIntvalue()) {
            // The status code is mapped to its localized display text, which appears in the error
            // together with the trial name.
            String statusString = TrialStatus.fromIntValue(trial.getStatus()).getLocalizedString();
            RuntimeException exception = new RuntimeException
                            (MessageUtil.getDefaultBundleString("TAAS_COMPARE_TRIAL_HOME_ERROR_TRIAL_NOT_COMPLETE", 
                                    new String[] {statusString, trial.getName()}));
            reportException(exception);
            throw exception;
        }
    }
    
    private void validateTestType(long[] types)
    {
        try {
            // At least two entries are needed. With fewer, types[1] throws
            // ArrayIndexOutOfBoundsException, which as a RuntimeException is also reported and
            // rethrown by the catch below.
            if (types[0] != types[1]) {
                RuntimeException exception = new RuntimeException(oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil.getLocalizedMessageById( 
									   "oracle.sysman.ssa.taas.ui.TaasUiMsg", "TAAS_COMPARE_TRIAL_HOME_ERROR_DIFF_TESTTYPE" )
                                          + types[0] + " vs " + types[1]);
                throw exception;
            }
        } catch (RuntimeException e) {
            reportException(e);
            throw e;
        }
    }
    
    private void reportException(Throwable throwable) {
        // Stores the throwable in the scope selected by (byte) 2, which is the same scope
        // clearHandledException removes it from.
        ScopeUtil.putVarInScope((byte) 2, NAME_VAR_EXCEPTION, throwable);
    }
    
    private void clearHandledException() {
        ScopeUtil.removeVarFromScope((byte) 2, NAME_VAR_EXCEPTION);
    }
}
