package oracle.sysman.emmos.mos.test.fwk.foundation.cache;

import java.io.StringReader;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.mos.km.cache.accessor.KmBugAttributesCacheAccessor;
import oracle.mos.km.cache.accessor.KmDocumentsCacheAccessor;
import oracle.mos.km.cache.accessor.KmRefinementTopCategoriesCacheAccessor;
import oracle.mos.km.cache.accessor.KmRoleToSourceCacheAccessor;
import oracle.mos.km.cache.accessor.KmSourcesRefinementCacheAccessor;
import oracle.mos.km.model.ejb.util.BugAttributeDetailBean;
import oracle.mos.km.model.ejb.util.RefinementCategoryBaseBean;
import oracle.mos.km.model.searchTips.RedirectRulesHolder;
import oracle.mos.km.model.searchTips.SearchTipsHolder;
import oracle.sysman.emmos.mos.model.cache.CacheManager;
import oracle.sysman.emmos.mos.test.util.QAMOSBase;
import oracle.sysman.test.core.mos.util.QAHelper;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * This class provides the test methods for mos km caches.
 *
 * please add any km caches here.
 * for integration tests between frameworks, please use different classes
 * for some of the utility tests, we can expose the utility class and use it in qa methods for proper tests
 */

public class QAMosKmCache extends QAMOSBase {

	/**
	 *Main test method for the knowledge management caches. It loads the km caches
	 *and only calls the different cache accessor test methods.
	 *
	 *@throws Exception
	 *@see QAMOSBase
	 *@see CacheManager
	 *
	 */
    @Test
    public void testKmCache() throws Exception {
        QAHelper.doTest(this, "doTestKmCaches");
    }
    /**
     * The four km caches are only requested here and are not awaited; the accessor checks depend
     * on the 45-second sleep below.
     */
    public void doTestKmCaches() throws Exception{
		getMOSSession();
		CacheManager.instance().loadIfNeeded("mos.km.bug.status");
		CacheManager.instance().loadIfNeeded("mos.km.roleTosourceMap");
		CacheManager.instance().loadIfNeeded("mos.km.refinementTopCategories");
		CacheManager.instance().loadIfNeeded("mos.km.sourcesRefinement");
		
		//sleep to give the caches time to load
		int time = 45;
        System.out.println("Thread sleeping for " + time +" secs.");
        Thread.sleep(time * 1000);
        System.out.println("Thread finished sleeping for " + time +" secs.");
		
        //for accessor tests
        testGetBugStatusMap();
        testGetBugStatusListForSource();
        testGetBugTypeMap();
        // testGetBugTypeMap runs twice in a row, so the bug type map is read twice.
        testGetBugTypeMap();
        testGetBugTypeListForSource();
        getSearchTipsHolder();
        getRedirectRulesHolder();
        getKnowledgeNote();
        getKmKnowlegeLinksDocText();
        getSRRedirectRulesHolder();
        getKmInitData();
        testIntRefinementTopCategoriesCacheAccessor();
        testExtRefinementTopCategoriesCacheAccessor();
        testRoleToSourceCacheAccessor();
        testAllSourcesRefinementCacheAccessor();
	}

	public void testGetBugStatusMap() {
		// Every accessor check below catches Exception, which does not include AssertionError.
		// Accessor exceptions fail the bug status map, knowledge note and init data checks;
		// elsewhere they are only printed, while failed assertions still fail the test.
		try {
			Map<String, List<BugAttributeDetailBean>> bugStatusMap = KmBugAttributesCacheAccessor.getBugStatusMap();
			Assert.assertNotNull(bugStatusMap);
			// Asserts that at least one bug source is present; the statuses themselves are only
			// printed.
			Assert.assertTrue(bugStatusMap.size() > 0);
			for (Map.Entry<String, List<BugAttributeDetailBean>> entry : bugStatusMap.entrySet()) {
				String bugSource = entry.getKey();
				List<BugAttributeDetailBean> statusList = entry.getValue();
				System.out.println("Statuses for bug source " + bugSource);
				for (BugAttributeDetailBean status : statusList) {
					System.out.println("id=" + status.getId() + "::desc=" + status.getDescription());
				}
				System.out.println();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		}
	}

	public void testGetBugStatusListForSource() {
		try {
			String source = "Oracle";
			// The source name "Oracle" must exist in the bug status data with at least one status.
			List<BugAttributeDetailBean> statusList = KmBugAttributesCacheAccessor.getBugStatusListForSource(source);
			Assert.assertNotNull(statusList);
			Assert.assertTrue(statusList.size() > 0);
			System.out.println(source + " bug statuses:");
			for (BugAttributeDetailBean status : statusList) {
				System.out.println("id=" + status.getId() + " desc=" + status.getDescription());
			}
			System.out.println();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void testGetBugTypeMap() {
		try {
			Map<String, List<BugAttributeDetailBean>> bugTypeMap = KmBugAttributesCacheAccessor.getBugTypeMap();
			Assert.assertNotNull(bugTypeMap);
			Assert.assertTrue(bugTypeMap.size() > 0);
			for (Map.Entry<String, List<BugAttributeDetailBean>> entry : bugTypeMap.entrySet()) {
				String bugSource = entry.getKey();
				List<BugAttributeDetailBean> typeList = entry.getValue();
				System.out.println("Types for bug source " + bugSource);
				for (BugAttributeDetailBean type : typeList) {
					System.out.println("id=" + type.getId() + " desc=" + type.getDescription());
				}
				System.out.println();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void testGetBugTypeListForSource() {
		try {
			String source = "ORION";
			// The source name "ORION" must exist in the bug type data with at least one type.
			List<BugAttributeDetailBean> typeList = KmBugAttributesCacheAccessor.getBugTypeListForSource(source);
			Assert.assertNotNull(typeList);
			Assert.assertTrue(typeList.size() > 0);
			System.out.println(source + " bug types:");
			for (BugAttributeDetailBean type : typeList) {
				System.out.println("id=" + type.getId() + " desc=" + type.getDescription());
			}
			System.out.println();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void getSearchTipsHolder() {
		try {
			SearchTipsHolder holder = KmDocumentsCacheAccessor.getSearchTipsHolder();
			Assert.assertNotNull(holder);						
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void getRedirectRulesHolder() {
		try {
			RedirectRulesHolder holder = KmDocumentsCacheAccessor.getRedirectRulesHolder();
			Assert.assertNotNull(holder);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * This method tests getKnowledgeNote method of KmDocumentsCacheAccessor
	 * Also tries to parse received data to verify its validity
	 * 
	 */
	
	public void getKnowledgeNote() {
		try {
			String text = KmDocumentsCacheAccessor.getKnowledgeNote();
			Assert.assertNotNull(text);
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			// Text that is not well-formed XML throws here, and that exception fails the test.
			Document document = documentBuilder.parse(new InputSource(new StringReader(text)));
			document.getDocumentElement().normalize();
			NodeList nodeList = document.getElementsByTagName("entry");
			// The note must contain at least one "entry" element.
			Assert.assertTrue(nodeList.getLength() > 0);
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		}
		
	}
	/**
	 * This method tests getKmKnowlegeLinksDocText method of KmDocumentsCacheAccessor
	 * Also tries to parse received data to verify its validity
	 * 
	 */

	
	public void getKmKnowlegeLinksDocText() {
		try {
			String text = KmDocumentsCacheAccessor.getKmKnowlegeLinksDocText();
			System.out.println("KmKnowlegeLinksDocText::" + text);
			Assert.assertNotNull(text);
						
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			Document document = documentBuilder.parse(new InputSource(new StringReader(text)));
			document.getDocumentElement().normalize();
			NodeList nodeList = document.getChildNodes();
			// Only checks that the parsed document has at least one top-level node, which any
			// well-formed document has.
			Assert.assertTrue(nodeList.getLength() > 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * This method tests getSRRedirectRulesHolder method of KmDocumentsCacheAccessor
	 * 
	 */
	
	public void getSRRedirectRulesHolder() {
		try {
			RedirectRulesHolder holder = KmDocumentsCacheAccessor.getSRRedirectRulesHolder();
			Assert.assertNotNull(holder);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * This method tests getKmInitData method of KmDocumentsCacheAccessor
	 * Also tries to parse received data to verify its validity
	 * 
	 */
	
	public void getKmInitData() {
		try {
			String text = KmDocumentsCacheAccessor.getKmInitData();			
			Assert.assertNotNull(text);			
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			Document document = documentBuilder.parse(new InputSource(new StringReader(text)));
			document.getDocumentElement().normalize();
			NodeList nodeList = document.getChildNodes();
			// As with the links text, a successful parse is enough to pass this assertion.
			Assert.assertTrue(nodeList.getLength() > 0);
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		}
	}
	
	/**
	 * This method tests getAllSourcesRefinementCache method of KmSourcesRefinementCacheAccessor
	 * 
	 */
	
	public void testAllSourcesRefinementCacheAccessor() {
		try {
			Map<String, RefinementCategoryBaseBean> sourcesRefinementMap = KmSourcesRefinementCacheAccessor.getAllSourcesRefinementCache();
			Assert.assertNotNull(sourcesRefinementMap);			
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * This method tests getSourcesForRole method of KmRoleToSourceCacheAccessor
	 * 
	 */

	public void testRoleToSourceCacheAccessor() {
		try {
			String role = "EMPLOYEE";
			// Only non-null is checked; an empty set for role "EMPLOYEE" passes.
			Set sources = KmRoleToSourceCacheAccessor.getSourcesForRole(role);
			Assert.assertNotNull(sources);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This method tests getTopRefinementCategories method of KmRefinementTopCategoriesCacheAccessor
	 * Test for returning values for 'EXTERNAL' Source Name
	 */
	
	public void testExtRefinementTopCategoriesCacheAccessor() {
		try {
			String source = "EXTERNAL";
			List<RefinementCategoryBaseBean> refinements = KmRefinementTopCategoriesCacheAccessor.getTopRefinementCategories(source);
				// A null result for "EXTERNAL" is allowed and only reported, unlike "INTERNAL",
				// which asserts non-null.
				if(refinements != null) {
				  for(RefinementCategoryBaseBean tempObj : refinements) {
					System.out.println(tempObj.getId() + "::" + tempObj.getName());
				
				}
					 
			} else {
				System.out.println("For "+ source +" RefinementTopCategoriesCache did not return value.");
			}					
		}catch(Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * This method tests getTopRefinementCategories method of KmRefinementTopCategoriesCacheAccessor
	 * Test for returning value for 'INTERNAL' Source Name
	 */
	
	public void testIntRefinementTopCategoriesCacheAccessor() {
		try {
			String source = "INTERNAL";
			List<RefinementCategoryBaseBean> refinements = KmRefinementTopCategoriesCacheAccessor.getTopRefinementCategories(source);			
			// Only non-null is required; an empty list passes.
			Assert.assertNotNull(refinements);			
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
