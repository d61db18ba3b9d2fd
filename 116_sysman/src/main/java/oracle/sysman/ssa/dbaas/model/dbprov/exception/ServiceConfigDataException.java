/*
 * Checked exception that keeps a short and a detailed message apart, while its standard message
 * joins them.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.exception;

public class ServiceConfigDataException extends Exception
{
  private static final long serialVersionUID = 1L;

  private String shortMsg;
  private String detailMsg;

  
  public ServiceConfigDataException(String shortMsgString, String detailMsgString)
  {
    // For "Bad pool" and "no zone" the message is "Bad pool : no zone"; a null part shows as
    // "null".
    super(shortMsgString + " : " + detailMsgString);
    this.shortMsg = shortMsgString;
    this.detailMsg = detailMsgString;
  }
  
  
  public String getShortMsg()
  {
    return shortMsg;
  }
  
  
  public String getDetailMsg()
  {
    return detailMsg;
  }

}
