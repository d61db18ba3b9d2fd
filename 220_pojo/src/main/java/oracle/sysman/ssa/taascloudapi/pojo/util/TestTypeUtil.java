package oracle.sysman.ssa.taascloudapi.pojo.util;

import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;

public class TestTypeUtil
{
	/**
	 * The test type a test driver type belongs to, as its row in the repository gives it.
	 */
	public static long getTestTypeIdByTestDriverTypeId(long testDriverTypeId)
	{
		return TestDriverManager.getInstance().getTestDriverType(testDriverTypeId).getTestTypeId();
	}
}
