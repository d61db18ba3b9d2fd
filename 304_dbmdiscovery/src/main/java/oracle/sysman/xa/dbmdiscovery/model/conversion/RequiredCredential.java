/*
 * Builds the display text for one target's required credentials. The constructor resolves a
 * localized type label, and getCredLabel looks the type up in one of three static tables of
 * credential message keys, turns each key into localized text and joins them with commas.
 * isConvContext, fixed at construction, picks the tables. The non-conversion path first maps
 * network-switch subtypes, PDU and server-map types to table keys, sometimes combining two
 * lookups. Instances sort by type label.
 */
package oracle.sysman.xa.dbmdiscovery.model.conversion;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.xa.common.TextUtil;

public class RequiredCredential implements Comparable<RequiredCredential> {

  private String type;
  private String subType;
  private String typeLabel = "";
  private boolean isConvContext = true;
  
  /**
   * Pairs a message key with where to resolve it: true uses the model messages, false uses the
   * display label of the looked-up type. It does not override equals or hashCode, so each instance
   * stays distinct in a HashSet.
   */
  private static class Credential {
	  String nlsId = null;
	  boolean isPluginRscBundle = true;
	  Credential(String nlsId) { this.nlsId = nlsId; }
	  Credential(String nlsId, boolean isPluginRscBundle) {this(nlsId); this.isPluginRscBundle = isPluginRscBundle;}
  };
  /**
   * Keyed by pre-conversion target types and consulted first when isConvContext is false.
   */
  private static Map<String, Set<Credential>> reqCredNLSIDMapLegacy = new HashMap<String, Set<Credential>>();
  /**
   * Keyed by names such as oracle_si_switch_cisco_ios that getCredsMessageSi derives from type and
   * subtype; consulted only when the legacy table has no entry.
   */
  private static Map<String, Set<Credential>> reqCredNLSIDMapSIBased = new HashMap<String, Set<Credential>>();
  /**
   * Used alone when isConvContext is true; several keys match the legacy table but map to other
   * message keys, e.g. oracle_ibswitch to IB_SWITCH_CRDS instead of IB_SWITCH_CRDS_LEGACY.
   */
  private static Map<String, Set<Credential>> reqCredNLSIDMapConv = new HashMap<String, Set<Credential>>();
  static {
	    // Each put stores the set reference, so a fresh HashSet is created before every entry;
	    // reusing one would share credentials between types.
	    Set<Credential> creds = new HashSet<Credential>();
	
		creds.add(new Credential("ciscoIosCreds",false));
		reqCredNLSIDMapSIBased.put("oracle_si_switch_cisco_ios", creds);

	    creds = new HashSet<Credential>();
		creds.add(new Credential("SNMP_CREDS"));
		reqCredNLSIDMapSIBased.put("oracle_si_switch_cisco_ios_snmp", creds);

		creds = new HashSet<Credential>();
		creds.add(new Credential("aristaSshCreds",false));
		reqCredNLSIDMapSIBased.put("oracle_si_switch_arista_ssh", creds);

		creds = new HashSet<Credential>();
		creds.add(new Credential("SNMP_CREDS"));
		reqCredNLSIDMapSIBased.put("oracle_si_switch_arista_snmp", creds);

		creds = new HashSet<Credential>();
		creds.add(new Credential("credential_set_ilom",false));
		creds.add(new Credential("credential_set_ilom_admin",false));
		reqCredNLSIDMapSIBased.put("oracle_si_switch_oracle_ib", creds);
		creds = new HashSet<Credential>();
		creds.add(new Credential("SNMP_CREDS"));
		reqCredNLSIDMapSIBased.put("oracle_si_switch_oracle_ib_snmp", creds);
	
		creds = new HashSet<Credential>();
		creds.add(new Credential("credential_set_ilom",false));
		creds.add(new Credential("COMPUTE_NODE_SNMP_CREDS"));
		reqCredNLSIDMapSIBased.put("oracle_si_server_ilom", creds);
		
	    creds = new HashSet<Credential>();
	    creds.add(new Credential("credential_set_http",false));
	    creds.add(new Credential("SNMP_CREDS"));
	    creds.add(new Credential("AGENT_USER_CREDS"));
		reqCredNLSIDMapSIBased.put("oracle_si_pdu", creds);

		creds = new HashSet<Credential>();
		creds.add(new Credential("IB_SWITCH_CRDS_LEGACY"));
		reqCredNLSIDMapLegacy.put("oracle_ibswitch", creds);
		creds = new HashSet<Credential>();
		creds.add(new Credential("CISCO_SWITCH_CRDS_LEGACY"));
		reqCredNLSIDMapLegacy.put("oracle_exa_cisco_switch", creds);
		creds = new HashSet<Credential>();
		creds.add(new Credential("PDU_CRDS_LEGACY"));
		reqCredNLSIDMapLegacy.put("oracle_exa_pdu", creds);
		  creds = new HashSet<Credential>();
		    creds.add(new Credential("CELL_CREDS_ADM_MON"));
			reqCredNLSIDMapLegacy.put("oracle_exadata", creds);
		creds = new HashSet<Credential>();
		creds.add(new Credential("AGENT_USER_CREDS"));
		reqCredNLSIDMapLegacy.put("host", creds);
		creds = new HashSet<Credential>();
		creds.add(new Credential("ILOM_SERVER_CRDS"));
		reqCredNLSIDMapLegacy.put("oracle_exa_ilom", creds);
		
	    creds = new HashSet<Credential>();
		creds.add(new Credential("IB_SWITCH_CRDS"));
		reqCredNLSIDMapConv.put("oracle_ibswitch", creds);
	
		creds = new HashSet<Credential>();
		creds.add(new Credential("CISCO_SWITCH_CRDS"));
		reqCredNLSIDMapConv.put("oracle_exa_cisco_switch", creds);
	
		creds = new HashSet<Credential>();
		creds.add(new Credential("PDU_CRDS"));
		reqCredNLSIDMapConv.put("oracle_exa_pdu", creds);

		creds = new HashSet<Credential>();
		creds.add(new Credential("CELL_CRDS"));
		reqCredNLSIDMapConv.put("oracle_exadata", creds);

		creds = new HashSet<Credential>();
		creds.add(new Credential("AGENT_USER_CREDS"));
		reqCredNLSIDMapConv.put("host", creds);
		
		creds = new HashSet<Credential>();
		creds.add(new Credential("ILOM_SERVER_CRDS"));
		creds.add(new Credential("COMPUTE_NODE_SNMP_CREDS"));
		reqCredNLSIDMapConv.put("oracle_si_server_map", creds);
  }
  
  /**
   * isConvContext is set true for targets in Conversion wizard
   */
  public  RequiredCredential(String t) {
      this(t, true);
  }

  public  RequiredCredential(String t,boolean isConvContext) {
	    this(t,null, isConvContext);
  }
  
  /**
   * For oracle_si_netswitch the label depends on subType (ib, cisco or eos), and any other
   * subtype, including null, leaves it empty. Other types use the localized type label, or the raw
   * type when that is null or empty.
   */
  public  RequiredCredential(String t,String subType,boolean isConvContext) {
    type = t;
    this.isConvContext = isConvContext;
	this.subType = subType;
	if ("oracle_si_netswitch".equals(t)) {
		if ("ib".equals(subType)) {
			typeLabel = DbmdiscoveryConversionUtil.getModelMsg("IB_SWITCH_SI");
		} else if ("cisco".equals(subType)) {
			typeLabel = DbmdiscoveryConversionUtil.getModelMsg("CISCO_SWITCH_SI");
		} else if ("eos".equals(subType)) {
			typeLabel = DbmdiscoveryConversionUtil.getModelMsg("ARISTA_SWITCH_SI");
		}
	} else {	    
    typeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(type);
    if (TextUtil.isNullOrEmpty(typeLabel)) {
      typeLabel = t;
    }
	}
  }

  public String getTypeLabel() {
    return typeLabel;
  }

  public String getCredLabel() {
	// The non-conversion path maps type and subtype to table keys, then reaches getCredsMessage,
	// which searches the legacy table before the SI-based one.
	if (!isConvContext) {
		return getCredsMessageSi(type);
	} else {
		return getCredsMessage(type);
	}

  }

  /**
   * The parameter shadows the field so derived keys can be looked up; the same value is passed to
   * getLocalizedDisplayLabel.
   */
  private String getCredsMessage(String type) {
	
	Set<Credential> credNlsIds = null;
    if (!isConvContext) {
	credNlsIds = reqCredNLSIDMapLegacy.get(type);
	if (credNlsIds == null) {
	    credNlsIds = reqCredNLSIDMapSIBased.get(type);
	}
    	} else {
		credNlsIds = reqCredNLSIDMapConv.get(type);
    	}

    String msg = "";
    // A type missing from the chosen table leaves credNlsIds null and yields an empty label.
    if (credNlsIds == null) {
      return msg;
    }
    // HashSet iteration does not follow insertion order, so with several credentials the order in
    // the text is unspecified.
    for (Credential cred : credNlsIds) {
    	if (cred.isPluginRscBundle) {
    		msg += DbmdiscoveryConversionUtil.getModelMsg(cred.nlsId)+ ", ";
    	} else {
    		msg += TargetMetricUtil.getLocalizedDisplayLabel(type, cred.nlsId, cred.nlsId)+ ", ";
    	}
    }

    // Drops the trailing separator: labels A, B, C build "A, B, C, " and return "A, B, C".
    if (msg.endsWith(", ")) {
      msg = msg.substring(0,msg.length() - 2);
      }

    return msg;
  }
  
  /**
   * oracle_si_netswitch with subtype ib, cisco or eos joins two lookups with a comma, e.g. ib
   * gives the ILOM credential labels, then the SNMP label. oracle_si_server_map uses the
   * oracle_si_server_ilom entry; other types are looked up directly.
   */
  private String getCredsMessageSi(String type) {
	
    String msg = "";
    if ("oracle_si_netswitch".equals(type) && "ib".equals(subType)) {
	    	msg += getCredsMessage("oracle_si_switch_oracle_ib");
		msg += ", "+getCredsMessage("oracle_si_switch_oracle_ib_snmp");
    } else if ("oracle_si_netswitch".equals(type) && "cisco".equals(subType)) {
    	msg += getCredsMessage("oracle_si_switch_cisco_ios");
	msg += ", "+getCredsMessage("oracle_si_switch_cisco_ios_snmp");
    } else if ("oracle_si_netswitch".equals(type) && "eos".equals(subType)) {
    	msg += getCredsMessage("oracle_si_switch_arista_ssh");
	msg += ", "+getCredsMessage("oracle_si_switch_arista_snmp");
    } else if ("oracle_si_pdu".equals(type)) {
	msg += getCredsMessage("oracle_si_pdu");
    } else if ("oracle_si_server_map".equals(type)) {
	    	msg += getCredsMessage("oracle_si_server_ilom");	    	
	    } else {
	    	msg += getCredsMessage(type);
	    }

    return msg;
  }  
  /**
   * Compares type labels only, so equal labels compare as equal.
   */
  public int compareTo(RequiredCredential o) {    
    return typeLabel.compareTo(o.typeLabel);

  }
}
