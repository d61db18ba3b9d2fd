package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import oracle.sysman.platform.common.util.DateUtil;

/**
 * Unknown JSON properties are ignored, so extra fields in imported content do not fail
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Runbook extends RunbookSummary {

    private LinkedHashMap<String, RunbookVariable> runbookVariables;
    private StepsMetadata stepsMetadata;
    private List<Step> steps;
    private RecommendationMetadata recommendationMetadata;
    private DisplayMetadata displayMetadata;
    private String originalContextId;

    private Boolean exportAllowed;

    public Runbook() {
    }

    /**
     * Create a Runbook from an ExportedRunbook
     */
    public Runbook(ExportedRunbook exportedRunbook) {
        // Only the exported fields are copied; OOB fields such as the NLS ids stay null.
        copyCommonExportSettings(exportedRunbook);
    }

    /**
     * Create a Runbook from an OOBRunbook
     */
    public Runbook(OOBRunbook oobRunbook) {
        // Use common export settings
        copyCommonExportSettings(oobRunbook);
        // Copy OOB values
        setInternalName(oobRunbook.getInternalName());
        // These NLS fields must be copied explicitly because the shared export copy does not set
        // them.
        setDisplayNameNlsId(oobRunbook.getDisplayNameNlsId());
        setDescriptionNlsId(oobRunbook.getDescriptionNlsId());
        setResourceBundleName(oobRunbook.getResourceBundleName());
        setPluginId(oobRunbook.getPluginId());
    }

    /**
     * @return         All the variables used in the runbook
     *                 with a unique internal name of the variable as the key
     */
    public LinkedHashMap<String, RunbookVariable> getRunbookVariables() {
        return runbookVariables;
    }

    /**
     * Sets all the variables used in the runbook
     *
     * @param runbookVariables    the runbookVariables passed in with a unique internal name
     *                            of the variable as the key
     */
    public void setRunbookVariables(LinkedHashMap<String, RunbookVariable> runbookVariables) {
        this.runbookVariables = runbookVariables;
    }

    /**
     * Alias of setRunbookVariables
     */
    public void setVariables(LinkedHashMap<String, RunbookVariable> runbookVariables) {
        setRunbookVariables(runbookVariables);
    }

    /**
     * Alias of setRunbookVariables
     */
    @SuppressWarnings("unused")
    public void setRunbookVariable(LinkedHashMap<String, RunbookVariable> runbookVariables) {
        // Sets the field directly, skipping setRunbookVariables; if that setter ever gains logic,
        // this alias will not pick it up.
        this.runbookVariables = runbookVariables;
    }

    /**
     * @return a list of all the steps in this runbook
     */
    public List<Step> getSteps() {
        return steps;
    }

    /**
     * Sets the steps in the runbook
     *
     * @param steps     a list of steps
     */
    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    /**
     * @return Steps metadata
     */
    public StepsMetadata getStepsMetadata() {
        return stepsMetadata;
    }

    /**
     * Sets the metadata of the steps in the runbook
     *
     * @param stepsMetadata
     */
    public void setStepsMetadata(StepsMetadata stepsMetadata) {
        this.stepsMetadata = stepsMetadata;
    }

    /**
     * @return Recommendation metadata of the runbook
     */
    public RecommendationMetadata getRecommendationMetadata() {
        return recommendationMetadata;
    }

    /**
     * Sets the recommendation metadata of the runbook as a copy without associated runbooks.
     *
     * @param recommendationMetadata
     */
    public void setRecommendationMetadata(RecommendationMetadata recommendationMetadata) {

        // Stays null when the argument is null, so passing null clears the stored metadata.
        RecommendationMetadata recommendationMetadataCopy = null;

        if (recommendationMetadata != null) {
            // Cloning first keeps the caller's object untouched when associated runbooks are
            // cleared; only the three list references are shared.
            recommendationMetadataCopy = recommendationMetadata.clone();
            // Associated runbooks are never stored on a runbook, whatever the caller passes in.
            recommendationMetadataCopy.setAssociatedRunbooks(null);
        }

        this.recommendationMetadata = recommendationMetadataCopy;
    }


    /**
     * @return Metadata for display information about the runbook
     */
    public DisplayMetadata getDisplayMetadata() {
        return displayMetadata;
    }

    /**
     * Sets display metadata of a runbook
     *
     * @param displayMetadata
     */
    public void setDisplayMetadata(DisplayMetadata displayMetadata) {
        this.displayMetadata = displayMetadata;
    }

    /**
     * @return the original context ID
     */
    public String getOriginalContextId() {
        return originalContextId;
    }

    /**
     * Sets the original context ID
     *
     * @param originalContextId context ID
     */
    public void setOriginalContextId(String originalContextId) {
        this.originalContextId = originalContextId;
    }

    /**
     * @return whether exporting the runbook is allowed, or null if not set
     */
    public Boolean isExportAllowed() {
        return exportAllowed;
    }

    /**
     * Sets whether exporting the runbook is allowed.
     *
     * @param exportAllowed true if export is allowed
     */
    public void setExportAllowed(Boolean exportAllowed) {
        this.exportAllowed = exportAllowed;
    }

    /**
     * Create a new runbook from all the fields/methods in summary and runbook.
     *
     * @return  A clone copy of a runbook
     */
    @Override
    public Runbook clone() {
        // A shallow copy: variables, steps and metadata objects are shared with this runbook,
        // apart from recommendation metadata, which the setter clones again.
        Runbook runbook = new Runbook();

        runbook.setRunbookVariables(getRunbookVariables());
        runbook.setStepsMetadata(getStepsMetadata());
        runbook.setSteps(getSteps());
        // The stored copy already has no associated runbooks, and the setter clears them once
        // more.
        runbook.setRecommendationMetadata(getRecommendationMetadata());
        runbook.setDisplayMetadata(getDisplayMetadata());
        runbook.setOriginalContextId(getOriginalContextId());
        runbook.setVisible(getVisible());
        runbook.setPublished(isPublished());
        runbook.setPublishedBy(getPublishedBy());
        runbook.setPublishedDate(getPublishedDate());
        runbook.setSupplierSource(getSupplierSource());
        runbook.setPluginId(getPluginId());
        runbook.setAuthorSessionId(getAuthorSessionId());
        runbook.setRunbookVersion(getRunbookVersion());
        runbook.setInternalName(getInternalName());
        runbook.setContextType(getContextType());
        runbook.setCreatedBy(getCreatedBy());
        runbook.setCreationDate(getCreationDate());
        runbook.setDescription(getDescription());
        runbook.setDescriptionNlsId(getDescriptionNlsId());
        runbook.setDisplayName(getDisplayName());
        runbook.setDisplayNameNlsId(getDisplayNameNlsId());
        runbook.setResourceBundleName(getResourceBundleName());
        runbook.setId(getId());
        runbook.setLastUpdateBy(getLastUpdateBy());
        runbook.setLastUpdatedDate(getLastUpdatedDate());
        runbook.setOwner(getOwner());
        runbook.setExportAllowed(isExportAllowed());
        runbook.setDraftExisting(isDraftExisting());
        runbook.setAssociatedWithRunbook(isAssociatedWithRunbook());

        return runbook;
    }

    /**
     * Fails with a NullPointerException if the exported runbook or its step list is null.
     */
    private void copyCommonExportSettings(ExportedRunbook exportedRunbook) {
        setDisplayName(exportedRunbook.getDisplayName());
        setContextType(exportedRunbook.getContextType());
        setDescription(exportedRunbook.getDescription());
        // Every imported runbook is made visible, and its update and publish times are set to the
        // moment of import.
        setVisible(true);

        Date now = new Date();
        setLastUpdatedDate(now);
        setPublishedDate(now);
        // The creation time comes from the exported text, not from the import time.
        setCreationDate(DateUtil.parse(exportedRunbook.getTimeCreated()));

        setCreatedBy(exportedRunbook.getCreatedBy());

        // set runbook variables
        setRunbookVariables(exportedRunbook.getVariables());
        // Display and steps metadata
        setDisplayMetadata(exportedRunbook.getDisplayMetadata());
        setStepsMetadata(exportedRunbook.getStepsMetadata());
        // make deep copy of steps
        List<Step> steps = new ArrayList<>();
        // Each step is rebuilt through the Step constructor, so the imported runbook owns a
        // separate list of steps.
        for (StepInput exportedStep : exportedRunbook.getSteps()) {
            Step step = new Step(exportedStep);
            steps.add(step);
        }
        setSteps(steps);
        // Recommendation metadata
        setRecommendationMetadata(exportedRunbook.getRecommendationMetadata());
        // The source is copied last; it is not affected by the earlier steps.
        setSource(exportedRunbook.getSource());
    }


}
