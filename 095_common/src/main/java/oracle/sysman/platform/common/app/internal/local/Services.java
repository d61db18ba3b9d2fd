package oracle.sysman.platform.common.app.internal.local;

import java.util.List;

/**
 * The content of services.json: the names of the classes implementing the platform rest services
 * of this deployable, e.g. {"services": ["some.pkg.SomeRestController", ...]}.
 */
public class Services {

	private List<String> services;

	public List<String> getServices() {
		return services;
	}

	public void setServices(List<String> services) {
		this.services = services;
	}
}
