/*
 * AruPatchDao that forwards every call to ExtMosAruPatchDao, except three that first ask
 * EmMosOfflineSearchDao.isOffline(). When offline, search is answered by the offline DAO,
 * getDownloadDetailsForMedia returns an empty string and getPatchDownloadInfo returns an empty
 * list. Password checks, tokens, WGET scripts, metadata, trends and the ARU lookups go to the
 * external DAO whatever the offline state. isOffline is called on each of the three calls, not
 * once in the constructor.
 */
package oracle.sysman.emmos.mos.patch.da;

import java.util.ArrayList;
import java.util.List;

import oracle.mos.fwk.exception.BusinessException;
import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.patch.dao.AruPatchDao;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.extda.ExtMosAruPatchDao;
import oracle.mos.patch.model.aruSearch.jaxb.downloadTrend.DownloadsCount;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanMediaSoftware;

public class EmMosAruPatchDao implements AruPatchDao {

	private ExtMosAruPatchDao extDao;
	private EmMosOfflineSearchDao offlineDao;
	
	/**
	 * Constructor
	 */
	public EmMosAruPatchDao() {
		super();
		// Each instance builds its own external and offline DAOs; nothing is shared between
		// instances.
		extDao = new ExtMosAruPatchDao();
		offlineDao = new EmMosOfflineSearchDao();
	}

	@Override
	public Results search(int searchType, String URLParms)
			throws BusinessException {
		// Offline search results come from the offline DAO with the same search type and URL
		// parameters, so callers see the same Results type either way.
		if (offlineDao.isOffline()) {
			return offlineDao.search(searchType, URLParms);
		}
		return extDao.search(searchType, URLParms);
	}

	@Override
	public oracle.mos.patch.model.aruSearch.jaxb.verifyPassword.Results verifyPassword(
			String reqId, String password) throws BusinessException {
		return extDao.verifyPassword(reqId, password);
	}

	@Override
	public oracle.mos.patch.model.aruSearch.jaxb.dataset.Results getCompatibleWith(
			String productId, String releaseId) throws BusinessException {
		return extDao.getCompatibleWith(productId, releaseId);
	}

	@Override
	public oracle.mos.patch.model.aruSearch.jaxb.dataset.Results getNotInclInPatchsets(
			String productId, String releaseId) throws BusinessException {
		return extDao.getNotInclInPatchsets(productId, releaseId);
	}

	@Override
	public String getARUToReleases(String releaseId, String platformId)
			throws ServiceException {
		return extDao.getARUToReleases(releaseId, platformId);
	}

	
	@Override
	public String performARUPost(String api, String request,
			String responseElement) throws ServiceException {
		return extDao.performARUPost(api, request, responseElement);
	}
	
	@Override
	public String getDownloadDetailsForMedia(List<PatchPlan> patchList) throws PatchBusinessException {
		// Offline, callers get an empty string rather than an exception, so they must treat an
		// empty result as "no details".
		if (offlineDao.isOffline()) {
			return "";
		}
		return extDao.getDownloadDetailsForMedia(patchList);
	}

	@Override
	public String getToken() throws PatchBusinessException {
		// Not gated on offline state, so this still goes to the external DAO when offline.
		return extDao.getToken();
	}

	@Override
	public String generateWGET(List<Patch> patchList) throws PatchBusinessException {
		return extDao.generateWGET(patchList);
	}

	@Override
	public String generateWGET(List<Patch> patchList, PlanMediaSoftware mediaSoftware)
			throws PatchBusinessException {
		return extDao.generateWGET(patchList, mediaSoftware);
	}

	@Override
	public String downloadPatchMetadata(String patchNumber, String platform,
			String release, String language) throws PatchBusinessException {
		return extDao.downloadPatchMetadata(patchNumber, platform, release, language);
	}

	@Override
	public List<Patch> getPatchDownloadInfo(List<PatchPlan> patchList)
			throws PatchBusinessException {
		// A new empty list is returned when offline, so callers can add to it without affecting
		// other calls.
		if (offlineDao.isOffline()) {
			return new ArrayList<Patch>();
		}
		return extDao.getPatchDownloadInfo(patchList);
	}
	
	@Override
	public List<DownloadsCount> getDownloadTrendInfo(String patchId, String platformId, String releaseId) throws PatchBusinessException {
		return extDao.getDownloadTrendInfo(patchId, platformId, releaseId);
	}	

}
