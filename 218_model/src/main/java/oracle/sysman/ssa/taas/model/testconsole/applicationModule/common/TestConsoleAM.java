/*
 * Declares id lookups returning a trial row or a test row, exported on top of the standard
 * ApplicationModule contract.
 */
package oracle.sysman.ssa.taas.model.testconsole.applicationModule.common;

import oracle.jbo.ApplicationModule;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TestVORow;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialVORow;

public interface TestConsoleAM extends ApplicationModule {
    TrialVORow findTrialById(long trialId);
    TestVORow findTestById(long testId);

}
