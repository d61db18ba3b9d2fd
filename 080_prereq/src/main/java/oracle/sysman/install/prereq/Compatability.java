/*
 * Checks that the shiphome in the stage directory suits the machine architecture reported by uname
 * -m. The rule method finds the stage directory from the installer startup location and reads the
 * ARU_ID value from shiphomeproperties.xml through getAruID and getValue. It then compares that
 * value with getPlatform's output. An ARU_ID of 46 requires i686, 226 requires x86_64, and any
 * other value passes.
 */
package oracle.sysman.install.prereq;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

public class Compatability
{

	/**
	 * The method checks if the ShipHome and the platform match
	 */
	public static OipcrIResult CompatabilityCheckEMseed(OipcrIRulesEngine oRulesEngine,String sRefFile) throws OixdInvalidDocumentException,IOException
	{
		OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
		if (oRulesEngine != null)
		{
			String plat = getPlatform();
			plat.trim();
			String sourceLoc = System.getProperty("oracle.installer.startup_location");

			// go back one directory
			int idx = sourceLoc.lastIndexOf("install");
			// Keeps everything before the last "install" in the startup path, so
			// /stage/disk1/install/ becomes /stage/disk1/ and the file is looked for at
			// /stage/disk1/stage/shiphomeproperties.xml; if "install" is absent, lastIndexOf gives
			// -1 and substring throws.
			String line1 = sourceLoc.substring(0 , idx);
			sourceLoc = line1 + "stage" + File.separator+ "shiphomeproperties.xml";

			int aruID = getAruID(sourceLoc);

			// getAruID returns -1 when the file cannot be opened or read, which matches neither
			// branch and so ends in PASSED.
			if ((aruID == 46) && (!plat.equals("i686")))
				oRes = OipcrResult.FAILED_RESULT;
			else if ((aruID == 226) && (!plat.equals("x86_64")))
				oRes = OipcrResult.FAILED_RESULT;
			else {
				oRes =  OipcrResult.PASSED_RESULT;
			}
		 }
		 else
		 {
		    oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042", OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
		 }
		return oRes;
	}

  /**
   * Runs uname -m and returns the first output line, or null if nothing was printed; the reader is
   * closed before waitFor, and a non-zero exit or an interrupted wait is only printed to standard
   * error while the line read is still returned.
   */
  static String getPlatform() throws IOException
  {
		Runtime runtime = Runtime.getRuntime();

		Process proc = runtime.exec("uname  -m");

		InputStream inputstream = proc.getInputStream();

		InputStreamReader inputstreamreader = new InputStreamReader(inputstream);

		BufferedReader bufferedreader = new BufferedReader(inputstreamreader);

		String line = null;
		try {
		  line = bufferedreader.readLine();
		} finally {
		  bufferedreader.close();
		}
		try {
		  if (proc.waitFor() != 0) {
			System.err.println("exit value = " + proc.exitValue());
		  }
		} catch (java.lang.InterruptedException e) {
		  System.err.println(e);
		}
		return line;
  }


	/* getAruID(String path) opens a file whose name is specified as path and reads the
	ARU_ID of the patch in that file. After it completes the overall read, it closes
	the input stream
	*/

	public static int getAruID(String infile)
	{
		String s = " ";
		String[] f_str = new String[5];
		int f_aruid = -1;
		String  f_aru_desc = null;

		BufferedReader bin = null;
		try
		{
			bin = new BufferedReader(new FileReader(infile));

			int i = 0;
			// Collects every line containing ARU_ID in file order; ARU_ID_DESCRIPTION lines match
			// too, since they contain the same text.
			while ((s=bin.readLine()) != null)
				if (s.indexOf("ARU_ID") >= 0)
					f_str[i++] =s;

			// Only the first two collected lines are read: one containing ARU_ID_DESCRIPTION fills
			// the description, any other is parsed as the numeric id, so their order in the file
			// does not matter.
			for (i = 0;i < 2; i++)
				if (f_str[i].indexOf("ARU_ID_DESCRIPTION") >= 0)
					f_aru_desc = getValue(f_str[i]);
				else {
					f_aruid =  Integer.parseInt(getValue(f_str[i]));
				 }

		}
		catch (IOException e)
		{
			System.out.println(e.getMessage());
		}
		finally
		{
			if (bin != null)
			{
				try
				{
					bin.close();
				}
				catch (IOException e)
				{
					System.out.println(e.getMessage());
				}
			}
		}
      return f_aruid;
	}

	/*
		getValue function breaks the line passed to it in two parts and returns to
		the callee the ARU value
	*/


	public static String getValue(String src)
	{
			// Takes the text between the first '>' and the next '<', so "<ARU_ID>226</ARU_ID>"
			// gives "226"; a line with no text after a '>' throws NoSuchElementException.
			StringTokenizer st = new StringTokenizer(src, ">");
			String temp = st.nextToken();
			temp = st.nextToken();
			st = new StringTokenizer(temp, "<");
			return st.nextToken();
	}
}
