/*
 * Runs nslookup on the full host name and on its first dot-separated label, and passes only when
 * both outputs contain the same whitespace-separated tokens in the same order. Each process's
 * output lines are joined without separators and split into tokens. The tokens are stored in fixed
 * 10000-slot arrays padded with empty strings, which are then compared slot by slot. An exception
 * while running or reading the commands is printed and leaves the not-executed result.
 */
package oracle.sysman.install.prereq;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import oracle.sysman.oii.oiix.OiixNetOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;

public class CheckNslookup {

	public static OipcrIResult checkForValidNslookup(
			OipcrIRulesEngine oRulesEngine, String sRefFile)
			throws OipcrExecuteRuleException {
		OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;

		if (oRulesEngine != null) {
			String sDomainName = null;
			String sHostName = null;

			// Get the host name
			sHostName = OiixNetOps.getFullHostName();
			String nslcmd = null;
			StringTokenizer shost = new StringTokenizer(sHostName, ".");
			// The short name is the text before the first dot, or the whole name when it has no
			// dot; db.example.com gives db.
			String sHostNoDom = shost.nextToken();

			String nscommand1 = "nslookup " + sHostName;
			String nscommand2 = "nslookup " + sHostNoDom;

			String[] cmd1 = new String[3];
			String[] cmd2 = new String[3];

			int currentPlatform = OiixPlatform.getCurrentPlatform();
			// Platforms in the tested group run nslookup directly from an argument array; all
			// others run the command line through /bin/sh -c.
			if (OiixPlatform.isPlatInGroup(-3, currentPlatform)) {
				cmd1 = new String[] { "nslookup", sHostName };
				cmd2 = new String[] { "nslookup", sHostNoDom };
			} else {
				cmd1[0] = "/bin/sh";
				cmd1[1] = "-c";
				cmd1[2] = nscommand1;
				cmd2[0] = "/bin/sh";
				cmd2[1] = "-c";
				cmd2[2] = nscommand2;
			}

			if ((sHostName != null) && (sHostNoDom != null)) {
				Process p1 = null;
				Process p2 = null;
				try {

					/* Get the process first */
					p1 = Runtime.getRuntime().exec(cmd1);
					p2 = Runtime.getRuntime().exec(cmd2);
					BufferedReader input1 = new BufferedReader(
							new InputStreamReader(p1.getInputStream()));
					BufferedReader input2 = new BufferedReader(
							new InputStreamReader(p2.getInputStream()));

					/* Collect the lookup output of both commands */
					String s1 = "";
					String s2 = "";
					String s3 = "";
					String s4 = "";
					String ready = "";
					String readz = "";
					// Output of the full-name lookup goes to s3 and output of the short-name
					// lookup goes to s1; line breaks are dropped, so the last token of one line
					// and the first token of the next can merge.
					while ((readz = input1.readLine()) != null) {
						s3 = s3 + readz;
					}
					while ((ready = input2.readLine()) != null) {
						s1 = s1 + ready;
					}

					int numTokens = 0;
					StringTokenizer st = new StringTokenizer(s1);
					String a[] = new String[10000];
					for (int l = 0; l < a.length; l++) {
						a[l] = "";
					}

					int i = 0;
					while (st.hasMoreTokens()) {

						s2 = st.nextToken();
						a[i] = s2;
						i++;
						numTokens++;

					}

					int numTokens1 = 0;
					StringTokenizer st1 = new StringTokenizer(s3);
					String b[] = new String[10000];
					for (int k = 0; k < b.length; k++) {
						b[k] = "";
					}

					int j = 0;
					while (st1.hasMoreTokens()) {

						s4 = st1.nextToken();
						b[j] = s4;
						j++;
						numTokens1++;

					}

					int x = 0;
					// Any differing slot counts toward x and fails the rule, including a slot past
					// the end of the shorter output where an empty string meets a token.
					for (int m = 0; m < a.length; m++) {
						if (!a[m].equals(b[m])) {
							x++;
						}
					}

					if (x > 0) {
						oRes = OipcrResult.FAILED_RESULT;
					} else {
						oRes = OipcrResult.PASSED_RESULT;
					}

					input1.close();
					input2.close();
				} catch (Exception e) {
					/*
					 * Log the exception
					 */
					System.out.println(e.getMessage());
				} finally {
					// Both processes are destroyed whether or not the comparison completed.
					if (p1 != null) {
						p1.destroy();
					}
					if (p2 != null) {
						p2.destroy();
					}
				}

			} else {
				oRes = OipcrResult.FAILED_RESULT;
			}
		} else {
			// Without a rules engine nothing runs, and a not-executed result carrying message
			// OUI-15042 is returned.
			oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException(
					"OUI-15042", OiixResourceBundle.getString(
							"oracle.sysman.oip.oipc.oipcr.resources."
									+ "OipcrRuntimeRes", "OUI-15042")));
		}

		return oRes;
	}
}
