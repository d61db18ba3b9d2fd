package oracle.sysman.pp.siha.ui.beans;

/**
 * Holds one unbound variable found for a procedure step, with its deployment-level name and
 * whether it belongs to the target level.
 */
public class SihaUnboundVarBean {
	
	private String stepName;
	
	private String unboundVarName;
	
	private String dpLvlVarName;
	
	private boolean tgtLevelVar;

	/**
	 * @return the stepName
	 */
	public String getStepName() {
		return stepName;
	}

	/**
	 * @param stepName the stepName to set
	 */
	public void setStepName(String stepName) {
		this.stepName = stepName;
	}

	/**
	 * @return the unboundVarName
	 */
	public String getUnboundVarName() {
		return unboundVarName;
	}

	/**
	 * @param unboundVarName the unboundVarName to set
	 */
	public void setUnboundVarName(String unboundVarName) {
		this.unboundVarName = unboundVarName;
	}

	/**
	 * @return the tgtLevelVar
	 */
	public boolean isTgtLevelVar() {
		return tgtLevelVar;
	}

	/**
	 * @param tgtLevelVar the tgtLevelVar to set
	 */
	public void setTgtLevelVar(boolean tgtLevelVar) {
		this.tgtLevelVar = tgtLevelVar;
	}

	/**
	 * @return the dpLvlVarName
	 */
	public String getDpLvlVarName() {
		return dpLvlVarName;
	}

	/**
	 * @param dpLvlVarName the dpLvlVarName to set
	 */
	public void setDpLvlVarName(String dpLvlVarName) {
		this.dpLvlVarName = dpLvlVarName;
	}

	
}
