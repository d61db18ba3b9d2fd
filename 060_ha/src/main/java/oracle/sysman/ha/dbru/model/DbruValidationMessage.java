package oracle.sysman.ha.dbru.model;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class DbruValidationMessage
{
  private boolean isDisplayedOnUi;
  private AdfUtil.MESSAGE_TYPE messageType;
  private String validationMessage;

  public DbruValidationMessage(AdfUtil.MESSAGE_TYPE messageType, String validationMessage)
  {
    this.messageType = messageType;
    this.validationMessage = validationMessage;
  }

  public DbruValidationMessage(AdfUtil.MESSAGE_TYPE messageType, String validationMessage, boolean isDisplayedOnUi)
  {
    this(messageType, validationMessage);
    this.isDisplayedOnUi = isDisplayedOnUi;
  }

  public boolean getIsDisplayedOnUi()
  {
    return isDisplayedOnUi;
  }

  public AdfUtil.MESSAGE_TYPE getMessageType()
  {
    return messageType;
  }

  public String getValidationMessage()
  {
    return validationMessage;
  }

  public void setIsDisplayedOnUi(boolean isDisplayedOnUi)
  {
    this.isDisplayedOnUi = isDisplayedOnUi;
  }

  public static class MessageType
  {
    public static final AdfUtil.MESSAGE_TYPE ERROR = AdfUtil.MESSAGE_TYPE.ERROR;
    public static final AdfUtil.MESSAGE_TYPE WARNING = AdfUtil.MESSAGE_TYPE.WARNING;
  }
}
