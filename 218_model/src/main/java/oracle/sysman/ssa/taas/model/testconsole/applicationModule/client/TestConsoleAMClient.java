/*
 * Client proxy for the TestConsoleAM lookups: each method forwards its id by name through
 * riInvokeExportedMethod and casts the returned object to the expected row type.
 */
package oracle.sysman.ssa.taas.model.testconsole.applicationModule.client;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.ssa.taas.model.testconsole.applicationModule.common.TestConsoleAM;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TestVORow;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialVORow;

public class TestConsoleAMClient extends ApplicationModuleImpl implements
		TestConsoleAM {
	@Override
	public TrialVORow findTrialById(long trialId) {
		// The type name "long" paired with a boxed Long describes the primitive parameter of the
		// exported method being called.
		Object _ret = riInvokeExportedMethod(this, "findTrialById",
				new String[] { "long" }, new Object[] { new Long(trialId) });
		return (TrialVORow) _ret;
	}


	@Override
	public TestVORow findTestById(long testId){
		Object _ret = riInvokeExportedMethod(this, "findTestById",
				new String[] { "long"}, new Object[] { new Long(testId)});
		return (TestVORow) _ret;

	}

}
