/*
 * Validates the server names and ports typed for each destination host of a domain scale-out,
 * using the destination host model held by the ScaleOutDomainTrainBean singleton. Each validator
 * reads the host name from a component attribute and, on first use, builds a set of names per
 * domain or ports per host. It caches that set in a map on this instance and throws a
 * ValidatorException with localised text when the value is already taken. The caches are never
 * cleared, so model changes made after the first check are not seen. A third method adds a
 * client-side scroll script when a toggle turns on.
 */
package oracle.sysman.emfa.view.scaleOut;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.validator.ValidatorException;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.scaleOut.domain.Cluster;
import oracle.sysman.emfa.model.scaleOut.domain.DestinationHost;
import oracle.sysman.emfa.model.scaleOut.domain.Server;

/**
 * Backing bean for the domain/cluster details page of the scale-out train.
 */
public class ScaleOutDomainClusterDetailsView {
	
	private static final String BUNDLE = "oracle.sysman.emfa.view.rsc.EMFAViewMsg";
	/**
	 * Each validated input must carry this attribute. Without it, or when the typed value is null,
	 * both validators accept the input unchecked.
	 */
	private static final String ATTRIBUTE_DESTINATION_HOST_NAME = "destinationHostName";
	
	ResourceBundle bundle;
	Map<String, Set<String>> serverPortsInUse = null;
	Map<String, Set<String>> serverNamesInUse = null;

	public ScaleOutDomainClusterDetailsView() {
		Locale locale = NLSUtil.getClientLocale();
		// The locale is read once here. The keys used below must exist in this bundle, or
		// getString throws MissingResourceException.
		bundle = ResourceBundle.getBundle(BUNDLE, locale);
		serverPortsInUse = new HashMap<String, Set<String>>();
		serverNamesInUse = new HashMap<String, Set<String>>();
	}
	
	public void serverNameValidator(FacesContext context,
			UIComponent component, Object value) {
		String serverName = (String) value;
		String destinationHost = (String) component.getAttributes().get(
				ATTRIBUTE_DESTINATION_HOST_NAME);
		 if (serverName != null && destinationHost != null) {
			for (DestinationHost dest : ScaleOutDomainTrainBean.getInstance()
					.getDestinationHostModel()) {
				if (destinationHost.equals(dest.getName())) {
					String domainName = dest.getDomain().getName();
					// The set is cached by domain, not by host, so two destination hosts in the
					// same domain share one set.
					Set<String> serverNames = serverNamesInUse.get(domainName);
					if (serverNames == null) {
						serverNames = new HashSet<String>();
						for (Cluster cluster : dest.getDomain().getClusters()) {
							for (Server server : cluster.getSourceServers()) {
								serverNames.add(server.getName());
							}
						}
						serverNamesInUse.put(domainName,  serverNames);
					}
					if(serverNames.contains(serverName)) {
						throw new ValidatorException(new FacesMessage(
								FacesMessage.SEVERITY_ERROR,
								bundle.getString("INVALID_SERVER_NAME"),
								bundle.getString("NON_EXISTENT_SERVER_NAMES_REQUIRED")));
					}
					// This check runs after the taken-name check, so a value that fails both
					// reports the taken-name message.
					if(domainName.equals(serverName)) {
						throw new ValidatorException(new FacesMessage(
								FacesMessage.SEVERITY_ERROR,
								bundle.getString("INVALID_SERVER_NAME"),
								bundle.getString("SERVER_NAME_MATCHES_DOMAIN_NAME")));						
					}
				}
			}
		}
	}
	
	public void serverPortValidator(FacesContext context,
			UIComponent component, Object value) {
		Integer port = (Integer) value;
		String destinationHost = (String) component.getAttributes().get(
				ATTRIBUTE_DESTINATION_HOST_NAME);
		if (port != null && destinationHost != null) {
			// The set is cached per host name. The loop below scans every destination, so servers
			// from other domains running on this host add their ports too.
			Set<String> ports = serverPortsInUse.get(destinationHost);
			if (ports == null) {
				ports = new HashSet<String>();
				for (DestinationHost dest : ScaleOutDomainTrainBean.getInstance()
						.getDestinationHostModel()) {
					// Only the node manager port of the destination host being validated is added.
					if (destinationHost.equals(dest.getName())) {
						ports.add(String.valueOf(dest.getNodeManager().getPort()));
					}
					for (Cluster cluster : dest.getDomain().getClusters()) {
						for (Server server : cluster.getSourceServers()) {
							if (destinationHost.equals(server.getHostName())) {
								ports.add(String.valueOf(server.getPort()));
								ports.add(String.valueOf(server.getSslPort()));
							}
						}
					}
				}
				serverPortsInUse.put(destinationHost, ports);
			}
			// Ports are held as text, so a typed 7001 is matched against the string "7001".
			if(ports.contains(String.valueOf(port))) {
				throw new ValidatorException(new FacesMessage(
						FacesMessage.SEVERITY_ERROR,
						bundle.getString("INVALID_PORT"),
						bundle.getString("NON_EXISTENT_SERVER_PORTS_REQUIRED")));
			}
		}
	}
	
	/**
	 * Scrolls flex area to ensure whole content is entirely visible.
	 * @param vce value change event.
	 */
	public void scrollIntoView(ValueChangeEvent vce) {
		Boolean showBundle = (Boolean) vce.getNewValue();
		if (showBundle) {
			AdfUtil.addScript("scrollIntoView();");
		}
	}

}
