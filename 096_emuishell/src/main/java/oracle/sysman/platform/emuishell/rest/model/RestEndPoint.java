/*
 * Pairs a Request with a callback string; MenuDetails holds one as its restEndPoint, and unknown
 * JSON properties are skipped.
 */
package oracle.sysman.platform.emuishell.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
class RestEndPoint {
  public Request                        request;
  public String                         callback;

    public RestEndPoint() {}

  public RestEndPoint ( Request request, String callback) {
    this.request = request;
    this.callback = callback;
  }
}
