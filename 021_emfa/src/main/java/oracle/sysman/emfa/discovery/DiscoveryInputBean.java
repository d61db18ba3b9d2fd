/*
 * Holds the connection and agent settings for one discovery run as a mutable bean of getters and
 * setters. The password is kept as a char array and a new String is built from it on each read.
 * getKey joins the host with the integer port, which is kept apart from the string port. clone
 * copies every field into a new instance through the setters, and getFinalSysParameters merges the
 * debug file name into the user system parameter string as a -DFMWDiscoveryAgLogFile setting.
 */
package oracle.sysman.emfa.discovery;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;

public class DiscoveryInputBean {
	private String m_hostname;
    /**
     * Kept apart from m_port and not set by any constructor, so it stays -1 until setPortInt is
     * called; only this value feeds getKey.
     */
    private int m_portInt = -1;
	private String m_port = "7001";
	private String m_username;
	/**
	 * Stored as a char array; setPassword converts the String in, and getPassword builds a new
	 * String out on every call.
	 */
	private char[] m_password;
	private String m_serviceURL;
	private String m_farmPrefix;
	private String m_jmxProtocol = "t3";
	private String m_emdURLDisco;
	private String m_discoAgentTargetName;
	private String m_agentTargetName = null;
    private String m_systemParam     = null;
    private String m_debugFileName   = null;
	private boolean m_isDiscoverDownServers = false;

	public DiscoveryInputBean() {
	}

	/**
	 * Sets only the string port, so a bean built here still reports -1 from getPortInt and in the
	 * port half of getKey.
	 */
	public DiscoveryInputBean(String pHost, String pPort, String pUsername, String pPassword) {
		this.m_hostname = pHost;
		this.m_port = pPort;
		this.m_username = pUsername;
		setPassword(pPassword);
	}

	public void setHostname(String pHostname) {
		m_hostname = pHostname;
	}

	public String getHostname() {
		return m_hostname;
	}

    public void setPortInt(int pPortInt) {
            m_portInt = pPortInt;
    }

    public int getPortInt() {
            return m_portInt;
    }

	public void setPort(String pPort) {
		m_port = pPort;
	}

	public String getPort() {
		return m_port;
	}

	public void setUsername(String pUsername) {
		m_username = pUsername;
	}

	public String getUsername() {
		return m_username;
	}

	public void setPassword(String pPassword) {
		m_password = pPassword == null ? null : pPassword.toCharArray();
	}

	public String getPassword() {
		String retu = null;
		if (m_password != null) {
			retu = String.copyValueOf(m_password);
		}

		return retu;
	}

	public void setServiceURL(String pServiceURL) {
		m_serviceURL = pServiceURL;
	}

	public String getServiceURL() {
		return m_serviceURL;
	}
	
	public void setFarmPrefix(String pFarmPrefix) {
		m_farmPrefix = pFarmPrefix;
	}

	public String getFarmPrefix() {
		return m_farmPrefix;
	}

	public void setJmxProtocol(String pJmxProtocol) {
		m_jmxProtocol = pJmxProtocol;
	}

	public String getJmxProtocol() {
		return m_jmxProtocol;
	}

	public void setEmdURLDisco(String pEmdURLDisco) {
		m_emdURLDisco = pEmdURLDisco;
	}

	public String getEmdURLDisco() {
		return m_emdURLDisco;
	}
	
	public void setDiscoAgentTargetName(String pDiscoAgentTargetName) {
		m_discoAgentTargetName = pDiscoAgentTargetName;
	}

	public String getDiscoAgentTargetName() {
		return m_discoAgentTargetName;
	}

    public void setAgentTargetName(String pAgentTargetName) {
            m_agentTargetName = pAgentTargetName;
    }

    public String getAgentTargetName() {
            return m_agentTargetName;
    }

    public void setSystemParam(String pSystemParam) {
            m_systemParam = pSystemParam;
    }

    public String getSystemParam() {
            return m_systemParam;
    }

    /**
     * Throws instead of returning null when no host is set, so the hostname must be set before the
     * key is used; for example, host h1 with port int 7001 gives "h1:7001".
     */
    public String getKey() throws NullPointerException {
            // Key is host:portInt.
            String retu = null;
            if (m_hostname != null) {
                    retu = m_hostname + ":" + m_portInt;
            } else {
                    throw new NullPointerException("Host is not set.");
            }
            return retu;
    }

	@Override
	public DiscoveryInputBean clone() {
		// Builds a fresh object through the setters rather than super.clone. The password passes
		// through getPassword and setPassword, so the copy gets its own char array.
		DiscoveryInputBean retu = new DiscoveryInputBean();
		retu.setHostname(m_hostname);
                retu.setPortInt(m_portInt);
		retu.setPort(m_port);
		retu.setUsername(m_username);
		retu.setPassword(this.getPassword());
		retu.setServiceURL(m_serviceURL);
		retu.setFarmPrefix(m_farmPrefix);
		retu.setJmxProtocol(m_jmxProtocol);
		retu.setEmdURLDisco(m_emdURLDisco);
		retu.setDiscoAgentTargetName(m_discoAgentTargetName);
                retu.setDiscoverDownServers(m_isDiscoverDownServers);
                retu.setAgentTargetName(m_agentTargetName);
                retu.setSystemParam(m_systemParam);
                retu.setDebugFileName(m_debugFileName);
		return retu;
	}

	public void setDiscoverDownServers(boolean isDiscoverDownServers) {
		this.m_isDiscoverDownServers = isDiscoverDownServers;
	}

	public boolean isDiscoverDownServers() {
		return m_isDiscoverDownServers;
	}

        /**
         * @param pDebugFileName the debugFileName to set
         */
        public void setDebugFileName(String pDebugFileName) {
                 m_debugFileName = pDebugFileName;
        }

        /**
         * @return the debugFileName
         */
        public String getDebugFileName() {
                 return m_debugFileName;
        }

        public String getFinalSysParameters() {
            // Recomputed on each call from the current debug file name and system parameter, and
            // neither field is changed.
            return getSysParamWithDebugFileInfo(m_debugFileName, m_systemParam);
        }

        /**
         * Set the debug log file name system parameter if a debug file name is specified.
         * @param pDFN debug file name to be set.
         * @param pSysParam user defined parameters.
         * @return changed system parameter, or null if it already names pDFN or on error
         */
        private static String getSysParamWithDebugFileInfo(String pDFN, String pSysParam) {
          String lSystemParam = pSysParam;
          try {
            // With no debug file name, the user parameters come back as they are, null included.
            if(JUtil.isNullOrEmpty(pDFN)) {
                return pSysParam;
            }
            String lPNLogFile = "-DFMWDiscoveryAgLogFile";
            // A null or empty parameter string is treated as empty, so the result then starts with
            // a space, as in " -DFMWDiscoveryAgLogFile=d.log".
            if(JUtil.isNullOrEmpty(lSystemParam)) {
                lSystemParam = "";
            }
            // Check if user set property name already
            if(!(lSystemParam.contains(lPNLogFile))) {
                // No property name found. Append property name and value.
                lSystemParam = lSystemParam + " " + lPNLogFile + "=" + pDFN;
                return lSystemParam;
            } else {
                // Check if user provided log Filename is same as logFileName
                int lStIndex = lSystemParam.indexOf(lPNLogFile) + lPNLogFile.length() + 1;
                int lEndIndex = lSystemParam.indexOf("-D", lStIndex);
                if (lEndIndex < 0) {
                    lEndIndex = lSystemParam.length();
                }
                String lFileName = lSystemParam.substring(lStIndex, lEndIndex);
                lFileName = lFileName.trim();
                if(!(pDFN.equals(lFileName))) {
                    // User Provided filename and generated file name is different. Update the user system parameters.
                    int lIndexBf = lSystemParam.indexOf(lPNLogFile);
                    String lBfPrt = lSystemParam.substring(0, lIndexBf);
                    String lEndPrt = lSystemParam.substring(lEndIndex);
                    // The old setting is cut out and the new one is appended at the end. With the
                    // example above and pDFN new.log, this gives "-Xa  -Dx=1
                    // -DFMWDiscoveryAgLogFile=new.log".
                    lSystemParam = lBfPrt + " " + lEndPrt + " " + lPNLogFile + "=" + pDFN;
                    return lSystemParam;
                } else {
                    // Log file property already names pDFN; nothing to change.
                    return null;
                }
            }
          } catch(Throwable th) {
              // Any throwable lands here, so the caller sees null. One case is the substring
              // failing when the property name ends the string with no '=' after it.
              lSystemParam = null;
          }
          return lSystemParam;
        }
}
