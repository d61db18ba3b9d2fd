/*
 * Fills in the OLT-specific hooks, named for pre- and post-processing of create, update, delete
 * and get, for the OLT asset, test and trial types that parameterise the generic
 * TestConsoleManager. Only two hooks have a body. Before a test is created or updated, its asset
 * id is copied into the PROPERTY_ASSET_IDS test property as text. Every other hook is empty. The
 * delete hooks receive only the numeric id of the entity, not the entity itself.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo.olt;

import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;

/**
 * Pre and post processing hooks for the Create/Update/Delete/Get operations
 * on the OLT TestAsset, Test and Trial entities of the Test console.
 */

public class OltTestConsoleManager extends TestConsoleManager<OltTestAsset, OltTest, OltTrial>
{
    @Override
    protected void preProcessCreateTestAsset(OltTestAsset asset)
    {
    }

    @Override
    protected void postProcessCreateTestAsset(OltTestAsset asset)
    {
    }

    @Override
    protected void preProcessUpdateTestAsset(OltTestAsset asset)
    {
    }

    @Override
    protected void postProcessUpdateTestAsset(OltTestAsset asset)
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
    protected void postProcessGetTestAsset(OltTestAsset asset)
    {
    }

    /**
     * String concatenation converts whatever getAssetId returns into text, so an asset id of 42 is
     * stored as "42". The key is plural, but only this single id is written to it.
     */
    @Override
    protected void preProcessCreateTest(OltTest test)
    {

        //Persists the asset id as a test property.
        test.setProperty("PROPERTY_ASSET_IDS", test.getAssetId() + "");
    }

    @Override
    protected void postProcessCreateTest(OltTest test)
    {
    }

    /**
     * This is repeated on update so that the property is rewritten from the asset id the test
     * holds at update time, rather than keeping the value set at creation.
     */
    @Override
    protected void preProcessUpdateTest(OltTest test)
    {
        //Persists the asset id as a test property.
        test.setProperty("PROPERTY_ASSET_IDS", test.getAssetId() + "");
    }

    @Override
    protected void postProcessUpdateTest(OltTest test)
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
    protected void postProcessGetTest(OltTest test)
    {
    }

    @Override
    protected void preProcessCreateTrial(OltTrial trial)
    {
    }

    @Override
    protected void postProcessCreateTrial(OltTrial trial)
    {
    }

    @Override
    protected void preProcessUpdateTrial(OltTrial trial)
    {
    }

    @Override
    protected void postProcessUpdateTrial(OltTrial trial)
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
    protected void postProcessGetTrial(OltTrial trial)
    {
    }
}
