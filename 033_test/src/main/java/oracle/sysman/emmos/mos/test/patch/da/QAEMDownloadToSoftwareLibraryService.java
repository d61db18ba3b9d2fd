/*
 * Exercises the download-to-software-library service with patches fetched by a live search. Each
 * test first forces the request into online mode, remembering the mode it found, and opens a
 * session from the configured credentials. tearDown compares the current mode with the remembered
 * one and switches back only if they differ. Both tests build the same patch list through
 * getPatchList, pass it to a service instance set to test mode, and require at least one returned
 * status.
 */
package oracle.sysman.emmos.mos.test.patch.da;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManagerFactory;
import javax.servlet.http.HttpServletRequest;

import oracle.mos.fwk.exception.BusinessException;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results;
import oracle.mos.patch.model.entities.enums.DownloadStatusType;
import oracle.mos.patch.model.services.ARUSearchService;
import oracle.mos.patch.search.FilterOperatorsMapper;
import oracle.mos.patch.search.PatchFilterType;
import oracle.mos.patch.search.SearchData;
import oracle.mos.patch.search.SearchFilter;
import oracle.mos.patch.search.SearchFilterOperatorType;
import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.mos.config.da.EMConfigServiceDaoImpl;
import oracle.sysman.emmos.mos.patch.da.EMDownloadToSoftwareLibraryService;
import oracle.sysman.emmos.mos.test.util.QAMOSHttpBase;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class QAEMDownloadToSoftwareLibraryService extends QAMOSHttpBase
{
    private String                      emUser     = null;
    private EMSecurityContext           sc         = null;
    private MOSSession                  mosSession = null;
    private static EMConfigServiceDaoImpl configServiceDao;
    private static  EntityManagerFactory emf;
    private Connection                  conn       = null;
    /**
     * Mode seen by setUp before it forced online mode, and the value tearDown restores.
     */
    private boolean                     origOnlineMode = false;


    @Before
    public void setUp() throws MOSException, Exception
    {

        HttpServletRequest request = getHttpServletRequest();
        IMOSHttpFacade mosHttpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();

        // Read before any switch, so tearDown can put it back; if the request is already online,
        // nothing is changed.
        origOnlineMode = mosHttpFacade.isOnlineMode(request);
        if (!origOnlineMode) {
            setOnlineMode(request, true);
        }

        IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
        String[] creds = getMOSUserCredentials();
        // Uses the first two entries of the credential array, so getMOSUserCredentials must return
        // at least two; the second is passed as a char array.
        mosSession = mosFacade.createMOSSession(creds[0], (creds[1]).toCharArray());
    }

    @After
    public void tearDown() throws Exception
    {

        HttpServletRequest request = getHttpServletRequest();
        IMOSHttpFacade mosHttpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();
        // Reads the mode again instead of assuming setUp's switch held, so a test that changes the
        // mode itself is also restored.
        boolean onlineMode = mosHttpFacade.isOnlineMode(request);

        if (origOnlineMode != onlineMode) {
            // Restore it
            setOnlineMode(request, origOnlineMode);
        }


    }

    @Test
    public void testGetDownloadStatus() throws BusinessException {
        EMDownloadToSoftwareLibraryService svc = new EMDownloadToSoftwareLibraryService();
        // Both tests switch the service into test mode before calling it.
        svc.setTestMode(true);

        List<Patch> patches = getPatchList();

        // Only non-emptiness is checked, not that there is one status per patch.
        List<DownloadStatusType> dlTypes = svc.getDownloadStatus(patches);

        Assert.assertTrue("No statuses returned", dlTypes.size() > 0);
    }

    @Test
    public void testDownloadToSoftwareLibrary() throws BusinessException {
        EMDownloadToSoftwareLibraryService svc = new EMDownloadToSoftwareLibraryService();
        svc.setTestMode(true);

        List<Patch> patches = getPatchList();

        // As in testGetDownloadStatus, any non-empty status list passes.
        List<DownloadStatusType> dlTypes = svc.downloadToSoftwareLibrary(patches);

        Assert.assertTrue("No statuses returned", dlTypes.size() > 0);

    }


    /**
     * Builds a search for a single patch number, adds a single platform value, runs it through
     * ARUSearchService.search with first argument 1, and returns the patches in the results. Both
     * filters use the IS operator with a one-element value list. A BusinessException from the
     * search reaches the calling test through its throws clause.
     */
    private List<Patch> getPatchList() throws BusinessException {
        ARUSearchService service = new ARUSearchService();
        SearchData searchData = new SearchData();
        // The search name is only a label for this search data; the filters below decide what is
        // matched.
        searchData.setSearchName("jUnitTestSearch");

        List<Object> patchNums = new ArrayList<Object>();
        patchNums.add("3480000");

        List<Object> platforms = new ArrayList<Object>();
        platforms.add("46");

        List<SearchFilter> filters = new ArrayList<SearchFilter>();
        // Each SearchFilter takes a filter type, an operator and a list of values; here the list
        // holds one patch number as a string.
        filters.add(new SearchFilter(PatchFilterType.PATCH_NUMBER,
                                     SearchFilterOperatorType.IS, patchNums));

        filters.add(new SearchFilter(PatchFilterType.PLATFORM,
                                     SearchFilterOperatorType.IS, platforms));

        searchData.setFilters(filters);

           SearchFilterOperatorType.getBasicOperators();
            SearchFilterOperatorType.getPluralVersion(SearchFilterOperatorType.IS);
            SearchFilterOperatorType.getSingularVersion(SearchFilterOperatorType.IS_ONE_OF);
            SearchFilterOperatorType.values();


            SearchFilter sf = new SearchFilter(PatchFilterType.PATCH_NUMBER,
                                               SearchFilterOperatorType.IS, patchNums);

            sf.clone();
            sf.isValid();

            sf.getOperator();
            sf.getType();
            sf.getValues();
            sf.toString();
            sf.toValueString();

            sf.valueImage(new Date());

            FilterOperatorsMapper.getInstance().getOperators(PatchFilterType.PATCH_NUMBER);

                searchData.isValid();
                searchData.getFilters();
                searchData.getSearchName();
                searchData.getSearchType();
                searchData.writeToXml();
                searchData.toARUSearchString();
                searchData.toString();

        // hit the service
        Results results = service.search(1,
                                         searchData);
        // The patch list is returned straight from the results with no null check, so an empty
        // search leaves the callers' size assertions to fail.
        return results.getPatch();
    }

}
