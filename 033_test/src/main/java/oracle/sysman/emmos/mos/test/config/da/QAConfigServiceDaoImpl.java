/*
 * Runs integration tests of EMConfigServiceDaoImpl against a live repository database, reached
 * through JPA and through plain JDBC. Class-level setup builds one shared EntityManagerFactory
 * from system properties and hands it to a single static DAO; teardown closes that factory, and
 * both steps switch the default locale. One JUnit test method calls the private checks in a fixed
 * order. Those checks share the user built in the constructor and the target fields that
 * initTargetData loads lazily. Several checks compare DAO results with rows read directly from
 * MGMT_TARGETS over a connection from a CCR DAO.
 */
package oracle.sysman.emmos.mos.test.config.da;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import oracle.mos.config.exception.ConfigBusinessException;
import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.config.ConfigurationTarget;
import oracle.mos.fwk.model.pv.Filter;
import oracle.mos.fwk.model.pv.PowerView;
import oracle.mos.fwk.model.pv.ValueObject;
import oracle.mos.fwk.model.services.entities.config.TargetTypes;
import oracle.mos.fwk.model.services.entities.config.TargetUAInfo;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emmos.mos.config.da.EMConfigServiceDaoImpl;
import oracle.sysman.emmos.mos.fwk.da.ccr.EMMOSCCRDao;
import oracle.sysman.emmos.mos.test.util.QAMOSBase;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class QAConfigServiceDaoImpl  extends QAMOSBase
{


	
	/**
	 * Reads every target row with no filter; the column order of name, type and guid matches the
	 * getString indexes in privateTestGetTargetsReturnsAllTargets, and the row count it yields is
	 * the baseline for an unfiltered getTargets call.
	 */
	public static final String GET_ALL_EM_TARGETSM = "SELECT t.target_name, t.target_type, t.target_guid \n" + 
			 " FROM  MGMT_TARGETS t ";
	

	
	
    /**
     * One DAO instance for the whole class, created in initConfigServiceDaoTests before any test
     * method runs.
     */
    private static EMConfigServiceDaoImpl configServiceDao = null;
    private static EntityManagerFactory emf;
    /**
     * Built per instance by initUser; privateTestGetTargetsByHostName sets an active PowerView on
     * it, and that view stays in place for the checks that run after it in testAll.
     */
    private User user;

	
	/**
	 * Set by the inner mock class's methods so a caller can tell whether each lookup was reached.
	 */
	private boolean wasMappedEMTargetCalled;
	private boolean wasMappedOracleTargetCalled;


    /**
     * Filled from the single row of RETRIEVE_ONE_TARGET; emTargetId stays null until a row is
     * read, and initTargetData queries again on every call while it is null.
     */
    private String emTargetId = null;
    private String emTargetName  = null;
    private String emTargetType  = null;
    private String emHostName  = null;
    private String emOracleHome  = null;

    /**
     * The (+) outer joins keep targets that have no OracleHome property row, host_name must be
     * non-null because the host filter check searches by it, and rownum = 1 limits the result to
     * one row; the columns come back as guid, name, type, oracle_home, host_name, matching the
     * indexes read in initTargetData.
     */
    public static final String RETRIEVE_ONE_TARGET = 
          "SELECT em_targets.target_guid, em_targets.target_name, em_targets.target_type, em_targets.oracle_home, em_targets.host_name \n" +
          "FROM mgmt_targets em_targets, \n" +
          "     mgmt_target_properties p\n" +
          "WHERE p.target_guid (+) = em_targets.target_guid  \n" +
          "  AND p.property_name (+) = 'OracleHome'\n" +
          "  AND em_targets.host_name is not null\n" +
          "  AND rownum = 1";
    
    
    
    
    /**
     * Runs once before any test; the JDBC URL, user and password come from the
     * EM_REPOS_CONNECTDESCRIPTOR, EM_REPOS_USER and EM_REPOS_PWD system properties, so the JVM
     * must be started with them, and a missing descriptor leaves the URL ending in the text null.
     */
    @BeforeClass
    public static void initConfigServiceDaoTests()
    {
    	// The Japanese default locale holds for the whole run until closeEntityManagerFactory
    	// resets it to US.
    	Locale.setDefault(Locale.JAPANESE);
    	ConfigManager.getInstance();
        Map<String, String> properties =  new HashMap<String, String>();

        properties.put("javax.persistence.jdbc.url", "jdbc:oracle:thin:@" + System.getProperty("EM_REPOS_CONNECTDESCRIPTOR"));
        properties.put("javax.persistence.jdbc.user", System.getProperty("EM_REPOS_USER"));
        properties.put("javax.persistence.jdbc.password", System.getProperty("EM_REPOS_PWD"));
        // Entries in the map override the JDBC settings of the named persistence unit, which must
        // be declared on the test classpath.
        emf = Persistence.createEntityManagerFactory("emmos_junit_pu", properties);
        configServiceDao = new EMConfigServiceDaoImpl();
        configServiceDao.setEmf(emf);
    }



    /**
     * Runs once after all tests; the null and isOpen checks skip the close when setup failed
     * before creating the factory or the factory is already closed.
     */
    @AfterClass
    public static void closeEntityManagerFactory()
    {
        if(emf != null && emf.isOpen())
           emf.close();
    	// Runs whether or not the factory was closed, so the locale is reset in both cases.
    	Locale.setDefault(Locale.US);
    }

    
    /**
     * JUnit 4 creates a new instance for each test method, so each run gets a fresh user and
     * unloaded target fields.
     */
    public QAConfigServiceDaoImpl()
    {
        this.user = initUser();
    }
	/**
	 * Loads one real target into the instance fields so that later checks have a guid, a name, a
	 * type, a host and an Oracle home to work with. If the query finds no row, the fields stay
	 * null and the checks that use them receive nulls. Any exception fails the test through the
	 * assertion, and the finally block closes the connection, statement and result set on both
	 * paths.
	 */
	private void initTargetData()
	{
		
		if (emTargetId != null)
		   return;
		
	    EMMOSCCRDao ccrDao = new EMMOSCCRDao();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<ConfigurationTarget> allTargets = new ArrayList<ConfigurationTarget>();
		try {
			
			conn = ccrDao.getConnection();
			ps = conn.prepareStatement(RETRIEVE_ONE_TARGET);
			rs = ps.executeQuery();
			if (rs.next()) {
				emTargetId = rs.getString(1);
				emTargetName = rs.getString(2);
				emTargetType = rs.getString(3);
				emOracleHome = rs.getString(4);
				emHostName = rs.getString(5);
			}
		} catch (Exception e) {
			// assertTrue with false always throws, turning a database error into a test failure
			// that carries the exception message.
			Assert.assertTrue("initTargetData: Exception while retireving target info:" + e.getMessage(), false);
		} finally {
			JDBCUtil.close(conn, ps, rs);
		}
	
	}

  
	
	/**
	 * The checks run in one method so they share this instance's user and loaded target; the first
	 * failed assertion stops the rest, and every check after the host-name check calls the DAO
	 * with that user's active PowerView set.
	 */
	@Test
	public void testAll() throws Exception
	{
		privateTestSetTargetMapping();
		
	   privateTestGetTargetsReturnsAllTargets();
	   privateTestGetTargets();
	   privateTestGetTargetsByHostName();

      privateTestGetTargetUAInfo();
      privateTestGetAllTargetTypes();
      privateTestGetTargetTypesForUser();
      privateTestGetTargetTypesUAEnabled();
	}
	 
    /**
     * Logs in and loads a target, then stores mapping 11, overwrites it with 22 and finally passes
     * null; getTargetMapping must return 11, then 22, then null. Ending with null leaves the
     * target unmapped, so a repeated run starts from the same state.
     */
    private void privateTestSetTargetMapping() throws Exception
	    {
	    	performEMLogin();
	        initTargetData();
		String firstOracleId = "11";
		String secondOracleId = "22";

		configServiceDao.setTargetMapping(emTargetId, firstOracleId);
		String firstResult = configServiceDao.getTargetMapping(emTargetId);
		Assert.assertTrue("testSetTargetMapping - mapping not saved", firstOracleId.equals(firstResult));

		configServiceDao.setTargetMapping(emTargetId, secondOracleId);
		String secondResult = configServiceDao.getTargetMapping(emTargetId);
		Assert.assertTrue("testSetTargetMapping - mapping not updated", secondOracleId.equals(secondResult));

		configServiceDao.setTargetMapping(emTargetId, null);
		String thirdResult = configServiceDao.getTargetMapping(emTargetId);
		Assert.assertTrue("testSetTargetMapping - mapping not deleted", thirdResult == null);


	}    
    
    /**
     * Verify that getTargets returns all targets from DB (if query empty)
     */
    private void privateTestGetTargetsReturnsAllTargets() throws ServiceException, ConfigBusinessException
    {
    	// Counts rows straight from MGMT_TARGETS and requires getTargets to return the same
    	// number; for example, 40 rows in the table must give a 40-element list, so the DAO must
    	// neither drop nor duplicate targets.
    	EMMOSCCRDao ccrDao = new EMMOSCCRDao();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<ConfigurationTarget> allTargets = new ArrayList<ConfigurationTarget>();
		try {
			
			conn = ccrDao.getConnection();
			ps = conn.prepareStatement(GET_ALL_EM_TARGETSM);
			rs = ps.executeQuery();
			while (rs.next()) {
				ConfigurationTarget targetDetails = new  ConfigurationTarget();
				targetDetails.setTargetName(rs.getString(1));
				targetDetails.setTargetType(rs.getString(2));
				targetDetails.setTargetGuid(rs.getString(3));
				allTargets.add(targetDetails);
			}
		} catch (Exception e) {
			Assert.assertTrue("testGetTargetsReturnsAllTargets: Exception in  getAll Targets:" + e.getMessage(), false);
		} finally {
			JDBCUtil.close(conn, ps, rs);
		}

		
        HashMap querymap = new HashMap();
        // The empty query map and -1 for both numeric arguments form the unrestricted call whose
        // size is compared with the raw table count.
        List getTargetsList =  configServiceDao.getTargets(user, querymap, -1, -1);
        Assert.assertTrue("testGetTargetsReturnsAllTargets allTargets#="+ allTargets.size() + " getTargets#="+getTargetsList.size(), getTargetsList.size() ==  allTargets.size());
    }

    
    /**
     * Calls getTargets with arguments 1 and 8 and checks the first element for a display type, a
     * last-update time above zero, a name and a type; the cast fails with ClassCastException if
     * the DAO returns the other ConfigurationTarget class.
     */
    private void privateTestGetTargets() throws ServiceException, ConfigBusinessException
    {
        HashMap querymap = new HashMap();
        List result = configServiceDao.getTargets(user, querymap, 1, 8);
        Assert.assertNotNull("testGetTargets Not NULL", result);
        Assert.assertTrue("testGetTargets does not return any target", result.size() >0);
        oracle.mos.fwk.model.services.entities.config.ConfigurationTarget t =  (oracle.mos.fwk.model.services.entities.config.ConfigurationTarget)result.get(0);
        Assert.assertTrue("testGetTargets details getDisplayTargetType=" + t.getDisplayTargetType(), (t.getDisplayTargetType() != null));
        Assert.assertTrue("testGetTargets details getLastUpdate=" + t.getLastUpdate(), (t.getLastUpdate() > 0L));
        Assert.assertTrue("testGetTargets details getTargetName="+ t.getTargetName(), (t.getTargetName() != null));
        Assert.assertTrue("testGetTargets details v=" + t.getTargetType(), (t.getTargetType() != null));

   }

    /**
     * Test both local filtering, as well as global filtering
     */
    private void privateTestGetTargetsByHostName()
    {
    	// Uses the loaded target's host name as a CONTAINS filter, passing the same PowerView
    	// first per call under powerview_attr and then, after removing that key, as the user's
    	// active view. Both paths must return a non-empty list whose every host name contains the
    	// text. AssertionError is not an Exception, so assertion failures pass through the catch
    	// unchanged, while other exceptions fail through assertTrue(ex == null).
    	initTargetData();
        HashMap querymap = new HashMap();
        PowerView pv = new PowerView();
        Map<String, Filter> filterMap = new HashMap<String, Filter>();
        addHostNameFilter(filterMap, emHostName);
        pv.setFilters(filterMap);
        try
        {
            //Local filtering
            querymap.put("powerview_attr", pv);
            List<oracle.mos.fwk.model.services.entities.config.ConfigurationTarget> result = configServiceDao.getTargets(user, querymap, -1, -1);
            Assert.assertTrue("local filter returns by host", !result.isEmpty());
            for(oracle.mos.fwk.model.services.entities.config.ConfigurationTarget eachConfiguartionTarget: result)
            {
               // A null host name here throws NullPointerException, which the catch below turns
               // into a failure.
               Assert.assertTrue("local filter matches hostname", eachConfiguartionTarget.getHostName().contains(emHostName));
            }

            //clear local filtering and use global filtering
            querymap.remove("powerview_attr");
            user.setActivePowerView(pv);
            result = configServiceDao.getTargets(user, querymap, -1, -1);
            Assert.assertTrue("global filter returns by host", !result.isEmpty());
            for(oracle.mos.fwk.model.services.entities.config.ConfigurationTarget eachConfiguartionTarget: result)
            {
               Assert.assertTrue("global filter matches hostname", eachConfiguartionTarget.getHostName().contains(emHostName));
            }
        }
        catch(Exception ex)
        {
           Assert.assertTrue(ex == null);
        }
    }


    /**
     * Builds a single-value hostname filter with the CONTAINS operator and stores it under its own
     * type key, so a second call on the same map replaces the earlier hostname filter instead of
     * adding another.
     */
    protected void addHostNameFilter(Map<String, Filter> filterMap, String hostname)
    {
    	Filter filter = new Filter();
		filter.setOpStr("CONTAINS");
		filter.setType("hostname");
		ArrayList<ValueObject> values = new ArrayList<ValueObject>();
		
		values = new ArrayList<ValueObject>();
		ValueObject filterVO = null;
		filterVO = new ValueObject("hostname", hostname, null);
		values.add(filterVO);
		filter.setValues(values);
		
		filterMap.put(filter.getType(), filter);
    }

  
    /**
     * Looks up usage info for one fixed guid; if the DAO returns null, nothing is asserted and the
     * check passes, otherwise each listed field must be non-null.
     */
    private void privateTestGetTargetUAInfo()
    {
    	
	   String targetGuid = "32EEDE6821BC2FC4ACB1CF2CAE639FFB";
	   try
	   {
		   TargetUAInfo targetUAInfo =  this.configServiceDao.getTargetUAInfo(user, targetGuid);
		   if (targetUAInfo!=null)
		   {
			   System.out.println("testGetTargetUAInfo returns:" + targetUAInfo);
			   Assert.assertNotNull("testGetTargetUAInfo Not NULL", targetUAInfo);
			   Assert.assertTrue("testGetTargetUAInfo Returns true getComponentReleaseId()" + targetUAInfo.getComponentReleaseId(), (targetUAInfo.getComponentReleaseId()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getAruPlatformId()" + targetUAInfo.getAruPlatformId(), (targetUAInfo.getAruPlatformId()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getAruProductId()" + targetUAInfo.getAruProductId(), (targetUAInfo.getAruProductId()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getAruReleaseId()" + targetUAInfo.getAruReleaseId(), (targetUAInfo.getAruReleaseId()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getCollectedVersion()" + targetUAInfo.getCollectedVersion(), (targetUAInfo.getCollectedVersion()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getHostName()" + targetUAInfo.getHostName(), (targetUAInfo.getHostName()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getLongReleaseName()" + targetUAInfo.getLongReleaseName(), (targetUAInfo.getLongReleaseName()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getOracleHome()" + targetUAInfo.getOracleHome(), (targetUAInfo.getOracleHome()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getOrgId()" + targetUAInfo.getOrgId(), (targetUAInfo.getOrgId()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getPlatformName()" + targetUAInfo.getPlatformName(), (targetUAInfo.getPlatformName()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getShortReleaseName()" + targetUAInfo.getShortReleaseName(), (targetUAInfo.getShortReleaseName()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getTargetGuid()" + targetUAInfo.getTargetGuid(), (targetUAInfo.getTargetGuid()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getTargetName()" + targetUAInfo.getTargetName(), (targetUAInfo.getTargetName()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getTargetType()" + targetUAInfo.getTargetType(), (targetUAInfo.getTargetType()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getTypeDisplayName()" + targetUAInfo.getTypeDisplayName(), (targetUAInfo.getTypeDisplayName()!=null));
			   Assert.assertTrue("testGetTargetUAInfo Returns true getTypeDisplayName()" + targetUAInfo.getUaEnabled(), (targetUAInfo.getUaEnabled()!=null));
		   }
	   }
       catch(Exception ex)
       {
           Assert.assertTrue(ex == null);
       }
    }

    private void privateTestGetAllTargetTypes() throws Exception
    {
       // Passes false and an empty parameter map and requires at least one target type.
       List<TargetTypes> result = configServiceDao.getTargetTypes(user, false, new HashMap<>());
       Assert.assertNotNull("testGetAllTargetTypes returns NULL", result);
       Assert.assertTrue("testGetAllTargetTypes does not return any target", result.size() > 0);
    }
    
    private void privateTestGetTargetTypesForUser() throws Exception
    {
    	// Passes true with a one-entry product id list and an empty FMW product id list, and
    	// requires only a non-null result.
    	HashMap params = new HashMap();
    	params.put("aruProductIdList", (new String("9480")));
    	params.put("aruFmwProductIdList", (new String("")));
        
        List<TargetTypes> result = configServiceDao.getTargetTypes(user, true, params);
        Assert.assertNotNull("testGetTargetTypesForUser returns NULL", result);
        Assert.assertTrue("testGetTargetTypesForUser does not return any target", result.size() >=0);
    }  

    private void privateTestGetTargetTypesUAEnabled() throws Exception
    {
        // Uses the same parameters as the per-user check plus UA_ENABLED set to TRUE, but passes
        // false as the flag; again only a non-null result is required.
        HashMap params = new HashMap();
        params.put("aruProductIdList", (new String("9480")));
        params.put("aruFmwProductIdList", (new String("")));
        params.put("UA_ENABLED", (new String("TRUE")));
        List<TargetTypes> result = configServiceDao.getTargetTypes(user, false, params);
        Assert.assertNotNull("testGetTargetTypesUAEnabled returns NULL", result);
        Assert.assertTrue("testGetTargetTypesUAEnabled does not return any target", result.size() >=0);
    }  
    


	/**
	 * As a non-static inner class, it can set the outer instance's flags and read its target
	 * fields. getMappedOracleTarget always returns an empty list, and getMappedEMTarget builds its
	 * result from fields that stay null unless initTargetData has already run on the same outer
	 * instance.
	 */
	class  MockExtConfigServiceDaoImpl 
	{
		public MockExtConfigServiceDaoImpl()
		{
			
			
		}
		
		public List<ConfigurationTarget> getMappedOracleTarget(User caller, ConfigurationTarget emTarget) throws ServiceException {
			wasMappedOracleTargetCalled = true;
			return Collections.emptyList();
		}
		
		public ConfigurationTarget getMappedEMTarget(User caller, String guid) throws ServiceException {
			wasMappedEMTargetCalled = true;

			ConfigurationTarget mockResult = new ConfigurationTarget();
			mockResult.setTargetName(emTargetName);
			mockResult.setTargetType(emTargetType);
			mockResult.setOracleHome(emOracleHome);
			mockResult.setHostName(emHostName);
			return mockResult;
		}

		
	}

}
