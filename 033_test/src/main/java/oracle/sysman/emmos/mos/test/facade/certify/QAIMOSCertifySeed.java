package oracle.sysman.emmos.mos.test.facade.certify;

import oracle.sysman.emSDK.core.mos.model.MOSException;
import oracle.sysman.emmos.mos.model.certify.CertifyWorker;
import oracle.sysman.test.core.mos.util.QAMOSBase;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Generates the plugin certification seed before its test runs.
 */
public class QAIMOSCertifySeed extends QAMOSBase
{
	/**
	 * The seed is generated here before the single test runs; if generateCertificationSeed throws,
	 * that test does not run.
	 */
	@BeforeClass
	public static void initConfigServiceDaoTests() throws MOSException
	{
		//initialize seed, it may be too long operation... 
		CertifyWorker.PluginSeedCertificationHelper certHelper = new CertifyWorker.PluginSeedCertificationHelper();
		certHelper.generateCertificationSeed();
	}
	
	/**
	 * Dull test to make sure QAIMOSCertifySeed class is successfully included 
	 */
	@Test
	public void testPluginSeedGenerated() throws Exception
	{
		// The test always passes. The real check is that seed generation in the setup above
		// finished without an exception.
		Assert.assertTrue("Plugin seed has been created", true);
	}

}
