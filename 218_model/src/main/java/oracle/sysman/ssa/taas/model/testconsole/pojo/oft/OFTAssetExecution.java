package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.taas.model.common.TaasContext;

/**
 * Represents an execution of an OFT test asset within a trial.
 * <br><br>
 * Each bean has an execution guid. The same asset may be executed
 * more than once within a trial; each such execution is a distinct
 * instance identified by its execution order.
 */
public class OFTAssetExecution {

	/**
	 * Primary key.
	 */
	private String execGuid;
	
	private long trialId;
	
	private long assetId;
	
	/**
	 * For the same trial and asset, there may be multiple executions. 
	 * The execution order identifies each of them.
	 */
	private int execOrder;
	
	private boolean continueOnError;
	
	private boolean continueOnWarning;
	
	private boolean runAlways;
	
	/**
	 * RFS id for this execution.
	 */
	private Long rfsId;
	
	/**
	 * Running status of the execution.
	 */
	private Status status;
	
	/**Execution result*/
	private Result result;
	
	private Date startTime;
	
	private Date endTime;
	
	/**
	 * Storage path of the results zip.
	 */
	private String zipStoragePath;
	
	/**
	 * Whether the results zip is too large to be read directly.
	 */
	private boolean resultsZipTooLarge;
	
	/**
	 * The scripts package corresponding to this execution.
	 */
	private OFTScriptsPackage scriptContents;
	
	
	/**
	 * The bytes that represent the modified OFTPackage zip output.
	 */
	private byte[] modifiedZipBytes;

	/**
	 * The files that were modified.
	 */
	private Set<Object> modifiedObjects = new HashSet<Object>();
	/**
	 * Default constructor
	 */
	public OFTAssetExecution() {
	}

	/**
	 * Sets the execution Guid.
	 * @param execGuid
	 */
	public void setExecGuid(String execGuid) {
		this.execGuid = execGuid;
	}

	/**
	 * Returns the execution guid.
	 * @return
	 */
	public String getExecGuid() {
		return execGuid;
	}

	/**
	 * Sets the id of trial.
	 * @param trialId
	 */
	public void setTrialId(long trialId) {
		this.trialId = trialId;
	}

	/**
	 * Returns the id of trial.
	 * @return
	 */
	public long getTrialId() {
		return trialId;
	}

	/**
	 * Sets the Id of the asset.
	 * @param assetId
	 */
	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	/**
	 * Gets the Id of the asset.
	 * @return
	 */
	public long getAssetId() {
		return assetId;
	}

	/**
	 * Sets the execOrder. This is a numeric which can be used to identify
	 * an execution of a test asset (may exist as more than 1 execution). See 
	 * variable definition.
	 * @param execOrder
	 */
	public void setExecOrder(int execOrder) {
		this.execOrder = execOrder;
	}

	/**
	 * Gets the execOrder.
	 * @return
	 */
	public int getExecOrder() {
		return execOrder;
	}

	/**
	 * Sets the runAlways flag.
	 * @param runAlways
	 */
	public void setRunAlways(boolean runAlways) {
		this.runAlways = runAlways;
	}

	/**
	 * Returns the runAlways flag.
	 * @return
	 */
	public boolean isRunAlways() {
		return runAlways;
	}

	/**
	 * Sets the rfsId.
	 * @param rfsId
	 */
	public void setRfsId(Long rfsId) {
		this.rfsId = rfsId;
	}

	/**
	 * Returns the rfsId.
	 * @return
	 */
	public Long getRfsId() {
		return rfsId;
	}

	/**
	 * Sets the status.
	 * @param status
	 */
	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * Gets the status.
	 * @return
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * Sets the Result.
	 * @param result
	 */
	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * Gets the Result.
	 * @return
	 */
	public Result getResult() {
		return result;
	}

	/**
	 * Sets the boolean which indicates if upon encountering any ERROR in
	 * the step, the execution should continue or not.
	 * @param continueOnError
	 */
	public void setContinueOnError(boolean continueOnError) {
		this.continueOnError = continueOnError;
	}

	/**
	 * Returns if upon encountering any ERROR in
	 * the step, the execution should continue or not.
	 * @return
	 */
	public boolean isContinueOnError() {
		return continueOnError;
	}

	/**
	 * Sets the boolean which indicates if upon encountering any WARNING in
	 * the step, the execution should continue or not.
	 * @param continueOnWarning
	 */
	public void setContinueOnWarning(boolean continueOnWarning) {
		this.continueOnWarning = continueOnWarning;
	}

	/**
	 * Returns if upon encountering any WARNING in the step, the execution should continue or not.
	 * @return
	 */
	public boolean isContinueOnWarning() {
		return continueOnWarning;
	}

	/**
	 * Sets the zipStoragePath.
	 * @param zipStoragePath
	 */
	public void setZipStoragePath(String zipStoragePath) {
		this.zipStoragePath = zipStoragePath;
	}

	/**
	 * Returns the zipStoragePath.
	 * @return
	 */
	public String getZipStoragePath() {
		return zipStoragePath;
	}

	/**
	 * Sets the boolean if the results zip is too big that the test asset results should not be read directly.
	 * @param resultsZipTooLarge
	 */
	public void setResultsZipTooLarge(boolean resultsZipTooLarge) {
		this.resultsZipTooLarge = resultsZipTooLarge;
	}

	/**
	 * Returns the boolean if the results zip is too big that the test asset results can not be read directly.
	 * @return
	 */
	public boolean isResultsZipTooLarge() {
		return resultsZipTooLarge;
	}

	/**
	 * Sets the scripts package (scripts/dataBanks/parameterizations) linked to this execution.
	 * @param scriptContents
	 */
	void setScriptContents(OFTScriptsPackage scriptContents) {
		this.scriptContents = scriptContents;
	}

	/**
	 * Returns the scripts package linked to this execution.
	 * @return the scriptContents
	 */
	public OFTScriptsPackage getScriptContents() {
		return scriptContents;
	}

	/**
	 * Sets the bytes that represent the modified OFTPackage zip output.
	 */
	void setModifiedZipBytes(byte[] modifiedZipBytes) {
		this.modifiedZipBytes = modifiedZipBytes;
	}

	/**
	 * Returns the bytes that represent the modified OFTPackage zip output.
	 */
	byte[] getModifiedZipBytes() {
		return modifiedZipBytes;
	}

	/**
	 * Sets the files that were modified.
	 */
	void setModifiedObjects(Set<Object> modifiedObjects) {
		// Replaces the tracking set outright; a null set here makes the modify methods throw.
		this.modifiedObjects = modifiedObjects;
	}

	/**
	 * Gets the files that were modified.
	 */
	Set<Object> getModifiedObjects() {
		return modifiedObjects;
	}
	
	/**
	 * Set this values start time
	 * @param startTime
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * Get the start time for this execution
	 * @return
	 */
	public Date getStartTime() {
		return startTime;
	}

	/**
	 * Set this values end time
	 * @param endTime
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	/**
	 * Get the end time for this execution
	 * @return
	 */
	public Date getEndTime() {
		return endTime;
	}

	/**
	 * Test execution status
	 */
	public static enum Status {
		
		
		SCHEDULED(1),
		RUNNING(2),
		COMPLETED(3),
		ERROR(4),
		SKIPPED(5),
		STOPPED(6);
		
		
		/**
		 * Actual value.
		 */
		private final int value;
		
		/**
		 * Constructor linking textual label to ints
		 * @param value
		 */
		Status(int value) {
			this.value = value;
		}
		
		/**
		 * Return the assigned value.
		 * @return
		 */
		public int getValue() {
			return value;
		}
		
		/**
		 * Finds an enum based on literal's int. This can be invoked
		 * to find an enum from an int read from database say.
		 * @param iValue
		 * @return
		 * @throws Exception
		 */
		public static Status find(int iValue) throws Exception {

			// Linear scan over the codes 1 to 6; any other value, such as 0 from an unset column,
			// throws.
			for (int i = 0; i < values().length; i++)
				if (iValue == values()[i].getValue())
					return values()[i];

			throw new Exception("Status value " + iValue + " Not Found.");
			
		}
		
		public String getLocalizedString() 
		{
			try {
				// Sets up the context from the current execution context when none exists yet; if
				// that fails, the enum name is returned instead of the localized text.
				if( TaasContext.getContext() == null )
				    TaasContext.setContext( EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale() );				
			}
			catch(Exception e) {
				return name();
			}
			
			// The resource key is built from the numeric code, for example COMPLETED gives
			// OFT_EXEC_STATUS_3.
			return TaasContext.getContext().getStringFromResourceBundle("OFT_EXEC_STATUS_"+this.getValue());
		}
	};

	/**
	 * Test asset execution success enum. 
	 */
	public static enum Result {		
		
		PASSED(1),
		FAILED(2),
		WARNING(3),
		ABORTED(4);
		
		
		/** Actual value */
		private final int value;
		
		/**
		 * Constructor linking textual label to ints
		 * @param value
		 */
		Result(int value) {
			this.value = value;
		}
		
		/**
		 * Return the assigned value.
		 * @return
		 */
		public int getValue() {
			return value;
		}
		
		/**
		 * Finds an enum based on literal's int. This can be invoked
		 * to find an enum from an int read from database say.
		 * @param iValue
		 * @return
		 * @throws Exception
		 */
		public static Result find(int iValue) throws Exception {

			// The valid codes are 1 to 4; anything else throws.
			for (int i = 0; i < values().length; i++)
				if (iValue == values()[i].getValue())
					return values()[i];

			throw new Exception("Result value " + iValue + " Not Found.");
			
		}
		
		public String getLocalizedString() 
		{
			try {
				if( TaasContext.getContext() == null )
				    TaasContext.setContext( EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale() );				
			}
			catch(Exception e) {
				return name();
			}
			
			// For example, FAILED looks up OFT_EXEC_RESULT_2.
			return TaasContext.getContext().getStringFromResourceBundle("OFT_EXEC_RESULT_"+this.getValue());
		}
	};
	
	/**
	 * Method for modifying playback settings for this package. The new playback settings
	 * are stored and the playback settings file is recorded as modified.
	 * 
	 * @param playBackSettings
	 */
	public void modifyPlaybackSettings(String playBackSettings) {
		//Set the contents
		getScriptContents().setPlayBackSettings(playBackSettings);
		
		//Keep track of the file that was out of sync
		modifiedObjects.add("playbackSettings.properties");
	}
	
	/**
	 * Method for modifying the contents of a CSV DataBank. The databank is recorded as modified.
	 * @param dataBank
	 * @param csvContents
	 */
	public void modifyCSVDataBank(CSVDataBank dataBank, String csvContents){
		//Set the contents
		dataBank.setContents(csvContents);

		//Store reference to the modified object
		modifiedObjects.add(dataBank);
	}
	
	/**
	 * Method for modifying the contents of a Database DataBank. The databank is recorded as modified.
	 * @param dataBank
	 * @param driver
	 * @param connectUrl
	 * @param userName
	 * @param passWord
	 * @param sql
	 */
	public void modifyDatabaseDatabank(DatabaseDataBank dataBank, String driver, String connectUrl, String userName,
																		  String passWord, String sql) {
		//Set the contents
		dataBank.setDriver(driver);
		// The alias and referring file are left untouched, so the bank's identity in equals does
		// not change.
		dataBank.setConnectUrl(connectUrl);
		dataBank.setUserName(userName);
		dataBank.setPassWord(passWord);
		dataBank.setSql(sql);
		
		//Store reference to the modified object
		modifiedObjects.add(dataBank);
	}
	
}
