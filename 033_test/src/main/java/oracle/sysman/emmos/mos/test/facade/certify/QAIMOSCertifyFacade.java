package oracle.sysman.emmos.mos.test.facade.certify;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSCertifyFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade2;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emSDK.core.mos.model.MOSException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.mos.model.certify.CertifyWorker;
import oracle.sysman.emmos.mos.model.util.MOSUtils;
import oracle.sysman.test.core.mos.util.QAMOSBase;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * This is a test class for IMOSCertifyFacade. <br/>
 *  
 * It tests methods that support Certification functionalities.
 */
public class QAIMOSCertifyFacade extends QAMOSBase
{

	private static final Logger LOGGER = Logger.getLogger(QAIMOSCertifyFacade.class);

	String testPlugin = "oracle.sysman.mydb";
	
	/**
	 * Upserts the CERTIFICATION row of MGMT_ARU_GENERATED_DATE to sysdate and commits on the
	 * caller's connection. SQL errors are logged, not thrown, and the connection stays open for
	 * the caller.
	 */
	private void update_generate_date(Connection conn)
	{		
		OraclePreparedStatement stmt = null;
		
		try
		{
			// MERGE inserts the row when none exists and updates it otherwise, so this works on an
			// empty table and on repeated runs.
			String sql = "MERGE INTO MGMT_ARU_GENERATED_DATE g USING\n" +
						"( SELECT 'CERTIFICATION' COMPONENT_TYPE, sysdate GENERATED_DATE FROM dual\n" +
						") c ON (c.COMPONENT_TYPE = g.COMPONENT_TYPE )\n" +
						"WHEN NOT MATCHED THEN\n" +
						  "  INSERT\n"+
							"    (\n" +
							"      COMPONENT_TYPE,\n" +
							"      GENERATED_DATE\n" +
							"    )\n" +
							"    VALUES\n" +
							"    (\n" +
							"      c.COMPONENT_TYPE,\n" +
							"      c.GENERATED_DATE\n" +
						  "    )\n" +
						  "    WHEN MATCHED THEN\n" +
							"  UPDATE\n"+
							"  SET g.GENERATED_DATE = c.GENERATED_DATE ";
			
			stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
			stmt.executeUpdate();		
			conn.commit();

		}
		catch (SQLException e)
		{
			LOGGER.severe("SQL exception in updating last generated date: " + e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Deletes the 9951/9921 certification pair so the next getCertification result lacks it.
	 * Errors are logged, not thrown.
	 */
	private void drop_certification() throws MOSException
	{		
		Connection conn = null;
		OraclePreparedStatement stmt = null;
				
		try
		{
			conn = MOSUtils.getPrivateConnection();
			
			String sql = "    delete MGMT_ARU_CERTIFICATION \n" +
					 "    where PARENT_COMP_ID = 9951\n"+
					 "    and CHILD_COMP_ID =9921  ";
			
			stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
			
			int rowCount = stmt.executeUpdate();
			
			// Update the GeneratedDate for Certification Zip files (parents/children) to Reflect the Removal of Certification Entries 
			if (rowCount != 0) {
				update_generate_date(conn);
			}
			
			conn.commit();
		}
		catch (SQLException e)
		{
			LOGGER.severe("SQL exception in getting last generated date: " + e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(conn, stmt);
		}
	}

	/**
	 * Bumps the generated date, then inserts the 9951/9921 pair with status 31. A second call
	 * without drop_certification in between may fail on a duplicate, which is only logged.
	 */
	private void update_certification() throws MOSException
	{		
		Connection conn = null;
		OraclePreparedStatement stmt = null;
				
		try
		{
			conn = MOSUtils.getPrivateConnection();
			
			// The date is written before the insert, and each step commits on its own.
			update_generate_date(conn);
			String sql = "Insert into MGMT_ARU_CERTIFICATION (PARENT_COMP_ID,CHILD_COMP_ID,HAS_RESTRICTIONS,STATUS)\n" +
			"values (9951,9921,'N',31) ";
			
			stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
			
			stmt.executeUpdate();
			
			conn.commit();	
		}
		catch (SQLException e)
		{
			LOGGER.severe("SQL exception in getting last generated date: " + e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(conn, stmt);
		}
	}
	
	/**
	 * The certification seed is built once before every test in this class, so the
	 * getCertification calls in these tests run against it.
	 */
	@BeforeClass
	public static void initConfigServiceDaoTests() throws MOSException
	{
		//initialize seed, it may be too long operation... 
		CertifyWorker.PluginSeedCertificationHelper certHelper = new CertifyWorker.PluginSeedCertificationHelper();
		certHelper.generateCertificationSeed();
	}
	
	/**
	 * Test getting a set of certification rules for the specific plugin for given platform
	 * It tests the method : getCertification  
	 */
	@Test
	public void testGetCertificationFromSeed() throws Exception
	{
		// Versions 1.0, 2.0 and 3.0 of the same plugin cover three outcomes: a certification
		// exists, null is returned, and MOSException is thrown.
		IMOSFacade2 mosFacade = MOSFacadeFactory.createMOSFacade2();
		IMOSCertifyFacade  certifyFacade = mosFacade.getIMOSCertifyFacade();

		String version ="1.0";
		String results =certifyFacade.getCertification(testPlugin, version);
		Assert.assertNotNull("Certification exists for plugin=[" + testPlugin + "] version=[" + version +"]", results);
	}


	/**
	 * Test getting a set of certification rules for the specific plugin for given platform
	 * It tests the method : getCertification  
	 */
	@Test
	public void testGetCertificationNoCert() throws Exception
	{
		IMOSFacade2 mosFacade = MOSFacadeFactory.createMOSFacade2();
		IMOSCertifyFacade  certifyFacade = mosFacade.getIMOSCertifyFacade();

		String version ="2.0";
		String results =certifyFacade.getCertification(testPlugin, version);
		Assert.assertNull("No Certification exists for plugin=[" + testPlugin + "] version=[" + version +"]", results);
	}


	/**
	 * Test getting a set of certification rules for the specific plugin for given platform
	 * It tests the method : getCertification  
	 */
	@Test
	public void testGetCertificationNoPlugin() throws Exception
	{
		IMOSFacade2 mosFacade = MOSFacadeFactory.createMOSFacade2();
		IMOSCertifyFacade  certifyFacade = mosFacade.getIMOSCertifyFacade();

		String version ="3.0";
		try
		{
			certifyFacade.getCertification(testPlugin, version);
			// Reaching this line means no exception was thrown, so the test fails here.
			Assert.assertTrue("Exception is not thrown for non existant plugin=[" + testPlugin + "] version=[" + version +"]", false);
			
		}
		catch (MOSException e)
		{
			// The assertion always passes; catching MOSException is the expected outcome.
			Assert.assertNotNull("No plugin=[" + testPlugin + "] version=[" + version +"] exists", true);
		}
	}
	
	/**
	 * Test getting a set of certification rules for the specific plugin from MOS for given platform
	 * It tests the method : getCertification  
	 */
	@Test
	public void testGetCertificationFromRepos() throws Exception
	{
		
		// Order matters: drop the pair, read without it, insert it, then read again. The second
		// read must see the new platform 901 / OMS entry.
		IMOSFacade2 mosFacade = MOSFacadeFactory.createMOSFacade2();
		IMOSCertifyFacade certifyFacade = mosFacade.getIMOSCertifyFacade();
		
		String version = "1.0";
		
		// Remove the certification used to generated seed
		drop_certification();
		
		//Get the initial certification from MOS which will be used as reference
		String initialCertification = certifyFacade.getCertification(testPlugin, version);
		Assert.assertNotNull("testGetCertificationFromRepos exists for plugin=[" + testPlugin + "] version=[" + version +"]", initialCertification);

		boolean foundNewCert = checkOSPlatformCertPresent(initialCertification, "901", "OMS");
		
		// Platform 901 on OMS must be absent once the pair has been dropped.
		Assert.assertTrue("testGetCertificationFromRepos: OS Certification on OMS DOES NOT exists for platform 901", foundNewCert == false);
		
		// Update the GeneratedDate of the existing Certification Zip Files so that the introduction of new certification rows can be refreshed in MOS
		// Add the new certification row for the given plugin version
		update_certification();
		
		//Get the certification from MOS
		String updatedCertification = certifyFacade.getCertification(testPlugin, version);
		Assert.assertNotNull("testGetCertificationFromRepos exists for plugin=[" + testPlugin + "] version=[" + version +"]", updatedCertification);
	
		foundNewCert = checkOSPlatformCertPresent(updatedCertification, "901", "OMS");
		
		// Platform 901 on OMS must be present after the insert and the generated-date bump.
		Assert.assertTrue("testGetCertificationFromRepos: OS Certification on OMS exists for platform 901", foundNewCert == true);
	}

	/**
	 * Returns true if any OSPlatform element below the root has both the given id and the given
	 * component. A parse failure fails the test through the assertion in the catch block.
	 */
	private boolean checkOSPlatformCertPresent(String certification, String idToCheck, String componenttToCheck)
	{
		boolean foundNewCert = false;
		DocumentBuilder parser;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// External parameter entities and external DTD loading are turned off, so parsing
			// reads only the given string.
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			parser = factory.newDocumentBuilder();
			Document doc = parser.parse(new InputSource(new StringReader(certification)));
			Element t = doc.getDocumentElement();
			NodeList osPlatforms = t.getElementsByTagName("OSPlatform");
			for (int i = 0; i < osPlatforms.getLength(); i++) {
				if (osPlatforms.item(i) instanceof Element) {
					Element osPlatformNode = (Element) osPlatforms.item(i);
					String id = osPlatformNode.getAttribute("id");
					String component = osPlatformNode.getAttribute("component");
					// A missing attribute yields an empty string from getAttribute, which does not
					// match a non-empty id.
					if (idToCheck.equals(id) && componenttToCheck.equals(component))
					{
						foundNewCert = true;
					}
				}
			}

		}
		catch(Exception e)
		{
			// assertNotNull on null always fails, so any parse error ends the test with this
			// message.
			Assert.assertNotNull("checkOSPlatformCertPresent: Parse exception while processing xml for id=[" + idToCheck + "] component=[" + componenttToCheck +"]" + e.getMessage(), null);
		}
		return foundNewCert;
	}
}
