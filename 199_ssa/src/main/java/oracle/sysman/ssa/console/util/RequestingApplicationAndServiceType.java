/*
 * Describes two kinds of requesting application, IAAS and TAAS, each as a constant that fixes
 * three console rendering flags plus a service type string and a requesting application string;
 * two static lookups turn either string back into a constant.
 */
package oracle.sysman.ssa.console.util;

/**
 * An enum that represents different services used in SSA solution.
 * 
 */
public enum RequestingApplicationAndServiceType {
	IAAS {
		@Override
		public boolean isAssemblyHomePageRequestRendered() {
			return true;
		}

		@Override
		public boolean isTierHomePageRequestRendered() {
			return true;
		}

		@Override
		public boolean isZoneLinkable() {
			return true;
		}

		@Override
		public String getServiceType() {
			// IAAS has no service type, and getByServiceType maps null back to IAAS, so the round
			// trip still gives IAAS.
			return null;
		}

		@Override
		public String getRequestingApplication() {
			return "SSA";
		}

	},

	TAAS {
		@Override
		public boolean isAssemblyHomePageRequestRendered() {
			return false;
		}

		@Override
		public boolean isTierHomePageRequestRendered() {
			return false;
		}

		@Override
		public boolean isZoneLinkable() {
			return false;
		}

		@Override
		public String getServiceType() {
			return "TAAS_DEPLOYMENT";
		}

		@Override
		public String getRequestingApplication() {
			return "TAAS";
		}

	};

	public abstract boolean isAssemblyHomePageRequestRendered();

	public abstract boolean isTierHomePageRequestRendered();

	public abstract boolean isZoneLinkable();

	public abstract String getServiceType();

	public abstract String getRequestingApplication();

	/**
	 * Null or any string other than TAAS_DEPLOYMENT gives IAAS, so this lookup never returns null.
	 */
	public static RequestingApplicationAndServiceType getByServiceType(String serviceType) {
		if (serviceType == null)
			return IAAS;
		else if ("TAAS_DEPLOYMENT".equals(serviceType))
			return TAAS;
		else {
			return IAAS;
		}
	}

	public static RequestingApplicationAndServiceType getByRequestingApplication(String requestingApp) {
		// Null input gives IAAS, but unlike getByServiceType an unknown name such as "X" yields
		// null here, so callers must check the result.
		if (requestingApp == null)
			return IAAS;
		else if ("TAAS".equals(requestingApp))
			return TAAS;
		else if ("SSA".equals(requestingApp))
			return IAAS;
		else
			return null;
	}
}
