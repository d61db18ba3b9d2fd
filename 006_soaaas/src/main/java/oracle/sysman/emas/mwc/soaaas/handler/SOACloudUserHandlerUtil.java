/*
 * Reads a provisioning profile component from the software library while acting as
 * CLOUD_ENGINE_USER. getProfileComponentAsCloudUser runs a ProfileComponentFetchTask through
 * doWorkAsUser; the task's doWork loads the component and keeps it in a field, which the caller
 * reads once the work call returns. fetchTokenFromProfileAsCloudUser builds on that and returns
 * the profile's additional properties.
 */
package oracle.sysman.emas.mwc.soaaas.handler;

import java.sql.SQLException;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;

public class SOACloudUserHandlerUtil {

	public static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";
	private static Logger logger = Logger.getLogger(SOACloudUserHandlerUtil.class);

	private SOACloudUserHandlerUtil() {
		// it is utility class, no need to instantiate
	}

	/**
	 * Returns null, after logging a warning, when the component or its profile is null.
	 */
	public static Map<String, String> fetchTokenFromProfileAsCloudUser(final String profileURN) throws SQLException, ComponentException, UrnException, Exception {

		Map<String, String> properties = null;
		logger.info("fetchTokenFromProfileAsCloudUser");

		FmwProfileComponent comp = getProfileComponentAsCloudUser(profileURN);

		if (comp != null && comp.getProfile() != null) {
			properties = comp.getProfile().getAdditionalProperties();
		} else {
			logger.warning("component or profile received as null");
		}
		return properties;
	}

	public static FmwProfileComponent getProfileComponentAsCloudUser(final String profileUrn) throws SQLException, ComponentException, UrnException, Exception {
		logger.info("getProfileComponentAsCloudUser");

		ProfileComponentFetchTask profileCompFetchTask = new ProfileComponentFetchTask(profileUrn);
		// The result is read only after this call returns; if doWork did not run, getResult gives
		// null.
		EMSecurityContext.getSecurityContext().doWorkAsUser(CLOUD_ENGINE_USER, profileCompFetchTask);

		return profileCompFetchTask.getResult();
	}

	/**
	 * Task that fetches the profile component for the given URN
	 */
	private static class ProfileComponentFetchTask implements EMWork {

		/**
		 * Written by doWork and null until then.
		 */
		private FmwProfileComponent fmwProfileComponent;
		private final String profileUrn;

		ProfileComponentFetchTask(String profileUrn) {
			this.profileUrn = profileUrn;
		}

		@Override
		public void doWork() throws Exception {
			fmwProfileComponent = getProfileComponent(profileUrn);
		}

		public FmwProfileComponent getResult() {
			return fmwProfileComponent;
		}

		/**
		 * Sets a provision context on the library manager from the current execution context's
		 * connection and user. It then resolves the URN to the component's internal path and reads
		 * the component there in English. The context is removed in the finally block whether or
		 * not the read succeeds.
		 */
		private static FmwProfileComponent getProfileComponent(final String profileURN) throws SQLException, ComponentException, UrnException, Exception {

			FmwProvcommonSwlibManager swlibManager = null;
			FmwProfileComponent comp = null;
			try {
				EMExecutionContext ec = EMExecutionContext.getExecutionContext();
				swlibManager = FmwProvcommonSwlibManager.getInstance();
				swlibManager.setProvisionContext(ec.getConnection(), ec.getEMUser());
				ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
				String compName = cmgr.getComponentInternalPath(URN.fromString(profileURN));
				comp = new FmwProfileComponent();
				comp.read(compName, ec.getConnection(), Locale.ENGLISH);
			} finally {
				swlibManager.removeProvisionContext();
			}
			logger.info("callback getProfileComponent finished successfully");
			return comp;
		}
	}

}
