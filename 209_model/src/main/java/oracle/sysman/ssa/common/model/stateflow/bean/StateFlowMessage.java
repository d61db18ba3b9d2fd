/*
 * Immutable holder for one message raised by a state flow: a code, a text and a WARNING, ERROR or
 * INFO level, all set at construction, plus a component id that stays null until setComponentId is
 * called.
 */
package oracle.sysman.ssa.common.model.stateflow.bean;

public class StateFlowMessage {

	public enum MESSAGE_TYPE {
		WARNING, ERROR, INFO;
		private static final long serialVersionUID = 1L;
	}
	
	/**
	 * The only field with a setter, so a component id can be attached after the message is built.
	 */
	private String m_componentId = null;

	private String m_errorMessage, m_errorCode;

	private MESSAGE_TYPE m_messageType;

	public StateFlowMessage(String errorCode, String errorMessage, MESSAGE_TYPE messageType) {
		this.m_errorCode = errorCode;
		this.m_errorMessage = errorMessage;
		this.m_messageType = messageType;
	}

	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return m_errorMessage;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return m_errorCode;
	}

	public MESSAGE_TYPE getMessageType() {
		return m_messageType;
	}
	
	public void setComponentId(String componentId) {
		this.m_componentId = componentId;
	}
	
	public String getComponentId(){
		return this.m_componentId;
	}
}
