/*
 * Adapts an integration-layer EMPCAJobResult bean to the PCAJobResult interface: every accessor
 * forwards to the wrapped bean, so this object holds no job state of its own and each change goes
 * straight into the bean.
 */
package oracle.sysman.vt.pcaservice.infrastructure;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;

public class PCAJobResultImpl implements PCAJobResult {

	private static final long serialVersionUID = 1L;
	/**
	 * Set by the constructor or setBean; if it is null, every forwarding method fails with a
	 * NullPointerException.
	 */
	private EMPCAJobResult emResult = null;
	
	public PCAJobResultImpl(EMPCAJobResult res) {
		this.emResult = res;
	}
	
	public void  setBean(EMPCAJobResult emRes) {
		this.emResult = emRes;
	}
	
	public EMPCAJobResult getBean() {
		return this.emResult;
	}
	
	@Override
	public List<String> getJobDetailsList() {
		// The job list comes from the bean's getJobs under a different name.
		return getBean().getJobs();
	}

	@Override
	public void setUUID(String uuid) {
		getBean().setUUID(uuid);
	}

	@Override
	public String getUUID() {
		return getBean().getUUID();
	}

	@Override
	public void setSuccessful(boolean successful) {
		getBean().setSuccessful(successful);
	}

	@Override
	public boolean isSuccessful() {
		return getBean().isSuccessful();
	}

	@Override
	public void setMessage(String message) {
		getBean().setMessage(message);
	}

	@Override
	public String getMessage() {
		return getBean().getMessage();
	}

	@Override
	public void setError(String error) {
		getBean().setError(error);
	}

	@Override
	public String getError() {
		return getBean().getError();
	}


	public void setName(String name) {
		getBean().setName(name);
	}

	@Override
	public String getName() {
		return getBean().getName();
	}

}
