package oracle.sysman.gcagent.comm.protocol;

import oracle.sysman.gcagent.comm.ProtocolException;
import oracle.sysman.gcagent.common.comm.ProtocolHeader;

/**
 * The client side of a protocol exchange: the request and response headers it supports and
 * their values.
 */
public interface ProtocolClient<T>
{
  /**
   * Retrieves the request headers supported by this client.
   */
  ProtocolHeader[] getRequestHeaders();

  /**
   * Retrieves the requested request header value.
   */
  String getRequestHeaderValue(ProtocolHeader header)
    throws ProtocolException;

  /**
   * Sets the requested request header value.
   */
  void setRequestHeaderValue(ProtocolHeader header, String value)
    throws ProtocolException;

  /**
   * Retrieves the response headers supported by this client.
   */
  ProtocolHeader[] getResponseHeaders();

  /**
   * Retrieves the requested response header value.
   */
  String getResponseHeaderValue(ProtocolHeader header)
    throws ProtocolException;

  /**
   * Sets the requested response header value.
   */
  void setResponseHeaderValue(ProtocolHeader header, String value)
    throws ProtocolException;
}
