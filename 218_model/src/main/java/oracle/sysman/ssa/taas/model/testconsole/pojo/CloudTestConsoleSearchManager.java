/*
 * Reads test assets, tests, trials and their summaries from the test console's ADF view objects
 * and turns each row into a model object. Every public method borrows an application module from
 * TCMServiceHelper and narrows a view object by replacing its where clause. It binds named
 * parameters through setNamedWhereClauseParam, runs the query and walks the rows, then hands the
 * module back in a finally block. Asset, test and trial rows are converted by a fresh
 * BasicTestConsoleManager, while summary rows are copied field by field in loadTestSummary and
 * loadTrialSummary. Single lookups return null when no row matches, and list methods return an
 * empty list when the query finds nothing.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAMImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.AssetVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestSummaryVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TestVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialPropsVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialPropsVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialSummaryVORowImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialVOImpl;
import oracle.sysman.ssa.taas.model.testconsole.view.TrialVORowImpl;

/**
 * Holds no fields, so each call stands alone and works only with the module it borrows.
 */
public class CloudTestConsoleSearchManager
{

    /**
     * Filters assets by any mix of a status list, an exact name, an exact owner and a driver type
     * id, and a null argument drops that filter. The status condition is always present, so the
     * clause is never empty and every later condition is joined with AND.
     */
    public List<TestAsset> listTestAssetsByCloudApi(int[] statusArray, String name, String owner, Long testDriverTypeId) throws TestConsoleException
    {

        List<TestAsset> ret = new ArrayList<TestAsset>();
        // Declared outside the try so the finally block can tell whether the module was ever
        // obtained; if creation throws, nothing is released.
        TestConsoleAMImpl am = null;

        try {

            am = TCMServiceHelper.createTestConsoleAM();
            ViewLinkImpl vl = am.getAssetPropsViewLink();
            // Queries run on the source side of the asset-properties view link, and the rows of
            // that source are what get converted below.
            AssetVOImpl primaryVO = (AssetVOImpl) vl.getSource();

            StringBuilder sb = new StringBuilder();
            boolean flg = false;

            // With {1, 2} the clause becomes " AssetEO.STATUS in (1,2) ", and the isFirst flag
            // puts commas only between values.
            if (statusArray != null && statusArray.length > 0) {

                sb.append(" AssetEO.STATUS in (");
                StringBuilder sbTemp = new StringBuilder();

                boolean isFirst = true;
                for (int status : statusArray) {
                    if ( !isFirst) {
                        sbTemp.append(",");
                    }
                    sbTemp.append(status);
                    isFirst = false;
                }
                // statuses are ints, so the list is written into the clause directly
                sb.append(sbTemp).append(") ");
                flg = true;
            }
            else {
                // With no status list, every status except 99 is accepted, and 99 is passed as a
                // bind value.
                sb.append(" AssetEO.STATUS <> :Status ");
                setNamedWhereClauseParam(primaryVO, "Status", 99);
                flg = true;
            }

            // Trace with statuses {1, 2} and name "x": the clause reads " AssetEO.STATUS in (1,2)
            // AND  AssetEO.NAME = :Name". Name and owner match exactly, with no case folding or
            // wildcards.
            if (name != null) {

                if (flg) {
                    sb.append(" AND ");
                }

                sb.append(" AssetEO.NAME = :Name");
                flg = true;
                setNamedWhereClauseParam(primaryVO, "Name", name);

            }

            if (owner != null) {
                if (flg) {
                    sb.append(" AND ");
                }
                sb.append(" AssetEO.OWNER = :Owner");
                flg = true;
                setNamedWhereClauseParam(primaryVO, "Owner", owner);
            }

            if (testDriverTypeId != null) {
                if (flg) {
                    sb.append(" AND ");
                }
                sb.append(" AssetEO.TEST_DRV_TYPE_ID = :TestDrvTypeId");
                flg = true;
                setNamedWhereClauseParam(primaryVO, "TestDrvTypeId", testDriverTypeId);
            }

            // setWhereClause replaces any clause left on this view object, so only the conditions
            // built above apply.
            primaryVO.setWhereClause(sb.toString());

            primaryVO.executeQuery();

            // One converter serves the whole loop; false is passed to createTestAssetObject here
            // just as in every other conversion call in this class.
            BasicTestConsoleManager basicTc = new BasicTestConsoleManager();

            while (primaryVO.hasNext()) {
                TestAsset temp = null;

                AssetVORowImpl row = (AssetVORowImpl) primaryVO.next();
                temp = basicTc.createTestAssetObject(row, false);
                ret.add(temp);
            }

        }
        finally {
            // Runs on success and on any exception, so the borrowed module goes back to the helper
            // either way.
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }

        return ret;
    }

    /**
     * Lists every row of the test summary view and sets no where clause of its own.
     */
    public List<TestSummary> listTestSummaries()
    {
        List<TestSummary> ret = new ArrayList<TestSummary>();
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();
            ViewObject view = am.getTestSummaryVO();
            view.executeQuery();
            while (view.hasNext()) {
                TestSummaryVORowImpl row = (TestSummaryVORowImpl) view.next();
                TestSummary temp = new TestSummary();
                loadTestSummary(temp, row);
                ret.add(temp);
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;
    }

    /**
     * Returns the summary for one test guid, or null when no row matches; only the first row is
     * read.
     */
    public TestSummary getTestSummaryByGuid(String guid)
    {
        TestSummary ret = null;
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();
            ViewObjectImpl view = (ViewObjectImpl) am.getTestSummaryVO();
            view.setWhereClause("TEST_GUID = :testGuid");
            setNamedWhereClauseParam(view, "testGuid", guid);
            view.executeQuery();
            if (view.hasNext()) {
                TestSummaryVORowImpl row = (TestSummaryVORowImpl) view.next();
                ret = new TestSummary();
                loadTestSummary(ret, row);
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;
    }

    /**
     * Same as the guid lookup, but keyed on the numeric TEST_ID.
     */
    public TestSummary getTestSummary(long id)
    {
        TestSummary ret = null;
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();
            ViewObjectImpl view = (ViewObjectImpl) am.getTestSummaryVO();
            view.setWhereClause("TEST_ID = :testId");
            setNamedWhereClauseParam(view, "testId", id);
            view.executeQuery();
            if (view.hasNext()) {
                TestSummaryVORowImpl row = (TestSummaryVORowImpl) view.next();
                ret = new TestSummary();
                loadTestSummary(ret, row);
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;
    }

    /**
     * Copies one summary row into ts. Test id and guid are read without a null check, so the row
     * must carry both. Driver type id and the asset, environment and driver guids are copied only
     * when present, and the TestSummary keeps its own values otherwise. Names are copied as they
     * are, null included.
     */
    private void loadTestSummary(TestSummary ts, TestSummaryVORowImpl row)
    {
        ts.setTestId(row.getTestId().longValue());
        ts.setTestGuid(row.getTestGuid().stringValue());
        ts.setName(row.getName());
        ts.setDescription(row.getDescription());
        if (row.getTestDrvTypeId() != null) {
            ts.setTestDriverTypeId(row.getTestDrvTypeId().longValue());
        }
        ts.setTestDriverTypeName(row.getTestDrvTypeName());
        if (row.getAssetGuid() != null) {
            ts.setAssetGuid(row.getAssetGuid().stringValue());
        }
        ts.setAssetName(row.getAssetName());
        if (row.getEnvGuid() != null) {
            ts.setTestEnvironmentGuid(row.getEnvGuid().stringValue());
        }
        ts.setTestEnvironmentName(row.getEnvName());
        if (row.getTestDrvGuid() != null) {
            ts.setTestDriverGuid(row.getTestDrvGuid().stringValue());
        }
        ts.setTestDriverName(row.getTestDrvName());
    }

    /**
     * Looks up one asset by its guid through the same view-link source as the list query, and
     * returns null when nothing matches.
     */
    public TestAsset getTestAssetByGuid(String guid) throws TestConsoleException
    {
        TestAsset ret = null;
        TestConsoleAMImpl am = null;
        try {
            BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
            am = TCMServiceHelper.createTestConsoleAM();
            ViewLinkImpl vl = am.getAssetPropsViewLink();
            AssetVOImpl primaryVO = (AssetVOImpl) vl.getSource();
            primaryVO.setWhereClause("AssetEO.ASSET_GUID = :AssetGuid");
            setNamedWhereClauseParam(primaryVO, "AssetGuid", guid);
            primaryVO.executeQuery();
            if (primaryVO.hasNext()) {
                AssetVORowImpl row = (AssetVORowImpl) primaryVO.next();
                ret = basicTc.createTestAssetObject(row, false);

            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;
    }

    /**
     * Null or empty input returns null rather than an empty list, so callers must check for null.
     * An unmatched guid simply yields no asset, so the result can be shorter than the input.
     */
    public List<TestAsset> getTestAssetsByGuids(List<String> guids) throws TestConsoleException
    {
        if (guids == null || guids.isEmpty()) {
            return null;
        }
        List<TestAsset> ret = new ArrayList<TestAsset>();
        TestConsoleAMImpl am = null;
        try {
            BasicTestConsoleManager basicTc = new BasicTestConsoleManager();
            am = TCMServiceHelper.createTestConsoleAM();

            ViewLinkImpl vl = am.getAssetPropsViewLink();

            AssetVOImpl primaryVO = (AssetVOImpl) vl.getSource();
            StringBuilder sb = new StringBuilder();
            // Each guid gets its own bind variable: for ["a", "b"] the clause is
            // "AssetEO.ASSET_GUID = :assetGuid0 OR AssetEO.ASSET_GUID = :assetGuid1", and the loop
            // below binds a to assetGuid0 and b to assetGuid1.
            for (int i = 0; i < guids.size(); i++) {
                if (i != 0) {
                    sb.append(" OR ");
                }
                sb.append("AssetEO.ASSET_GUID = :assetGuid" + i);
            }

            primaryVO.setWhereClause(sb.toString());
            // The bind names must use the same index-based names as the clause, or the query would
            // run with unresolved placeholders.
            for (int i = 0; i < guids.size(); i++) {
                setNamedWhereClauseParam(primaryVO, "assetGuid" + i, guids.get(i));
            }
            primaryVO.executeQuery();

            while (primaryVO.hasNext()) {
                AssetVORowImpl row = (AssetVORowImpl) primaryVO.next();
                TestAsset ta = basicTc.createTestAssetObject(row, false);
                ret.add(ta);
            }

        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;

    }

    /**
     * Loads a full Test by guid from the test-properties view link source, or null when no row
     * matches.
     */
    public Test getTestByGuid(String guid) throws TestConsoleException
    {
        Test ret = null;
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();
            ViewLinkImpl vl = am.getTestPropsViewLink();
            TestVOImpl primaryVO = (TestVOImpl) vl.getSource();

            primaryVO.setWhereClause("TEST_GUID = :TestGuid");
            setNamedWhereClauseParam(primaryVO, "TestGuid", guid);
            primaryVO.executeQuery();

            BasicTestConsoleManager basicTc = new BasicTestConsoleManager();

            if (primaryVO.hasNext()) {
                TestVORowImpl row = (TestVORowImpl) primaryVO.next();
                ret = basicTc.createTestObject(row, false);
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;
    }

    /**
     * Same lookup keyed on TEST_ID; the bind name Testid must match the placeholder's exact
     * spelling.
     */
    public Test getTestById(long id) throws TestConsoleException
    {
        Test ret = null;
        TestConsoleAMImpl am = null;
        try {

            am = TCMServiceHelper.createTestConsoleAM();
            ViewLinkImpl vl = am.getTestPropsViewLink();
            TestVOImpl primaryVO = (TestVOImpl) vl.getSource();

            primaryVO.setWhereClause("TEST_ID = :Testid");
            setNamedWhereClauseParam(primaryVO, "Testid", id);
            primaryVO.executeQuery();

            BasicTestConsoleManager basicTc = new BasicTestConsoleManager();

            if (primaryVO.hasNext()) {

                TestVORowImpl row = (TestVORowImpl) primaryVO.next();
                ret = basicTc.createTestObject(row, false);
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }

        return ret;
    }

    /**
     * Reads one trial summary by numeric id, or null when no row matches.
     */
    public TrialSummary getTrialSummary(long id)
    {
        TrialSummary ret = null;
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();
            ViewObjectImpl view = (ViewObjectImpl) am.getTrialSummaryVO();
            view.setWhereClause("TRIAL_ID = :trialId");
            setNamedWhereClauseParam(view, "trialId", id);
            view.executeQuery();
            if (view.hasNext()) {
                TrialSummaryVORowImpl row = (TrialSummaryVORowImpl) view.next();
                ret = new TrialSummary();
                loadTrialSummary(ret, row);
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;
    }

    /**
     * A null ts is skipped. Trial id, status, test guid and driver type id are read without null
     * checks, so the row must have them. Guids are turned into strings with toString here, where
     * loadTestSummary uses stringValue.
     */
    private void loadTrialSummary(TrialSummary ts, TrialSummaryVORowImpl row)
    {
        if (ts != null) {
            ts.setTrialId(row.getTrialId().longValue());
            ts.setTrialGuid(row.getTrialGuid().toString());
            ts.setDescription(row.getDescription());
            ts.setTrialName(row.getTrialName());
            ts.setOwner(row.getOwner());
            ts.setStatus(row.getStatus().longValue());
            ts.setTestGuid(row.getTestGuid().toString());
            ts.setTestName(row.getTestName());
            ts.setTestDriverTypeId(row.getTestDrvTypeId().longValue());
            ts.setTestDriverTypeName(row.getTestDrvTypeName());
        }
    }

    /**
     * Guid variant of getTrialSummary, with the same null-on-miss rule.
     */
    public TrialSummary getTrialSummaryByGuid(String guid)
    {
        TrialSummary ret = null;
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();
            ViewObjectImpl view = (ViewObjectImpl) am.getTrialSummaryVO();
            view.setWhereClause("TRIAL_GUID = :trialGuid");
            setNamedWhereClauseParam(view, "trialGuid", guid);
            view.executeQuery();
            if (view.hasNext()) {
                TrialSummaryVORowImpl row = (TrialSummaryVORowImpl) view.next();
                ret = new TrialSummary();
                loadTrialSummary(ret, row);
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;
    }

    /**
     * Lists every trial summary row, or an empty list when there are none.
     */
    public List<TrialSummary> listTrialSummaries()
    {
        List<TrialSummary> ret = new ArrayList<TrialSummary>();
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();
            ViewObject view = am.getTrialSummaryVO();
            view.executeQuery();
            while (view.hasNext()) {
                TrialSummaryVORowImpl row = (TrialSummaryVORowImpl) view.next();
                TrialSummary temp = new TrialSummary();
                loadTrialSummary(temp, row);
                ret.add(temp);
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;
    }

    /**
     * Returns all trial summaries whose TEST_GUID equals guid, or an empty list when none match.
     */
    public List<TrialSummary> listTrialSummariesByTestGuid(String guid)
    {
        List<TrialSummary> ret = new ArrayList<TrialSummary>();
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();
            ViewObjectImpl view = (ViewObjectImpl) am.getTrialSummaryVO();
            view.setWhereClause("TEST_GUID = :testGuid");
            setNamedWhereClauseParam(view, "testGuid", guid);
            view.executeQuery();
            while (view.hasNext()) {
                TrialSummaryVORowImpl row = (TrialSummaryVORowImpl) view.next();
                TrialSummary temp = new TrialSummary();
                loadTrialSummary(temp, row);
                ret.add(temp);
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;
    }

    /**
     * Finds trials in two steps: first the property rows named ENV_INSTANCE_NAME whose value
     * matches name ignoring case, then each matching trial by its id. One Trial is added per
     * matching property row, so a trial with two such rows appears twice.
     */
    public List<Trial> getTrialByEnvironmentInstanceName(String name) throws TestConsoleException
    {

        List<Trial> ret = new ArrayList<Trial>();
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();

            TrialPropsVOImpl trialPropVO = am.getTrialPropsQuery();
            trialPropVO.setWhereClause(" PROP_NAME = 'ENV_INSTANCE_NAME' AND  LOWER(PROP_VALUE_STR) = :Name");
            // Both sides are lowercased, so "MyEnv" and "myenv" match the same rows. A null name
            // throws NullPointerException here, before any query runs.
            setNamedWhereClauseParam(trialPropVO, "Name", name.toLowerCase());

            ViewLinkImpl vl = am.getTrialPropsViewLink();

            TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();

            trialPropVO.executeQuery();

            BasicTestConsoleManager basicTc = new BasicTestConsoleManager();

            while (trialPropVO.hasNext()) {
                TrialPropsVORowImpl tempRow = (TrialPropsVORowImpl) trialPropVO.next();
                // The clause and bind are reset on every pass, so each query returns just the
                // trial that owns the current property row, and only its first row is used.
                primaryVO.setWhereClause("TRIAL_ID = :TrialId");
                setNamedWhereClauseParam(primaryVO, "TrialId", tempRow.getTrialId().longValue());
                primaryVO.executeQuery();
                if (primaryVO.hasNext()) {
                    Trial trial = basicTc.createTrialObject((TrialVORowImpl) primaryVO.next(), false);
                    // Only non-null results from the converter are added.
                    if (trial != null) {
                        ret.add(trial);
                    }
                }

            }

        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }

        return ret;
    }

    /**
     * Same two-step search as getTrialByEnvironmentInstanceName, but on the TD_INSTANCE_NAME
     * property.
     */
    public List<Trial> getTrialByTestDriverInstanceName(String name) throws TestConsoleException
    {
        List<Trial> ret = new ArrayList<Trial>();
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();

            TrialPropsVOImpl trialPropVO = am.getTrialPropsQuery();
            trialPropVO.setWhereClause(" PROP_NAME = 'TD_INSTANCE_NAME' AND  LOWER(PROP_VALUE_STR) = :Name");
            setNamedWhereClauseParam(trialPropVO, "Name", name.toLowerCase());

            ViewLinkImpl vl = am.getTrialPropsViewLink();

            TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();

            trialPropVO.executeQuery();

            BasicTestConsoleManager basicTc = new BasicTestConsoleManager();

            while (trialPropVO.hasNext()) {
                TrialPropsVORowImpl tempRow = (TrialPropsVORowImpl) trialPropVO.next();
                primaryVO.setWhereClause("TRIAL_ID = :TrialId");
                setNamedWhereClauseParam(primaryVO, "TrialId", tempRow.getTrialId().longValue());
                primaryVO.executeQuery();
                if (primaryVO.hasNext()) {
                    Trial trial = basicTc.createTrialObject((TrialVORowImpl) primaryVO.next(), false);
                    if (trial != null) {
                        ret.add(trial);
                    }
                }
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }

        return ret;
    }

    /**
     * Loads one full Trial by id from the trial-properties view link source, or null when absent.
     */
    public Trial getTrial(long trialId) throws TestConsoleException
    {
        Trial ret = null;
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();
            ViewLinkImpl vl = am.getTrialPropsViewLink();
            TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
            primaryVO.setWhereClause("TRIAL_ID = :TrialId");
            setNamedWhereClauseParam(primaryVO, "TrialId", trialId);
            primaryVO.executeQuery();

            BasicTestConsoleManager basicTc = new BasicTestConsoleManager();

            if (primaryVO.hasNext()) {

                TrialVORowImpl row = (TrialVORowImpl) primaryVO.next();

                ret = basicTc.createTrialObject(row, false);
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;
    }

    /**
     * Guid variant of getTrial, returning null when absent.
     */
    public Trial getTrialByGuid(String guid) throws TestConsoleException
    {
        Trial ret = null;
        TestConsoleAMImpl am = null;
        try {
            am = TCMServiceHelper.createTestConsoleAM();
            ViewLinkImpl vl = am.getTrialPropsViewLink();
            TrialVOImpl primaryVO = (TrialVOImpl) vl.getSource();
            primaryVO.setWhereClause("TRIAL_GUID = :guid");
            setNamedWhereClauseParam(primaryVO, "guid", guid);
            primaryVO.executeQuery();

            BasicTestConsoleManager basicTc = new BasicTestConsoleManager();

            if (primaryVO.hasNext()) {
                TrialVORowImpl row = (TrialVORowImpl) primaryVO.next();
                ret = basicTc.createTrialObject(row, false);
            }
        }
        finally {
            if (am != null) {
                TCMServiceHelper.releaseTestConsoleAM(am);
            }
        }
        return ret;
    }

    /**
     * Declares paramName as a bind variable with no default value and no index positions, then
     * binds paramValue, so the matching :paramName in the where clause resolves at executeQuery.
     * Callers therefore set the clause and the parameter before running the query.
     */
    private void setNamedWhereClauseParam(ViewObjectImpl vo, String paramName, Object paramValue)
    {
        vo.defineNamedWhereClauseParam(paramName, null, null);
        vo.setNamedWhereClauseParam(paramName, paramValue);
    }
}
