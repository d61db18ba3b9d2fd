/*
 * Holds the callout script settings for a fast-start failover or observer request: the host and
 * its credential, the pre- and post-callout scripts, the success and error file names, and the
 * pre-callout timeout and failure action. It is a plain bean with a no-argument constructor and
 * one getter and setter per field, with no other logic. ConfigureFSFOParameters and
 * ConfigureObserversParameters each carry one as their calloutScripts value.
 */
package oracle.sysman.ha.restfulapi.dg;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

public class CalloutScriptParameters {
  private String                    hostName;
  private String                    hostCredName;
  private String                    preCallout;
  private String                    postCallout;
  private String                    sucFileName;
  private String                    errorFileName;
  /**
   * Kept as a String like the other text fields here, so no number parsing or range check happens
   * in this class.
   */
  private String                    fsfoPreCalloutTimeout;
  private String                    fsfoActionOnPreCalloutFailure;
  /**
   * Credential reference held beside hostCredName; the two are set separately and nothing in this
   * class keeps them in step.
   */
  private EMCredentialReference     calloutHostCredRef;


  public CalloutScriptParameters() {
  }

  public void setHostName(String hostName) 
  {
    this.hostName = hostName;
  }

  public String getHostName() 
  {
    return hostName;
  }

  public void setHostCredName(String hostCredName) 
  {
    this.hostCredName = hostCredName;
  }

  public String getHostCredName() 
  {
    return hostCredName;
  }

  public void setPreCallout(String preCallout) {
    this.preCallout = preCallout;
  }

  public String getPreCallout() {
    return preCallout;
  }

  public void setPostCallout(String postCallout) {
    this.postCallout = postCallout;
  }

  public String getPostCallout() {
    return postCallout;
  }

  public void setFSFOPreCalloutTimeout(String fsfoPreCalloutTimeout) {
    this.fsfoPreCalloutTimeout = fsfoPreCalloutTimeout;
  }

  public String getFsfoPreCalloutTimeout() {
    return fsfoPreCalloutTimeout;
  }

  public void setFsfoActionOnPreCalloutFailure(String fsfoActionOnPreCalloutFailure) {
    this.fsfoActionOnPreCalloutFailure = fsfoActionOnPreCalloutFailure;
  }

  public String getFsfoActionOnPreCalloutFailure() {
    return fsfoActionOnPreCalloutFailure;
  }

  public void setSucFileName(String sucFileName) {
    this.sucFileName = sucFileName;
  }

  public String getSucFileName() {
    return sucFileName;
  }

  public void setErrorFileName(String errorFileName) {
    this.errorFileName = errorFileName;
  }

  public String getErrorFileName() {
    return errorFileName;
  }  

  public void setCalloutHostCredRef(EMCredentialReference calloutHostCredRef) 
  {
    this.calloutHostCredRef = calloutHostCredRef;
  }

  public EMCredentialReference getCalloutHostCredRef() 
  {
    return calloutHostCredRef;
  }
}
