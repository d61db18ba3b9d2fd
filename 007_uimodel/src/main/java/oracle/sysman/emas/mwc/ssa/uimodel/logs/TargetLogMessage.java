/*
 * Pairs a log message with the target instance it came from and adds UI-side fields: a formatted
 * timestamp string, a message type display name and a list of supplementary name/label/value
 * pairs. The convenience getters delegate to the log message or the target, and fall back to null,
 * 0 or 6 when that object is absent. clone yields a copy with a new supplementary list and pairs,
 * and a target rebuilt from type and name.
 */
package oracle.sysman.emas.mwc.ssa.uimodel.logs;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.logmgmt.LogMessage;
import oracle.sysman.emSDK.logmgmt.TargetInstance;

public class TargetLogMessage implements Cloneable
{
	/**
	 * Either reference may be null; each convenience getter below checks the one it reads and
	 * falls back rather than throwing.
	 */
	private TargetInstance m_targetInstance;
	private LogMessage m_logMessage;

	// supplimental title and value pair
	private List<NameValuePair> m_supplAttrList = new ArrayList<NameValuePair>();

	/**
	 * Display-ready strings supplied through setters; nothing in this class derives them from the
	 * log message.
	 */
	private String m_timestampNLS;
	private String m_messageTypeDisplayName;

	public TargetLogMessage(TargetInstance targetInstance, LogMessage logMessage)
	{
		m_targetInstance = targetInstance;
		m_logMessage = logMessage;
	}

	@Override
	public Object clone()
	{
		TargetLogMessage targetLogMessage = null;

		try {
			// The shallow copy shares every reference, so the log message, list and target are
			// each replaced below to keep the copy apart from this object.
			targetLogMessage = (TargetLogMessage)super.clone();
			targetLogMessage.m_logMessage = (LogMessage)getLogMessage().clone();
			if (m_supplAttrList != null) {
				List<NameValuePair> supplAttrs = new ArrayList<NameValuePair>();
				for (NameValuePair nvp : m_supplAttrList) {
					// Each pair is rebuilt from its name, label and value, so later edits to a
					// pair in either object do not reach the other.
					NameValuePair myNvp = new NameValuePair(nvp.getName(), nvp.getLabel(), nvp.getValue());
					supplAttrs.add(myNvp);
				}
				targetLogMessage.m_supplAttrList = new ArrayList<NameValuePair>(supplAttrs);
			}
		} catch (CloneNotSupportedException cnse) {
			// ignore exception, it is not possible
		}

		String targetName = null, targetType = null;
		if (null != m_targetInstance) {
			targetName = m_targetInstance.getName();
			targetType = m_targetInstance.getType();
		}
		// The copy's target is rebuilt from type and name only; when this object has no target,
		// the copy still gets one whose type and name are null.
		targetLogMessage.m_targetInstance = new TargetInstance(targetType, targetName);

		return targetLogMessage;
	}

	// Setters, getter and supporting method
	public void setTargetInstance (TargetInstance targetInstance)
	{
		m_targetInstance = targetInstance;
	}
	public TargetInstance getTargetInstance ()
	{
		return m_targetInstance;
	}

	public void setLogMessage (LogMessage logMessage)
	{
		m_logMessage = logMessage;
	}
	public LogMessage getLogMessage ()
	{
		return m_logMessage;
	}

	public void setTimestampNLS (String timestampNLS)
	{
		m_timestampNLS = timestampNLS;
	}
	public String getTimestampNLS ()
	{
		return m_timestampNLS;
	}

	public void setMessageTypeDisplayName (String messageTypeDisplayName)
	{
		m_messageTypeDisplayName = messageTypeDisplayName;
	}
	public String getMessageTypeDisplayName ()
	{
		return m_messageTypeDisplayName;
	}

	public void setSupplAttrList(List<NameValuePair> supplAttrList)
	{
		// Stores the caller's list as is, so later changes to that list show here; null is
		// accepted and replaced lazily by the getter.
		m_supplAttrList = supplAttrList;
	}
	public List<NameValuePair> getSupplAttrList()
	{
		// Lazily restores an empty list when a setter left null, so the result is never null and
		// callers can add to it.
		if(null == m_supplAttrList)
			m_supplAttrList = new ArrayList<NameValuePair>();
		return m_supplAttrList;
	}


	@Override
	public String toString()
	{
		// Needs both the message and the target; with either missing it falls back to the default
		// Object form.
		if (null != m_logMessage && null != m_targetInstance) {
			return "time = "+m_timestampNLS+", message type = "+m_logMessage.getMessageType().name()
				+", message id = "+m_logMessage.getMessageId() +", target = "+m_targetInstance.getName()
				+", type = "+m_targetInstance.getType()
				+", message = "+m_logMessage.getMessageText();
		} else {
			return super.toString();
		}
	}


	// convenience methods to access the log message and target fields
	public long getTimestampOriginating()
	{
		return (null != m_logMessage) ? m_logMessage.getTimestamp() : 0L;
	}

	public int getMessageTypeInt()
	{
		// Negating the ordinal makes later enum constants give smaller numbers, e.g. ordinal 3
		// gives -3, so ascending order puts them first; every negated ordinal is 0 or less, so 6
		// sorts after all real types.
		return (null != m_logMessage) ? -m_logMessage.getMessageType().ordinal() : 6; // make unknown as 6 to be big
	}

	public String getMessageId()
	{
		return (null != m_logMessage) ? m_logMessage.getMessageId() : null;
	}

	public String getMessageText()
	{
		return (null != m_logMessage) ? m_logMessage.getMessageText() : null;
	}

	public String getName()
	{
		return (null != m_targetInstance) ? m_targetInstance.getName() : null;
	}

	public String getDisplayName()
	{
		return (null != m_targetInstance) ? m_targetInstance.getDisplayName() : null;
	}

	public String getTypeDisplayName() // returns the target type, not a display name
	{
		return (null != m_targetInstance) ? m_targetInstance.getType() : null;
	}

	public String getExecContextUniqueId()
	{
		return (null != m_logMessage) ? m_logMessage.getExecContextUniqueId() : null;
	}

	public String getExecContextRID()
	{
		return (null != m_logMessage) ? m_logMessage.getExecContextRID() : null;
	}

	public String getComponentId()
	{
		return (null != m_logMessage) ? m_logMessage.getComponentId() : null;
	}

	public String getModuleId()
	{
		return (null != m_logMessage) ? m_logMessage.getModuleId() : null;
	}

	public String getInstanceId()
	{
		return (null != m_logMessage) ? m_logMessage.getInstanceId() : null;
	}

	public String getMessageGroup()
	{
		return (null != m_logMessage) ? m_logMessage.getMessageGroup() : null;
	}

	public int getMessageLevel()
	{
		// Returns 0 when there is no log message, so a missing message cannot be told apart from a
		// message whose level is 0.
		return (null != m_logMessage) ? m_logMessage.getMessageLevel() : 0;
	}

	public String getHostingClientId()
	{
		return (null != m_logMessage) ? m_logMessage.getHostingClientId() : null;
	}

	public String getOrganizationId()
	{
		return (null != m_logMessage) ? m_logMessage.getOrganizationId() : null;
	}

	public String getHostId()
	{
		return (null != m_logMessage) ? m_logMessage.getHostId() : null;
	}

	public String getHostNwAddr()
	{
		return (null != m_logMessage) ? m_logMessage.getHostNwAddr() : null;
	}

	public String getUserId()
	{
		return (null != m_logMessage) ? m_logMessage.getUserId() : null;
	}

	public String getProcessId()
	{
		return (null != m_logMessage) ? m_logMessage.getProcessId() : null;
	}

	public String getThreadId()
	{
		return (null != m_logMessage) ? m_logMessage.getThreadId() : null;
	}

	public String getUpstreamCompId()
	{
		return (null != m_logMessage) ? m_logMessage.getUpstreamCompId() : null;
	}

	public String getDownstreamCompId()
	{
		return (null != m_logMessage) ? m_logMessage.getDownstreamCompId() : null;
	}

	public String getIncidentId()
	{
		return (null != m_logMessage) ? m_logMessage.getIncidentId() : null;
	}

	public String getDetailLocation()
	{
		return (null != m_logMessage) ? m_logMessage.getDetailLocation() : null;
	}

	public String getSupplDetail()
	{
		return (null != m_logMessage) ? m_logMessage.getSupplDetail() : null;
	}

}
