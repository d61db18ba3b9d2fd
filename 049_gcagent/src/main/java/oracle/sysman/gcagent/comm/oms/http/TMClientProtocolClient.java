/*
 * Holds the TMClient headers for one exchange. Request headers live in fields that callers fill
 * through the setters or setRequestHeaderValue and read back by header identity, while response
 * headers are stored as they arrive and read back afterwards. Each header access first checks
 * isHeaderSupported with a request or response flag and throws ProtocolException if that fails,
 * and request parameters are refused outright. speakProtocol hands this object and the message to
 * m_terminus, which produces the reply.
 */
package oracle.sysman.gcagent.comm.oms.http;

import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMVersion;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.gcagent.comm.ProtocolException;
import oracle.sysman.gcagent.comm.TMMessage;
import oracle.sysman.gcagent.comm.protocol.TMClientProtocol;
import oracle.sysman.gcagent.common.HardcodedMessage;
import oracle.sysman.gcagent.common.comm.ProtocolHeader;
import oracle.sysman.gcagent.common.comm.ProtocolParameter;
import oracle.sysman.gcagent.common.comm.http.HTTPProtocol;

/**
 * HTTP protocol client carrying the TMClient request and response headers.
 */
public class TMClientProtocolClient extends HTTPProtocolClient
{
	public TMClientProtocolClient(final HTTPProtocol protocol)
	{
		super(protocol);
	}

	@Override
	public String getRequestHeaderValue(final ProtocolHeader header) throws ProtocolException
	{
		if (!isHeaderSupported(header, true))
			throw new ProtocolException(new HardcodedMessage("request header {0} is not supported", new Object[]{header.getHeaderName()}));

		// The client type is fixed and cannot be set; any supported header not matched below
		// yields an empty string.
		if (TMClientProtocol.CLIENTTYPE_HEADER.equals(header))
			return "TMClient";

		if (TMClientProtocol.OPERATIONVERSION_HEADER.equals(header))
			return m_operationVersion;

		if (TMClientProtocol.CLIENTPRIORITY_HEADER.equals(header))
			return m_priority;

		if (TMClientProtocol.AGENTKEY_HEADER.equals(header))
			return m_agentKey;

		if (TMClientProtocol.CLIENTCONTEXT_HEADER.equals(header))
			return m_clientContext;

		// Printed as "true" or "false"; it is false until set.
		if (TMClientProtocol.REMOTETARGETCONTEXT_HEADER.equals(header))
			return String.valueOf(m_remoteTargetContext);

		return "";
	}

	@Override
	public void setRequestHeaderValue(final ProtocolHeader header, final String value) throws ProtocolException
	{
		if (!isHeaderSupported(header, true))
			throw new ProtocolException(new HardcodedMessage("request header {0} is not supported", new Object[]{header.getHeaderName()}));

		// Two separate if-else chains store only these four headers; a supported header outside
		// them is accepted and ignored.
		if (TMClientProtocol.CLIENTPRIORITY_HEADER.equals(header))
			m_priority = value;

		else if (TMClientProtocol.AGENTKEY_HEADER.equals(header))
			m_agentKey = value;

		if (TMClientProtocol.CLIENTCONTEXT_HEADER.equals(header))
			m_clientContext = value;

		else if (TMClientProtocol.REMOTETARGETCONTEXT_HEADER.equals(header))
			m_remoteTargetContext = Boolean.valueOf(value);
	}

	@Override
	public String getRequestParameterValue(final ProtocolParameter parameter) throws ProtocolException
	{
		// Every parameter is rejected, whatever its name.
		throw new ProtocolException(new HardcodedMessage("unsupported parameter: {0}", new Object[]{parameter.getParameterName()}));
	}

	@Override
	public void setRequestParameterValue(final ProtocolParameter parameter, final String value) throws ProtocolException
	{
		throw new ProtocolException(new HardcodedMessage("unsupported parameter: {0}", new Object[]{parameter.getParameterName()}));
	}

	@Override
	public boolean appendParametersOnPost()
	{
		return true;
	}

	@Override
	public String getResponseHeaderValue(final ProtocolHeader header) throws ProtocolException
	{
		if (!isHeaderSupported(header, false))
			throw new ProtocolException(new HardcodedMessage("response header {0} is not supported", new Object[]{header.getHeaderName()}));

		if (TMClientProtocol.AGENTVERSION_HEADER.equals(header))
			return m_agentVersion;

		if (TMClientProtocol.AGENTIDLETIMEOUT_HEADER.equals(header))
			return m_agentIdleTimeout;

		if (TMClientProtocol.PROTOCOLVERSION_HEADER.equals(header))
		{
			if (m_protocolVersion == null)
			{
				assert "12.1.0.1.0".equals(m_agentVersion) || "12.1.0.1.1".equals(m_agentVersion); 
				m_protocolVersion = TMVersion.print(TMVersion.V_12_1_0_1);
			}

			return m_protocolVersion;
		}

		if (TMClientProtocol.EXECUTIONNANOS_HEADER.equals(header))
			return Long.toString(m_executionTime);

		return "";
	}

	@Override
	public void setResponseHeaderValue(final ProtocolHeader header, final String value) throws ProtocolException
	{
		if (!isHeaderSupported(header, false))
			throw new ProtocolException(new HardcodedMessage("response header {0} is not supported", new Object[]{header.getHeaderName()}));

		// Long.parseLong throws NumberFormatException when the execution-time value is null or not
		// a decimal number.
		if (TMClientProtocol.AGENTVERSION_HEADER.equals(header))
			m_agentVersion = value;

		else if (TMClientProtocol.AGENTIDLETIMEOUT_HEADER.equals(header))
			m_agentIdleTimeout = value;

		else if (TMClientProtocol.PROTOCOLVERSION_HEADER.equals(header))
			m_protocolVersion = value;

		else if (TMClientProtocol.EXECUTIONNANOS_HEADER.equals(header))
			m_executionTime = Long.parseLong(value);
	}

	@Override
	public TMMessage speakProtocol(final TMMessage message) throws TMExchangeException, ProtocolException, TMCommException
	{
		// The reply comes from m_terminus, which is passed this client along with the message.
		return m_terminus.getReplyFromMessage(this, message);
	}

	public long getExecutionTime()
	{
		return m_executionTime;
	}

	// --- setters for initializing headers

	public void setPriority(final String priority)
	{
		m_priority = priority;
	}

	public void setAgentKey(final String agentKey)
	{
		m_agentKey = agentKey;
	}

	public void setOperationVersion(final String operationVersion)
	{
		m_operationVersion = operationVersion;
	}

	public void setClientContext(final String clientContext)
	{
		m_clientContext = clientContext;
	}

	public void setRemoteTargetContext(boolean remoteTargetContext)
	{
		m_remoteTargetContext = remoteTargetContext;
	}

	// --- attributes

	private String m_priority;
	private String m_agentKey;

	private String m_operationVersion = TMVersion.print(TMVersion.V_12_1_0_1);

	private String m_agentVersion;
	private String m_protocolVersion;
	private String m_agentIdleTimeout;
	private long m_executionTime;

	private String m_clientContext;
	private boolean m_remoteTargetContext;
}
