/*
 * Backs the configuration tab of an OFT trial. regionPreTask stores the trial and runs
 * initializeData, which loads the test's assets, builds one named row per asset execution, selects
 * the test's first asset and parses each execution's playback settings. Selecting an asset builds
 * that asset's databank rows, caches them by asset id, and exposes them through getAllDataBanks.
 * Playback settings are kept per asset id and read for the selected id. The asset list and
 * execution rows must be filled before setSelectedAssetId runs, because the lookups it makes read
 * them.
 */
package oracle.sysman.ssa.taas.ui.trialhome.oft;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.CSVDataBank;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.DatabaseDataBank;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScript;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptAssets;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptsPackage;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTest;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTrial;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.AssetExecConfigWrapper;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.CSVDataBankRow;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.DataBankRow;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.DataBaseDataBankRow;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.PlayBackSetting;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

public class OftTrialConfigurationViewModel extends EMObject {
	private final static Logger _logger = Logger.getLogger(OftTrialConfigurationViewModel.class);

	private OftTrial trial = null;
	private List<AssetExecConfigWrapper> assetExecInfoRows;
	/**
	 * Asset id to that execution's playback settings, each list ordered by key.
	 */
	private Map<Long, List<PlayBackSetting>> playBackMap = new HashMap<Long, List<PlayBackSetting>>();
	/**
	 * Cache of databank rows by asset id; an asset whose fetch returned null is fetched again on
	 * every selection, since a null value looks uncached.
	 */
	private Map<Long, List<DataBankRow>> dataBankHandlers = new HashMap<Long, List<DataBankRow>>();
	private String selectedAssetName = null;
	private long selectedAssetId = 0;
	private List<OftTestAsset> testAssetList;
	private List<DataBankRow> allDataBanks;
	private DataBankRow selectedDataBank = null;

	/**
	 * Stores the trial into this backing bean and initializes the model. To be
	 * used from task flow bindings.
	 * 
	 * @param trial
	 *            the trial whose configuration is shown
	 * @return the navigation outcome
	 */
	public String regionPreTask(Trial trial) {
		// A trial that is not an OftTrial fails here with a ClassCastException, before the guarded
		// block in initializeData.
		this.trial = (OftTrial) trial;
		initializeData();
		return "init_model";
	}

	/**
	 * Loads the test assets, the asset execution rows and the playback settings
	 * of the trial.
	 */
	@Override
	public void initializeData() {
		// With no trial nothing is loaded, and the row, playback and databank getters keep
		// returning null.
		if (trial != null) {
			// Any failure, including a test with no assets (get(0) throws), is logged and
			// shown to the user as an error, since the model may be only partly initialized.
			try {
				OftTest testobj = (OftTest) findTest(trial.getTestId());
				// fetching the associated testAsset from test
				setTestAssetList(testobj.getTestAssetIds());
				List<OFTAssetExecution> execList = trial.getAssetsConfig();
				assetExecInfoRows = new ArrayList<AssetExecConfigWrapper>();
				for (OFTAssetExecution exec : execList) {
					AssetExecConfigWrapper row = new AssetExecConfigWrapper();
					row.setBaseObj(exec);
					// If the execution's asset id is not among the test's assets this lookup gives
					// null and the next line throws, which lands in the catch below.
					TestAsset asset = getTestAssetById(exec.getAssetId());
					row.setName(asset.getName());
					assetExecInfoRows.add(row);
				}
				// select the first asset by default
				setSelectedAssetId(testobj.getTestAssetIds().get(0));
				setPlayBackListForAssets();
			} catch (Exception e) {
				_logger.severe("initializeData", e);
				MessageUtil.displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR,
						MessageUtil.getDefaultBundleString("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
			}
		}

	}

	public List<AssetExecConfigWrapper> getAssetExecInfoRows() {
		return assetExecInfoRows;
	}

	public void setSelectedAssetName(String selectedAssetName) {
		this.selectedAssetName = selectedAssetName;
	}

	public String getSelectedAssetName() {
		return selectedAssetName;
	}

	public List<PlayBackSetting> getPlayBackList() {
		// Null for a selected id that has no execution in the trial.
		return this.playBackMap.get(getSelectedAssetId());
	}
	
	// loads the databanks and playback settings for the selected asset
	public void setSelectedAssetId(long selectedAssetId) throws IOException {
		// Store the id first: getSelectedExecConfig matches rows against getSelectedAssetId, so
		// the fetch below would otherwise look up the previous asset.
		this.selectedAssetId = selectedAssetId;
		// fetch the databanks when not cached yet
		if (this.dataBankHandlers.get(selectedAssetId) == null) {
			this.dataBankHandlers.put(selectedAssetId, fetchDatabanks(getSelectedExecConfig()));
		}
		setPlayBackListForAssets();
		allDataBanks = this.dataBankHandlers.get(selectedAssetId);
	}

	public long getSelectedAssetId() {
		return selectedAssetId;
	}

	/**
	 * Parses each execution's playback settings text in Java properties format and rebuilds the
	 * list for every asset, replacing earlier lists. For example, the text "b=2" followed by "a=1"
	 * yields settings a=1 then b=2.
	 */
	private void setPlayBackListForAssets() throws IOException {
		List<OFTAssetExecution> oftAssetExecution = trial.getAssetsConfig();
		ArrayList<PlayBackSetting> playList = null;
		for (OFTAssetExecution objExec : oftAssetExecution) {
			OFTScriptsPackage contents = objExec.getScriptContents();
			String existingSettings = contents.getPlayBackSettings();
			Properties props = new Properties();
			props.load(new StringReader(existingSettings));
			Enumeration e = props.propertyNames();
			// Properties enumerates keys in no fixed order, so they are sorted here to give a
			// stable display order.
			SortedSet<String> set = new TreeSet<String>();
			playList = new ArrayList<PlayBackSetting>();
			while (e.hasMoreElements()) {
				String key = (String) e.nextElement();
				set.add(key);
			}
			for (String key : set) {
				String value = props.getProperty(key);
				PlayBackSetting setting = new PlayBackSetting(key, value);
				playList.add(setting);
			}
			playBackMap.put(objExec.getAssetId(), playList);
		}
	}
	
	// ////////////////////////// UTILITY METHODS for handling Test and
	// TestAsset ///////////////////

	private Test findTest(long id) throws TestConsoleException {
		Test test = null;
		TestConsoleManager tcMgr = TestConsoleManager.getInstanceByTestId(id);
		test = tcMgr.getTest(id);
		return test;
	}

	/**
	 * Appends to any existing list and creates the list only on first use.
	 */
	private void setTestAssetList(List<Long> ids) throws TestConsoleException {
		if (this.testAssetList == null) {
			testAssetList = new ArrayList<OftTestAsset>();
		}
		for (Long id : ids) {
			OftTestAsset asset = (OftTestAsset) findTestAsset(id);
			testAssetList.add(asset);
		}
	}

	private TestAsset findTestAsset(long id) throws TestConsoleException {
		TestAsset asset = null;
		TestConsoleManager tcMgr = TestConsoleManager.getInstanceByTestAssetId(id);
		asset = tcMgr.getTestAsset(id);
		return asset;
	}

	/**
	 * Linear scan of the loaded assets; returns null when no asset has the id.
	 */
	private TestAsset getTestAssetById(long testAssetId) {
		TestAsset asset = null;

		for (TestAsset ta : testAssetList) {
			if (testAssetId == ta.getAssetId()) {
				asset = ta;
				break;
			}
		}
		return asset;
	}

	/**
	 * Returns the first execution row for the selected asset, or null if there is none.
	 */
	private AssetExecConfigWrapper getSelectedExecConfig() {
		AssetExecConfigWrapper execConfig = null;
		for (AssetExecConfigWrapper config : assetExecInfoRows) {
			if (getSelectedAssetId() == config.getBaseObj().getAssetId()) {
				execConfig = config;
				break;
			}
		}
		return execConfig;
	}

	/**
	 * Builds rows for the CSV databanks declared in the asset's package, then for the database
	 * databanks each contained script declares. CSV rows come first. Returns null when neither
	 * kind exists. For example, a CSV bank "users" referenced by scripts A and B gives one row
	 * used by A and B.
	 */
	private List<DataBankRow> fetchDatabanks(AssetExecConfigWrapper assetConfig) {
		// fetch the Data banks from the Asset Execution Config
		List<DataBankRow> databanks = null;

		Collection<CSVDataBank> cvsDBsFromScript = assetConfig.getBaseObj().getScriptContents().getCsvDataBanks() != null ? assetConfig.getBaseObj().getScriptContents()
				.getCsvDataBanks().values() : null;
		if (cvsDBsFromScript != null && cvsDBsFromScript.size() > 0) {
			databanks = new ArrayList<DataBankRow>(cvsDBsFromScript.size());
			for (CSVDataBank csvDB : cvsDBsFromScript) {
				CSVDataBankRow row = new CSVDataBankRow();
				row.setBaseObj(csvDB);
				// for each CVS db obtained from the DataBanks Declaration we look up
				// which "Script" declares usage for it
				Collection<OFTScript> allScripts = assetConfig.getBaseObj().getScriptContents().getContainedScripts().values();
				for (OFTScript script : allScripts) {
					if (script.getAssets().getReferredCsvDataBanks() != null) {
						// look up if the data bank was used by the script
						for (OFTScriptAssets.Reference ref : script.getAssets().getReferredCsvDataBanks()) {
							// Matching is by name only, and a script that refers to the same bank
							// twice is listed once.
							if (ref.getReferenceName().equals(csvDB.getName())) {
								if (row.getUsedByList() == null) {
									row.setUsedBy(new ArrayList<String>());
								}
								if (!row.getUsedByList().contains(script.getName())) {
									row.getUsedByList().add(script.getName());
								}
							}
						}
					}
				}
				databanks.add(row);
			}
		}
		// now process the database data banks - also from the declarations of used
		// data banks
		Collection<OFTScript> allScripts = assetConfig.getBaseObj().getScriptContents().getContainedScripts().values();
		for (OFTScript script : allScripts) {
			// each database data bank declared by a script is used by that script
			if (script.getAssets().getDbDataBanks() != null) {
				for (DatabaseDataBank dbBank : script.getAssets().getDbDataBanks()) {
					DataBaseDataBankRow row = new DataBaseDataBankRow();
					row.setBaseObj(dbBank);
					row.setUsedBy(script.getName());
					// Created lazily because the CSV pass leaves the list null when there are no
					// CSV banks.
					if (databanks == null) {
						databanks = new ArrayList<DataBankRow>();
					}
					databanks.add(row);
				}
			}
		}
		return databanks;
	}

	public List<DataBankRow> getAllDataBanks() {
		return allDataBanks;
	}

	public void setSelectedDataBank(DataBankRow selectedDataBank) {
		this.selectedDataBank = selectedDataBank;
	}

	public DataBankRow getSelectedDataBank() {
		return selectedDataBank;
	}
}
