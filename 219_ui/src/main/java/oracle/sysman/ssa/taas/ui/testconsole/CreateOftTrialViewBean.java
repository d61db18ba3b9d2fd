/*
 * Backs the wizard pages that create, clone or edit a trial of an OFT test. It loads or creates an
 * OftTrial and wraps each of its asset executions in an AssetExecConfigWrapper row. For each test
 * asset id it keeps editable playback settings, a pristine copy of them, and a data bank editor.
 * createTrial or initTrialUi has to run first, because they fill trial, assetExecInfosRows and
 * both playback maps, which the other handlers read. processSubmit copies the form and the
 * per-asset playback settings into the trial, saves it, then schedules or reschedules it and
 * records the outcome on the trial.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelAccordion;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.controller.TaasTrialController;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Parameter;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleValidationUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.CSVDataBank;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.DatabaseDataBank;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScript;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptAssets;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptsPackage;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTest;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTrial;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.OftTrialForm;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.AssetExecConfigWrapper;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.CSVDataBankRow;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.DataBankRow;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.DataBaseDataBankRow;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.PlayBackSetting;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.TestConsoleSearchUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class CreateOftTrialViewBean extends CreateTrialViewBean {
	private static Logger logger = Logger.getLogger(CreateOftTrialViewBean.class);
	
	/**
	 * Narrows the inherited return type so callers here get the OFT-specific trial operations
	 * without casting. The value is assigned only as the last step of the constructor.
	 */
	@Override
	protected OftTestConsoleManager getTestConsoleManager() {
		return this.oftTCM;
	}

	
	

    
    private List<Parameter> paraList;
    private List<OftTestAsset> testAssetList;
    private OftTrial trial;
    private Long selectedTestAssetId;
    private Long testAssetIdFromPopup;
    private RichTable paratable;
    /**
     * Working playback settings per test asset id, edited in place through the parameter table.
     * getTrialFromProps serialises them back into each enabled asset's script package.
     */
    private Map<Long,List<PlayBackSetting>> playBackMap= new  HashMap<Long,List<PlayBackSetting>>();
    /**
     * Separate PlayBackSetting objects holding the same key/value pairs as loaded. Edits to
     * playBackMap therefore leave them untouched, and resetPlayBackSettingForAsset can restore
     * from them.
     */
    private Map<Long,List<PlayBackSetting>> originalPlayBackMap= new  HashMap<Long,List<PlayBackSetting>>();    
    private RichPopup newPopup;
    private String queryInput;
    private String queryType;
    private BasicSearchCriterion basicObj;
    private List<AssetExecConfigWrapper> assetExecInfosRows;
    private RichTable assetsExecConfigTable;
    /**
     * Filtered view produced by processQuery; while non-null it replaces the selected asset's list
     * in getPlayBackList. Its elements are the same objects as in playBackMap, so edits made while
     * filtered still reach the working settings.
     */
    private List<PlayBackSetting> searchPlayBackList;
    /**
     * One handler per test asset id, created lazily in setSelectedTestAssetId. Because of this, a
     * handler's selection and edit copies survive switching between assets.
     */
    private Map<Long,DataBanksHandlerBean> dataBankHandlers = new HashMap<Long,DataBanksHandlerBean>();
    private OftTestConsoleManager oftTCM;

	/**
	 * Lists the CSV and database data banks of one asset execution's script package and edits them
	 * through a popup. It is an inner class, created only by the enclosing bean for the asset it
	 * wraps.
	 */
	public class DataBanksHandlerBean {
		AssetExecConfigWrapper assetConfig;
		CSVDataBankRow selectedCsvDB;
		DataBaseDataBankRow selectedDbDB;
		DataBaseDataBankEditObj dbDataBankEditObj;
		CSVDataBankEditObj csvDataBankEditObj;
		private RichPopup dataBankEditPopup;
		private List<DataBankRow> allDataBanks;
		private RichTable dataBanksTable;
		
		/**
		 * Re-renders the component with that client id after the table selection changes, so it
		 * reflects the new selection.
		 */
		public void onRowSelection(SelectionEvent event) {
			AdfUtil.addPartialTarget("emT:dbcbEdit");
		}
		
		/**
		 * Builds an edit copy of the selected bank, so the popup edits the copy and not the base
		 * object. Any row whose type is not "CSV" is cast as a database row.
		 */
		public void prepareForEdit(ActionEvent event) {
			if ("CSV".equals(getSelectedDataBank().getType())) {
				this.csvDataBankEditObj = new CSVDataBankEditObj(((CSVDataBankRow) getSelectedDataBank()).getBaseObj());
			} else {
				this.dbDataBankEditObj = new DataBaseDataBankEditObj(((DataBaseDataBankRow) getSelectedDataBank()).getBaseObj());
			}
			RichPopup.PopupHints ph = new RichPopup.PopupHints();
			getDataBankEditPopup().show(ph);
		}

		public void setDataBankEditPopup(RichPopup dbBankPopup) {
			this.dataBankEditPopup = dbBankPopup;
		}

		public RichPopup getDataBankEditPopup() {
			return dataBankEditPopup;
		}

		/**
		 * Writes back only on the OK outcome; a cancel discards the edit copy. The original bank
		 * object is passed alongside the new values so the asset execution knows which bank to
		 * change. The type is re-read from the current selection, so the selection must be
		 * unchanged since prepareForEdit.
		 */
		public void applyModifications(DialogEvent event) {
			if (event.getOutcome() == DialogEvent.Outcome.ok) {
				if ("CSV".equals(getSelectedDataBank().getType())) {
					assetConfig.getBaseObj().modifyCSVDataBank(csvDataBankEditObj.baseObj, csvDataBankEditObj.getContents());
				} else {
					assetConfig.getBaseObj().modifyDatabaseDatabank(dbDataBankEditObj.baseObj, dbDataBankEditObj.getDriver(),
							dbDataBankEditObj.getConnectUrl(), dbDataBankEditObj.getUserName(), dbDataBankEditObj.getPassWord(), dbDataBankEditObj.getSql());
				}
				AdfUtil.addPartialTarget(this.getDataBanksTable());
			}
		}

		/**
		 * Needs dataBanksTable to have been bound by the page; the result is null when no row is
		 * selected.
		 */
		public DataBankRow getSelectedDataBank() {
			return (DataBankRow) dataBanksTable.getSelectedRowData();
		}
		
		/**
		 * Builds allDataBanks in two passes. First it adds one row per CSV bank of the package;
		 * that row's usedBy lists, once each, every contained script that refers to the bank by
		 * name. Then it adds one row per database bank declared by each script, used by that
		 * script alone. For example, CSV bank "users" referred to by scripts A and B yields one
		 * row used by [A, B], while script A declaring two database banks yields two rows each
		 * used by A.
		 */
		private DataBanksHandlerBean(AssetExecConfigWrapper assetConfig) {
			this.assetConfig = assetConfig;
			if (this.dataBanksTable != null)
				this.dataBanksTable.getSelectedRowKeys().clear();
			Collection<CSVDataBank> cvsDBsFromScript = assetConfig.getBaseObj().getScriptContents().getCsvDataBanks() != null ? assetConfig.getBaseObj()
					.getScriptContents().getCsvDataBanks().values() : null;
			// Sized for the CSV banks only; the list grows when database rows are appended below.
			if (cvsDBsFromScript != null && cvsDBsFromScript.size() > 0) {
				this.allDataBanks = new ArrayList<DataBankRow>(cvsDBsFromScript.size());
				for (CSVDataBank csvDB : cvsDBsFromScript) {
					CSVDataBankRow row = new CSVDataBankRow();
					row.setBaseObj(csvDB);
					Collection<OFTScript> allScripts = assetConfig.getBaseObj().getScriptContents().getContainedScripts().values();
					for (OFTScript script : allScripts) {
						if (script.getAssets().getReferredCsvDataBanks() != null) {
							for (OFTScriptAssets.Reference ref : script.getAssets().getReferredCsvDataBanks()) {
								if (ref.getReferenceName().equals(csvDB.getName())) {
									if (row.getUsedByList() == null) {
										row.setUsedBy(new ArrayList<String>());
									}
									if (!row.getUsedByList().contains(script.getName()))
										row.getUsedByList().add(script.getName());
								}
							}
						}
					}
					allDataBanks.add(row);
				}
			}
			Collection<OFTScript> allScripts = assetConfig.getBaseObj().getScriptContents().getContainedScripts().values();
			for (OFTScript script : allScripts) {
				if (script.getAssets().getDbDataBanks() != null) {
					for (DatabaseDataBank dbBank : script.getAssets().getDbDataBanks()) {
						DataBaseDataBankRow row = new DataBaseDataBankRow();
						row.setBaseObj(dbBank);
						row.setUsedBy(script.getName());
						// No CSV banks means the list was not created above, so the first database
						// bank creates it. With no banks at all it stays null.
						if (allDataBanks == null)
							allDataBanks = new ArrayList<DataBankRow>();
						allDataBanks.add(row);
					}
				}
			}
		}
		
		public List<DataBankRow> getAllDataBanks() {
			return allDataBanks;
		}
		
		public void setDataBanksTable(RichTable dataBanksTable) {
			this.dataBanksTable = dataBanksTable;
		}
		
		public RichTable getDataBanksTable() {
			return dataBanksTable;
		}
		
		public void setDbDataBankEditObj(DataBaseDataBankEditObj dbDataBankEditObj) {
			this.dbDataBankEditObj = dbDataBankEditObj;
		}
		
		public DataBaseDataBankEditObj getDbDataBankEditObj() {
			return dbDataBankEditObj;
		}
		
		public void setCsvDataBankEditObj(CSVDataBankEditObj csvDataBankEditObj) {
			this.csvDataBankEditObj = csvDataBankEditObj;
		}
		
		public CSVDataBankEditObj getCsvDataBankEditObj() {
			return csvDataBankEditObj;
		}
		
		/**
		 * Holds an editable copy of a CSV bank's contents; baseObj identifies the bank when
		 * applyModifications writes back.
		 */
		public class CSVDataBankEditObj {
			
			String contents;
			CSVDataBank baseObj;
			
			CSVDataBankEditObj(CSVDataBank baseObj) {
				this.baseObj = baseObj;
				this.contents = baseObj.getContents();
			}
			
			public String getName() {
				return baseObj.getName();
			}
			
			/**
			 * Strips every square bracket from the toString text, so a value rendered as [id,
			 * name] shows as id, name.
			 */
			public String getVarNames() {
				return baseObj.getVarNames().toString().replace("[", "").replace("]", "");
			}
			
			public void setContents(String contents) {
				this.contents = contents;
			}
			
			public String getContents() {
				return contents;
			}
		}
		
		/**
		 * Editable copy of a database bank's connection fields and query. baseObj identifies the
		 * bank when the edits are applied.
		 */
		public class DataBaseDataBankEditObj {
			private String driver;
			private String connectUrl;
			private String userName;
			private String passWord;
			private String sql;
			
			DatabaseDataBank baseObj;
			
			DataBaseDataBankEditObj(DatabaseDataBank baseObj) {
				this.baseObj = baseObj;
				this.driver = baseObj.getDriver();
				this.connectUrl = baseObj.getConnectUrl();
				this.userName = baseObj.getUserName();
				this.passWord = ""; // the stored password is not prefilled
				this.sql = baseObj.getSql();
			}
			public String getName() {
				return baseObj.getAlias();
			}

			public void setDriver(String driver) {
				this.driver = driver;
			}

			public String getDriver() {
				return driver;
			}

			public void setConnectUrl(String connectUrl) {
				this.connectUrl = connectUrl;
			}

			public String getConnectUrl() {
				return connectUrl;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}

			public String getUserName() {
				return userName;
			}

			public void setPassWord(String passWord) {
				this.passWord = passWord;
			}

			public String getPassWord() {
				return passWord;
			}

			public void setSql(String sql) {
				this.sql = sql;
			}

			public String getSql() {
				return sql;
			}
			
		}
	}
	
	/**
	 * Returns the handler for the currently selected asset, or null before any asset has been
	 * selected.
	 */
	public DataBanksHandlerBean getDataBanksHandlerBean() {
		return dataBankHandlers.get(getSelectedTestAssetId());
	}

	/**
	 * The OFT form is assigned before the inherited initialisation runs. The query type then
	 * defaults to the binding name of the search criterion's preselected item.
	 */
	public CreateOftTrialViewBean() throws TestConsoleException {
        this.trialProperties = new OftTrialForm();
        super.initProrperties();
        basicObj =  TestConsoleSearchUtil.buildSearchCriterionForPlaybackSettings();    
        setQueryType(basicObj.getSelectedSearchItem().getBindingName());
        oftTCM = OftTestConsoleManager.getInstance();
    }

    /**
     * Loads an existing trial as a template: edit mode is off, so processSubmit creates and
     * schedules a new trial, and compare mode drops the stored schedule time. Failures are only
     * logged, and the "trialCreated" outcome is returned either way.
     */
    public String createLikeTrial() {

        try {
        	inEditMode = false;
        	inCompareMode = true;
        	initTrialUi();
        } catch (Exception e) {
        	logger.severe("An error encountered in edit trial method", e);
        }
        return "trialCreated";
    }

    /**
     * Edit mode makes addTrial update the stored trial and processSubmit reschedule it. Failures
     * are only logged, and the "fullEdit" outcome is returned either way.
     */
    public String editTrial() {
        try {
        	inEditMode = true;
        	initTrialUi();
        } catch (Exception e) {
            logger.severe("An error encountered in edit trial method", e);
        }
        return "fullEdit";
    }

    /**
     * Loads the trial by its id parameter, and the test from the parameter object or, failing
     * that, by id. Asset executions are paired with test assets by position: the i-th execution is
     * named after the i-th asset. The execution list must therefore follow the same order as the
     * test's asset ids and be no longer than that list.
     */
    public void initTrialUi() throws Exception {
    	OftTrial trialObj =(OftTrial) findTrial(getTrialIdTaskFlowParameter());
        super.initTrialUi(trialObj);
        trial = trialObj;
        OftTest testobj = null;
        if (getTestTaskFlowParameter() != null)
        	testobj = (OftTest) getTestTaskFlowParameter();
        else
        	testobj = (OftTest) findTest(getTestIdTaskFlowParameter());                
        
        // Drop the execution logs; in compare mode also drop the schedule time
        trial.getMap().remove("TRIAL_EXEC_LOGS");
        if (inCompareMode) {
        	trial.getMap().remove("TRIAL_SCHEDULE_TIME");
        }
        // Fills testAssetList in the order of the test's asset ids, which the loop below indexes
        // in step with the executions.
        setTestAssetList(testobj.getTestAssetIds());
        List<OFTAssetExecution> assetExecutions = trial.getAssetsConfig();
        assetExecInfosRows = new ArrayList<AssetExecConfigWrapper>();
        int idx = 0;
        for (OFTAssetExecution assetExec : assetExecutions) {
        	AssetExecConfigWrapper wrapperRow = new AssetExecConfigWrapper();
        	wrapperRow.setBaseObj(assetExec);
        	TestAsset asset  = testAssetList.get(idx);
        	wrapperRow.setName(asset.getName());
        	assetExecInfosRows.add(wrapperRow);
        	idx++;
        }
        // Must come after the loop: the setter looks up the matching wrapper row to build that
        // asset's data bank handler.
        setSelectedTestAssetId(testobj.getTestAssetIds().get(0));
        setPlayBackListForAssets();
	}

	/**
	 * Keeps table order, so the first element is the topmost enabled asset.
	 */
	private List<AssetExecConfigWrapper> getEnabledExecInfos() {
		List<AssetExecConfigWrapper> enabledExecInfos = new ArrayList<AssetExecConfigWrapper>();
		for (AssetExecConfigWrapper assetConfig : this.assetExecInfosRows) {
			if (assetConfig.isEnabled())
				enabledExecInfos.add(assetConfig);
		}
		return enabledExecInfos;
	}
	
	/**
	 * Runs the inherited checks first, then forces the "fail" step when no asset is enabled. When
	 * moving on to the parameter page instead, it selects the first enabled asset, so that page
	 * opens on an asset that will run.
	 */
	@Override
	public void validateOverViewInputs(ActionEvent actionEvent) {
		super.validateOverViewInputs(actionEvent);
		if (this.getEnabledExecInfos().size() == 0) { //User must select at least one
			TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "TAAS_COMMON_SELECT_REQUIRED_MSG", TcUiMsgUtil.getString("TRIAL"), this.trialProperties.getName());
			this.setNextStep("fail");
		}
		else if ("goto_trial_parameter".equals(this.getNextStep())) {
			setSelectedTestAssetId(getEnabledExecInfos().get(0).getBaseObj().getAssetId());
		}
	}

    /**
     * Takes the test from the parameter object or by id and asks the manager for a new trial for
     * it. Each execution is paired by position with the test's assets, and playback settings are
     * loaded for every execution. No asset is selected here; validateOverViewInputs selects the
     * first enabled one later. Errors are logged, and the page is left as it was.
     */
    public void createTrial() {
        OftTest testobj = null;
    	try {
    		if (getTestTaskFlowParameter() != null) {
    	        testobj = (OftTest) getTestTaskFlowParameter();
    		} else {
    	        testobj = (OftTest) findTest(getTestIdTaskFlowParameter());                
    		}
        	super.createTrial(testobj);
            setTestAssetList(testobj.getTestAssetIds());
            OftTestConsoleManager oftTCMan = getTestConsoleManager();
            trial = oftTCMan.createTrialForTest(testobj.getTestId());
            List<OFTAssetExecution> assetExecutions = trial.getAssetsConfig();
            this.assetExecInfosRows = new ArrayList<AssetExecConfigWrapper>();
            int idx = 0;
            for (OFTAssetExecution assetExec : assetExecutions) {
            	AssetExecConfigWrapper wrapperRow = new AssetExecConfigWrapper();
            	wrapperRow.setBaseObj(assetExec);
            	TestAsset asset = testAssetList.get(idx);
            	wrapperRow.setName(asset.getName());
            	assetExecInfosRows.add(wrapperRow);
            	idx++;
            }
            setPlayBackListForAssets();
            setTestName(testobj.getName());
            this.isRequired = true;
        } catch (TestConsoleException e) {
            logger.severe("An error encountered while reading trial details", e);
        } catch (IOException e) {
            logger.severe("An error encountered while reading trial", e);
        }
    }

    public void setParaList(List<Parameter> paraList) {
        this.paraList = paraList;
    }

    public List<Parameter> getParaList() {
        return paraList;
    }
    
    
    /**
     * Stores under the selected asset id, replacing that asset's whole list; the search view is
     * not touched.
     */
    public void setPlayBackList(List<PlayBackSetting> paraList) {
        this.playBackMap.put(this.getSelectedTestAssetId(), paraList);
    }


    /**
     * Active search results take priority; otherwise the selected asset's full list is returned,
     * or null if none is stored for it.
     */
    public List<PlayBackSetting> getPlayBackList() {
    	List<PlayBackSetting> tempPlayBackList = null;
    	if(searchPlayBackList != null){
    		tempPlayBackList = searchPlayBackList;
    	}else{
    		tempPlayBackList = this.playBackMap.get(this.getSelectedTestAssetId());	
    	}
    		
    	return tempPlayBackList;
    }    

    /**
     * A null new value is ignored. Otherwise the value's text is parsed as the asset id, which
     * also clears any search and may build that asset's data bank handler, and then both tables
     * are refreshed. Any exception, including a parse failure or a handler that cannot be built,
     * shows the data bank retrieval error.
     */
    public void assetChangeListener(ValueChangeEvent event) {
    	try{
    		Long assetId = null;	
    		String selectedValue = event.getNewValue() == null ? null : event.getNewValue().toString();
    		if(selectedValue != null){
	            this.setSelectedTestAssetId(Long.parseLong(selectedValue));
	            AdfUtil.addPartialTarget(this.getParatable());
	            if (this.getDataBanksHandlerBean() != null && this.getDataBanksHandlerBean() != null &&  this.getDataBanksHandlerBean().getDataBanksTable() != null)
	            	AdfUtil.addPartialTarget(this.getDataBanksHandlerBean().getDataBanksTable());
    		}
    	}catch(Exception e){
    		TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "TAAS_OFT_DATABANK_RET_FAIL", TcUiMsgUtil.getString("TESTASSET"));
    	}
    }

   	/**
   	 * Each item's value is the asset id and its label is the wrapper's name, listed in table
   	 * order.
   	 */
   	public ArrayList<SelectItem> getEnabledTestAssetExecSelectItems() {
        ArrayList<SelectItem> testAssetList = new ArrayList<SelectItem>();
		for (AssetExecConfigWrapper assetConfig : this.assetExecInfosRows) {
			if (assetConfig.isEnabled())
				testAssetList.add(new SelectItem(assetConfig.getBaseObj().getAssetId(), assetConfig.getName()));
		}	
        return testAssetList;
    }

	/**
	 * Get the enabled assets, other than the selected one, that settings can be copied from
	 * @return select items of asset id and name
	 */
    public ArrayList<SelectItem> getAvailableTestAssetsForCopying() {
       ArrayList<SelectItem> testAssetList = new ArrayList<SelectItem>();
		for (AssetExecConfigWrapper assetConfig : this.assetExecInfosRows) {
			if (assetConfig.isEnabled() && (getSelectedTestAssetId()!= assetConfig.getBaseObj().getAssetId()))
				testAssetList.add(new SelectItem(assetConfig.getBaseObj().getAssetId(), assetConfig.getName()));
		}
        return testAssetList;
    }

    /**
     * Performs no checks and always advances to the schedule step.
     */
    public void validateParamInputs(ActionEvent actionEvent){   
        setNextStep("goto_trial_schedule");
    }

    /**
     * Creates the list on first use, then appends each asset looked up by id, in the order given.
     */
    private void setTestAssetList(List<Long> ids) throws TestConsoleException {
        if (testAssetList == null) {
            testAssetList = new ArrayList<OftTestAsset>();
        }
        for (Long id : ids) {
        	OftTestAsset asset = (OftTestAsset) findTestAsset(id);
            testAssetList.add(asset);
        }
    }

    

    /**
     * Parses each execution's playback text with java.util.Properties, so comments, escapes and
     * the =, : or whitespace separators follow that format. Keys are re-sorted through a TreeSet
     * because propertyNames returns them in hash order. For example, "b=2\na=1" yields [a=1, b=2]
     * in both maps, as distinct objects. Each asset's existing entries are replaced. A null
     * settings string makes the StringReader constructor throw NullPointerException.
     */
    public void setPlayBackListForAssets() throws IOException {
    	List<OFTAssetExecution>  oftAssetExecution = trial.getAssetsConfig();
    	ArrayList<PlayBackSetting> playList = null;
    	for (OFTAssetExecution objExec : oftAssetExecution) {
    		OFTScriptsPackage contents = objExec.getScriptContents();
        	String existingSettings = contents.getPlayBackSettings();
        	Properties props = new Properties();
        	props.load(new StringReader(existingSettings));
        	Enumeration e = props.propertyNames();
    		SortedSet<String> set = new TreeSet<String>();
    		playList = new ArrayList<PlayBackSetting>();
    	    ArrayList<PlayBackSetting> originalPlayBackList = new ArrayList<PlayBackSetting>();
    		while (e.hasMoreElements()) {
        		String key = (String) e.nextElement();
        		set.add(key);
        	}    	
        	// Iterate over the sorted set and update display list
        	for (String key : set) {
        		String value = props.getProperty(key);
        		PlayBackSetting setting = new PlayBackSetting(key,value);
        		PlayBackSetting origianlSetting = new PlayBackSetting(key,value);
        		playList.add(setting);
        		originalPlayBackList.add(origianlSetting);
        	}
    	   playBackMap.put(objExec.getAssetId(), playList);
    	   originalPlayBackMap.put(objExec.getAssetId(), originalPlayBackList);	 
    	}
    	
    }
 
	/**
	 * Linear search of the wrapper rows by asset id; returns null when nothing is selected or no
	 * row matches.
	 */
	private AssetExecConfigWrapper getSelectedExecInfo() {
		if (this.getSelectedTestAssetId() != null) {
			for (AssetExecConfigWrapper assetConfig : this.assetExecInfosRows) {
				if (assetConfig.getBaseObj().getAssetId() == this.getSelectedTestAssetId())
					return assetConfig;
			}
		}
		return null;
	}

    /**
     * Search results are dropped only when the id really changes; Objects.equals also handles null
     * on either side. A new handler requires assetExecInfosRows to hold a row for this id, because
     * its constructor reads that row's script package.
     */
    public void setSelectedTestAssetId(Long selectedTestAssetId) {
        if (!Objects.equals(selectedTestAssetId, this.selectedTestAssetId))
        	searchPlayBackList = null;
        this.selectedTestAssetId = selectedTestAssetId;
        if (this.dataBankHandlers.get(selectedTestAssetId) == null)
        	this.dataBankHandlers.put(selectedTestAssetId, new DataBanksHandlerBean(getSelectedExecInfo()));
    }

    public Long getSelectedTestAssetId() {
        return selectedTestAssetId;
    }

	


	public void setParatable(RichTable paratable) {
		this.paratable = paratable;
	}

	public RichTable getParatable() {
		return paratable;
	}

	/**
	 * A true result from validateScheduleParams is treated as a failure, and the wizard stays put.
	 */
	public void processSubmit(ActionEvent actionEvent) {        
        try {
        	if (validateScheduleParams()) {
        		this.setNextStep("fail");
        		return;
        	}
            // Fills the held trial from the form, then validates it against the test; any messages
            // are shown together in one multi-line dialog.
            OftTrial trial = getTrialFromProps();
            List<String> errMsg = TestConsoleValidationUtil.validateTrialConfigurationByTest(trial, getTestTaskFlowParameter());
    		if (errMsg.size() > 0) {
    			TcUiMsgUtil.showMultiLineMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", errMsg);
    			setNextStep("fail");
    			return;
    		}
            trial = addTrial(trial);
            try {
            	// Reloads the saved trial by id, so scheduling works on the stored copy.
            	trial = (OftTrial) findTrial(trial.getTrialId());
            	ProcedureExecutionInfo peInfo = null;
            	if (!inEditMode) {
               peInfo = TaasTrialController.getInstance().scheduleTrial(trial); 
               trial.setProperty("DEPLOYMENT_PROC_INST_ID", peInfo.getGUID());
              } else {
            	  peInfo = TaasTrialController.getInstance().rescheduleTrial(trial);
                  trial.setProperty("DEPLOYMENT_PROC_INST_ID", peInfo.getGUID());
              }
            	// The procedure's GUID is kept as a trial property, and its start time becomes the
            	// trial's start time before the status change is saved.
            	trial.setStatus(TrialStatus.SCHEDULED.getTrialStatusIntvalue());
        		trial.setStartTime(peInfo.getStarted());
	         	Date sTime = trial.getStartTime();
	             Date dNow = new Date();
	             // 12-hour clock with an AM/PM marker. The appended line reads "[now] Trial
	             // scheduled to start at <start>" followed by CRLF.
	             SimpleDateFormat ft = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
	             trial.updateTrialExecLogs("[" + ft.format(dNow) + "] Trial scheduled to start at " + ft.format(sTime) + "\r\n");
        		updateTrial(trial);
            } catch (Exception e) {
                logger.severe("An error encountered while scheduling trial", e);
                // The ERROR_SCHEDULING status is saved, and the exception is rethrown. The outer
                // catch then shows the create-failure dialog, and the step is not set to "submit".
                trial.setStatus(TrialStatus.ERROR_SCHEDULING.getTrialStatusIntvalue());
                updateTrial(trial);
                throw e;
            }
            setNextStep("submit");
        } catch (Exception e) {
            logger.severe("An error encountered while saving trial", e);
            TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENTITY_CREATE_FAIL", TcUiMsgUtil.getString("TRIAL"), trialProperties.getName());
        }
    }
	
	/**
	 * Mutates and returns the held trial object rather than a new one. The owner is set only for a
	 * new trial.
	 */
	private OftTrial getTrialFromProps() throws TestConsoleException {
		OftTrial trial = this.trial;
		if (!inEditMode) 
			trial.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
		trial.setName(trialProperties.getName());
		trial.setDescription(trialProperties.getDescription());
		trial.setStatus(TrialStatus.SCHEDULING.getTrialStatusIntvalue());
		trial.setTestId(this.getTestIdTaskFlowParameter());
		trial.setEnvInstanceName(trialProperties.getInstanceName());
		// Environment settings apply only when not targeting an existing system and an instance id
		// is chosen. An id of -1 also sets the master password and delete delay.
		if (!isSystem() && (trialProperties.getEnvironmentInstanceId() != null)) {	
			if(trialProperties.getEnvironmentInstanceId() == -1){
				trial.setEnvMasterPwd(trialProperties.getEnvConfGuid());
				trial.setEnvDeleteDelaySeconds(trialProperties.getDeleteEnvironmentDelaySeconds());
			}
			trial.setEnvInstanceId(trialProperties.getEnvironmentInstanceId());
			trial.setEnvStopDelaySeconds(trialProperties.getEnvironmentStopDelaySeconds());

		}
		// The same -1 rule applies to the test driver, whose instance settings are always written.
		if(trialProperties.getTestDriverInstanceId() == -1){
			trial.setTdMasterPwd(trialProperties.getTdConfGuid());
			trial.setTdDeleteDelaySeconds(trialProperties.getDeleteTestDriverDelaySeconds());
		}
		trial.setTdInstanceId(trialProperties.getTestDriverInstanceId());			
		trial.setTdInstanceName(trialProperties.getTdInstanceName());			
		trial.setTdStopDelaySeconds(trialProperties.getStopTestDriverDelaySeconds());
		List<AssetExecConfigWrapper> oftExecEnabled = getEnabledExecInfos();
		// For each enabled asset, the settings are joined as each one's toString followed by "\n"
		// and written into its script package. Disabled assets keep their package text unchanged.
		for (AssetExecConfigWrapper execConfig : oftExecEnabled) {
           String sTemp = "";
		List<PlayBackSetting> objPlaybackList = playBackMap.get(execConfig.getBaseObj().getAssetId());
		for (PlayBackSetting objPlayback : objPlaybackList) {
			sTemp = sTemp + objPlayback.toString() + "\n";		
		}
		execConfig.getBaseObj().modifyPlaybackSettings(sTemp);
		}
		trial.setStartTime(trialProperties.getTrialStartDelaySeconds());
		trial.setProperty("EXISTING_SYSTEM", isSystem());
		return trial;
	}

    /**
     * Edit mode updates the stored trial; otherwise the manager creates it. In both cases the
     * bean's trial id is then read from the passed object.
     */
    public OftTrial addTrial(OftTrial trial) throws TestConsoleException {
    	if (inEditMode) {
    		updateTrial(trial);
    	}
    	else {
    		OftTestConsoleManager oltMgr = getTestConsoleManager();
    		oltMgr.createTrial(trial);
    	}
    	setTrialId(trial.getTrialId());
		return trial;
    }

    public void setTestAssetIdFromPopup(Long value) {
        this.testAssetIdFromPopup = value;
    }

    public Long getTestAssetIdFromPopup() {
        return testAssetIdFromPopup;
    }
    /**
     * Acts only on OK with a source asset chosen. It copies that asset's settings onto the
     * selected asset as new objects, so later edits to either list do not affect the other.
     */
    public void dialogApplayListener(DialogEvent dialogEvent) {
    	if(dialogEvent != null && dialogEvent.getOutcome() == DialogEvent.Outcome.ok && this.getTestAssetIdFromPopup() != null){
    		List<PlayBackSetting> selectedList = playBackMap.get(this.getTestAssetIdFromPopup());
    		List<PlayBackSetting> newListToSet = new ArrayList<PlayBackSetting>(selectedList.size());
    		for (PlayBackSetting setting:selectedList) {
    			PlayBackSetting clone = new PlayBackSetting(setting.getName(), setting.getValue());
    			newListToSet.add(clone);
    		}
    		playBackMap.put(this.getSelectedTestAssetId(),newListToSet);
        	AdfUtil.addPartialTarget(this.getParatable());
    	}   
    }
    /**
     * Clears the chosen source asset so a later OK cannot reuse a stale choice, then refreshes the
     * popup.
     */
    public void applyPopupCancelListener(PopupCanceledEvent event)  {
    	this.setTestAssetIdFromPopup(null);
    	AdfUtil.addPartialTarget(this.getNewPopup());
    }

    /**
     * Acts only when the query type matches an available search item's binding name, ignoring
     * case. Non-empty input filters the selected asset's settings by case-insensitive substring on
     * the name for "NAME", or on the value for "value". For example, input "time" with "NAME"
     * keeps a setting called ThinkTime. Empty or null input clears the search, so the full list
     * shows again.
     */
    public void processQuery(QueryEvent event) throws AbortProcessingException {
    	for(BasicSearchCriterion.SearchItem nameItem: basicObj.getAvailableSearchItems()){
    		if(nameItem.getBindingName().equalsIgnoreCase(getQueryType())){
    			String sInput = getQueryInput();
    			
    			if(sInput != null && !sInput.isEmpty()){
    				List<PlayBackSetting> playBackList  = playBackMap.get(this.getSelectedTestAssetId());
                	if(searchPlayBackList!= null){
                		searchPlayBackList.clear();
                	}
                	searchPlayBackList = new ArrayList<PlayBackSetting>();
    				for(PlayBackSetting playBackObj :playBackList){
    					if(getQueryType().equalsIgnoreCase("NAME")){
    						if(playBackObj.getName().toLowerCase().contains(sInput.toLowerCase())){
    							searchPlayBackList.add(playBackObj);
    						}
    					}else if(getQueryType().equalsIgnoreCase("value")){
    						if(playBackObj.getValue().toLowerCase().contains(sInput.toLowerCase())){
    							searchPlayBackList.add(playBackObj);
    						}			
    					}
    				}
    			}else{
    				searchPlayBackList = null;
    			}
        	}
    			AdfUtil.addPartialTarget(this.getParatable());
    	}
    }
    
    public void playBackValueChangeListener(ValueChangeEvent valueChangeEvent)  {
    	
    }
    
    /**
     * Each item's value is the search binding name and its label is the item's NLS id.
     */
    public ArrayList<SelectItem>getSearchFieldList(){
    	ArrayList<SelectItem> fieldlist = new ArrayList<SelectItem>();
    	for(BasicSearchCriterion.SearchItem objSearch: basicObj.getAvailableSearchItems()){
    		SelectItem item = new SelectItem(objSearch.getBindingName(), objSearch.getNlsId());
    		fieldlist.add(item);
    	}
    	return fieldlist;
    	
    }

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryInput(String queryInput) {
		this.queryInput = queryInput;
	}

	public String getQueryInput() {
		return queryInput;
	}
    
	/**
	 * Builds fresh copies of the originals, so a reset can be repeated and later edits never reach
	 * originalPlayBackMap. Only the selected asset's list is replaced.
	 */
	public void resetPlayBackSettingForAsset(ActionEvent event){
		List<PlayBackSetting> tempPlayBackSetting = new ArrayList<PlayBackSetting>();
		for(PlayBackSetting tempPlayBackObj: originalPlayBackMap.get(getSelectedTestAssetId())){
			PlayBackSetting tempObj = new PlayBackSetting(tempPlayBackObj.getName(),tempPlayBackObj.getValue());
			tempPlayBackSetting.add(tempObj);
		}
		playBackMap.put(getSelectedTestAssetId(),tempPlayBackSetting);
    	AdfUtil.addPartialTarget(this.getParatable());    
    }


	/**
	 * When enable asset toggle is changed, refresh the table
	 * @param vce
	 */
	public void handleAssetEnablingChange(ValueChangeEvent vce) {
		AdfUtil.addPartialTarget(this.getAssetsExecConfigTable());
	}

	
	/**
	 * @param newPopup the newPopup to set
	 */
	public void setNewPopup(RichPopup newPopup) {
		this.newPopup = newPopup;
	}


	/**
	 * @return the newPopup
	 */
	public RichPopup getNewPopup() {
		return newPopup;
	}


	public void setAssetExecInfos(List<AssetExecConfigWrapper> assetExecInfosRows) {
		this.assetExecInfosRows = assetExecInfosRows;
	}


	public List<AssetExecConfigWrapper> getAssetExecInfos() {
		return assetExecInfosRows;
	}


	public void setAssetsExecConfigTable(RichTable assetsExecConfigTable) {
		this.assetsExecConfigTable = assetsExecConfigTable;
	}


	public RichTable getAssetsExecConfigTable() {
		return assetsExecConfigTable;
	}
	
	/**
	 * Toggles the disclosed state of the clicked accordion item and refreshes the accordion
	 * @param disclosureEvent
	 */
	public void onDisclosure(DisclosureEvent disclosureEvent) {
		// The whole accordion is refreshed after toggling, so its sibling items redraw as well.
		RichShowDetailItem rsdi = (RichShowDetailItem) disclosureEvent.getSource();
		RichPanelAccordion rpa = (RichPanelAccordion) rsdi.getParent();
		boolean disclosed = rsdi.isDisclosed();
		rsdi.setDisclosed(!disclosed);
		AdfUtil.addPartialTarget(rpa);
	}
}
