package oracle.sysman.ssa.console.ui.setup;

import java.util.Map;

/**
 * Page-flow model for the software library folder picker; the output map is what the caller reads
 * back after the dialog closes.
 */
public class SSASwlibFolderSelectorModel {

	private Map inputParamsMap;

	private Map outputParamsMap;

	// folder selected by user in UI by clicking OK
	private String selectedFolderName;

	private String selectedFolderURNString;

	public void setSelectedFolderName(String selectedFolderName) {
		this.selectedFolderName = selectedFolderName;
	}

	public String getSelectedFolderName() {
		return selectedFolderName;
	}

	public void setSelectedFolderURNString(String selectedFolderURN) {
		this.selectedFolderURNString = selectedFolderURN;
	}

	public String getSelectedFolderURNString() {
		return selectedFolderURNString;
	}

	public void setInputParamsMap(Map inputParamsMap) {
		this.inputParamsMap = inputParamsMap;
	}

	public Map getInputParamsMap() {
		return inputParamsMap;
	}

	public Map getOutputParamsMap() {
		return outputParamsMap;
	}

	public void handleSelect() {
		// return the input map, as exact selection done in UI will be used
		outputParamsMap = inputParamsMap;
	}

	public void handleCancel() {
		// A null output map is how the caller tells that the dialog was cancelled.
		outputParamsMap = null;
	}

}
