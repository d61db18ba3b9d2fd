package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Unknown JSON properties are ignored while reading session content.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RunbookSession extends RunbookSessionSummary {

    private Long selectedStepId;
    private SourceRunbook sourceRunbook;
    private LinkedHashMap<String, RunbookVariable> runbookVariables;
    private StepsMetadata stepsMetadata;
    private List<Step> steps;
    private List<RunbookSessionComment> comments;
    private RecommendationMetadata recommendationMetadata;
    private DisplayMetadata displayMetadata;

    public Long getSelectedStepId() {
        return selectedStepId;
    }

    public void setSelectedStepId(Long selectedStepId) {
        this.selectedStepId = selectedStepId;
    }

    public SourceRunbook getSourceRunbook() {
        return sourceRunbook;
    }

    public void setSourceRunbook(SourceRunbook sourceRunbook) {
        this.sourceRunbook = sourceRunbook;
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
    public void setVariables(LinkedHashMap<String, RunbookVariable> variables) {
        setRunbookVariables(variables);
    }

    /**
     * @return Steps metadata
     */
    public StepsMetadata getStepsMetadata() {
        return stepsMetadata;
    }

    public void setStepsMetadata(StepsMetadata stepsMetadata) {
        this.stepsMetadata = stepsMetadata;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public List<RunbookSessionComment> getComments() {
        return comments;
    }

    public void setComments(List<RunbookSessionComment> comments) {
        this.comments = comments;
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

        RecommendationMetadata recommendationMetadataCopy = null;

        if (recommendationMetadata != null) {
            // Cloning keeps the caller's metadata intact when associated runbooks are cleared
            // below; the property lists remain shared.
            recommendationMetadataCopy = recommendationMetadata.clone();

            // A session never stores associated runbooks, just as with Runbook.
            recommendationMetadataCopy.setAssociatedRunbooks(null);
        }

        // A null argument clears any stored metadata.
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
     * @param displayMetadata the metadata passed in
     */
    public void setDisplayMetadata(DisplayMetadata displayMetadata) {
        this.displayMetadata = displayMetadata;
    }


    /**
     * A shallow copy: comments, variables, steps, metadata and the source runbook are shared with
     * this session, apart from recommendation metadata, which the setter clones again without
     * associated runbooks.
     */
    @Override
    public RunbookSession clone() {

        RunbookSession runbookSession = new RunbookSession();

        runbookSession.setAuthorSession(getAuthorSession());
        runbookSession.setComments(getComments());
        runbookSession.setContextId(getContextId());
        runbookSession.setContextType(getContextType());
        runbookSession.setCreationDate(getCreationDate());
        runbookSession.setDescription(getDescription());
        runbookSession.setDisplayName(getDisplayName());
        runbookSession.setExpirationDate(getExpirationDate());
        runbookSession.setId(getId());
        runbookSession.setLastUpdateBy(getLastUpdateBy());
        runbookSession.setLastUpdatedDate(getLastUpdatedDate());
        runbookSession.setOwner(getOwner());
        runbookSession.setSourceRunbook(getSourceRunbook());
        runbookSession.setSelectedStepId(getSelectedStepId());
        runbookSession.setRunbookVariables(getRunbookVariables());
        runbookSession.setSteps(getSteps());
        runbookSession.setStepsMetadata(getStepsMetadata());
        // The copy arrives already without associated runbooks, and the setter clears them again.
        runbookSession.setRecommendationMetadata(getRecommendationMetadata());
        runbookSession.setDisplayMetadata(getDisplayMetadata());
        runbookSession.setCreatedBy(getCreatedBy());

        return runbookSession;
    }
}
