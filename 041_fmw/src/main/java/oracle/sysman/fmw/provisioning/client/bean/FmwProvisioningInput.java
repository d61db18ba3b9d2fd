/*
 * Holds one provisioning command name and its parameters, split into string, boolean-flag and
 * secret groups that callers fill through the live collections the getters return. combine()
 * merges the three groups into the single parameters map, and toString() renders them for display
 * with secret values masked by default.
 */
package oracle.sysman.fmw.provisioning.client.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmwProvisioningInput{
	private String command = null;
	private Map<String,Object> parameters = null;
	private Map<String,String> stringParameters = null;
	/**
	 * Boolean flags are stored by name only: a listed name means true, so a false flag cannot be
	 * recorded.
	 */
	private List<String> booleanParameters = null;
	private Map<String,String> secretParameters = null;

	public FmwProvisioningInput(String cmd){
		command = cmd;
		parameters = new HashMap<String,Object>();
		stringParameters = new HashMap<String,String>();
		booleanParameters = new ArrayList<String>();
		secretParameters = new HashMap<String,String>();
	}

	/**
	 * Rebuilds parameters from scratch in the order strings, then secrets, then booleans, so for a
	 * duplicate key the later group wins. For example, a key "x" in both stringParameters and
	 * booleanParameters ends as Boolean.TRUE. Call it again after changing any group, because
	 * parameters is not kept in sync.
	 */
	public void combine(){
		parameters.clear();

		if (hasStringParameters()){
			parameters.putAll(stringParameters);
		}	

		if (hasSecretParameters()){
			parameters.putAll(secretParameters);
		}

		if (hasBooleanParameters()){
			for(String param: booleanParameters){
				parameters.put(param, Boolean.TRUE);
			}
		}
	}

	public void rename(String newName){
		this.command=newName;
	}

	public boolean hasStringParameters(){
		return (!stringParameters.isEmpty());
	}

	public boolean hasBooleanParameters(){
		return (!booleanParameters.isEmpty());
	}

	public boolean hasSecretParameters(){
		return (!secretParameters.isEmpty());
	}

	public String getCommand(){
		return command;
	}

	public Map<String,Object> getParameters(){
		return parameters;
	}

	public Map<String,String> getStringParameters(){
		return stringParameters;
	}

	public List<String> getBooleanParameters(){
		return booleanParameters;
	}

	public Map<String,String> getSecretParameters(){
		return secretParameters;
	}

	public String toString(){
	 	StringBuffer sb = new StringBuffer("Command="+command+"\n");
		if (hasStringParameters()){
			sb.append("\n");
			sb.append("Command line parameters with string value:"+"\n");
			for(String param: stringParameters.keySet()){
				sb.append("\t"+param +"="+stringParameters.get(param)+"\n");
			}
		}
		if (hasBooleanParameters()){
			sb.append("\n");
			sb.append("Command line boolean paramters:"+"\n");
			for(String param: booleanParameters){
				sb.append("\t"+param+"=true"+"\n");
			}
		}
		if (hasSecretParameters()){
			// Secret values print in clear only when this variable parses as true, and
			// Boolean.parseBoolean ignores case, so "TRUE" also works. An unset variable gives
			// false, and every secret then prints as "******".
			boolean unsecure = Boolean.parseBoolean(System.getenv("FMWPROV_UNSECURE_MODE"));
			sb.append("\n");
			sb.append("Secret paramters:"+"\n");
			for(String param: secretParameters.keySet()){
				if (unsecure){
					sb.append("\t"+param+"="+secretParameters.get(param)+"\n");
				}else{
					sb.append("\t"+param+"="+"******"+"\n");
				}
			}
		}
		return sb.toString();
	}
}
