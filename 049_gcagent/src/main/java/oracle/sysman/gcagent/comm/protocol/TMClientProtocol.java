package oracle.sysman.gcagent.comm.protocol;

import oracle.sysman.gcagent.common.comm.ProtocolHeader;
import oracle.sysman.gcagent.common.comm.http.HTTPMethod;
import oracle.sysman.gcagent.common.comm.http.HTTPProtocol;

/**
 * Protocol descriptor for the TMClient
 */
public class TMClientProtocol extends HTTPProtocol
{
  /**
   * Application-specific status codes in the 4xx client-error range. Each value must stay distinct
   * so a response status maps to exactly one condition.
   */
  public static final int HTTP_KEYMISMATCH        = 451;
  public static final int HTTP_UNSUPPORTEDVERSION = 452;
  public static final int HTTP_RUNAWAYREQUEST     = 453;
  public static final int HTTP_IDCOLLISION        = 454;
  public static final int HTTP_REQOVERLOAD        = 455;
  public static final int HTTP_POOLPRIMARY        = 456;

  /**
   * Default protocol instance.
   *
   * @return protocol instance
   */
  public static final TMClientProtocol getInstance()
  {
    // The instance is created lazily on first call. Later calls skip the lock once it is set.
    if (s_instance == null) {
      synchronized (TMClientProtocol.class) {
        // This is checked again under the lock so that two threads passing the first check
        // together construct only one instance.
        if (s_instance == null) {
          s_instance = new TMClientProtocol();
        }
      }
    }
    return s_instance;
  }

  /**
   * Every request carries a body (see hasRequestContent), so requests are always sent as POST.
   */
  @Override
  public HTTPMethod getRequestMethod()
  {
    return HTTPMethod.POST;
  }
  
  /** Defines the client make */
  public static final ProtocolHeader CLIENTTYPE_HEADER        = new ProtocolHeader("Client-Type");
  /** Client type when it is TMClient */
  public static final String         CLIENTTYPE_TMCLIENT      = "TMClient";

  /** The operation version header */
  public static final ProtocolHeader OPERATIONVERSION_HEADER  = new ProtocolHeader("X-ORCL-EMOV");
  
  /** The client priority header */
  public static final ProtocolHeader CLIENTPRIORITY_HEADER     = new ProtocolHeader("Client-Priority", true);
  /** The agent token header */
  public static final ProtocolHeader AGENTKEY_HEADER           = new ProtocolHeader("X-ORCL-EMAK", true, true);
  /** The client context header */
  public static final ProtocolHeader CLIENTCONTEXT_HEADER      = new ProtocolHeader("Client-Context", true);
  /** The remote target context header */
  public static final ProtocolHeader REMOTETARGETCONTEXT_HEADER= new ProtocolHeader("X-ORCL-EMRT", true);

  @Override
  public ProtocolHeader[] getRequestHeaders()
  {
    // A new array is built on each call, so a caller that modifies the result cannot change what
    // other callers see.
    return new ProtocolHeader[] { CLIENTTYPE_HEADER, OPERATIONVERSION_HEADER, CLIENTPRIORITY_HEADER,
                                  AGENTKEY_HEADER, CLIENTCONTEXT_HEADER, REMOTETARGETCONTEXT_HEADER
                                };
  }

  @Override
  public boolean hasRequestContent()
  {
    return true;
  }

  
  /** The TMClient driver version header */
  public static final ProtocolHeader CLIENTVERSION_HEADER = new ProtocolHeader("X-ORCL-EMCV");
  /** The Agent version header */
  public static final ProtocolHeader AGENTVERSION_HEADER = new ProtocolHeader("X-ORCL-EMSV");
  /** The Protocol version sent in the response header */
  public static final ProtocolHeader PROTOCOLVERSION_HEADER   = new ProtocolHeader("X-ORCL-EMOV", true);
  /** The agent idle timeout header */
  public static final ProtocolHeader AGENTIDLETIMEOUT_HEADER  = new ProtocolHeader("Agent-Timeout", true);
  /** The time spent by the agent while executing the RPC */
  public static final ProtocolHeader EXECUTIONNANOS_HEADER    = new ProtocolHeader("Execution-Time", true);
  /** The Agent Error data if there is an error */
  public static final ProtocolHeader ERRORDATA_HEADER         = new ProtocolHeader("Error-Data", true);

  @Override
  public ProtocolHeader[] getResponseHeaders()
  {
    // PROTOCOLVERSION_HEADER uses the same name as the request's OPERATIONVERSION_HEADER. The same
    // header travels in both directions, declared with different flags.
    return new ProtocolHeader[] { CLIENTVERSION_HEADER, AGENTVERSION_HEADER, PROTOCOLVERSION_HEADER,
                                  AGENTIDLETIMEOUT_HEADER, EXECUTIONNANOS_HEADER, ERRORDATA_HEADER
                                };
  }

  @Override
  public boolean hasResponseContent()
  {
    return true;
  }

  // This is a singleton
  private TMClientProtocol()
  {
  }

  private static volatile TMClientProtocol s_instance;
}
