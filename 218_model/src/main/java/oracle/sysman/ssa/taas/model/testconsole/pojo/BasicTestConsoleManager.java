/*
 * Supplies a concrete TestConsoleManager whose pre- and post-processing overrides for creating,
 * updating, deleting and reading test assets, tests and trials all have empty bodies. The search
 * manager in this package creates instances of it only to call the inherited
 * createTestAssetObject, createTestObject and createTrialObject conversions on query rows.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo;

/**
 * Package-private, so only code in this package can construct it, and it adds no state of its own.
 */
class BasicTestConsoleManager extends TestConsoleManager
{

    // no-arg constructor
    public BasicTestConsoleManager()
    {
    }

    /**
     * Each empty override leaves its hook with no work to do, so changing behavior for one
     * operation means filling in only the matching method.
     */
    @Override
    protected void preProcessCreateTestAsset(TestAsset asset)
    {
    }

    @Override
    protected void postProcessCreateTestAsset(TestAsset asset)
    {
    }

    @Override
    protected void preProcessUpdateTestAsset(TestAsset asset)
    {

    }

    @Override
    protected void postProcessUpdateTestAsset(TestAsset asset)
    {

    }

    @Override
    protected void preProcessDeleteTestAsset(long assetId)
    {
    }

    @Override
    protected void postProcessDeleteTestAsset(long assetId)
    {

    }

    @Override
    protected void postProcessGetTestAsset(TestAsset asset)
    {

    }

    @Override
    protected void preProcessCreateTest(Test test)
    {

    }

    @Override
    protected void postProcessCreateTest(Test test)
    {

    }

    @Override
    protected void preProcessUpdateTest(Test test)
    {

    }

    @Override
    protected void postProcessUpdateTest(Test test)
    {

    }

    @Override
    protected void preProcessDeleteTest(long testId)
    {

    }

    @Override
    protected void postProcessDeleteTest(long testId)
    {

    }

    @Override
    protected void postProcessGetTest(Test test)
    {

    }

    @Override
    protected void preProcessCreateTrial(Trial trial)
    {

    }

    @Override
    protected void postProcessCreateTrial(Trial trial)
    {

    }

    @Override
    protected void preProcessUpdateTrial(Trial trial)
    {

    }

    @Override
    protected void postProcessUpdateTrial(Trial trial)
    {

    }

    @Override
    protected void preProcessDeleteTrial(long trialId)
    {

    }

    @Override
    protected void postProcessDeleteTrial(long trialId)
    {

    }

    @Override
    protected void postProcessGetTrial(Trial trial)
    {

    }

}
