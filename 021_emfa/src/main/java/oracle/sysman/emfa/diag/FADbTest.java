/*
 * Flags databases that discovery could not match for the Fusion Applications domains. run takes
 * from FADiscovery the targets reported as having no database target. A null or empty list returns
 * the result unchanged; otherwise those targets become the impacted targets, and a two-argument
 * impact message is built from a summary of their database unique names and hosts plus MBean
 * information. Exceptions are caught and reported as a FAILED_INFO result with a generic view-log
 * recommendation. Results that reach the end of run are appended to the inherited m_testResults
 * list.
 */
package oracle.sysman.emfa.diag;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.DiagNRepairMngr;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Test;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.FADiscovery;
import oracle.sysman.emfa.discovery.FusionAppsAllPFProvider;

/**
 *
 * Checks if this wldomain has any dbs not discovered that
 * are used by this domain
 */
public class FADbTest extends Test
{
  private static Logger m_log = Logger.getLogger(FADbTest.class);
	 
  private FADiscovery m_FADiscovery;
  
  protected ResourceBundle m_rbDisc = null;
  
  public FADbTest(DiagNRepairMngr pMngr, FADiscovery pDisc)
  {
     super(pMngr);
     m_FADiscovery = pDisc;
     Locale lLocale=getLocale();
     m_rbDisc = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.diag.EMFADiscDiagMsg",lLocale);
     String lDisc = m_rbDisc.getString("DIAG_DB_DISC");
     setDescription(lDisc);
     setImportance(Test.IMPORTANCE_MEDIUM);
     String lCategory = m_rbDisc.getString("ADDITIONAL_ASSOCS");
     setImpactedArea(lCategory);
  }

  
  @Override
  public TestResult run(Connection pCon)
  {
    TestResult retu = new TestResult(this);
    
    try
    {
    	List<TargetInstance> lMissingDB = m_FADiscovery.getSWBTargetsHasNoDbTarget();
    	if(JUtil.isNullOrEmpty(lMissingDB))
    	{
    		// When nothing is missing, the test returns without recording its result in
    		// m_testResults.
    		return retu;
    	}
    	retu.addImpactedTargets(lMissingDB);
    	// The returned summary, one "uniqueName,host " entry per target, is passed as the first
    	// argument of the impact message.
    	String lMissingDbInfo = toStringMissingDbInfo(lMissingDB);
    	String lMBeanInfo = m_FADiscovery.getSWBMBeanInfo();
    	String[] lArgs = {lMissingDbInfo, lMBeanInfo};
    	// One flag per argument in lArgs; false is passed for the database list and MBean info arguments.
    	boolean[] lShallTrArray = {false, false};
    	String lImpact = FMWDiscoveryBaseUtil.getRBMessage(m_rbDisc, "DIAG_DB_DISC_IMPACT_2ARGS", lArgs, lShallTrArray);
    	retu.setImpact(lImpact);
    	String lRecom = m_rbDisc.getString("DIAG_DB_DISC_REC");
    	retu.setRecommendtion(lRecom);
    	retu.failed(TestResult.FAILED_INFO);
  	}
    catch (Throwable th)
    {
    	// Any Throwable ends here, including one raised while formatting the message, so run
    	// itself does not throw; the exception message is appended after "..." to the view-log
    	// text.
    	log("Discovery Test Failed:", th, m_log);
    	retu.failed(TestResult.FAILED_INFO);
    	retu.setException(th);
    	String lImpact = m_rbDisc.getString("DIAG_DB_DISC_IMPACT");
    	retu.setImpact(lImpact);
    	String lRecom = null;
    	String lMsg = th.getMessage();
    	lRecom = m_rbDisc.getString("DIAG_IMPACT_GEN_VIEW_LOG");
    	lRecom = lRecom +"..."+ lMsg;
    	retu.setRecommendtion(lRecom); 
    }
    
    // The list is created lazily, on the first result recorded by this test.
    if(JUtil.isNullOrEmpty(m_testResults))
    {
       m_testResults = new ArrayList<TestResult>();
    }    
    m_testResults.add(retu);
    return retu;
  }
  
  
  /**
   * Builds one "uniqueName,host " entry per target, in list order. For example, targets DBA on h1
   * and DBB on h2 give "DBA,h1 DBB,h2 " with a trailing space. Null or empty input returns null
   * rather than an empty string.
   */
  private String toStringMissingDbInfo(List<TargetInstance> pList)
  {
	  String retu = null;
	  if(JUtil.isNullOrEmpty(pList))
	  {
		  return retu;
	  }
	  retu = "";
	  for(TargetInstance lInst : pList)
	  {
		  retu = retu + lInst.getProperty(FusionAppsAllPFProvider.KEY_DB_UNIQUE_NAME)+","+lInst.getHost() + " ";
	  }
    return retu;
  }
}
