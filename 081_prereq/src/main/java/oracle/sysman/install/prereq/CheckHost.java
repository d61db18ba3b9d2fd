/*
 * Decides whether the machine's host name is acceptable for installation and returns a result
 * holding one detail entry. The name comes from the ORACLE_HOSTNAME system property when that is
 * set, and otherwise from the network lookup. Its domain is derived from that name.
 * ALLOW_IPADDRESS, read as a boolean, lets numeric and short names pass.
 */
package oracle.sysman.install.prereq;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.install.prereq.resource.ResourceBundleManager;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixNetOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;

/**
 * This Rule is used to check whether the hostname is valid or not
 */
public class CheckHost
{
		/**
		 * localhost variable
		 */
		private static final String LOCAHOST = "localhost.localdomain";

		/**
		 * Checks for host name validation . If allow_ipaddress flag is set then it will allow the user to proceed with IP address
		 * @param oRulesEngine rule engine
		 * @param sRefFile reference file
		 * @return OipcrIResult the result of rule
		 */
		public static OipcrIResult checkForValidHostName(OipcrIRulesEngine oRulesEngine, String sRefFile)
		{
				OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
				List oResDetails = new ArrayList();
				String sExpectedValueString = null;
				String sActualValue = null;
				if (oRulesEngine != null)
				{
						String sHostName = null;
						String sDomainName = null;
						String fhost = null;

						String oracle_hostname = System.getProperty("ORACLE_HOSTNAME");
						System.out.println("value of oracle_hostname:"+oracle_hostname);
						// Boolean.parseBoolean gives true only for "true" in any letter case, so
						// any other value or a missing property leaves numeric and short names
						// disallowed.
						String ip = System.getProperty("ALLOW_IPADDRESS");
						boolean allowIp = false;
						if(ip != null && ip != "")
							allowIp = Boolean.parseBoolean(ip);

						if(oracle_hostname != null && !oracle_hostname.equals(""))
						{
							sHostName = oracle_hostname;
							sDomainName = OiixNetOps.getDomainName(sHostName);
							OiiolTextLogger.appendText("The value of domain  name is "+ sDomainName +"\n");
							OiiolTextLogger.appendText("The value of full host name is "+ sHostName +"\n");
						} else
						{
							sHostName = OiixNetOps.getFullHostName();
							sDomainName = OiixNetOps.getDomainName(sHostName);
							OiiolTextLogger.appendText("The value of domain  name is "+ sDomainName +"\n");
							OiiolTextLogger.appendText("The value of full host name is "+ sHostName +"\n");
						}

						// A name with a derivable domain goes through the label test below;
						// without a domain the name is treated as short.
						if (sHostName != null && sDomainName != null && sDomainName!="")
						{
								if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
								{
										OiiolTextLogger.appendText("The host name is " + sHostName + "\n", OiiolTextLogger.LOG_TRACE);
								}

								//check for IP address and localhost.localdomain
								System.out.println("value of hostname is:"+OiixNetOps.getFullHostName());
                // The exact name localhost.localdomain fails outright; any other name is split on
                // dots and each label is tried as an integer.
                if(sHostName.compareTo(LOCAHOST)!=0)
								{
									StringTokenizer st = new StringTokenizer(sHostName, ".");
									while (st.hasMoreTokens())
									{
										String subst = st.nextToken();
										try
										{
											Integer.parseInt(subst);
											if(allowIp)
											{
												System.out.println("Entered in to Allow id:"+sHostName + "allow ip is:"+allowIp);
												OiiolTextLogger.appendText("ALLOW_IPADDRESS flag passed hence allowing IP address :"+sHostName);
												oRes = OipcrResult.PASSED_RESULT;
												break;
											}
											else if(!allowIp)
											{
												OiiolTextLogger.appendText("IP address detected");
												oRes = OipcrResult.FAILED_RESULT;
												break;
											}
										}catch(NumberFormatException nume)
										{
											oRes = OipcrResult.PASSED_RESULT;
                    }
									}
								}
								else
								{
									oRes = OipcrResult.FAILED_RESULT;
								}
						}
						else if(allowIp && sHostName != null)
						{
							OiiolTextLogger.appendText("ALLOW_IPADDRESS flag passed hence allowing short host name "+sHostName);
							oRes = OipcrResult.PASSED_RESULT;
						}
						else
						{
								OiiolTextLogger.appendText("Either hostname is null or its a short host name");
								oRes = OipcrResult.FAILED_RESULT;
						}

						// The PASSED or FAILED singleton goes into one detail beside the expected
						// text, and the method returns a new result built from that one-entry
						// list.
						sExpectedValueString = ResourceBundleManager.getString("PREREQ_HOST1");
						if (sHostName != null)
						{
								sActualValue = sHostName+". " + ResourceBundleManager.getString("PREREQ_HOST3");
						}
						else
						{
								sActualValue = ResourceBundleManager.getString("PREREQ_HOST2");
						}
						oResDetails.add(new OipcrResultDetails(sActualValue, sExpectedValueString, oRes));
						oRes = new OipcrResult(oResDetails);
				}
				else
				{
						oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
								OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes", "OUI-15042")));
				}
				return oRes;
		}
}
