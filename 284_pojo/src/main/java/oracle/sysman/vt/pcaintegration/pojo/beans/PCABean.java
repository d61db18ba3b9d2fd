package oracle.sysman.vt.pcaintegration.pojo.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the appliance beans that travel between the OMS and the agent: the object's name and UUID and
 * the job lines reported for it.
 */
public class PCABean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String uuid;
	private List<String> jobs = new ArrayList<String>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUUID() {
		return uuid;
	}

	public void setUUID(String uuid) {
		this.uuid = uuid;
	}

	public List<String> getJobs() {
		return jobs;
	}
}
