/*
 * Holds one discovered Siebel application: its target name, type, category, component, and the
 * properties (protocol, URI, host, HTTP port) used to test it. The test type is "webApp" for
 * category SI and "SIEBEL" otherwise.
 */
package oracle.sysman.siebel.discovery.service;

import java.util.HashMap;

import oracle.sysman.siebel.discovery.DiscoveryConstants;

public class SiebelApplication implements DiscoveryConstants
{
	private String m_name;
	private String m_type;
	private String m_applicationCategory;
    private String m_componentName;
	private HashMap m_testPropertyList = new HashMap();
	private String m_testType = "SIEBEL";
	private static String s_WebApp_testType = "webApp";
	
	private String m_errMsg;
	
	
	public SiebelApplication(String p_name, String p_type, String p_applicationCategory, String p_uri, String p_protocol, String p_componentName, String p_host, String p_port)
	{
		m_name = p_name;
		m_type = p_type;
		
		if("SI".equals(p_applicationCategory))
			m_testType = s_WebApp_testType;
		
		m_applicationCategory = p_applicationCategory;
		m_componentName = p_componentName;
        m_testPropertyList.put("PROTOCOL1", p_protocol);
		m_testPropertyList.put("URI1", p_uri);
        m_testPropertyList.put("HOST1", p_host);
        m_testPropertyList.put("HTTPPORT1", p_port);		
	}
	
	/**
	 * Returns the live map, so callers such as the processor can add properties like HTTPSPort to
	 * this application.
	 */
	public HashMap getTestPropertyList()
	{
		return m_testPropertyList;
	}
    
    public String getComponentName()
    {
       return m_componentName;
    }
	
	public String getAppName()
	{
		return m_name;
	}
	
	public String getAppCategory()
	{
		return m_applicationCategory;
	}
	public String getTestType()
	{
		return m_testType;
	}
    
	public String getAppType()
	{
		return m_type;
	}
    
		
}
