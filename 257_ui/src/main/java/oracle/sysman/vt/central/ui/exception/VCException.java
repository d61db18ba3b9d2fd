package oracle.sysman.vt.central.ui.exception;

public class VCException extends Exception {
  
  private String    m_displayMessageHeader;
  /**
   * The array is kept by reference, not copied, and may be null; callers reading it get the same
   * array.
   */
  private ErrorItem [] m_errorItems;

// 0. Constructor with neither message nor cause
  public VCException(String displayMessageHeader, ErrorItem [] errorItems) {
    // The two display fields are kept apart from the standard message, so getMessage() may be null
    // even when a header is set.
    super();
    m_displayMessageHeader = displayMessageHeader;
    m_errorItems = errorItems;
  }

// 1. Constructor with just a string message
  public VCException(String displayMessageHeader, ErrorItem [] errorItems, String message) {
    super(message);
    m_displayMessageHeader = displayMessageHeader;
    m_errorItems = errorItems;
  }  

// 2. Constructor taking an exception cause and a message
  public VCException(String displayMessageHeader, ErrorItem [] errorItems, String message, Throwable cause) {
    super(message, cause);
    m_displayMessageHeader = displayMessageHeader;
    m_errorItems = errorItems;
  }  

// 3. Constructor taking just an exception cause
  public VCException(String displayMessageHeader, ErrorItem [] errorItems, Throwable cause) {
    // With only a cause, the standard message becomes the cause's toString(), or null if the cause
    // is null.
    super(cause);
    m_displayMessageHeader = displayMessageHeader;
    m_errorItems = errorItems;
  }  

  public String getDisplayMessageHeader() {
    return m_displayMessageHeader;
  }

  public ErrorItem [] getErrorItems() {
    return m_errorItems;
  }  
}
