/*
 * Holds the preprocessed form of one farm job input: the raw DP input, the dbmachine, spine switch
 * and farm infra names split into add, delete and refresh sets, and server and cell name lists per
 * farm infra. Every map starts empty, so getters return null only after a setter was given null.
 * Getters hand out the live map rather than a copy, so code that fills or reads the returned map
 * works on this object's state.
 */
package oracle.sysman.xa.farmmgmt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExadataFarmMgmtPreprocessedInputData {
	/**
	 * Used as a set keyed by name. Callers test membership with get(name) != null, so a name
	 * mapped to a null value counts as absent.
	 */
	private Map<String, String> toAddDbmachineNames = new HashMap<String, String>();
	private Map<String, String> toAddSpineSwitchNames = new HashMap<String, String>();
	private Map<String, String> toAddFarmInfraNames = new HashMap<String, String>();
	/**
	 * Lookup by an infra name that was never added returns null, and the preprocessor passes that
	 * result straight to validation.
	 */
	private Map<String, ArrayList<String>> toAddFarmInfraInputSiServerData = new HashMap<String, ArrayList<String>>();// farm infra name : siServers
	private Map<String, ArrayList<String>> toAddFarmInfraInputCellData = new HashMap<String, ArrayList<String>>();// farm infra name : cell names
	private Map<String, String> toDeleteDbmachineNames = new HashMap<String, String>();
	private Map<String, String> toDeleteSpineSwitchNames = new HashMap<String, String>();
	private Map<String, String> toDeleteFarmInfraNames = new HashMap<String, String>();
	private Map<String, String> toRefreshFarmInfraNames = new HashMap<String, String>();
	private Map<String, ArrayList<String>> toRefreshFarmInfraInputSiServerData = new HashMap<String, ArrayList<String>>(); // farm infra name : siServers
	/**
	 * Starts as a fresh empty input object, so getDpInputData is not null unless a setter stores
	 * null.
	 */
	private ExadataFarmMgmtInputData dpInputData = new ExadataFarmMgmtInputData();

	public ExadataFarmMgmtInputData getDpInputData() {
		return dpInputData;
	}

	public void setDpInputData(ExadataFarmMgmtInputData dpInputData) {
		this.dpInputData = dpInputData;
	}

	public Map<String, String> getToAddDbmachineNames() {
		return toAddDbmachineNames;
	}

	/**
	 * Replaces the map reference itself, so maps fetched earlier through the getter no longer
	 * reflect this object's data.
	 */
	public void setToAddDbmachineNames(Map<String, String> toAddDbmachineNames) {
		this.toAddDbmachineNames = toAddDbmachineNames;
	}

	public Map<String, String> getToAddSpineSwitchNames() {
		return toAddSpineSwitchNames;
	}

	public void setToAddSpineSwitchNames(Map<String, String> toAddSpineSwitchNames) {
		this.toAddSpineSwitchNames = toAddSpineSwitchNames;
	}

	public Map<String, String> getToAddFarmInfraNames() {
		return toAddFarmInfraNames;
	}

	public void setToAddFarmInfraNames(Map<String, String> toAddFarmInfraNames) {
		this.toAddFarmInfraNames = toAddFarmInfraNames;
	}

	public Map<String, String> getToDeleteDbmachineNames() {
		return toDeleteDbmachineNames;
	}

	public void setToDeleteDbmachineNames(Map<String, String> toDeleteDbmachineNames) {
		this.toDeleteDbmachineNames = toDeleteDbmachineNames;
	}

	public Map<String, String> getToDeleteSpineSwitchNames() {
		return toDeleteSpineSwitchNames;
	}

	public void setToDeleteSpineSwitchNames(Map<String, String> toDeleteSpineSwitchNames) {
		this.toDeleteSpineSwitchNames = toDeleteSpineSwitchNames;
	}

	public Map<String, String> getToDeleteFarmInfraNames() {
		return toDeleteFarmInfraNames;
	}

	public void setToDeleteFarmInfraNames(Map<String, String> toDeleteFarmInfraNames) {
		this.toDeleteFarmInfraNames = toDeleteFarmInfraNames;
	}

	public Map<String, String> getToRefreshFarmInfraNames() {
		return toRefreshFarmInfraNames;
	}

	public void setToRefreshFarmInfraNames(Map<String, String> toRefreshFarmInfraNames) {
		this.toRefreshFarmInfraNames = toRefreshFarmInfraNames;
	}

	public Map<String, ArrayList<String>> getToAddFarmInfraInputSiServerData() {
		return toAddFarmInfraInputSiServerData;
	}

	public void setToAddFarmInfraInputSiServerData(Map<String, ArrayList<String>> toAddFarmInfraInputSiServerData) {
		this.toAddFarmInfraInputSiServerData = toAddFarmInfraInputSiServerData;
	}

	public Map<String, ArrayList<String>> getToAddFarmInfraInputCellData() {
		return toAddFarmInfraInputCellData;
	}

	public void setToAddFarmInfraInputCellData(Map<String, ArrayList<String>> toAddFarmInfraInputCellData) {
		this.toAddFarmInfraInputCellData = toAddFarmInfraInputCellData;
	}

	public Map<String, ArrayList<String>> getToRefreshFarmInfraInputSiServerData() {
		return toRefreshFarmInfraInputSiServerData;
	}

	public void setToRefreshFarmInfraInputSiServerData(Map<String, ArrayList<String>> toRefreshFarmInfraInputSiServerData) {
		this.toRefreshFarmInfraInputSiServerData = toRefreshFarmInfraInputSiServerData;
	}

}
