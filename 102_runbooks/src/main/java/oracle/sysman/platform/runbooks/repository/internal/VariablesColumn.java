/*
 * Bundles a runbook's recommendation metadata, display metadata and named variables, along with an
 * original context id and an export flag, in a mutable bean with no validation.
 */
package oracle.sysman.platform.runbooks.repository.internal;

import java.util.LinkedHashMap;

import oracle.sysman.platform.runbooks.model.DisplayMetadata;
import oracle.sysman.platform.runbooks.model.RecommendationMetadata;
import oracle.sysman.platform.runbooks.model.RunbookVariable;

public class VariablesColumn {
	private RecommendationMetadata recommendationMetadata;
	private DisplayMetadata displayMetadata;
	/**
	 * Keeps variables in insertion order. The declared type means callers must pass a
	 * LinkedHashMap rather than any Map.
	 */
	private LinkedHashMap<String, RunbookVariable> runbookVariables;
	private String originalContextId;
	private Boolean exportAllowed;

	public VariablesColumn() {}
	
	/**
	 * Leaves originalContextId and exportAllowed null; they must be set through their setters when
	 * needed.
	 */
	public VariablesColumn(RecommendationMetadata recMetadata, 
			DisplayMetadata displayMetadata,
			LinkedHashMap<String, RunbookVariable> runbookVariables) {
		setRecommendationMetadata(recMetadata);
		setDisplayMetadata(displayMetadata);
		setRunbookVariables(runbookVariables);
	}

	public RecommendationMetadata getRecommendationMetadata() {
		return recommendationMetadata;
	}
	public void setRecommendationMetadata(
			RecommendationMetadata recommendationMetadata) {
		this.recommendationMetadata = recommendationMetadata;
	}
	
	public DisplayMetadata getDisplayMetadata() {
		return displayMetadata;
	}
	public void setDisplayMetadata(DisplayMetadata displayMetadata) {
		this.displayMetadata = displayMetadata;
	}
	
	public LinkedHashMap<String, RunbookVariable> getRunbookVariables() {
		return runbookVariables;
	}
	public void setRunbookVariables(
			LinkedHashMap<String, RunbookVariable> runbookVariables) {
		this.runbookVariables = runbookVariables;
	}
	
	public String getOriginalContextId() {
		return originalContextId;
	}
	public void setOriginalContextId(String originalContextId) {
		this.originalContextId = originalContextId;
	}
	
	/**
	 * Returns a Boolean that is null until set, so unboxing it straight into a boolean throws a
	 * NullPointerException.
	 */
	public Boolean isExportAllowed() {
		return exportAllowed;
	}
	public void setExportAllowed(Boolean exportAllowed) {
		this.exportAllowed = exportAllowed;
	}
}
