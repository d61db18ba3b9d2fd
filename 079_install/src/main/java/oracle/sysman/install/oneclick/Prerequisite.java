package oracle.sysman.install.oneclick;

/**
 *  This class holds one prerequisite check of the installer and its result.
 */
public class Prerequisite {
  String name;
  String title;
  String description;
  String status;
  String errorMsg;
  String recText;
  String prereqMsg;
  String expectedValue;
  String actualValue;
  int startIndex;

  public Prerequisite(String name, String title, String description) {
    this.name = name;
    this.title = title;
    this.description = description;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }

  public String getRecText() {
    return recText;
  }

  public void setRecText(String recText) {
    this.recText = recText;
  }

  public String getPrereqMsg() {
    return prereqMsg;
  }

  public void setPrereqMsg(String prereqMsg) {
    this.prereqMsg = prereqMsg;
  }

  public String getExpectedValue() {
    return expectedValue;
  }

  public void setExpectedValue(String expectedValue) {
    this.expectedValue = expectedValue;
  }

  public String getActalValue() {
    return actualValue;
  }

  public void setActualValue(String actualValue) {
    this.actualValue = actualValue;
  }

  public void setStartIndex(int startIndex) {
    this.startIndex = startIndex;
  }
}
