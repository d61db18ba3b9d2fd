/*
 * Holds one manager's connection settings (name, host, RMI port, disabled flag, home directory)
 * together with an open-ended map of named properties. The shorter constructors chain into the
 * five-argument one, which assigns the fields and then fills the certificate keys with empty
 * strings. As a result, getProperty returns a non-null value for those keys before anything is
 * set, while getID combines host and port into the registry key.
 */
package oracle.sysman.ocamm;

import java.util.Hashtable;

public class OcammManagerPropertiesImpl implements OcammRegistrationProperties
{
	public static final int DEFAULT_PORT = 51099;
	protected String managerName;
	protected String managerHost;
	protected int rmiPort = DEFAULT_PORT;
	protected boolean disabled;
	protected String homeDirectory;
	/**
	 * Hashtable rejects null keys and values with a NullPointerException, which is why setProperty
	 * skips nulls.
	 */
	private final Hashtable propMap = new Hashtable();

	public OcammManagerPropertiesImpl() {
		// Name and host stay null here, so getID gives "null:51099".
		this(null, null, DEFAULT_PORT, false);
	}

	public OcammManagerPropertiesImpl(String mName, String mHost, int mPort, boolean mDisabled) {
		this(mName, mHost, mPort, mDisabled, "");
	}

	public OcammManagerPropertiesImpl(String mName, String mHost, int mPort, boolean mDisabled, String homeDirecotry) {
		managerName = mName;
		homeDirectory = homeDirecotry;
		managerHost = mHost;
		rmiPort = mPort;
		disabled = mDisabled;
		// Runs only after every field is assigned; because initProperties is protected, a subclass
		// override also runs inside this constructor.
		initProperties();
	}

	protected void initProperties(){
		propMap.put(OCAMM_HOME,"");
		propMap.put(KS_FILE,"");
		propMap.put(TS_FILE,"");
		propMap.put(KS_PASSWORD,"");
		propMap.put(TS_PASSWORD,"");
		propMap.put(ALIAS,"");
	}


	/**
	 * For example, host "h1" with the default port gives "h1:51099".
	 */
	public String getID()
	{
		return managerHost + ":" + rmiPort;
	}

	public String getIPFromHost() {
		return managerHost;
	}

	public void setCammHomeDirectory(String homeDirectory) {
		this.homeDirectory = homeDirectory;
	}

	public String getCammHomeDirectory() {
		return homeDirectory;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerHost(String managerHost) {
		this.managerHost = managerHost;
	}

	public String getManagerHost() {
		return managerHost;
	}

	public void setRmiPort(int rmiPort) {
		this.rmiPort = rmiPort;
	}

	public int getRmiPort() {
		return rmiPort;
	}

	public void setManagerDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isManagerDisabled() {
		return disabled;
	}

	/**
	 * A null key or value is dropped silently, and any value already stored under that key stays
	 * in place.
	 */
	public void setProperty(String prop, Object propValue) {
		if (prop != null && propValue != null) {
			propMap.put(prop, propValue);
		}
	}

	/**
	 * A null key and an unknown key both yield null.
	 */
	public Object getProperty(String prop) {
		Object value = null;
		if (prop != null) {
			value = propMap.get(prop);
		}
		return value;
	}
}
