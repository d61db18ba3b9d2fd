/*
 * Holds license-server discovery data for a domain and converts it to and from a TargetInstance of
 * type fa_disc_info, using the IS_LIC_SERVERS_AVBL and LIC_SERVERS_COUNT properties. To write
 * values, build it from a domain name and set the count before calling toTargetInstance. To read
 * values back, build it from an existing instance.
 */
package oracle.sysman.emfa.discovery;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

public class FADiscInfoAg {
	
	public static String TYPE = "fa_disc_info";
	
	public static String PROP_IS_LIC_SERVERS_AVBL = "IS_LIC_SERVERS_AVBL";
	public static String PROP_LIC_SERVERS_COUNT = "LIC_SERVERS_COUNT";
	
	private String m_name = "";
	/**
	 * -1 means unknown. The availability flag, not this value, decides whether a count is written.
	 */
	private int m_licServerCount = -1;
	private boolean m_isLicServerInfoAvilable = false;
	
	private TargetInstance m_formTInst = null;
	
	public boolean isLicServerInfoAvilable(){
		return m_isLicServerInfoAvilable;		
	}
	
	public void setLicServerCount(int pCount){
		// Negative counts are ignored and leave the flag unchanged.
		if(pCount<0) return;
		
		m_licServerCount = pCount;
		
		m_isLicServerInfoAvilable = true;
	}
	
	public int getLicServerCount(){
		return m_licServerCount;
	}
	
	public FADiscInfoAg(String pDomainName){
		m_name = pDomainName + "/" + TYPE;
	}
	
	public FADiscInfoAg(TargetInstance pInst)throws Exception{
		// A null or non-matching instance leaves an empty name, count -1 and no cached instance.
		if(pInst == null) return;
		
		String lType = pInst.getType();
		if(!TYPE.equals(lType)){
			return;
		}
		
		m_formTInst = pInst;
		
		String lStrIsLicApp = m_formTInst.getProperty(PROP_IS_LIC_SERVERS_AVBL);
		if("true".equalsIgnoreCase(lStrIsLicApp)){
			m_isLicServerInfoAvilable = true;
		}
		
		if(m_isLicServerInfoAvilable){
			String lStrCount = m_formTInst.getProperty(PROP_LIC_SERVERS_COUNT);
			// A missing or non-numeric count while availability is "true" makes parseInt throw
			// NumberFormatException.
			m_licServerCount = Integer.parseInt(lStrCount);
		}
	}
	
	public TargetInstance toTargetInstance()throws Exception{
		// The instance is built once and cached, or is the one passed in, so later
		// setLicServerCount calls do not change what is returned.
		if(m_formTInst == null) {
			m_formTInst = new TargetInstance(TYPE, m_name);
			TargetProperties lTPS = m_formTInst.getProperties();
			TargetProperty lTPLSInfo = new TargetProperty(PROP_IS_LIC_SERVERS_AVBL, Boolean.toString(m_isLicServerInfoAvilable));
			lTPS.setProperty(lTPLSInfo);
			if(isLicServerInfoAvilable()){
				TargetProperty lTPLScount = new TargetProperty(PROP_LIC_SERVERS_COUNT, Integer.toString(m_licServerCount));
				lTPS.setProperty(lTPLScount );
			}
		}
		return m_formTInst;
	}

}
