/*
 * Loads and holds the trial-home context for one trial. Given a trial id in one of several numeric
 * or text forms, it resolves the trial through the test console manager, then the trial's test,
 * that test's driver type and the driver type's test type id, and keeps each in a field for the
 * page to read. setTrialId must run before the getters return anything; until then they return
 * null or 0. A trial that cannot be found, or a failed lookup, shows a localized error dialog
 * instead of throwing.
 */
package oracle.sysman.ssa.taas.ui.trialhome;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public class TrialHomeAdapter {
    /**
     * Test type id of the loaded driver type. It stays 0 until a trial loads, and it is the value
     * appended to the not-found message.
     */
    private long m_testType;
    /**
     * Set from the loaded trial's own id rather than from the argument, so it changes only when a
     * trial is found.
     */
    private Integer m_trialId;
    private Trial m_trial;
    private Test m_test;
    private TestDriverType m_tdt;
    private TestConsoleManager m_tcMgr;

    public TrialHomeAdapter() {
    }


    /**
     * Converts the id types a page binding may pass and forwards them to the Integer overload;
     * each cast makes the call pick that overload. A Long or jbo Number is narrowed with intValue.
     * A String such as "42" is parsed to 42, and a non-numeric string throws
     * NumberFormatException. A null value matches no instanceof test, so it falls to the final
     * branch.
     */
    public void setTrialId(Object val) {
        if (val instanceof Integer) {
            setTrialId((Integer) val);
        } else if (val instanceof Long) {
            setTrialId(((Long) val).intValue());
        } else if (val instanceof String) {
            setTrialId(Integer.valueOf((String) val));
        } else if (val instanceof oracle.jbo.domain.Number) {
            setTrialId(((oracle.jbo.domain.Number) val).intValue());
        } else {
            throw new IllegalArgumentException("Unsupported trial id: " + val + " type:" + (val == null ? null : val.getClass()));
        }
    }

    public Integer getTrialId() {
        return m_trialId;
    }


    public Trial getTrial() {
        return m_trial;
    }

    public Test getTest() {
        return m_test;
    }


    public TestDriverType getTestDriverType() {
        return m_tdt;
    }

    /**
     * Each lookup feeds the next: trial id to trial, trial to test id, test to driver type id, and
     * driver type to test type id.
     */
    public void setTrialId(Integer id) {
        try {
            m_tcMgr = TestConsoleManager.getInstanceByTrialId(id);

            m_trial = m_tcMgr.getTrial(id);
            if (m_trial != null) {
                m_test = m_tcMgr.getTest(m_trial.getTestId());
                m_trialId = Long.valueOf(m_trial.getTrialId()).intValue();
                long tdTypeId = m_test.getTestDriverTypeId();
                TestDriverManager tdm = TestDriverManager.getInstance();
                m_tdt = tdm.getTestDriverType(tdTypeId);
                m_testType = m_tdt.getTestTypeId();
            } else {
                // A missing trial is reported the same way as a lookup exception. The dialog shows
                // the common summary, then the invalid-id text with the requested id appended.
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                          OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                                                              "TAAS_COMMON_ERROR_SUMMARY"),
                                          OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                                                              "TAAS_TRIALHOME_ERROR_INVALID_TRIALID") +
                                          id);
            }
        } catch (TestConsoleException e) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                      OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                                                          "TAAS_COMMON_ERROR_SUMMARY"),
                                      OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                                                          "TAAS_TRIALHOME_ERROR_INVALID_TRIALID") + id);
        }
    }

    public long getTestType() {
        return m_testType;
    }

    public TestConsoleManager getTestConsoleManager() {
        return m_tcMgr;
    }

    /**
     * Uses the test type from the last successful load, so it shows 0 if none has happened.
     */
    public void showNotFoundMsg() {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                  OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                                                      "TAAS_COMMON_ERROR_SUMMARY"),
                                  OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                                                      "TAAS_TRIALHOME_ERROR_TRIALHOME_NOT_FOUND") +
                                  m_testType);
    }


    public void showNotReadyMsg(String trialStatus) {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                  OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                                                      "TAAS_COMMON_ERROR_SUMMARY"),
                                  OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                                                      "TAAS_TRIALHOME_ERROR_TRIALHOME_NOT_READY") +
                                  trialStatus);
    }
}
