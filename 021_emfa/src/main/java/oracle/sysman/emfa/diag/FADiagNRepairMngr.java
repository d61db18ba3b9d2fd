package oracle.sysman.emfa.diag;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Context;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.DiagNRepairMngr;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.FMWDRContext;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Test;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResultComparator;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.repos.DBDiagNRepair;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.wl.WLDiagNRepairMngr;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.FADiscovery;
import oracle.sysman.emfa.discovery.FAWLDomainDiscovery;
import oracle.sysman.emfa.discovery.ProductFamilyInfoBean;

/**
 * Diagnostics manager for the selected Fusion Applications product families;
 * runs the domain specific tests of each product family and the FA specific tests
 */
public class FADiagNRepairMngr extends DiagNRepairMngr
{
  private static Logger m_log = Logger.getLogger(FADiagNRepairMngr.class);

  /**member assigned at the time of invocation*/
   private FADiscovery m_FADiscovery;
   /**id - data, search facility , see abstract FMWDRContext*/
   private Map m_sharedContextInfo = null;
   /**Domain specific manager for each selected product familiy*/
   private List<WLDiagNRepairMngr> m_ListWLDRMngrs;
   
   /**Flag to additionally run the refresh tests*/
   private boolean m_isUseCaseRefresh = false;
   
   /**Resource bundle for all strings*/
   private ResourceBundle m_RBDiag = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.diag.EMFADiscDiagMsg",NLSUtil.getClientLocale());
   
   
   /**
    * 
    * @param pLocale - Locale passed in case the recommendation to be returned
    * to client in this Locale
    */
  public FADiagNRepairMngr(Locale pLocale)
  {
	  this(null, pLocale);
  }  
  public FADiagNRepairMngr(FADiscovery pDiscovery, Locale pLocale)
  {
    super(pLocale);
    // Counts the FA level tests this manager can add itself: the db test and the three association
    // tests.
    m_countTestsAll = 4;
	m_sharedContextInfo = new HashMap();
    // The context key joins the current time and a random int so contexts created in the same
    // millisecond still differ.
    Random lRandom = new Random();
    long lID = lRandom.nextInt();
    String lKey = System.currentTimeMillis() + "." + String.valueOf(lID);
    m_context = new FMWDRContext(lKey , m_sharedContextInfo);
    
    String lCtxStr = m_RBDiag.getString("ALL_PF");
    m_context.setManagerContext(lCtxStr);
    DBDiagNRepair lDB = new DBDiagNRepair();
    m_context.setDBDiagNRepair(lDB);
    // With the one argument constructor the discovery stays null and must be supplied through
    // setFADiscovery before updateSelectedPF or runTests.
    if(pDiscovery != null)
    {
    		m_FADiscovery = pDiscovery;
    }
  }
  
 
  /**
   * Clears all test results which are recently run
   */
  @Override
  public void clearAllTestResults()
  {
	  super.clearAllTestResults();
	  
	  List<TestResult> retu = null;
	  if(JUtil.isNullOrEmpty(m_ListWLDRMngrs))
	  {
		  return;
	  }
	  
	  for(WLDiagNRepairMngr lMngr: m_ListWLDRMngrs)
	  {
		  lMngr.clearAllTestResults();
	  }
  }
  
  
  /**
   * 
   * @param pCon - Db Connection used by the product family tests
   * @return a list of Test Results
   * @throws Exception
   */
  public List<TestResult> runTests(Connection pCon)
      throws Exception
  {
    List<TestResult> retu = null;
    // Managers exist only after updateSelectedPF; before that no domain test can run and null, not
    // an empty list, is returned.
    if(JUtil.isNullOrEmpty(m_ListWLDRMngrs))
    {
      //Refresh not done so for this domains not tests would be able to run
      return retu;
    }
    
	retu = new ArrayList<TestResult>();
	//For each domain manager , invoke run tests
	for(WLDiagNRepairMngr lMngr: m_ListWLDRMngrs)
	{
      try
      {
	      List<TestResult> lResult = lMngr.runTests(pCon);
	      // The all managed servers down check is added only when it failed, after its impact and
	      // recommendation are replaced with FA wording.
	      TestResult lResultAllDown = lMngr.othTestAllMSServerDownTest(pCon);
	      if(lResultAllDown != null &&
	    	 (!lResultAllDown.isTestPassed()))
	      {
		      String lImpact =  m_RBDiag.getString("DIAG_ALL_MS_DOWN_SERVERS_IMPACT");
		      String lRecom =  m_RBDiag.getString("DIAG_ALL_MS_DOWN_SERVERS_REC");
		      lResultAllDown.setImpact(lImpact);
		      lResultAllDown.setRecommendtion(lRecom);
		      lResult.add(lResultAllDown);
	      }
	      retu.addAll(lResult);
	      TestResult lResultFilePerms = lMngr.invokePFFilePermissionsTest(pCon);
	      retu.add(lResultFilePerms);
      }
      catch (Throwable th)
	  {
    	  m_log.warning("Failed! Manager's run test",th);
   	  }
    }
	// FA tests run only if at least one domain produced results.
	if(!JUtil.isNullOrEmpty(retu))
	{
		//Run FA present tests now
		List<TestResult> lFATests = runFATests(pCon);
		if(!JUtil.isNullOrEmpty(lFATests))
		{
			retu.addAll(lFATests);
		}
	}
	m_isAllTestsRun = true;
    return retu;
  }
  
  
  /**
   * This method receives user selected discovery input and then calls
   * addFADomain of FADiscovery on the input and then based on the
   * new FAWLDomainDiscovery create FAWLDomainDiscovery instances
   * for them , create local managers for each PF
   * @param pCon
   * @param pPFBeanList - Collection of ProductFamilyInfoBean selected
   * based on user input domains
   */
  public void updateSelectedPF(Connection pCon, List<ProductFamilyInfoBean> pPFBeanList)
  throws Exception
  {
	  if(JUtil.isNullOrEmpty(pPFBeanList))
	  {
		  return;
	  }
	  // Each call replaces the previous managers, so only the latest selection is tested; an empty
	  // selection keeps the old managers.
	  m_ListWLDRMngrs = new ArrayList<WLDiagNRepairMngr>();
	  //For each product familiy bean invoke the Discovery API
	  for(ProductFamilyInfoBean lPFI:pPFBeanList)
	  {
		  //DB Connection goes into EMD call to find EMD URL in Repos
		  DiscoveryInputOMSBeanBase lDIB = lPFI.getDiscoInput();
		  String lAgentName = lDIB.getDiscoAgentTargetName();
		  // The agent EMD URL is looked up in the repository and must be set on the input before
		  // addFADomain uses it.
		  String lEMDURL = TargetManager.getInstance().getAgentEmdUrl(lAgentName, "oracle_emd", pCon);
		  lDIB.setEmdURLDisco(lEMDURL);
		  String lKey = m_FADiscovery.addFADomain(lPFI.getDiscoInput(), pCon);
		  String lMgrName = lPFI.getDisplayName();
		  FAWLDomainDiscovery lDisc = m_FADiscovery.geFAWLDomainDiscovery(lKey);

		  boolean lIsUseCaseRefresh = lPFI.isUseCaseRefresh();
		  Map lOtherInfoMap = new HashMap();
		  if(lIsUseCaseRefresh)
		  {
			  lOtherInfoMap.put(WLDiagNRepairMngr.SKEY_IS_USE_CASE_REFRESH, Boolean.TRUE);
		  }

		  WLDiagNRepairMngr lMngr = new WLDiagNRepairMngr(lDisc, getLocale(), lMgrName, m_sharedContextInfo,lOtherInfoMap);
		  m_ListWLDRMngrs.add(lMngr);
	  }
  }
 
  /**
   * Runs the FA db test; if use case is refresh , additional checks are run
   * on the IDM/BI/OSN domains associated to the Fusion instance
   * @param pCon
   * @return - list of additional test results
   */
  private List<TestResult> runFATests(Connection pCon)
  {
      List<TestResult> retu = null;
  	  try
  	  {
  		  retu = new ArrayList<TestResult>();
  		  FADbTest lTest = new FADbTest(this, m_FADiscovery);
  		  invokeTest(retu, lTest, pCon);
  		  // The association tests run only in the refresh use case and only when the Fusion
  		  // instance is in the repository; the db test always runs.
  		  if(!m_isUseCaseRefresh)
  		  {
  			  //Run below tests only during refresh
  			  return retu;
  		  }
  		  
  		  //Check if Fusion application instance is present   
  		  String lFIName = getFusionInstName(pCon);
  		  if(JUtil.isNullOrEmpty(lFIName))
  		  {
  			  return retu;
  		  }
  		  
  		  FAAssocOtherCompTest lTest1 = new FAAssocOtherCompTest(this, m_FADiscovery, FAAssocOtherCompTest.TEST_ASSOC_IDM);
  		  invokeTest(retu, lTest1, pCon);
  		  
  		  FAAssocOtherCompTest lTest2 = new FAAssocOtherCompTest(this, m_FADiscovery, FAAssocOtherCompTest.TEST_ASSOC_BI);
  		  invokeTest(retu, lTest2, pCon);
  		  
  		  FAAssocOtherCompTest lTest3 = new FAAssocOtherCompTest(this, m_FADiscovery, FAAssocOtherCompTest.TEST_ASSOC_OSN);
  		  invokeTest(retu, lTest3, pCon);
  		  
  	  }
  	  catch (Throwable th)
  	  {
        m_log.warning("Failed! ",th);
  	  }
      return retu;
  }
  
  public void setFADiscovery(FADiscovery pDiscovery)
  {
    m_FADiscovery = pDiscovery;  
  }
  
  
  
  public FADiscovery getFADiscovery()
  {
    return m_FADiscovery;  
  }
  
  
  protected boolean invokeTest(List<TestResult> pList, Test pTest, Connection pCon)
  {
    boolean retu = false;
    // A null result is only logged; non-null results are stored on this manager and appended to
    // pList. The return value is always false.
    TestResult lTestRes = pTest.run(pCon);
    if(lTestRes == null)
    {
     m_log.info("No test result provided by test:"+pTest.getClass().getName());
   }
   else
   {
       if(this.m_testResults == null)
       {
         this.m_testResults=new ArrayList<TestResult>();
       }
       
       this.m_testResults.add(lTestRes);
       pList.add(lTestRes);
   }
      return retu;
  }
  
  
  private String getFusionInstName(Connection pCon)
  {
	  	// Unlike the test's copy, repository errors are logged and turned into null, so callers
	  	// simply skip the association tests.
	  	String retu = null;
		TargetInstance lFInst = m_FADiscovery.getFusionInstanceTarget();
		TargetManager lMngr = TargetManager.getInstance();
		String lName = lFInst.getName();
		String lType = lFInst.getType();
		try
		{
			TargetInstance lFAInstFromDB = FMWDiscoveryBaseUtil.getTargetInstance(lMngr, lName, lType, pCon);
			if(lFAInstFromDB !=null)
			{
				retu = lFInst.getName();
			}
		}
		catch (Throwable th)
		{
			m_log.info("Unabel to check Fusion Instance in repos", th);
		}
		return retu;
  }
  
  
  public int getCountTestsAll()
  {
	  int retu = m_countTestsAll; 
	  if(JUtil.isNullOrEmpty(m_ListWLDRMngrs))
	  {
		  return retu;
	  }
	  
	  for(WLDiagNRepairMngr lMngr: m_ListWLDRMngrs)
	  {
		    // Each domain adds its own tests plus two: the all servers down test and the file
		    // permissions test run in runTests.
		    retu = retu+lMngr.getCountTestsAll()+1+1;
	  }
	  
	 return retu;
  }
  
  /**
   * Collects the test results of the domain managers and
   * of the FA specific tests, sorted
   * @return - List of test results.
   */
  public List<TestResult> getTestsResults()
        throws Exception
  {
	  List<TestResult> retu = null;
	  if(JUtil.isNullOrEmpty(m_ListWLDRMngrs))
	  {
		  return retu;
	  }

	  retu = new ArrayList<TestResult>();	  
	  //Collect the results of each domain manager
	  for(WLDiagNRepairMngr lMngr: m_ListWLDRMngrs)
	  {
		  List<TestResult> lResultsList = lMngr.getTestsResults();
		  if(JUtil.isNullOrEmpty(lResultsList))
		  {
			  continue;
		  }
		  retu.addAll(lResultsList);
		  
	  }
	  
	  // Manager level results are merged with domain results, then sorted together with
	  // TestResultComparator.
	  if(!JUtil.isNullOrEmpty(this.m_testResults))
	  {
		  retu.addAll(this.m_testResults);
	  }
	  TestResultComparator lTRC = new TestResultComparator();
	  Collections.sort(retu, lTRC);
	 return retu;
  }
  
  public void setIsUseCaseRefresh(boolean pIsUseCaseRefresh)
  {
	  m_isUseCaseRefresh = pIsUseCaseRefresh;
  }
  
  
  public boolean isUseCaseRefresh()
  {
	  return m_isUseCaseRefresh;
  }
  
  public void setEMUser(String pUser)
  {
	  m_context.setEmUser(pUser);
  }
  
  private void zTest()
  {
	  for(WLDiagNRepairMngr lMngr: m_ListWLDRMngrs)
	  {
		  Context lCtx =  lMngr.getContext();
		  String lEMUser = lCtx.getEmUser();
		  boolean lisUseCaseRef = ((FMWDRContext)lCtx).isUseCaseRefresh();
		  m_log.severe("EMuser="+lEMUser + " isUsecaseRef:"+lisUseCaseRef);
	  }
  }
  
}
