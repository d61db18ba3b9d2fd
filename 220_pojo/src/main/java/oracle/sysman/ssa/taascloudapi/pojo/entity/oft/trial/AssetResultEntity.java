/*
 * Reports the outcome of running one asset in a trial as a JAXB bean. It holds identifiers tying
 * the run to the trial and asset, result and status text, iteration and step totals, pass, fail
 * and warning counts for user-defined tests and script actions, and where the results are stored.
 * It can be filled field by field through setters. It can also be seeded in one step from an
 * OFTScriptResultSummary by the second constructor, which copies the counts and names but leaves
 * the context ids and the storage and URI fields for the caller to set afterwards.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTScriptResultSummary;

@XmlRootElement(name = "oftTrialAssetExecutionResult")
@XmlType(propOrder = {
    "trialContextId",
    "assetContextId",
    "executionResultUri",
    "overallResult",
    "status",
    "iterations",
    "totalUserDefinedTests",
    "passedUserDefinedTests",
    "failedUserDefinedTests",
    "warningUserDefinedTests",
    "totalScriptActions",
    "passedScriptActions",
    "failedScriptActions",
    "warningScriptActions",
    "totalSteps",
    "execOrder",
    "uniqueName",
    "scriptName",
    "resultStorage",
    "zipResultUri",
    "rfsLocation",
    "stepsDetailsUri"})
public class AssetResultEntity {
    // JAXB does not map static constants, so these strings never appear in the XML; nothing in
    // this class assigns them, and resultStorage holds whatever string a caller passes to its
    // setter.
    public static final String STORAGE_RFS = "rfs";
    public static final String STORAGE_LOCAL = "local";
    
    private String trialContextId;
    private String assetContextId;
    private String executionResultUri;
    private String overallResult;
    private String status;
    // The int counters are primitives, so they are always marshalled and read as 0 when never set
    // or when the constructor received null.
    private int iterations;
    private int totalUserDefinedTests;
    private int passedUserDefinedTests;
    private int failedUserDefinedTests;
    private int warningUserDefinedTests;
    private int totalScriptActions;
    private int passedScriptActions;
    private int failedScriptActions;
    private int warningScriptActions;
    private int totalSteps;
    private int execOrder;
    private String uniqueName;
    private String scriptName;
    private String resultStorage;
    private String zipResultUri;
    private String rfsLocation;
    private String stepsDetailsUri;

    // Needed because declaring the summary constructor removes the implicit default one, and JAXB
    // must build instances with no arguments when unmarshalling.
    public AssetResultEntity() {
    }
    
    public AssetResultEntity(OFTScriptResultSummary rs) {
        
        // A null summary returns at once, leaving every string null and every count 0, the same
        // state as the no-argument constructor.
        if (rs == null) {
            return;
        }
        // Result and status are stored as localized text, not as the source objects, so the XML
        // carries whatever getLocalizedString returns; each is guarded so a missing value leaves
        // the field null and its element absent.
        if (rs.getOverallResult() != null) {
            overallResult = rs.getOverallResult().getLocalizedString();
        }
        if (rs.getStatus() != null) {
            status = rs.getStatus().getLocalizedString();
        }
        // Counts are copied one to one and nothing checks that passed, failed and warning add up
        // to the total, so a summary reporting 10 user-defined tests with 7 passed, 2 failed and 0
        // warnings is stored exactly like that.
        iterations = rs.getIterations();
        totalUserDefinedTests = rs.getTotalUserDefinedTests();
        totalScriptActions = rs.getTotalScriptActions();
        totalSteps = rs.getTotalSteps();
        
        passedUserDefinedTests = rs.getPassedUserDefinedTests();
        failedUserDefinedTests = rs.getFailedUserDefinedTests();
        warningUserDefinedTests = rs.getWarningUserDefinedTests();
        
        passedScriptActions = rs.getPassedScriptActions();
        failedScriptActions = rs.getFailedScriptActions();
        warningScriptActions = rs.getWarningScriptActions();
        
        execOrder = rs.getExecOrder();
        uniqueName = rs.getUniqueName();
        scriptName = rs.getScriptName();
        
        // Of the storage fields only rfsLocation comes from the summary; trialContextId,
        // assetContextId, executionResultUri, resultStorage, zipResultUri and stepsDetailsUri stay
        // null until their setters are called.
        rfsLocation = rs.getRfsLocation();
    }

    public void setOverallResult(String overallResult) {
        this.overallResult = overallResult;
    }

    public String getOverallResult() {
        return overallResult;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setIterations(int iterations) {
        this.iterations = iterations;
    }

    public int getIterations() {
        return iterations;
    }

    public void setTotalUserDefinedTests(int totalUserDefinedTests) {
        this.totalUserDefinedTests = totalUserDefinedTests;
    }

    public int getTotalUserDefinedTests() {
        return totalUserDefinedTests;
    }

    public void setTotalScriptActions(int totalScriptActions) {
        this.totalScriptActions = totalScriptActions;
    }

    public int getTotalScriptActions() {
        return totalScriptActions;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTrialContextId(String trialContextId) {
        this.trialContextId = trialContextId;
    }

    public String getTrialContextId() {
        return trialContextId;
    }

    public void setAssetContextId(String assetContextId) {
        this.assetContextId = assetContextId;
    }

    public String getAssetContextId() {
        return assetContextId;
    }

    public void setExecutionResultUri(String executionResultUri) {
        this.executionResultUri = executionResultUri;
    }

    public String getExecutionResultUri() {
        return executionResultUri;
    }

    public void setPassedUserDefinedTests(int passedUserDefinedTests) {
        this.passedUserDefinedTests = passedUserDefinedTests;
    }

    public int getPassedUserDefinedTests() {
        return passedUserDefinedTests;
    }

    public void setFailedUserDefinedTests(int failedUserDefinedTests) {
        this.failedUserDefinedTests = failedUserDefinedTests;
    }

    public int getFailedUserDefinedTests() {
        return failedUserDefinedTests;
    }

    public void setWarningUserDefinedTests(int warningUserDefinedTests) {
        this.warningUserDefinedTests = warningUserDefinedTests;
    }

    public int getWarningUserDefinedTests() {
        return warningUserDefinedTests;
    }

    public void setPassedScriptActions(int passedScriptActions) {
        this.passedScriptActions = passedScriptActions;
    }

    public int getPassedScriptActions() {
        return passedScriptActions;
    }

    public void setFailedScriptActions(int failedScriptActions) {
        this.failedScriptActions = failedScriptActions;
    }

    public int getFailedScriptActions() {
        return failedScriptActions;
    }

    public void setWarningScriptActions(int warningScriptActions) {
        this.warningScriptActions = warningScriptActions;
    }

    public int getWarningScriptActions() {
        return warningScriptActions;
    }

    public void setExecOrder(int execOrder) {
        this.execOrder = execOrder;
    }

    public int getExecOrder() {
        return execOrder;
    }

    public void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setRfsLocation(String rfsLocation) {
        this.rfsLocation = rfsLocation;
    }

    public String getRfsLocation() {
        return rfsLocation;
    }

    // Takes any string; it is not compared with STORAGE_RFS or STORAGE_LOCAL, so an unexpected
    // value is stored and marshalled unchanged.
    public void setResultStorage(String resultStorage) {
        this.resultStorage = resultStorage;
    }

    public String getResultStorage() {
        return resultStorage;
    }

    public void setZipResultUri(String zipResultUri) {
        this.zipResultUri = zipResultUri;
    }

    public String getZipResultUri() {
        return zipResultUri;
    }

    public void setStepsDetailsUri(String stepsDetailsUri) {
        this.stepsDetailsUri = stepsDetailsUri;
    }

    public String getStepsDetailsUri() {
        return stepsDetailsUri;
    }

}
