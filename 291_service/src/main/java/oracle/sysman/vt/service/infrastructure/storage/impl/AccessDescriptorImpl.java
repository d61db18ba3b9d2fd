/*
 * Wraps an EMAccessDescriptor and passes the API's access host, port, username and password
 * straight through to the bean. The access-prefixed API names map onto the bean's port, username
 * and password properties, and nothing is stored outside the bean.
 */
package oracle.sysman.vt.service.infrastructure.storage.impl;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessDescriptor;
import oracle.sysman.vt.ovm.integration.beans.storage.EMAccessDescriptor;

public class AccessDescriptorImpl implements AccessDescriptor {
    private EMAccessDescriptor bean;

    public AccessDescriptorImpl() {
        bean = new EMAccessDescriptor();
    }

    public AccessDescriptorImpl(EMAccessDescriptor emAccessDescriptor) {
        // Keeps the given bean by reference, so setters here change the caller's bean.
        bean = emAccessDescriptor;
    }

    public String getAccessHost() {
        return bean.getAccessHost();
    }

    public void setAccessHost(String accessHost) {
        bean.setAccessHost(accessHost);
    }

    public int getAccessPort() {
        return bean.getPort();
    }

    public void setAccessPort(int port) {
        bean.setPort(port);
    }

	public String getAccessUsername() {
		return bean.getUsername();
	}

	public void setAccessUsername(String accessUsername) {
		bean.setUsername(accessUsername);
	}

	public String getAccessPassword() {
		return bean.getPassword();
	}

	public void setAccessPassword(String accessPassword) {
		bean.setPassword(accessPassword);
	}

	public void setAccessHost() {}
}
