/*
 * Reports whether one Fusion Applications instance has an associated IDM, BI or OSN domain target,
 * chosen by the use case given at construction. The constructor takes the description for that use
 * case from the message bundle. run first resolves the instance name through getFusionInstName,
 * which confirms that the discovered instance target exists in the repository, then asks FAUtil
 * for the domain that matches the use case. A missing association, or any Throwable, marks the
 * result FAILED_INFO with impact and recommendation text from the same bundle, and each result
 * that reaches the end of run is appended to the inherited m_testResults list.
 */
package oracle.sysman.emfa.diag;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.DiagNRepairMngr;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Test;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.FADiscovery;
import oracle.sysman.emfa.util.FAUtil;

/**
 *
 * Checks whether an IDM, BI or OSN domain is associated
 * to the Fusion Applications instance
 *
 */
public class FAAssocOtherCompTest extends Test
{
	  private static Logger m_log = Logger.getLogger(FAAssocOtherCompTest.class);
	  private FADiscovery m_FADiscovery;
	  protected ResourceBundle m_rbDisc = null;
	  
	  public static final String TEST_ASSOC_IDM = "TEST_ASSOC_IDM";
	  public static final String TEST_ASSOC_OSN = "TEST_ASSOC_OSN";
	  public static final String TEST_ASSOC_BI = "TEST_ASSOC_BI";
	  
	  private String m_useCase = TEST_ASSOC_IDM;
	  
	  public FAAssocOtherCompTest(DiagNRepairMngr pMngr, FADiscovery pDisc, String pUseCase)
	  {
		  super(pMngr);
		  m_FADiscovery = pDisc;
	      Locale lLocale=getLocale();
	      m_rbDisc = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.diag.EMFADiscDiagMsg",lLocale);
		  m_useCase = pUseCase;
		  String lDisc = null;
		  String lCheckID = null;
		  // Each use-case constant maps to its own description key, and the same m_useCase value
		  // later selects the branch that runs in run.
		  if(TEST_ASSOC_IDM.equals(m_useCase))
		  {
			  lCheckID = "DIAG_ASSOC_IDM";
		  }
		  else if(TEST_ASSOC_OSN.equals(m_useCase))
		  {
			  lCheckID = "DIAG_ASSOC_OSN";
		  }
		  else if(TEST_ASSOC_BI.equals(m_useCase))
		  {
			  lCheckID = "DIAG_ASSOC_BI";
		  }
		  lDisc = m_rbDisc.getString(lCheckID);
		  setDescription(lDisc);
		  setImportance(Test.IMPORTANCE_MEDIUM);
		  String lCategory = m_rbDisc.getString("ADDITIONAL_ASSOCS");
		  setImpactedArea(lCategory);
	      
	  }
	  
	  /**
	   * 
	   * @param pCon - Connection
	   */
	  @Override
	  public TestResult run(Connection pCon)
	  {
		  // This result is returned unchanged when the associated domain is found.
		  TestResult retu = new TestResult(this);
	  
		  try
		  {
			  String lFIName = getFusionInstName(pCon);
			  // When the instance is not in the repository, the result is returned at once and,
			  // unlike the other paths, is not appended to m_testResults.
			  if(JUtil.isNullOrEmpty(lFIName))
			  {
				  return retu;
			  }
			  
			  // Only the branch that matches m_useCase runs, so a value other than the three
			  // constants leaves the result untouched.
			  if(TEST_ASSOC_IDM.equals(m_useCase))
			  {
				  TargetInstance lAssocTarget = FAUtil.getAssociatedDomainForIDM(lFIName, pCon);
				  if(lAssocTarget == null)
				  {
					  String lImpact =  m_rbDisc.getString("DIAG_ASSOC_IDM_IMPACT");
					  String lRecom =  m_rbDisc.getString("DIAG_ASSOC_IDM_REC");
					  retu.setResultFailed(TestResult.FAILED_INFO, lImpact, lRecom);
				  }
			  }
			  else if(TEST_ASSOC_BI.equals(m_useCase))
			  {
				  TargetInstance lAssocTarget = FAUtil.getAssociatedDomainForBI(lFIName, pCon);
				  if(lAssocTarget == null)
				  {
					  String lImpact =  m_rbDisc.getString("DIAG_ASSOC_BI_IMPACT");
					  String lRecom =  m_rbDisc.getString("DIAG_ASSOC_BI_REC");
					  retu.setResultFailed(TestResult.FAILED_INFO, lImpact, lRecom);
				  }
			  }
			  else if(TEST_ASSOC_OSN.equals(m_useCase))
			  {
				  TargetInstance lAssocTarget = FAUtil.getAssociatedDomainForOSN(lFIName, pCon);
				  if(lAssocTarget == null)
				  {
					  String lImpact =  m_rbDisc.getString("DIAG_ASSOC_OSN_IMPACT");
					  String lRecom =  m_rbDisc.getString("DIAG_ASSOC_OSN_REC");
					  retu.setResultFailed(TestResult.FAILED_INFO, lImpact, lRecom);
				  }
			  }
		  }
		  catch (Throwable th)
		  {
			  	// Exceptions from the repository lookup or from FAUtil end here, so run itself
			  	// does not throw; the recommendation is the generic view-log text, then "...",
			  	// then the exception message, and a null message is appended as the text null.
			  	log("Discovery Test Failed:", th, m_log);
			  	retu.failed(TestResult.FAILED_INFO);
			    retu.setException(th);
		        String lImpact =  m_rbDisc.getString("DIAG_DOWN_SERVERS_IMPACT");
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
	   * Default is TEST_ASSOC_IDM
	   * @param pUseCase
	   * @throws IllegalArgumentException
	   */
	  public void setUseCase(String pUseCase)
			  throws IllegalArgumentException
	  {
	    // The value is stored without any check; run compares it against the three constants.
	    m_useCase = pUseCase;
	  }
	  
	  
	  /**
	   * 
	   * @param pCon - Db Connection
	   * @return - FA instance target name if the target is present
	   * in the repository, otherwise null
	   * @throws Exception
	   */
	  private String getFusionInstName(Connection pCon) 
	  throws Exception
	  {
		  	String retu = null;
			// The name comes from the in-memory discovery target, and the repository lookup only
			// confirms that a target with that name and type exists. Exceptions from the lookup
			// propagate to run's catch block.
			TargetInstance lFInst = m_FADiscovery.getFusionInstanceTarget();
			TargetManager lMngr = TargetManager.getInstance();
			String lName = lFInst.getName();
			String lType = lFInst.getType();
			TargetInstance lFAInstFromDB = FMWDiscoveryBaseUtil.getTargetInstance(lMngr, lName, lType, pCon);
			if(lFAInstFromDB !=null)
			{
				retu = lFInst.getName();
			}
		 return retu;
	  }

}
