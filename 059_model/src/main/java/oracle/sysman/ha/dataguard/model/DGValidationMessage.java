/*
 * Holds one validation message text together with its ADF severity. The second constructor maps
 * the local MessageType values onto AdfUtil.MESSAGE_TYPE, so callers can build a message from
 * either enum and readers always get the ADF type back.
 */
package oracle.sysman.ha.dataguard.model;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class DGValidationMessage
{

  public static enum MessageType
  {
    ERROR, WARNING, INFO
  };

  private String               validationMessage;
  private AdfUtil.MESSAGE_TYPE messageType;

  public DGValidationMessage(final AdfUtil.MESSAGE_TYPE messageType,
      final String validationMessage)
  {
    this.validationMessage = validationMessage;
    this.messageType = messageType;

  }

  public DGValidationMessage(MessageType mType, String msg)
  {
    this.validationMessage = msg;
    // ERROR and WARNING map to the ADF types of the same name; INFO, and also a null mType, fall
    // through to INFORMATION.
    this.messageType = (mType == MessageType.ERROR) ? AdfUtil.MESSAGE_TYPE.ERROR
        : ((mType == MessageType.WARNING) ? AdfUtil.MESSAGE_TYPE.WARNING
            : AdfUtil.MESSAGE_TYPE.INFORMATION);
  }

  public AdfUtil.MESSAGE_TYPE getMessageType()
  {
    return messageType;
  }

  public void setMessageType(final AdfUtil.MESSAGE_TYPE messageType)
  {
    this.messageType = messageType;
  }

  public String getValidationMessage()
  {
    return validationMessage;
  }

  public void setValidationMessage(final String validationMessage)
  {
    this.validationMessage = validationMessage;
  }

}
