/*
 * Carries five separate boolean flags about the current user's access to a flow, and only stores
 * and returns them. The factory receives this object when it builds the flows, and
 * StateRuntimeBean.getFlowAccessControl returns one. Any meaning of the flags comes from the code
 * that reads them.
 */
package oracle.sysman.ssa.common.model.stateflow.api;

public class StateFlowAccessControl {
	
    /**
     * Each flag starts false, so a new object grants none of them until its setter is called.
     */
    private boolean m_operator = false;
    private boolean m_lockModifiable = false;
    private boolean m_variableInterviewVisible = false;
    private boolean m_embedded = false;
    private boolean m_cdp = false;
    
	public void setOperator(boolean operator) {
        this.m_operator = operator;
    }

    public boolean isOperator() {
        return m_operator;
    }
 
    public void setLockModifiable(boolean lockModifiable) {
        this.m_lockModifiable = lockModifiable;
    }

    public boolean isLockModifiable() {
        return m_lockModifiable;
    }
 
    public void setVariableInterviewVisible(boolean variableInterviewVisible) {
        this.m_variableInterviewVisible = variableInterviewVisible;
    }

    public boolean isVariableInterviewVisible() {
        return m_variableInterviewVisible;
    }

	public void setEmbedded(boolean isEmbedded) {
		this.m_embedded = isEmbedded;
	}

	public boolean isEmbedded() {
		return m_embedded;
	}

	public void setCdp(boolean cdp) {
		this.m_cdp = cdp;
	}

	public boolean isCdp() {
		return m_cdp;
	}

}
