/*
 * Defines the single HTTP protocol description used by TM clients: every request is a POST with
 * body content, and the response also carries content. The header sets exchanged in each direction
 * are shared constants, which getRequestHeaders and getResponseHeaders hand out as arrays. Five
 * protocol-specific status codes are declared alongside them. Callers obtain the one instance
 * through getInstance.
 */
package oracle.sysman.gcagent.comm.protocol;

import oracle.sysman.gcagent.common.comm.ProtocolHeader;
import oracle.sysman.gcagent.common.comm.http.HTTPMethod;
import oracle.sysman.gcagent.common.comm.http.HTTPProtocol;

public class TMClientProtocol extends HTTPProtocol
{
	//////////////////////////////////////////////////////////////////////////
	// Error Codes

	public static final int HTTP_KEYMISMATCH       = 451;
	/**
	 * Protocol-specific status codes, numbered consecutively from 451 to 455.
	 */
	public static final int HTTP_UNSUPPORTEDVERSION= 452;
	public static final int HTTP_RUNAWAYREQUEST    = 453;
	public static final int HTTP_IDCOLLISION       = 454;
	public static final int HTTP_REQOVERLOAD       = 455;

	//////////////////////////////////////////////////////////////////////////
	// TMClientProtocol instance accessor

	public static final TMClientProtocol getInstance()
	{
		// The unsynchronized test avoids taking the class lock once the instance exists. The
		// second test inside the lock stops two threads that both saw null from each building an
		// instance. The volatile field makes the fully constructed object visible to other
		// threads.
		if (s_instance==null)
		{
			synchronized (TMClientProtocol.class)
			{
				if (s_instance==null) s_instance = new TMClientProtocol();
			}
		}
		return s_instance;
	}

    @Override
    public HTTPMethod getRequestMethod() { return HTTPMethod.POST; }

	//////////////////////////////////////////////////////////////////////////
	// HTTPClient context

	public static final ProtocolHeader CLIENTTYPE_HEADER = new ProtocolHeader("Client-Type");
	public static final String CLIENTTYPE_TMCLIENT = "TMClient";
	
	/**
	 * Shares its header name with PROTOCOLVERSION_HEADER on the response side; the two constants
	 * differ only in the extra constructor argument.
	 */
	public static final ProtocolHeader OPERATIONVERSION_HEADER = new ProtocolHeader("X-ORCL-EMOV");
	
	public static final ProtocolHeader CLIENTPRIORITY_HEADER = new ProtocolHeader("Client-Priority", true);
	public static final ProtocolHeader AGENTKEY_HEADER = new ProtocolHeader("X-ORCL-EMAK", true, true);

	public static final ProtocolHeader CLIENTCONTEXT_HEADER = new ProtocolHeader("Client-Context", true);

	@Override
    public ProtocolHeader[] getRequestHeaders() 
	{
		// A new array is built on every call, so a caller that modifies the returned array does
		// not change what later callers receive.
		return new ProtocolHeader[] {
			CLIENTTYPE_HEADER,
			OPERATIONVERSION_HEADER,
			CLIENTPRIORITY_HEADER, 
			AGENTKEY_HEADER,
			CLIENTCONTEXT_HEADER };
	}

	@Override
    public boolean hasRequestContent() { return true; }

	//////////////////////////////////////////////////////////////////////////
	// HTTPAgent context

	public static final ProtocolHeader CLIENTVERSION_HEADER = new ProtocolHeader("X-ORCL-EMCV");
	public static final ProtocolHeader AGENTVERSION_HEADER = new ProtocolHeader("X-ORCL-EMSV");
	public static final ProtocolHeader PROTOCOLVERSION_HEADER = new ProtocolHeader("X-ORCL-EMOV", true);
	public static final ProtocolHeader AGENTIDLETIMEOUT_HEADER = new ProtocolHeader("Agent-Timeout", true);
	public static final ProtocolHeader EXECUTIONNANOS_HEADER = new ProtocolHeader("Execution-Time", true);

	public static final ProtocolHeader ERRORDATA_HEADER = new ProtocolHeader("Error-Data", true);

	@Override
    public ProtocolHeader[] getResponseHeaders() 
	{
		// Built afresh per call like the request set; the response set lists the version, timeout,
		// execution time and error headers that come back from the agent.
		return new ProtocolHeader[] {
			CLIENTVERSION_HEADER,
			AGENTVERSION_HEADER,
			PROTOCOLVERSION_HEADER,
			AGENTIDLETIMEOUT_HEADER,
			EXECUTIONNANOS_HEADER,
			ERRORDATA_HEADER };
	}

	@Override
    public boolean hasResponseContent() { return true; }	

	//////////////////////////////////////////////////////////////////////////
	// Private constructor (to prevent instantiation)

	private TMClientProtocol()
	{ }

	//////////////////////////////////////////////////////////////////////////
	// Data members

	private     static volatile TMClientProtocol         s_instance = null;
}
