package oracle.sysman.install.oneclick.resource;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Class to get the message based on the resource key
 */
public  class ResourceBundleManager
{
  private static ResourceBundle m_resBundle = null;

  /**
   * If loading the bundle fails, m_resBundle stays null and every lookup returns the key itself.
   */
  static
  {
      try
      {
        m_resBundle = InstallerMsg.getResBundle();
      }
      catch (Exception resMgrEx)
      {
        //A message bundle that could not be loaded should not error out the application.
      }
  }
  /**
   * Private constructor so that it cannot be instantiated.
   *
   */
  private ResourceBundleManager()
  {

  }
  /**
   * Method to get the localized message for the specified resource key
   * @param resourseKey The UI String mnemonic
   * @return localisedMessage
   */
  public static String getString(String resourseKey)
  {
    //Peek up the localized message based on the supplied resource key.
    //If the resource key has not entry in messages bundle then return resourse key itself.

    if (m_resBundle!=null)
    {
      try
      {
        return m_resBundle.getString(resourseKey);
      }
      catch(Exception ex)
      {
        return resourseKey;
      }
    }
    else
    {
      return resourseKey;
    }

  }
  /**
   * Method to get the localized message for the specified resource key with support for embedded parameters
   * @param resourceKey The UI String mnemonic
   * @param args Parameters embedded in the message
   * @return localisedMessage
   */
  public static String getString(String resourceKey, Object[] args){
	  
	  MessageFormat formatter = new MessageFormat("");

	  try {
			formatter.applyPattern(m_resBundle.getString(resourceKey));
			return formatter.format(args);
	  } catch(Exception ex){
	        return resourceKey;
	  }



  }
}
