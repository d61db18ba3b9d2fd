/*
 * Wraps a TestDriver to read and write its agent settings, the deployment plan URN, agent version
 * and agent port, as named properties. getVersion and setVersion pass straight to the driver's own
 * version. All state lives in the wrapped driver, so any change is visible to other code holding
 * the same driver.
 */
package oracle.sysman.ssa.taas.model.agent;

import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;

public class OltTestDriverDecorator {
    private static final String PROPERTY_TEST_DRIVER_AGENT_DP_URN = "AGENT_DP_URN";
    private static final String PROPERTY_TEST_DRIVER_AGENT_VERSION = "AGENT_VERSION";
	private static final String PROPERTY_TEST_DRIVER_AGENT_PORT = "AGENT_PORT";

    private TestDriver driver;
    
    public OltTestDriverDecorator(TestDriver driver)
    {
        this.driver=driver;
    }

    public String getAgentDeploymentPlan() {
    	return this.driver.getString(PROPERTY_TEST_DRIVER_AGENT_DP_URN);
    }

    public void setAgentDeploymentPlan(String urn) {
    	this.driver.setProperty(PROPERTY_TEST_DRIVER_AGENT_DP_URN,urn);
    }
    
    /**
     * An absent port property reads as 0, mirroring setAgentPort, which stores null for 0. So
     * setAgentPort(0) followed by getAgentPort() returns 0 with no port property stored.
     */
    public long getAgentPort() {
    	long port=0; 
    	if(this.driver.getProperty(PROPERTY_TEST_DRIVER_AGENT_PORT)!=null) {
    		 port=this.driver.getLong(PROPERTY_TEST_DRIVER_AGENT_PORT);
    	}
    	return port;
    }

    public void setAgentPort(long port) {
    	if(port==0) {
    		this.driver.setProperty(PROPERTY_TEST_DRIVER_AGENT_PORT,null);
    	}
    	else {
    		this.driver.setProperty(PROPERTY_TEST_DRIVER_AGENT_PORT,port);
    	}
    }
    
	public String getAgentVersion() {
		return this.driver.getString(PROPERTY_TEST_DRIVER_AGENT_VERSION);
	}

	public void setAgentVersion(String ver) {
    	this.driver.setProperty(PROPERTY_TEST_DRIVER_AGENT_VERSION,ver);
	}
    
	public String getVersion() {
		return this.driver.getVersion();
	}

	public void setVersion(String ver) {
    	this.driver.setVersion(ver);
	}
 }
