package oracle.sysman.fmw.provisioning.client.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import oracle.sysman.oii.oiii.OiiiVersion;

/**
 * <i>FmwProvisioningClientUtil</i> provides utility methods for the other
 * classes in the package.
 *
 */
public class FmwProvisioningClientUtil
{
  /**
   * Returns the appropriate execution file type for the platform
   * @return sh or cmd
   */
  public static String getShOrCmd ()
  {
    // Used both as the shell to launch and as the extension of wlst scripts, so callers build
    // "wlst.cmd" or "wlst.sh" from it.
    return isWindows() ? "cmd" : "sh";
  }

  /**
   * Returns if the machine is Windows
   * @return true if machine is Windows, false otherwise
   */
  public static boolean isWindows ()
  {
    // A substring test on the lowercased os.name; any name containing "win" counts, including
    // "Darwin".
    return System.getProperty("os.name").toLowerCase(Locale.ENGLISH).contains("win");
  }

  /**
   * Returns if the machine is Linux
   * @return true if machine is Linux, false otherwise
   */
  public static boolean isLinux ()
  {
    return System.getProperty("os.name").toLowerCase(Locale.ENGLISH).contains("linux");
  }
  
  /**
   * Returns if the machine is AIX
   * @return true if machine is AIX, false otherwise
   */
  public static boolean isAIX ()
  {
    return System.getProperty("os.name").toLowerCase(Locale.ENGLISH).contains("aix");
  }
  
  /**
   * Returns if the machine is HP
   * @return true if machine is HP, false otherwise
   */
  public static boolean isHP ()
  {
    // Matches any os.name containing "hp", so this is a loose substring check rather than an exact
    // platform name.
    return System.getProperty("os.name").toLowerCase(Locale.ENGLISH).contains("hp");
  }

  /**
   * Returns if the machine is a Solaris machine
   * @return true if machine is Solaris, false otherwise
   */
  public static boolean isSolaris ()
  {
    return System.getProperty("os.name").toLowerCase(Locale.ENGLISH).contains("solaris") ||
           System.getProperty("os.name").toLowerCase(Locale.ENGLISH).contains("sunos");
  }

  /**
   * Returns the hybrid flag Java flag for specific OS
   * @return hybrid flag Java flag
   */
  public static String getHybridJavaFlag() {
    // Only Solaris and HP get a flag; on every other platform callers receive null and must skip
    // adding it.
    if (isSolaris() || isHP())
      return "-d64";
    return null;
  }

  /**
   * Returns the unzip command
   * @return path to agent unzip on success
   */
  public static String getUnzipCommand() {
    // If EMDROOT is unset, getenv returns null and the path begins with the text "null".
    return System.getenv("EMDROOT") + File.separator + "bin" + File.separator + "unzip";
  }

  /**
   * Return next largest unit of bytes
   * @param bytes Number of bytes
   * @return Number of highest order in a.b UNIT format
   */
  public static String humanReadableByteCount(long bytes) {
    int unit = 1024;
    if (bytes < unit)
      return bytes + " B";
    // Picks the largest 1024 power not above bytes. For 1536 the exponent is 1, giving "1.5 KB";
    // for 1048576 it is 2, giving "1.0 MB".
    int exp = (int) (Math.log(bytes) / Math.log(unit));
    // exp is at least 1 here because bytes is at least 1024; the string covers exponents 1 to 6.
    String pre = ("KMGTPE").charAt(exp - 1) + "";
    return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
  }

  /**
   * Retruns the Java home from the WLS HOME
   * @param wlsHome the WLS HOME
   * @return Java home
   * @throws IOException
   */
  public static String getJavaHomeFromWlsHome(String wlsHome) throws IOException
  {
    File propFile = new File(wlsHome + File.separator + ".product.properties");
    if(!propFile.exists())
    {
      // Falls back two directories above wlsHome, to oui/.globalEnv.properties, when the product
      // properties file is absent.
      propFile = new File(propFile.getParentFile().getParentFile().getAbsolutePath() + File.separator + "oui" + File.separator + ".globalEnv.properties");
    }
    InputStream is = new FileInputStream(propFile);
    Properties props = new Properties();
    props.load(is);
    is.close();
    // Returns null when neither file defines JAVA_HOME. An exception during load leaves the stream
    // open.
    return props.getProperty("JAVA_HOME");
  }

  /**
   * Returns the WLS HOME from the MW HOME
   * @param mwHome The MW HOME
   * @return wlsHome WLS HOME
   * @throws IOException
   */
  public static String getWlsHomeFromMwh(String mwHome) throws IOException
  {
    //WL HOME could be in different paths depending on whether the installation is standard or custom
    //<MW Home>/wlserver_10.3
    String wlsHome = mwHome + File.separator + "wlserver_10.3";
    File defaultWlsHome = new File(wlsHome);

    // Candidate directories are tried in order: wlserver_10.3, then wlserver, then the registry
    // entry.
    if(defaultWlsHome.exists())
    {
      return wlsHome;
    }

    //<MW Home>/wlserver
    wlsHome = mwHome + File.separator + "wlserver";

    defaultWlsHome = new File(wlsHome);

    if(defaultWlsHome.exists())
    {
      return wlsHome;
    }

    //Otherwise parse registry.xml
    File registry = new File(mwHome + File.separator + "registry.xml");
    InputStream is = new FileInputStream(registry);
    BufferedReader br = new BufferedReader(new InputStreamReader(is,"UTF-8"));
    try {
    String line = br.readLine();
    while(line != null)
    {
        if(line.contains("<component name=\"WebLogic Server\""))
        {
          List<String> split =  explodeString(line,"InstallDir");
          // Splitting on "InstallDir" leaves text such as ="/path" ...; the two characters at each
          // end of that text are removed. The end index counts characters of that text.
          wlsHome = split.get(1).substring(2,split.get(1).length()-2);
          break;
        }
        line = br.readLine();
    }
    } finally {
      br.close();
      is.close();
    }
    // If no WebLogic Server component line is found, the last tried path, <MW Home>/wlserver, is
    // returned even though it does not exist.
    return wlsHome;
  }

  /**
   * Returns the default oraInst.loc file location
   * @return oraInst.loc path
   */
  public static String getDefaultOraInstLoc()
  {
    String loc;
    String invLoc = null;
    // On Windows no default location is checked, so null is returned.
    if(!FmwProvisioningClientUtil.isWindows())
    {
      loc = "/etc/oraInst.loc";
      File f = new File(loc);
      if(f.exists())
        invLoc = loc;
      else
      {
        loc = "/var/opt/oracle/oraInst.loc";
        f = new File(loc);
        if(f.exists())
          invLoc = loc;
      }
    }
    return invLoc;
  }

  /**
   * Returns the Oracle Inventory location.
   * @return Inventory location
   */
  public static String getOraInventory() throws IOException
  {
    String invLoc = null;
    // Null when there is no oraInst.loc. The result is also null when the file lacks
    // inventory_loc.
    invLoc = FmwProvisioningClientUtil.getDefaultOraInstLoc();
    if(invLoc != null)
    {
      Properties invProps = FmwProvisioningClientUtil.loadPropertiesFromFile(invLoc);
      invLoc = invProps.getProperty("inventory_loc");
    }
    return invLoc;
   }

  /**
   * Is the string empty
   * @param str The string
   * @return true if string is empty or null, false otherwise
   */
  public static boolean isNullOrEmpty(String str)
  {
    // Whitespace-only strings count as empty.
    return (null == str || "".equals(str.trim()));
  }

  /**
   * Implode the list of strings
   * @param arrList List of strings
   * @param sDele Delimiter character
   * @return The entire string
   */
  public static String implodeList(List<String> arrList, String sDele)
  {
    // A null list yields null, while an empty list yields "".
    String v_sRetVal   = (null != arrList ? "" : null);

    if (arrList != null)
    {
      int numElems = arrList.size();
      if (numElems > 0) {
        StringBuffer sOneString = new StringBuffer();
        if (sDele == null) sDele = "";
        for(int i = 0; i < (numElems - 1); i++)  {
          // Null elements contribute nothing, but their delimiter is still written, so positions
          // are kept: [a, null, b] with "," gives "a,,b".
          if (null != arrList.get(i))
            sOneString.append(arrList.get(i));
          sOneString.append(sDele);
        }
        if (null != arrList.get(numElems-1))
          sOneString.append(arrList.get(numElems-1));
        v_sRetVal = sOneString.toString();
      }
    }
    return v_sRetVal;
  }

  /**
   * Explode the string into a list, keeping empty elements
   * @param str The string
   * @param sDele Delimiter (space if null or empty)
   * @return List of elements
   */
  public static List<String> explodeString(String str, String sDele) {
    return explodeString(str, sDele, false);
  }

  /**
   * Explode the string into a list
   * @param str The string
   * @param sDele Delimiter
   * @param ignoreWS ignore white space
   * @return List of elements
   */
  public static List<String> explodeString (String str, String sDele, boolean ignoreWS)
  {
    // A null or empty delimiter falls back to a single space.
    String    v_sDelim    = ( null != sDele && !sDele.equals("") ? sDele  : " ");
    // This byte length is used to skip past the delimiter, which assumes the delimiter is ASCII,
    // so its byte count equals its character count.
    int       v_iDelimLen = v_sDelim.getBytes(Charset.forName("UTF-8")).length;
    List<String> v        = new ArrayList<String>();
    String    v_str       = ( null != str                        ? str   : "");
    String    sOne        = null;

    int       index       = -1;

    while ( 0 < v_str.getBytes(Charset.forName("UTF-8")).length )
    {
      index   = v_str.indexOf(v_sDelim, 0);
      sOne    = ( -1 == index ?  v_str : v_str.substring(0, index) );
      // Every element is trimmed. With ignoreWS false, "a,,b" gives [a, "", b]; a trailing
      // delimiter adds no final empty element.
      sOne    = sOne.trim();

      if ( isNullOrEmpty(sOne) )
      {
        if(!ignoreWS)
          v.add(sOne);
      }
      else
        v.add(sOne);
      v_str = ( -1 == index ? "" : v_str.substring(index + v_iDelimLen) );
    }

    return v;
  }

  /**
   * Loads the properties from a properties file from a location inside the jar
   * @param filePath the relative file path
   * @return Properties
   * @throws IOException
   */
  public static Properties loadPropsFromFile(String filePath) throws IOException
  {
    Properties props = new Properties();
    // If the resource is missing, the stream is null and load throws.
    InputStream is = FmwProvisioningClientUtil.class.getResourceAsStream(filePath);
    try {
      props.load(is);
    } finally {
      if (is != null)
        is.close();
    }
    return props;
  }

  /**
   * Loads the properties from a properties file from a file path
   * @param fileLoc The file location
   * @return Properties
   * @throws IOException
   */
  public static Properties loadPropertiesFromFile(String fileLoc) throws IOException
  {
    File file = new File(fileLoc);
    Properties props = new Properties();
    // A missing file gives empty Properties rather than an error.
    if(file.exists())
    {
      InputStream is = new FileInputStream(file);
      props.load(is);
      is.close();
    }
    return props;
  }

  /**
   * compare two OH verssions
   * @param newVer version string 1
   * @param oldVer version string 2
   * @return true if newVer is equal to or later than oldVer
   */
  public static boolean compareVersions(String newVer, String oldVer)
  {
    OiiiVersion nVer = new OiiiVersion(newVer);
    OiiiVersion oVer = new OiiiVersion(oldVer);

    // Returns true when newVer is equal to or later than oldVer.
    return (nVer.equals(oVer) || nVer.laterThan(oVer));

  }
}
