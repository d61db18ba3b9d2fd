/*
 * Checks whether a host name is usable for this machine. It returns an EMGCReturnType with exit
 * code 3 when the name is rejected, 4 for a name without a domain, and the default code when the
 * name passes. validateHostname first runs textual checks in a fixed order, then resolves the name
 * and requires its address to equal that of FULL_HOSTNAME or to be one of the machine's
 * non-loopback addresses. Finally, some port from 1025 upward must be bindable on that address.
 * getAllIPAddress fills both static address lists and caches the non-loopback one in allIPAddress.
 */
package oracle.sysman.install.oneclick.util;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.StringTokenizer;

import oracle.sysman.install.oneclick.EMGCInstallStaticVariables;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.oii.oiix.OiixNetOps;

public class ValidateHostName
{

	/**
	 * Both lists are filled together by getAllIPAddress; the one that includes loopback addresses
	 * is rebuilt on every call to it.
	 */
	public static ArrayList allIPAddress = null;
	public static ArrayList allIPAddressWithLoopBackAddresses = null;
	public static boolean isIPAddress(String hostname)
	{
		
		// The null test is on allIPAddress, but the lookup reads the loopback-inclusive list; this
		// works because getAllIPAddress assigns both lists.
		if(allIPAddress == null)
		{
			allIPAddress = getAllIPAddress();
		}
		if (allIPAddressWithLoopBackAddresses.contains(hostname))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static boolean shortHostName(String hostname)
	{

		String sDomainName = null;

		// A name with a null or empty domain counts as short.
		sDomainName = OiixNetOps.getDomainName(hostname);

		if (sDomainName == null || sDomainName == "")
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Only the first dot-separated label is tested. For example, "192.foo" gives true, while
	 * "123host.example.com" gives false because "123host" does not parse.
	 */
	public static boolean hostNameIsIPAddress(String hostname)
	{

		StringTokenizer st = new StringTokenizer(hostname, ".");
		if (st.hasMoreTokens())
		{
			String subst = st.nextToken();
			try
			{
				int ipstart = Integer.parseInt(subst);
				return true;
			}
			catch (NumberFormatException nume)
			{
				return false;
			}
		}

		return false;
	}

	public static boolean containsUnderscore(String hostname)
	{
		int index = hostname.indexOf("_");
		if (index != -1)
		{
			return true;
		}
		return false;
	}

	/**
	 * Single-label names always give false. For example, "host.example.1com" gives true because
	 * its last label starts with '1'.
	 */
	public static boolean isNumberStartingLastLabel(String take)
	{

		String s[] = take.split("\\.");

		if (s.length > 1)
		{
			if (!s[s.length - 1].isEmpty() && Character.isDigit(s[s.length - 1].charAt(0)))
				return true;
		}

		return false;
	}
	
	public static EMGCReturnType validateHostname(String hostname)
	{
		EMGCReturnType retVal = new EMGCReturnType();
		InetAddress hostInetAddress = null;
		boolean portSuccess = false;
		// Only this check trims the input; the later checks see the name as passed.
		if ((hostname.trim().equalsIgnoreCase("localhost.localdomain"))|| hostname.trim().equalsIgnoreCase("localhost"))
		{
			EMGCLoggingUtil.writeToLog("validateHostname:passed hostname is : " + hostname);
			retVal.setExitcode(3);
			retVal.setErrorMsg(ResourceBundleManager.getString("cs_hostnameislocalHost", new String[] { hostname }));

			return retVal;
		}
		else if (containsUnderscore(hostname))
		{
			EMGCLoggingUtil.writeToLog("validateHostname:passed hostname is : " + hostname);
			retVal.setExitcode(3);
			retVal.setErrorMsg(ResourceBundleManager.getString("cs_hostnameHasUnderscore", new String[] { hostname }));

			return retVal;
		}
		else if (hostNameIsIPAddress(hostname))
		{
			EMGCLoggingUtil.writeToLog("validateHostname:passed hostname is : " + hostname);
			retVal.setExitcode(3);
			retVal.setErrorMsg(ResourceBundleManager.getString("cs_hostnameisIPAddress", new String[] { hostname }));
			return retVal;
		}
		else if (shortHostName(hostname))
		{
			// This branch does not return, so a short name still goes through resolution and the
			// port checks. A later failure overwrites the code with 3, while success returns with
			// 4 kept.
			EMGCLoggingUtil.writeToLog("validateHostname:passed hostname is : " + hostname);
			retVal.setExitcode(4);
			retVal.setErrorMsg(ResourceBundleManager
					.getString("cs_hostnameIsShortHostname", new String[] { hostname }));
			
		}
		else if (isIPAddress(hostname))
		{
			// This branch is reached only by names that have a domain, and it compares them as
			// strings with the machine's addresses, loopback included.
			EMGCLoggingUtil.writeToLog("validateHostname: passed IPAddress as hostname:" + hostname);
			retVal.setExitcode(3);
			retVal.setErrorMsg(ResourceBundleManager.getString("cs_hostnameisIPAddress", new String[] { hostname }));
			return retVal;
		}
		else if (isNumberStartingLastLabel(hostname))
		{
			EMGCLoggingUtil.writeToLog("validateHostname:passed hostname is : " + hostname);
			retVal.setExitcode(3);

			retVal.setErrorMsg(ResourceBundleManager.getString("cs_hostnamehasNumberStartingLastLabel",
					new String[] { hostname }));

			return retVal;
		}
		try
		{
			// An UnknownHostException from either lookup ends in the catch below with code 3.
			hostInetAddress = InetAddress.getByName(hostname);
			InetAddress currentHostInetAddress = InetAddress.getByName(EMGCInstallStaticVariables.FULL_HOSTNAME);
			
			EMGCLoggingUtil.writeToLog("validateHostname: specified hostname is " + hostname
					+ " and Installer detected fully qualified hostname is "
					+ EMGCInstallStaticVariables.FULL_HOSTNAME);
			
			if (currentHostInetAddress.getHostAddress().equalsIgnoreCase(hostInetAddress.getHostAddress())) // specified hostname has same IP address as the Installer detected Fully Qualified Hostname
			{
				
				EMGCLoggingUtil.writeToLog("Checking whether provided hostname("+hostInetAddress.getHostAddress()+") and Installer detected hostname("+currentHostInetAddress.getHostAddress()+") has same IPAdress: Same IPAddress");
			}
			else
			{
				EMGCLoggingUtil.writeToLog("Checking whether  provided hostname("+hostInetAddress.getHostAddress()+") and Installer detected hostname("+currentHostInetAddress.getHostAddress()+") has same IPAdress: NOT Same IPAddress");
				
				if(allIPAddress==null)
				{
					allIPAddress = getAllIPAddress();
				}
				// Only non-loopback addresses are accepted here, so a name that resolves to a
				// loopback address different from FULL_HOSTNAME's address is rejected.
				if (!allIPAddress.contains(hostInetAddress.getHostAddress()))
				{
					EMGCLoggingUtil.writeToLog("IPAddress of the given hostname(" +  hostInetAddress.getHostAddress() + ") doesn't match with the list of IPAddress " + allIPAddress
							+ " of this host.");
					retVal.setExitcode(3);
					retVal.setErrorMsg(ResourceBundleManager.getString("cs_hostnameInvalid", new String[] { hostname }));
					return retVal;
				}
				else
				{
					EMGCLoggingUtil.writeToLog("IPAddress of the given hostname(" +  hostInetAddress.getHostAddress() + ") matches with the list of IPAddress " + allIPAddress
							+ " of this host.");
				}
				
				
			}
			// Ports 1025 to 65534 are probed in order, and the first one that binds on the
			// resolved address ends the loop. Each socket is closed at once, and each failure is
			// logged before the next port is tried.
			for (int port = 1025; port < 65535; port++)
			{
				try
				{
					ServerSocket socket = new ServerSocket(port, 0, hostInetAddress);
					socket.close();
					socket = null;
					System.gc();
					portSuccess = true;
					EMGCLoggingUtil.writeToLog("Free Port detected is: " + port);
					break;
				}
				catch (BindException be)
				{
					be.printStackTrace();
					EMGCLoggingUtil.writeToLog("Bind Exception occurred while checking port=" + port + " is "
							+ be.getMessage());

				}
				catch (IOException ioe)
				{
					EMGCLoggingUtil.writeToLog("IOException occurred while checking port=" + port + " is "
							+ ioe.getMessage());
					ioe.printStackTrace();
				}
			}
			// Reaching this point with a free port returns retVal unchanged, which keeps code 4
			// for a short name.
			if (portSuccess)
			{
				return retVal;

			}
			else
			{
				EMGCLoggingUtil.writeToLog("Not able to bind ports on the specified host:" + hostname);
				retVal.setExitcode(3);
				retVal.setErrorMsg(ResourceBundleManager.getString("cs_hostnameNotabletoBindPorts",
						new String[] { hostname }));
				return retVal;
			}

		}
		catch (UnknownHostException uhe)
		{
			EMGCLoggingUtil.writeToLog("UnknownHostException: " + uhe.getMessage());
			System.err.println("Caught UnknownHostException: " + uhe.getMessage());
			retVal.setExitcode(3);
			retVal.setErrorMsg(ResourceBundleManager.getString("cs_hostnameInvalid", new String[] { hostname }));
		}
		return retVal;
	}

	

	/**
	 * A SocketException leaves nics null, so both lists come back empty. Loopback addresses go
	 * only into the static loopback-inclusive list; the returned list holds the rest.
	 */
	public static ArrayList getAllIPAddress()
	{
		ArrayList IPAddress = new ArrayList();
		allIPAddressWithLoopBackAddresses = new ArrayList();
		Enumeration<NetworkInterface> nics = null;
		EMGCLoggingUtil.writeToLog("List of IP Adddress found for this machines are: ");
		try
		{
			nics = NetworkInterface.getNetworkInterfaces();
		}
		catch (SocketException e)
		{

			e.printStackTrace();
		}
		if (nics != null)
		{
			for (NetworkInterface networkinterface : Collections.list(nics))
			{
				Enumeration<InetAddress> inetAddresses = networkinterface.getInetAddresses();
				for (InetAddress inetAddress : Collections.list(inetAddresses))
				{
					if (!inetAddress.isLoopbackAddress())
					{
						EMGCLoggingUtil.writeToLog(inetAddress.getHostAddress());
						IPAddress.add(inetAddress.getHostAddress());
						allIPAddressWithLoopBackAddresses.add(inetAddress.getHostAddress());
					}
					else
					{
						allIPAddressWithLoopBackAddresses.add(inetAddress.getHostAddress());
						EMGCLoggingUtil.writeToLog("LoopbackAddress is not added to valid IPAddress list: "
								+ inetAddress.getHostAddress());
					}
				}

			}
		}
		return IPAddress;
	}

	public static void main(String args[])
	{
		// Reads the tenth command-line argument, so a run with fewer than ten arguments throws
		// ArrayIndexOutOfBoundsException.
		validateHostname(args[9]);
	}
}
