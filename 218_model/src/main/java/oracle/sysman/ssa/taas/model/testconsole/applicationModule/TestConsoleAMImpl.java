/*
 * Exposes the test console's view object and view link instances by their names in the module's
 * data model. Each getter looks up one instance by name and casts it to its class. The two finders
 * set a filter on the same TrialVO or TestVO instance that getTrialVO and getTestVO return, run
 * the query, and return the first row or null. That filter stays on the shared instance
 * afterwards, so later users of TrialVO or TestVO see only the filtered result until the where
 * clause is changed.
 */
package oracle.sysman.ssa.taas.model.testconsole.applicationModule;

import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.common.TestConsoleAM;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetByTagVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetByTestTypeVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetPropsVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.EnvAppVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestPropsVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialMetricValsVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialMetricsVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialPropScheduleVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialPropsVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialStatusEndTimeQueryImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TestVORow;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialVORow;

/**
 * Every getter's string must match an instance name in the module's definition; renaming an
 * instance there without changing the string here breaks that getter.
 */
public class TestConsoleAMImpl extends EMApplicationModuleImpl implements TestConsoleAM {
    /**
     * This is the default constructor.
     */
    public TestConsoleAMImpl() {
        super();
    }

    /**
     * The link that ties asset rows to their property rows is looked up by name, like every other
     * link here.
     */
    public ViewLinkImpl getAssetPropsViewLink() {
        return (ViewLinkImpl) findViewLink("AssetPropsViewLink");
    }

    public ViewLinkImpl getTestPropsViewLink() {
        return (ViewLinkImpl) findViewLink("TestPropsViewLink");
    }

    public ViewLinkImpl getTrialPropsViewLink() {
        return (ViewLinkImpl) findViewLink("TrialPropsViewLink");
    }

    /**
     * Container's getter for AssetVO.
     */
    public AssetVOImpl getAssetVO() {
        return (AssetVOImpl) findViewObject("AssetVO");
    }

    /**
     * Container's getter for AssetPropsVO.
     */
    public AssetPropsVOImpl getAssetPropsVO() {
        return (AssetPropsVOImpl) findViewObject("AssetPropsVO");
    }

    /**
     * Container's getter for TestVO.
     */
    public TestVOImpl getTestVO() {
        return (TestVOImpl) findViewObject("TestVO");
    }

    /**
     * Container's getter for TestPropsVO.
     */
    public TestPropsVOImpl getTestPropsVO() {
        return (TestPropsVOImpl) findViewObject("TestPropsVO");
    }

    /**
     * Container's getter for TrialVO.
     */
    public TrialVOImpl getTrialVO() {
        return (TrialVOImpl) findViewObject("TrialVO");
    }

    /**
     * Container's getter for TrialPropsVO.
     */
    public TrialPropsVOImpl getTrialPropsVO() {
        return (TrialPropsVOImpl) findViewObject("TrialPropsVO");
    }

    /**
     * Container's getter for TrialMetricsVO.
     */
    public TrialMetricsVOImpl getTrialMetricsVO() {
        return (TrialMetricsVOImpl) findViewObject("TrialMetricsVO");
    }

    public ViewLinkImpl getTrialMetricsViewLink() {
        return (ViewLinkImpl) findViewLink("TrialMetricsViewLink");
    }

    /**
     * Container's getter for TrialMetricValsVO.
     */
    public TrialMetricValsVOImpl getTrialMetricValsVO() {
        return (TrialMetricValsVOImpl) findViewObject("TrialMetricValsVO");
    }

    public ViewLinkImpl getTrialMetricValsViewLink() {
        return (ViewLinkImpl) findViewLink("TrialMetricValsViewLink");
    }

    /**
     * Find trial row corresponding to the specified TrialVO trialId
     *
     * @return Find row corresponding to Trial Id, if found; Null otherwise
     */
    public TrialVORow findTrialById(long trialId) {
        TrialVOImpl theTrialVO = getTrialVO();
        // Replaces any earlier where clause on this instance. The :TrialId placeholder must match
        // the bind name defined and set on the next two lines, or the query fails for an unbound
        // variable.
        theTrialVO.setWhereClause("TRIAL_ID = :TrialId");
        // The default value and type are left null, so the value comes only from the following set
        // call.
        theTrialVO.defineNamedWhereClauseParam("TrialId", null, null);
        // The long argument is boxed to a Long before it is bound.
        theTrialVO.setNamedWhereClauseParam("TrialId", trialId);
        // The query must run after the clause and bind value are in place, or the old result set
        // would be read.
        theTrialVO.executeQuery();

        // If several rows match, only the first in query order is returned; if none match, the
        // method returns null.
        if (theTrialVO.hasNext()) {
            // Calling next moves the view object's current row, so the returned row also becomes
            // TrialVO's current row.
            return (TrialVORow) theTrialVO.next();
        }

        return null;
    }

    /**
     * Find test row corresponding to the specified TestVO testId
     *
     * @return Find row corresponding to test Id, if found; Null otherwise
     */
    public TestVORow findTestById(long testId) {
        TestVOImpl theTestVO = getTestVO();
        // Same steps as findTrialById, with TEST_ID and the TestId bind. The filter is left on the
        // TestVO instance after the call.
        theTestVO.setWhereClause("TEST_ID = :TestId");
        theTestVO.defineNamedWhereClauseParam("TestId", null, null);
        theTestVO.setNamedWhereClauseParam("TestId", testId);
        theTestVO.executeQuery();

        if (theTestVO.hasNext()) {
            // Returns the first matching row only, and it becomes TestVO's current row.
            return (TestVORow) theTestVO.next();
        }

        return null;
    }


    /**
     * Container's getter for TrialPropsQuery.
     */
    public TrialPropsVOImpl getTrialPropsQuery() {
        // A second instance of the same class as TrialPropsVO. It keeps its own where clause, bind
        // values and rows, separate from TrialPropsVO.
        return (TrialPropsVOImpl) findViewObject("TrialPropsQuery");
    }

    /**
     * Container's getter for TestPropsQuery.
     */
    public TestPropsVOImpl getTestPropsQuery() {
        // Like TestPropsVO, but a separate instance with its own query state.
        return (TestPropsVOImpl) findViewObject("TestPropsQuery");
    }

    /**
     * Container's getter for EnvAppQuery.
     */
    public EnvAppVOImpl getEnvAppQuery() {
        // The EnvAppQuery instance is cast to EnvAppVOImpl. The cast fails if the data model gives
        // that name to an instance of another class.
        return (EnvAppVOImpl) findViewObject("EnvAppQuery");
    }

    /**
     * Container's getter for AssetByTagQuery.
     */
    public AssetByTagVOImpl getAssetByTagQuery() {
        return (AssetByTagVOImpl) findViewObject("AssetByTagQuery");
    }

    /**
     * Container's getter for TrialPropScheduleQuery.
     */
    public TrialPropScheduleVOImpl getTrialPropScheduleQuery() {
        return (TrialPropScheduleVOImpl) findViewObject("TrialPropScheduleQuery");
    }

    /**
     * Container's getter for TrialStatusEndTimeQueryView.
     */
    public TrialStatusEndTimeQueryImpl getTrialStatusEndTimeQueryView() {
        return (TrialStatusEndTimeQueryImpl) findViewObject("TrialStatusEndTimeQueryView");
    }

    /**
     * Container's getter for AssetByTestType.
     */
    public AssetByTestTypeVOImpl getAssetByTestType() {
        return (AssetByTestTypeVOImpl) findViewObject("AssetByTestType");
    }

    /**
     * Container's getter for ApplicationVO.
     */
    public EMViewObjectImpl getApplicationVO() {
        // Typed only as EMViewObjectImpl. Callers get the generic view object API and no custom
        // methods.
        return (EMViewObjectImpl) findViewObject("ApplicationVO");
    }

    /**
     * Container's getter for TestSummaryVO.
     */
    public EMViewObjectImpl getTestSummaryVO() {
        return (EMViewObjectImpl) findViewObject("TestSummaryVO");
    }

    /**
     * Container's getter for TrialSummaryVO.
     */
    public EMViewObjectImpl getTrialSummaryVO() {
        return (EMViewObjectImpl) findViewObject("TrialSummaryVO");
    }

    /**
     * Container's getter for TrialMetricsSummaryVO.
     */
    public EMViewObjectImpl getTrialMetricsSummaryVO() {
        // Looked up and cast the same way as the other summary instances above.
        return (EMViewObjectImpl) findViewObject("TrialMetricsSummaryVO");
    }
}
