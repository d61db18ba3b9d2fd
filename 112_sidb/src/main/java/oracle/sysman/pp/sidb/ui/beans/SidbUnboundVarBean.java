/*
 * Holds one row pairing a step name with an unbound variable name, a second variable name and a
 * flag, through plain getters and setters that check nothing, so each string stays null until set.
 */
package oracle.sysman.pp.sidb.ui.beans;

public class SidbUnboundVarBean
{
	private String stepName;
	private String unboundVarName;
	private String dpLvlVarName;
	/**
	 * Stays false until setTgtLevelVar is called.
	 */
	private boolean tgtLevelVar;
	
	public SidbUnboundVarBean()
	{
		super();
	}
	public String getStepName() {
		return stepName;
	}
	public void setStepName(String stepName) {
		this.stepName = stepName;
	}
	public String getUnboundVarName() {
		return unboundVarName;
	}
	public void setUnboundVarName(String unboundVarName) {
		this.unboundVarName = unboundVarName;
	}
	public boolean isTgtLevelVar() {
		return tgtLevelVar;
	}
	public void setTgtLevelVar(boolean tgtLevelVar) {
		this.tgtLevelVar = tgtLevelVar;
	}
	public String getDpLvlVarName() {
		return dpLvlVarName;
	}
	public void setDpLvlVarName(String dpLvlVarName) {
		this.dpLvlVarName = dpLvlVarName;
	}
}
