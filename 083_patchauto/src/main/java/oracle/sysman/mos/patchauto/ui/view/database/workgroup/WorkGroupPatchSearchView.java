/*
 * Searches for patches to add to a work group as one-off patches. A search is described by
 * SearchData kept in the session; buildSearchResults runs it against the recommended-patch service
 * or the ARU search, flattens the hits into patchList and refreshes the results table. Selected
 * rows are converted from search-result form into AvailablePatch entries and gathered in
 * oneOffPatchesSelected, replaced on each selection in generic mode or appended when patches are
 * added. The input map sets the mode: a true GENERIC entry turns generic mode on, otherwise a
 * DATABASE_WORK_GROUP flag is added to the map.
 */
package oracle.sysman.mos.patchauto.ui.view.database.workgroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.mos.fwk.exception.BusinessException;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results;
import oracle.mos.patch.model.services.ARUSearchService;
import oracle.mos.patch.model.services.PatchAdvisorService;
import oracle.mos.patch.search.SearchData;
import oracle.mos.patch.search.SearchType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.search.FlatPatch;
import oracle.mos.view.patch.model.PatchCollectionDataProvider;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.bean.model.exadata.AvailablePatch;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class WorkGroupPatchSearchView
{
	private List<AvailablePatch> oneOffPatchesSelected = new ArrayList<AvailablePatch>();
	private Map<String, String> inputMap = new HashMap<String, String>();
	private List<FlatPatch> patchList = new ArrayList<FlatPatch>();
	private List<AvailablePatch> systemPatchSelected = new ArrayList<AvailablePatch>();
	private RichTable searchResultsTable;

	public void setSystemPatchSelected(List<AvailablePatch> systemPatchSelected)
	{
		this.systemPatchSelected = systemPatchSelected;
	}
	public List<AvailablePatch> getSystemPatchSelected()
	{
		return systemPatchSelected;
	}
	public void setPatchList(List<FlatPatch> patchList)
	{
		this.patchList = patchList;
	}
	public List<FlatPatch> getPatchList()
	{
		return patchList;
	}
	public void setSearchResultsTable(RichTable searchResultsTable)
	{
		this.searchResultsTable = searchResultsTable;
	}
	public RichTable getSearchResultsTable()
	{
		return searchResultsTable;
	}
	private static Logger LOGGER = Logger.getLogger(WorkGroupPatchSearchView.class);
	
	private boolean showResults;
	
	public void setOneOffPatchesSelected(List<AvailablePatch> oneOffPatchesSelected)
	{
		this.oneOffPatchesSelected = oneOffPatchesSelected;
	}

	/**
	 * True only when GENERIC is present and equals true ignoring case, so a null map, a missing
	 * entry or any other text gives false.
	 */
	public boolean isGeneric()
	{
		if (inputMap != null && inputMap.get("GENERIC") != null && inputMap.get("GENERIC").equalsIgnoreCase(Boolean.TRUE.toString()))
		{
			return true;
		}
		return false;
	}
	
	public void selectionListener(SelectionEvent se)
	{
		// Outside generic mode selection changes are ignored and rows are taken only by
		// addPatches.
		if (isGeneric() && searchResultsTable != null && searchResultsTable.getSelectedRowKeys() != null && !searchResultsTable.getSelectedRowKeys().isEmpty())
		{
			List<FlatPatch> selectedPatches = TableUtilBean.getSelectedRowData(searchResultsTable);
			if (selectedPatches != null)
			{
				oneOffPatchesSelected.clear();
				oneOffPatchesSelected.addAll(getAvailPatches(selectedPatches));
			}
		}
	}
	
	public void addPatches(ActionEvent ae)
	{
		if (ae == null)
			return;
		
		if (searchResultsTable != null && searchResultsTable.getSelectedRowKeys() != null && !searchResultsTable.getSelectedRowKeys().isEmpty())
		{
			List<FlatPatch> selectedPatches = TableUtilBean.getSelectedRowData(searchResultsTable);
			if (selectedPatches != null)
			{
				// Appends without clearing or checking for duplicates, so adding the same rows
				// twice lists them twice.
				oneOffPatchesSelected.addAll(getAvailPatches(selectedPatches));
			}
		}
	}

	public void onEditSearchClose (PopupCanceledEvent popupCanceledEvent)
	{
		// Cancelling the edit-search popup reruns the search from the session data and shows the
		// results.
		showSearchResults();
	}
	
	/**
	 * Convert FlatPatch to AvailablePatch
	 */
	private List<AvailablePatch> getAvailPatches(List<FlatPatch> patches)
	{
		List<AvailablePatch> availPatches = new ArrayList<AvailablePatch>();
		
		// A null or empty input yields an empty list, not null; otherwise the output keeps the
		// input order.
		if (patches != null && !patches.isEmpty())
		{
			for (FlatPatch patch : patches)
			{
				availPatches.add(convertFlatToAvailPatch(patch));
			}
			return availPatches;
		}
		return availPatches;
	}

	private AvailablePatch convertFlatToAvailPatch (FlatPatch fp)
	{
		Patch resultsPatch = fp.getPatch();

		String uid = "";
		// Prefers the hit's UID, falls back to its request id, else stays empty: a hit with no UID
		// and request id 42 gets uid "42".
		if(resultsPatch.getUid() != null && !resultsPatch.getUid().toString().isEmpty())
		{
			uid = resultsPatch.getUid().toString();
		}
		else if(resultsPatch.getRequestId() != null)
		{
			uid = resultsPatch.getRequestId().toString();
		}

		String platform = resultsPatch.getPlatform().getId().toString();
		String product = resultsPatch.getProduct().getId().toString();
		String release = resultsPatch.getRelease().getId().toString();
		String language = resultsPatch.getLanguage().getId().toString();
		String classification = resultsPatch.getClassification().getId().toString();
		
		// The patch name fills three of the text arguments, and the patch is tagged with the
		// MY_ORACLE_SUPPORT source and the RECOMMENDED added-from value.
		oracle.sysman.emInternalSDK.core.patch.common.Patch patch = new oracle.sysman.emInternalSDK.core.patch.common.Patch(resultsPatch.getName(), uid, resultsPatch.getName(), resultsPatch.getName(), platform, resultsPatch.getPlatform().getValue(),
						"", "", product, resultsPatch.getProduct().getValue(), release, resultsPatch.getRelease().getName(), "",
						"", resultsPatch.getType().value(), language, resultsPatch.getLanguage().getValue(), classification, resultsPatch.getClassification().getValue(),
						oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchSource.MY_ORACLE_SUPPORT, oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.RECOMMENDED);
		patch.setCreationDate(resultsPatch.getUpdatedDate().getValue());
		patch.setPatchSize(resultsPatch.getSize());
		AvailablePatch ap = new AvailablePatch(patch);
		// The request id is left null when the search hit has none.
		ap.setRequestId(resultsPatch.getRequestId () != null ? resultsPatch.getRequestId ().toString() : null);
		ap.setHost(resultsPatch.getUrl().getPatchReadme().getHost());
		ap.setUrl(resultsPatch.getUrl().getPatchReadme().getValue());
		// Host and path are joined as they are, with no separator added.
		ap.setReadmeUrl(ap.getHost() + ap.getUrl());
		ap.setRecommended(true);
		return ap;
	}
	
	public List<AvailablePatch> getOneOffPatchesSelected()
	{
		return oneOffPatchesSelected;
	}

	public void setInputMap(Map<String, String> inputMap)
	{
		this.inputMap = inputMap;
		// Writes into the caller's map, so anything else holding that map sees the flag.
		if (!isGeneric())
			inputMap.put("DATABASE_WORK_GROUP", Boolean.TRUE.toString());
	}

	public Map<String, String> getInputMap()
	{
		return inputMap;
	}
	public void setShowResults(boolean showResults)
	{
		this.showResults = showResults;
	}
	public boolean isShowResults()
	{
		return showResults;
	}
	public void showSearchResults ()
	{
		buildSearchResults ();
		// Set even after a BusinessException, which buildSearchResults only logs, so the results
		// area shows whatever patchList then holds.
		showResults=true;
	}
	private void buildSearchResults()
	{
		try
		{
			Map sessionMap = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
			SearchData searchData = (SearchData) sessionMap.get("patchSearchData");
			Results results = null;

			// With no search data in the session, results stay null and patchList becomes the
			// flattening of an empty list.
			if(searchData != null)
			{
				LOGGER.info("*** Search Data: " + searchData.writeToXml());
				if(SearchType.RECOMMENDED.equals(searchData.getSearchType()))
				{
					PatchAdvisorService paService = new PatchAdvisorService();
					boolean recommendedSearchIncludeParent = searchData.isRecommendedSearchIncludeParent();
					results = paService.getRecommendedPatches(searchData,recommendedSearchIncludeParent);
				}
				else
				{
					ARUSearchService aruService = new ARUSearchService();
					results = aruService.search(1, searchData);
				}
			}
			
			List<Patch> patches = new ArrayList<Patch>();
			if (results != null)
			{
				patches = results.getPatch();
			}
			
			patchList = PatchCollectionDataProvider.flattenSearchResults(patches);
			if (searchResultsTable != null)
				AdfUtil.addPartialTarget(searchResultsTable);
		}
		catch(BusinessException be)
		{
			LOGGER.severe (be.getMessage(), be);
		}
	}
}
