/*
 * Describes a REST call as a path, a method string and a raw untyped parameter map, bound from
 * JSON with unknown properties ignored.
 */
package oracle.sysman.platform.emuishell.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown=true)
class Request {
  public String                        path;
  public String                        method;
  public Map                           parameters;

    public Request() {}

  public Request ( String path, String method, Map parameters) {
    this.path = path;
    this.method = method;
    this.parameters = parameters;
  }
}
