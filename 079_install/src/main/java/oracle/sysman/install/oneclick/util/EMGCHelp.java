package oracle.sysman.install.oneclick.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.help.CSHManager;
import oracle.help.Help;
import oracle.help.library.helpset.HelpSet;
import oracle.help.library.helpset.HelpSetParseException;

/**
 * A class providing help functionality to other modules. 
 */
public class EMGCHelp
{

  /**
   * @param helpSetFileName name of the help set file
   * @return The CSHManager with the help already added to it.
   */
  public static CSHManager createCSHManager(String helpSetFileName)
  {
    CSHManager cshman = new CSHManager(new Help());

    HelpSet hs = null;
    URL helpURL = null;

    try
    {
      helpURL = new URL(helpSetFileName);
    } catch (MalformedURLException e)
    {
      try
      {
        helpURL = new File(helpSetFileName).toURI().toURL();
      } catch (MalformedURLException mue)
      {
        mue.printStackTrace();
      }
    }

    try
    {
      hs = new HelpSet(helpURL);
    } catch (HelpSetParseException hspe)
    {
      hspe.printStackTrace();
    }

    // hs may be null if parsing failed. It is still added to the manager with the flag set to
    // true.
    cshman.addBook(hs, true);

    return cshman;
  }

  
  /**
   * @param helpSetFileNameUrl URL of the help set file
   * @return The CSHManager with the help already added to it.
   */
  public static CSHManager createCSHManager(URL helpSetFileNameUrl)
  {
    CSHManager cshman = new CSHManager(new Help());

    HelpSet hs = null;
    URL helpURL = helpSetFileNameUrl;
    
    EMGCLoggingUtil.debug("Helpset URL is " + helpSetFileNameUrl);

    try
    {
      hs = new HelpSet(helpURL);
    } catch (HelpSetParseException hspe)
    {
      hspe.printStackTrace();
    }

    cshman.addBook(hs, true);

    return cshman;
  }
}
