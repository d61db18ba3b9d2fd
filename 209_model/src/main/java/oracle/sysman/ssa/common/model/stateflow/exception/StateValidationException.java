/*
 * Checked exception that carries a list of state flow messages instead of a single text, so a
 * caller can report several problems from one failure.
 */
package oracle.sysman.ssa.common.model.stateflow.exception;

import java.util.List;

import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;

public class StateValidationException extends Exception {

	private static final long serialVersionUID = 2L;

	/**
	 * Transient, so the list is not written when the exception is serialized and reads back as
	 * null.
	 */
	private transient List<StateFlowMessage> m_messageList = null;

	public StateValidationException(List<StateFlowMessage> messageList) {
		this.m_messageList = messageList;
	}

	/**
	 * @return the message list
	 */
	public List<StateFlowMessage> getMessageList() {
		return m_messageList;
	}
}
