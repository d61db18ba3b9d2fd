package oracle.sysman.install.prereq;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixNetOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;

/**
 * This class check for entries in /etc/hosts file.
 * 
 * 
 */
public class CheckHostFile
{

  /**
   * Method checks that the host alias, ip address and fully qualified name of this host appear in
   * the /etc/hosts file
   * 
   * @param oRulesEngine
   * @param sRefFile
   * @return
   */
  public static OipcrIResult checkingHostFile(OipcrIRulesEngine oRulesEngine, String sRefFile) throws OipcrExecuteRuleException
  {

    OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
    if (oRulesEngine != null)
    {
      /* Declare a file object */
      File testFile = new File("/etc/hosts");
      String sHostName = null;
      String sDomainName = "";

      // Get the host name
      sHostName = OiixNetOps.getFullHostName();
      sDomainName = OiixNetOps.getDomainName(sHostName);

      // A blank or null domain fails the rule before /etc/hosts is read at all.
      if ((sDomainName != null) && (!sDomainName.trim().equals("")))
      {

        if (testFile.exists())
        {

          /*
           * Yes,File exists. Retrieve the file contents and compare the entries (Naming convention)
           * * with the hostkename and domain name returned.
           */

          String hostline = CheckHostFile.getContents(testFile);

          /*
           * Let us declare the variables which retrieves the content from the file after the match
           * check
           */
          String s1 = "";
          String s2 = "";
          String s3 = "";
          String s4 = "";
          String host_ip = null;
          String host_fqdn = null;
          String host_alias = null;
          String line1 = null;
          String line2 = null;
          String line3 = null;

          /* Program the required command to be executed */
          String cmd1 = "hostname";
          String cmd2 = "hostname -i";
          String cmd3 = "hostname -f";
          Process p1 = null;
          Process p2 = null;
          Process p3 = null;

          // Command failures are logged, leaving s1, s2 or s3 empty; an empty value is treated as
          // not found, so that field then fails.
          try
          {

            /* Get the process first */
            p1 = Runtime.getRuntime().exec(cmd1);
            p2 = Runtime.getRuntime().exec(cmd2);
            p3 = Runtime.getRuntime().exec(cmd3);
            BufferedReader input1 = new BufferedReader(new InputStreamReader(p1.getInputStream()));
            BufferedReader input2 = new BufferedReader(new InputStreamReader(p2.getInputStream()));
            BufferedReader input3 = new BufferedReader(new InputStreamReader(p3.getInputStream()));

            /* Get the value of alias from command output and store it */
            while ((line1 = input1.readLine()) != null)
            {
              s1 = s1 + line1;
            }

            /*
             * Get the value of ip address and store it
             */
            while ((line2 = input2.readLine()) != null)
            {
              s2 = s2 + line2;
            }

            /*
             * Finally get the value of local host fqdn
             */
            while ((line3 = input3.readLine()) != null)
            {
              s3 = s3 + line3;
            }
          } catch (Exception e)
          {
            OiiolTextLogger.appendText("SEVERE : Could not run the hostname command: " + e.getMessage());
          } finally
          {
            if (p1 != null)
              p1.destroy();
            if (p2 != null)
              p2.destroy();
            if (p3 != null)
              p3.destroy();
          }
          /*
           * After the data is retrieved Search for the existence of alias,ip address,fqdn in the
           * conatenated content and return the flag accordingly
           */
          int aflag = 0;
          int iflag = 0;
          int fflag = 0;

          // The command output is matched literally, and only as a whole whitespace-separated
          // entry in the file content.
          Pattern alias = Pattern.compile("(?<!\\S)" + Pattern.quote(s1.trim()) + "(?!\\S)");
          Matcher amatcher = alias.matcher(hostline);
          boolean calias = (s1.trim().length() > 0) && amatcher.find();
          if (calias == false)
          {
            aflag = 1;
          }

          Pattern ip = Pattern.compile("(?<!\\S)" + Pattern.quote(s2.trim()) + "(?!\\S)");
          Matcher imatcher = ip.matcher(hostline);
          boolean cip = (s2.trim().length() > 0) && imatcher.find();
          if (cip == false)
          {
            iflag = 1;
          }
          imatcher.reset();

          Pattern fqdn = Pattern.compile("(?<!\\S)" + Pattern.quote(s3.trim()) + "(?!\\S)");
          Matcher fmatcher = fqdn.matcher(hostline);
          boolean cfqdn = (s3.trim().length() > 0) && fmatcher.find();
          if (cfqdn == false)
          {
            fflag = 1;
          }

          // All three of alias, address and fully qualified name must be found for the rule to
          // pass.
          if ((aflag == 0) && (iflag == 0) && (fflag == 0))
          {
            oRes = OipcrResult.PASSED_RESULT;
          } else
          {
            oRes = OipcrResult.FAILED_RESULT;
          }
        } else
        {
          OiiolTextLogger.appendText("SEVERE : The /etc/hosts file doesnot exist.");
          oRes = OipcrResult.FAILED_RESULT;
        }
      } else
      {
        oRes = OipcrResult.FAILED_RESULT;
      }
    } else
    {
      oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
          OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources." + "OipcrRuntimeRes", "OUI-15042")));
    }

    return oRes;

  }

  /**
   * Method returns the contents of a given file, skipping comment lines and lines starting with 127
   * 
   * @param aFile
   * @return <code>String</code>
   */
  public static String getContents(File aFile)
  {

    StringBuffer contents = new StringBuffer();
    /* Use buffering, reading one line at a time read ASCII encoded text files */
    try
    {
      BufferedReader input = new BufferedReader(new FileReader(aFile));
      try
      {
        String line = null; /* not declared within while loop */
        /*
         * readLine is a bit quirky: it returns the content of a line MINUS the newline. it
         * returns null only for the END of the stream.
         */
        while ((line = input.readLine()) != null)
        {
          // Pattern.matches needs the whole line to match, so only lines whose first character is
          // '#' or which begin with "127" are skipped; indented comments are kept.
          if (Pattern.matches("#.*$", line) || Pattern.matches("127.*$", line))
            continue;
          contents.append(line);
          contents.append(System.getProperty("line.separator"));
        }
      } finally
      {
        input.close();
      }
    } catch (IOException ex)
    {
      // A read error is printed and whatever was read so far is returned, possibly an empty
      // string.
      ex.printStackTrace();
    }

    return contents.toString();
  }

}
