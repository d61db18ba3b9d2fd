/*
 * Works out, checks and records the network ports an install will use when the user leaves the
 * ports page. getPortDialogValues reads port ranges from an ini file through readPortsIniFile,
 * keeps only entries whose prefix fits INSTALL_TYPE, and asks getFreePort or an AgentPortHandler
 * for a free port in each range, giving a name/range/port table. actionsOnClickofNext takes that
 * table in silent mode, or the values typed into the EMGCPortDlg table in the GUI, then validates
 * them, rejects duplicates and stores the static ports file path and the upload and secure ports
 * in the shared EMGCInstallStaticVariables maps. prepareStaticPortsIniFile writes the chosen ports
 * out as name=value lines. Most state is static and shared, so portsDialogValues must be filled
 * before the duplicate check, prepareStaticPortsIniFile or getPortForApplicationName run.
 */
package oracle.sysman.install.oneclick;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.install.oneclick.queries.AgentPortHandler;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixNetOps;

public class EMGCPortDlgonNext implements
		EMGCActionOnClickOfNext {
	/**
	 * Two lazily built instances, one for simple installs and one for the rest; getInstance picks
	 * between them by SIMPLE_INSTALL at each call, so portValues held by one is not seen through
	 * the other.
	 */
	static EMGCPortDlgonNext emgcPortDlgonNext = null;
	static EMGCPortDlgonNext emgcPortDlgonNextSimple = null;
	/**
	 * Row name compared case-insensitively with the names read from the ini file; the row with
	 * this name gets its port from AgentPortHandler and is validated under AGENTCUSTOMPORT instead
	 * of CUSTOMPORT.
	 */
	String AGENT_PORT_NAME = "Oracle Management Agent Port";
	/**
	 * Port name whose chosen value is published as EM_UPLOAD_PORT, in OUIInputMap by
	 * actionsOnClickofNext and in globalHashMap when the ini file is written.
	 */
	static String AGENT_UPLOAD_PORT = "Enterprise Manager Upload Http SSL Port";
	/**
	 * Holds the handler last built by getAgentPortHandlerInstance; it is replaced on every call to
	 * that method.
	 */
	static AgentPortHandler agentPortHandlerInstance = null;
	/**
	 * Set on each pass of actionsOnClickofNext that gets past the duplicate check: EMGC_TEMPDIR
	 * plus OneClickConstants.staticPortsFile.
	 */
	static String staticPortsFile = "";
	/**
	 * Last table built by getPortDialogValues; in GUI mode actionsOnClickofNext writes the typed
	 * values into its third column, matching rows to portNumberTextFields by index.
	 */
	public Object[][] portValues = null;
	/**
	 * Returns the instance for the current SIMPLE_INSTALL setting, creating it on first use.
	 */
	public static EMGCPortDlgonNext getInstance() {
		if (EMGCInstallStaticVariables.SIMPLE_INSTALL) {
			if (emgcPortDlgonNextSimple == null)
				emgcPortDlgonNextSimple = new EMGCPortDlgonNext();
			return emgcPortDlgonNextSimple;
		} else {
			if (emgcPortDlgonNext == null)
				emgcPortDlgonNext = new EMGCPortDlgonNext();
		}
		return emgcPortDlgonNext;
	}
	
	/**
	 * Overriding actionsOnClickofNext
	 */
	@Override
	public EMGCReturnType actionsOnClickofNext(HashMap map) {
		String variablename = "";
		// Starts at exit code 2; each error path below sets 3, so 2 comes back only when no check
		// failed.
		EMGCReturnType returnVal = new EMGCReturnType(2, "");
		// Silent mode has no dialog, so ports are computed from the range file and each one is
		// validated; all messages are collected before returning.
		if(EMGCInstaller.isSilentInstall()) {
			EMGCInstallStaticVariables.portsDialogValues=getInstance().getPortDialogValues();
			 // Shows the popup when no range gave a free port; the boolean result is not used, so
			 // validation still runs on the '-1' values.
			 HostnameIssue(EMGCInstallStaticVariables.portsDialogValues);
			
			for (int loop = 0; loop < EMGCInstallStaticVariables.portsDialogValues.length; loop++) {
				variablename = "";
				if (((String) EMGCInstallStaticVariables.portsDialogValues[loop][0])
						.equalsIgnoreCase(AGENT_PORT_NAME))
					variablename = "AGENTCUSTOMPORT";
				else
					variablename = "CUSTOMPORT";

				// The value is put into the shared variableHashMap under the rule's key for
				// validate to see, and removed again after each row so later rows and other pages
				// start without it.
				EMGCInputValidation.variableHashMap.put(variablename,
						(String) EMGCInstallStaticVariables.portsDialogValues[loop][2]);

				// Any result other than 2 is a failure; ErrMsg is read right after the call and
				// prefixed with the port's name, giving lines like 'Name: message'.
				if (EMGCInputValidation
						.validate(
								variablename,
								(String) EMGCInstallStaticVariables.portsDialogValues[loop][2]) != 2) {

					EMGCLoggingUtil.writeToLog("ERROR in port validation for variablename"+variablename);
					returnVal.setExitcode(3);
					returnVal.appendErrorMsg((String) EMGCInstallStaticVariables.portsDialogValues[loop][0]
							+ ": "
							+ EMGCInputValidation.ErrMsg 
                            + "\n");

				}
				if (EMGCInputValidation.variableHashMap
						.containsKey(variablename)) {
					EMGCInputValidation.variableHashMap
							.remove(variablename);
				}
			}
			
			// Stops before the temp dir and duplicate steps when any silent validation failed.
			if (returnVal.getExitcode() == 3)
    		{
				return returnVal;
    		}
		}
		// EMGC_TEMPDIR is a .gcinstall_temp folder under the agent home for INSTALL_TYPE 4,
		// otherwise under the middleware home, read from CommonHashMap when only configuring and
		// from OUIInputMap otherwise.
		if (EMGCInstallStaticVariables.INSTALL_TYPE == 4) { // agnet install
			EMGCInstallStaticVariables.EMGC_TEMPDIR =
            (String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_AGENT_HOME_LOCATION") + File.separator +
            ".gcinstall_temp";	
		} else {
			if(EMGCInstaller.b_onlyConfig)
				EMGCInstallStaticVariables.EMGC_TEMPDIR =
			 (String)EMGCInstallStaticVariables.CommonHashMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION") + File.separator +
			 ".gcinstall_temp";
			else
				EMGCInstallStaticVariables.EMGC_TEMPDIR =
	            (String)EMGCInstallStaticVariables.OUIInputMap.get("ORACLE_MIDDLEWARE_HOME_LOCATION") + File.separator +
	            ".gcinstall_temp";
		}
		
		// In GUI installs other than simple ones the typed text replaces the computed ports;
		// portsDialogValues is pointed at the same array as portValues, so both see the edits. The
		// loop expects one text field per row, in the same order.
		if (  EMGCInstaller.isGUI() && EMGCPortDlg.getInstance().portsTable != null 
			  && ! EMGCInstallStaticVariables.SIMPLE_INSTALL) {
			EMGCInstallStaticVariables.portsDialogValues =getInstance().portValues;
			for (int loop = 0; loop < EMGCInstallStaticVariables.portsDialogValues.length; loop++) 
			{
               EMGCInstallStaticVariables.portsDialogValues[loop][2] = EMGCPortDlg.getInstance().portsTable.portNumberTextFields[loop].getText().trim();    
               EMGCLoggingUtil.writeToLog("port="+EMGCPortDlg.getInstance().portsTable.portNumberTextFields[loop].getText().trim());
			}
		}
		
        // Port strings are compared with equals, so '4889' and '04889' count as different.
        // Example: ports 4889, 7788, 4889 leave usedPorts as '4889,'; a value given three times is
        // listed twice.
        ArrayList givenPorts = new ArrayList();
        String usedPorts="";
        for(int loop = 0 ; loop < EMGCInstallStaticVariables.portsDialogValues.length ; loop++){
            if(givenPorts.contains(EMGCInstallStaticVariables.portsDialogValues[loop][2]))
            { 
                usedPorts += EMGCInstallStaticVariables.portsDialogValues[loop][2] + "," ;
                EMGCLoggingUtil.writeToLog("port already used for other component:"+usedPorts);
            }
            else
                givenPorts.add(EMGCInstallStaticVariables.portsDialogValues[loop][2]);
          }
        
        // The trailing comma is cut before building the message, which is both returned and shown
        // as an error popup.
        if(!usedPorts.equalsIgnoreCase(""))
        { 
            returnVal.setExitcode(3);
            returnVal.appendErrorMsg(ResourceBundleManager.getString("cs_customPortDup", new String[] {usedPorts.substring(0,usedPorts.length() - 1) }));         
            EMGCPopupUtil.showError(null,ResourceBundleManager.getString("cs_customPortDup", new String[] {usedPorts.substring(0,usedPorts.length() - 1) }));
            return returnVal;
        }
		
		// Only the path is recorded here, in both CommonHashMap and OUIInputMap; the file is not
		// written by this method.
		staticPortsFile = EMGCInstallStaticVariables.EMGC_TEMPDIR
        + File.separator + OneClickConstants.staticPortsFile;
		EMGCInstallStaticVariables.CommonHashMap.put("STATICPORTS_INI_FILE",
				staticPortsFile);
		EMGCInstallStaticVariables.OUIInputMap.put("STATICPORTS_INI_FILE",
				staticPortsFile);
		EMGCLoggingUtil.writeToLog("Saved STATICPORTS_INI_FILE in oui map");
        
        // Fresh installs only: publishes the upload and OMS secure ports, each '-1' when its name
        // is absent from the table.
        if(!EMGCInstallStaticVariables.B_UPGRADE ) {
            String omsPort = getInstance().getPortForApplicationName(AGENT_UPLOAD_PORT);
            EMGCInstallStaticVariables.OUIInputMap.put("EM_UPLOAD_PORT", omsPort);		    
	        
		    omsPort = getInstance().getPortForApplicationName(OneClickConstants.OMSSECUREPORTNAME);
		    EMGCInstallStaticVariables.OUIInputMap.put("s_OMSSecurePort", omsPort);
        }
		return returnVal;
	}

	/**
	 * Reports an error (or a warning) when no free port was found for any
	 * entry, i.e. every port value is "-1".
	 */
	public static boolean HostnameIssue(Object portsDialogValues2[][]) {
		// Returns false without a popup when validation is off or port checks are skipped.
		// Otherwise it returns false at the first row holding anything but '-1'; only when every
		// row is '-1', or the table is empty, is the message shown, as a warning when validations
		// are warnings and as an error otherwise, and true returned.
		if( !EMGCInstaller.b_noValidation && !EMGCInstaller.b_skipPortValidations) {
		for (int loop = 0; loop < portsDialogValues2.length; loop++) {
			if(!"-1".equalsIgnoreCase((String)portsDialogValues2[loop][2]) )
				return false;
		}
		
		if(EMGCInstaller.b_validationAsWarnings)
			EMGCPopupUtil.showWarning(null, ResourceBundleManager.getString("PORTS_HOSTNAME_ERROR"));
		else
			EMGCPopupUtil.showError(null, ResourceBundleManager.getString("PORTS_HOSTNAME_ERROR"));
		return true;
		}
		return false;
	}

	/**
	 * Builds a three column array - port name, configured port range and the
	 * free port picked from that range ("-1" if none was found). The result
	 * is also kept in portValues.
	 */
	public Object[][] getPortDialogValues() {
		String finalPort = "-1";
		HashMap finalPortValues = new HashMap();
		HashMap portsRangeMap = new HashMap();
		// Cleared at the start of every call, before any port lookup.
		System.setProperty("getFreePort_portlist", "");
		Object[][] finalPortValuesArray = null;
        
        // Upgrades read the range file named for upgrades, other installs s_staticPortsRangeFile;
        // a missing file leaves portsRangeMap empty and yields a zero-row table.
        if( EMGCInstallStaticVariables.B_UPGRADE )
        	{
        	EMGCLoggingUtil.writeToLog("Reading port for upgrade from "+ EMGCInstallStaticVariables.s_staticPortsRangeFileForUpgrade);
        		readPortsIniFile(
        				EMGCInstallStaticVariables.s_staticPortsRangeFileForUpgrade, portsRangeMap);
        	}
        else
        {
            EMGCLoggingUtil.writeToLog("else part of getPortDialogValues");
        	readPortsIniFile(
        			EMGCInstallStaticVariables.s_staticPortsRangeFile,portsRangeMap);
        }
		if (portsRangeMap != null) {
			Set s = portsRangeMap.keySet();
			Iterator it = s.iterator();
			while (it.hasNext()) {
				finalPort = "-1";
				String key = (String) it.next();
				EMGCLoggingUtil.writeToLog("port key value from portrangmap is "+key);
				String portRange = ((String) portsRangeMap.get(key)).trim();
				// A range is a comma list of alternatives, each a single port or a low-high pair,
				// tried in order until one yields a free port. Example: '4889-4898,7788' first
				// asks for a port in 4889..4898 and, if that gives -1, asks for 7788 alone.
				// Non-numeric bounds throw NumberFormatException out of this method.
				String[] tempCommaArray = portRange.split(",");
				
				if(!key.equalsIgnoreCase(AGENT_PORT_NAME))
				{
					for (int loop = 0; loop < tempCommaArray.length; loop++) {
						String[] tempHyphenArray = tempCommaArray[loop].trim().split("-");
						
						if(tempHyphenArray == null )
							finalPort = "-1";
						else if(tempHyphenArray.length == 1)
							finalPort =  "" + getFreePort(Integer.parseInt(tempHyphenArray[0]),Integer.parseInt(tempHyphenArray[0]),key);
						else
			               finalPort =  "" + getFreePort(Integer.parseInt(tempHyphenArray[0]),Integer.parseInt(tempHyphenArray[1]),key);
						if(! finalPort.equals("-1"))
							break;
					}
				}
				else
				{
					// The agent port ignores its range: AgentPortHandler picks it, and on
					// PortHandlerException the port carried by the exception is used. If no
					// handler can be built the value stays '-1'.
					if(getAgentPortHandlerInstance() != null)	
					{
						try
						{
							finalPort = getAgentPortHandlerInstance().getFreePort();
						}catch(AgentPortHandler.PortHandlerException e){
							e.printStackTrace();
                            finalPort = e.port;
						}
					}
					
				}
				
			    finalPortValues.put(key,finalPort);
			    EMGCLoggingUtil.writeToLog("key"+key+"finalPort "+finalPort);
			}
		}
		finalPortValuesArray = null;
		// Rows follow the HashMap's iteration order, not the file's order; column 1 holds the
		// trimmed range text and column 2 the port string.
		if (finalPortValues != null) {
			finalPortValuesArray = new Object[finalPortValues.size()][3];

			Set s = finalPortValues.keySet();
			Iterator it = s.iterator();
			int index = 0;
			while (it.hasNext()) {
				String key = (String) it.next();
				finalPortValuesArray[index][0] = key;
				finalPortValuesArray[index][1] = ((String) portsRangeMap.get(key))
						.trim();
				finalPortValuesArray[index++][2] = finalPortValues.get(key);
			}

		}
		portValues = finalPortValuesArray;
		return finalPortValuesArray;
	}

	/**
	 * This method will return true if the given application name is there in
	 * the static ports file.
	 * 
	 * @param portName
	 */
	public boolean isStaticPortsFileHasPort(String portName) {
		// Reads the file named by EMGCInstaller.getStaticPortsIniFile; a null name or a missing
		// file gives false.
		String fileName = EMGCInstaller.getStaticPortsIniFile();

		BufferedReader br = null;
		if (fileName != null) {
			try {
				br = new BufferedReader(new FileReader(fileName));
			} catch (FileNotFoundException fne) {
				fne.printStackTrace();
				return false;
			}
		} else
			return false;

		try {
			String currentLine;
			while ((currentLine = br.readLine()) != null) {
				currentLine = currentLine.trim();
				if (currentLine.startsWith("#")
						|| currentLine.startsWith("---")
						|| currentLine.equals("")
						|| currentLine.length() == 0)
					continue;

				// Comments, '---' lines, blank lines and lines without an inner '=' are skipped.
				// The match is a prefix test on the whole line, so the name 'Port' also matches a
				// line 'Port 2=9000'.
				if (currentLine.contains("=") && !currentLine.startsWith("=")
						&& !currentLine.endsWith("=")) {
					if (currentLine.startsWith(portName.trim())) {
						System.out
								.println("found from static ports file");
						br.close();
						return true;
					}

				}
			}
			if (br != null)
				br.close();
		} catch (IOException ioe) {
			// A read error gives false.
			ioe.printStackTrace();
			return false;
		}
		return false;
	}

	/**
	 * This method will store the port names and corresponding port ranges
	 * <Port Name : Port Range> from the given file in the given map, keeping
	 * only the entries whose prefix fits the current install type.
	 * 
	 * @param fileName
	 *            ini file that has to be read.
	 * @param map
	 *            in which the values have to be stored.
	 */
	public static void readPortsIniFile(String fileName, HashMap map) {
		BufferedReader br = null;
		try {
			// A missing file prints a message and returns, leaving map untouched.
			br = new BufferedReader(new FileReader(fileName));
		} catch (FileNotFoundException fne) {
			System.out.println("The Specified file "
					+ fileName + " doesn't exists");
			fne.printStackTrace();
			return;
		}

		try {
			String currentLine;
			while ((currentLine = br.readLine()) != null) {
				currentLine = currentLine.trim();
				if (currentLine.startsWith("#")
						|| currentLine.startsWith("---")
						|| currentLine.equals("")
						|| currentLine.length() == 0)
					continue;

				// A kept line needs an '=' that is neither first nor last; the key stored is the
				// text after the first ':' and the value the text between the first and second
				// '='. INSTALL_TYPE 0 keeps DB, NOSEED, OMS and AGENT lines, 1 drops DB, 3 keeps
				// OMS and AGENT, 4 keeps only AGENT; other prefixes or types are dropped silently.
				// Example: 'OMS:Upload Port=4889-4898' stores 'Upload Port' with '4889-4898'; a
				// later line with the same key overwrites it.
				if (currentLine.contains("=") && !currentLine.startsWith("=")
						&& !currentLine.endsWith("=")) {
					if ((currentLine.startsWith("DB:")
							|| (currentLine.startsWith("NOSEED:")) || (currentLine.startsWith("OMS:")) || (currentLine
							.startsWith("AGENT:"))) && EMGCInstallStaticVariables.INSTALL_TYPE == 0) {
						String[] tempArray = currentLine.split("=");
						map.put(
								tempArray[0].substring(tempArray[0]
										.indexOf(":") + 1), tempArray[1]);

					} else if ((currentLine.startsWith("NOSEED:")
							|| (currentLine.startsWith("OMS:")) || (currentLine
							.startsWith("AGENT:"))) && EMGCInstallStaticVariables.INSTALL_TYPE == 1) {
						String[] tempArray = currentLine.split("=");
						map.put(
								tempArray[0].substring(tempArray[0]
										.indexOf(":") + 1), tempArray[1]);

					} else if ((currentLine.startsWith("OMS:")
							|| (currentLine.startsWith("AGENT:"))) && EMGCInstallStaticVariables.INSTALL_TYPE == 3) {
						String[] tempArray = currentLine.split("=");
						map.put(
								tempArray[0].substring(tempArray[0]
										.indexOf(":") + 1), tempArray[1]);

					} else if ((currentLine.startsWith("AGENT:")) && EMGCInstallStaticVariables.INSTALL_TYPE == 4) {
						String[] tempArray = currentLine.split("=");
						map.put(
								tempArray[0].substring(tempArray[0]
										.indexOf(":") + 1), tempArray[1]);

					}
				} else
					System.out.println("\"" + currentLine
							+ "\" is not valid in " +
							fileName
							+ " file. So " + "skipping that line");

			}
			if (br != null)
				br.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * This method will return the free port between the lower port number and
	 * upper port number given, or -1 if none could be determined.
	 */
	public static int getFreePort(int lowerPortNumber, int upperPortNumber, String portName) {
		// Loads a class named getFreePort by reflection and calls its performQuery(Vector) with
		// portName, the two bounds and currentOracleHome set to the literal 'oracleHome'; equal
		// bounds ask about that single port.
		try {
			Class getFreePortClass = Class.forName("getFreePort");
			Object getFreePortObj = getFreePortClass.newInstance();
			Class[] paramsToMethod = new Class[1];
			paramsToMethod[0] = java.util.Vector.class;

			Method getFreePortMainMethod = getFreePortClass.getMethod(
					"performQuery", paramsToMethod);

			Vector inputVector = new Vector();
			inputVector.addElement(new OiilActionInputElement("portName", portName));
			inputVector.addElement(new OiilActionInputElement(
					"lowerPortNumber", ("" + lowerPortNumber)));
			inputVector.addElement(new OiilActionInputElement(
					"upperPortNumber", ("" + upperPortNumber)));
			inputVector.addElement(new OiilActionInputElement(
					"currentOracleHome", "oracleHome"));

			Object[] args = new Object[1];
			args[0] = inputVector;
			Object retVal = getFreePortMainMethod.invoke(
					getFreePortObj, args);

			// The query result must be a decimal string; anything else becomes -1, as does each
			// reflection failure caught below.
			try {
				return (new Integer((String)retVal)).intValue();
			} catch (NumberFormatException nfe) {
				return -1;
			}
		} catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		} catch (InstantiationException ie) {
			ie.printStackTrace();
		} catch (IllegalAccessException iae) {
			iae.printStackTrace();
		} catch (NoSuchMethodException nsme) {
			nsme.printStackTrace();
		} catch (InvocationTargetException ite) {
			ite.printStackTrace();
		}
		return -1;
	}

	public static boolean isvalidagentport(String port) {
		// False when no AgentPortHandler can be built; otherwise the handler decides.
		if(getAgentPortHandlerInstance() != null) {
			return getAgentPortHandlerInstance().isPortValidForAgent(port);
		}
		return false;
	}
	
	protected static AgentPortHandler getAgentPortHandlerInstance() {
		try {
		// Builds a new handler on every call from BASEDIR and the short machine name taken from
		// the full host name, stores it in the static field and returns it; any exception is
		// printed and gives null.
		String shortname = OiixNetOps.getMachineName(OiixNetOps.getFullHostName());
        agentPortHandlerInstance = new AgentPortHandler(EMGCInstallStaticVariables.BASEDIR,new String[] {shortname},false);
        return agentPortHandlerInstance;
		}catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
    /**
     * Perform bind operation on the given port to confirm its availability.
     *
     * @param host Host address to try to bind port to
     * @param port Port to try bind operation on
     *
     * @return Flag indicating availability of given port; true means port is available to be bound and false otherwise
     */
    public static boolean checkPort(String host, int port)
    {
        ServerSocket server = null;
        boolean ret = false;

        try
        {
        	// Backlog 0 selects the default backlog; binding to the resolved host address succeeds
        	// only if the port is free there, and any failure, such as port taken or unknown host,
        	// is logged and gives false.
        	server = new ServerSocket (port, 0, InetAddress.getByName(host));
            ret = true;
        }
        catch (Exception io)
        {
			EMGCLoggingUtil.writeToLog("Exception:"+io);
        }
        finally
        {
            try
            {
                // The probe socket is closed so it does not keep the port after the check.
                if (server != null)
                {
                    server.close();
                }
            }
            catch (Exception e) { }
        }

        return ret;
    }
	public static boolean isPortInUse(int portNumber, boolean UDPorNot) {

		try {

			// Asks a reflectively loaded isPortInUse class first; if it answers anything but
			// 'true' (ignoring case), a bind probe on ORACLE_HOSTNAME must also succeed, so the
			// port counts as in use when either check fails.
			Class isPortInUseClass = Class.forName("isPortInUse");
			Object isPortInUseObj = isPortInUseClass.newInstance();
			Class[] paramsToMethod = new Class[1];
			paramsToMethod[0] = java.util.Vector.class;

			Method isPortInUseMainMethod = isPortInUseClass.getMethod(
					"performQuery", paramsToMethod);

			Vector inputVector = new Vector();
			inputVector.addElement(new OiilActionInputElement("portNumber",
					("" + portNumber)));
			inputVector.addElement(new OiilActionInputElement("UDPorNot",
					(new Boolean(UDPorNot))));

			Object[] args = new Object[1];
			args[0] = inputVector;
			Object retVal = isPortInUseMainMethod.invoke(isPortInUseObj,
					args);

			return ((new Boolean((String)retVal)).booleanValue()) ? true
					: checkPort(EMGCInstallStaticVariables.ORACLE_HOSTNAME, portNumber) == false;
	
		} catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		} catch (InstantiationException ie) {
			ie.printStackTrace();
		} catch (IllegalAccessException iae) {
			iae.printStackTrace();
		} catch (NoSuchMethodException nsme) {
			nsme.printStackTrace();
		} catch (InvocationTargetException ite) {
			ite.printStackTrace();
		}

		// Any caught reflection failure reports the port as in use.
		return true;
	}

	public static void prepareStaticPortsIniFile(String fileName) {
		File file = new File(fileName);
		File parent = file.getParentFile();
		// A failed mkdirs is only logged; the FileWriter then fails and the printed IOException
		// leaves no file.
		if (!parent.exists() && !parent.mkdirs()) {
			OiiolTextLogger.appendText("Not able to create "
					+ parent.getName() + " directory.");
		}

		BufferedWriter statisPortsFile = null;
		try {
			// Prepare the static ports file from the user choice doen the UI
			// here.
			statisPortsFile = new BufferedWriter(
					new FileWriter(fileName));
			// loop for all the preference ports
			for (int loop = 0; loop < EMGCInstallStaticVariables.portsDialogValues.length; loop++) {
				String PortName = (String) EMGCInstallStaticVariables.portsDialogValues[loop][0];
				// Drops everything from the last '(' on and trims, so 'Upload Port (SSL)' is
				// written as 'Upload Port'.
				PortName = (PortName.lastIndexOf("(") == -1) ? PortName
						: PortName.substring(0, PortName.lastIndexOf("("));
				PortName=PortName.trim();
				EMGCLoggingUtil.writeToLog("Port name"+PortName);
				// If the UI is used to get the custom ports then get the
				// ports from UI only.
				if (EMGCInstaller.isGUI()
						&& !"SIMPLE"
								.equals((String) EMGCInstallStaticVariables.OUIInputMap
										.get("CONFIGURATION_TYPE"))) {
					EMGCInstallStaticVariables.portsDialogValues[loop][2] = EMGCPortDlg.getInstance().portsTable.portNumberTextFields[loop]
							.getText().trim();
				}
				// Writes one 'name=port' line per row, in table order.
				statisPortsFile.write(PortName
						+ "="
						+ (String) EMGCInstallStaticVariables.portsDialogValues[loop][2]);
				EMGCLoggingUtil.writeToLog("port writing in static ini file is "+PortName
						+ " == "+ (String) EMGCInstallStaticVariables.portsDialogValues[loop][2]);
				if(PortName.equalsIgnoreCase(AGENT_UPLOAD_PORT)) {
					EMGCInstallStaticVariables.globalHashMap.put("EM_UPLOAD_PORT", (String) EMGCInstallStaticVariables.portsDialogValues[loop][2]);
				}
				statisPortsFile.newLine();
			}
			statisPortsFile.flush();
			if (statisPortsFile != null)
				statisPortsFile.close();

		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (statisPortsFile != null)
					statisPortsFile.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}

	public String getPortForApplicationName(String applicationName) {
		// Finds the row whose name, with any trailing '(...)' removed and trimmed, equals
		// applicationName ignoring case. Silent, simple or table-less runs return the stored
		// value; otherwise the trimmed live text of that row's field is returned.
		for (int loop = 0; loop < EMGCInstallStaticVariables.portsDialogValues.length; loop++) {
			String PortName = (String) EMGCInstallStaticVariables.portsDialogValues[loop][0];
			PortName = (PortName.lastIndexOf("(") == -1) ? PortName
					: PortName.substring(0, PortName.lastIndexOf("("));
			PortName = PortName.trim();
			if (PortName.equalsIgnoreCase(applicationName.trim())) {
				if (EMGCInstaller.isSilentInstall()
						|| EMGCPortDlg.getInstance().portsTable == null
						|| EMGCInstallStaticVariables.SIMPLE_INSTALL)
					return (String) EMGCInstallStaticVariables.portsDialogValues[loop][2];
				else
					return EMGCPortDlg.getInstance().portsTable.portNumberTextFields[loop]
							.getText().trim();
			}
		}
		// No row matched the name.
		return "-1";
	}
}
