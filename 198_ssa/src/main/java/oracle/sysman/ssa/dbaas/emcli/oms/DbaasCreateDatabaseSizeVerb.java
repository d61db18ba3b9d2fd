/*
 * Creates a named database size from a name, a description and an optional attributes string such
 * as "cpu:2;memory:4.5". loadOptions parses the string into a map, adds the name and description,
 * and sets attributes_error on bad input. execute then validates the numeric attributes and fills
 * each missing attribute with "-1". It passes the whole map to
 * WorkLoadFactory.createGlobalWorkload on a connection that auto-commits. Validation, SQL,
 * duplicate-name and create failures all return -1.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.exp.DatabaseSizeException;

public class DbaasCreateDatabaseSizeVerb extends SsaDbaasVerb {
	private static final String SIZE_NAME = "name";
	private static final String SIZE_DESCRIPTION = "description";
	private static final String SIZE_ATTRIBUTES = "attributes";
	private static final String CPU = "cpu";
	private static final String MEMORY = "memory";
	private static final String STORAGE = "storage";
	private static final String NODECOUNT = "nodecount";
	private static final String PROCESSES = "processes";
	
	private String m_size_name;
	private String m_size_description;
	/**
	 * Holds the lower-cased attribute keys with their raw string values, plus the "name" and
	 * "description" entries. The map is passed whole to createGlobalWorkload.
	 */
	private HashMap<String, String> m_size_attributes;
	/**
	 * Set by loadOptions when option validation fails or the attributes string cannot be parsed.
	 */
	private boolean attributes_error;
	private boolean replaceAll;
	
	public DbaasCreateDatabaseSizeVerb() {
		super();
		m_size_attributes = new HashMap<String, String>();
		attributes_error = false;
	}
	
	@Override
	public int execute(Command command, PrintStream out, PrintStream err) {
		s_log.fine("Starting DbaasCreateNewSize");

		int retCode = super.execute(command, out, err);
		if (retCode != 0) {
			return retCode;
		}
		this.loadOptions(command, out, err);
		
		// An option error or a malformed attributes string was already reported in loadOptions,
		// so this returns without touching the database.
		if(attributes_error)
			return -1;
		
		try {

			Connection m_con = EMSecurityContext.getConnection();
			// With auto-commit on, the create is committed by the call itself, with no explicit
			// commit.
			m_con.setAutoCommit(true);
			
			// A positive code means a value is out of range and a negative code means it is not
			// numeric. Both cases print the same message for that attribute.
			int ret = checkAttributes(m_size_attributes);
			if(ret == 1 || ret ==-1) {
				err.println("Values for 'cpu' has to be greater than or equal to 0.");
				return -1;
			}
			else if(ret == 2 || ret== -2){
				err.println("Values for 'memory' has to be greater than 0.");
				return -1;
			}
			else if(ret == 3 || ret== -3){
				err.println("Values for 'storage' has to be greater than 0.");
				return -1;
			}
			else if(ret == 4 || ret== -4){
				err.println("Values for 'nodecount' has to be greater than 0 and lesser than 10.");
				return -1;
			}
			else if(ret == 5 || ret== -5){
				err.println("Values for 'processes' has to be greater than 0.");
				return -1;
			}
			
			// Filling runs after validation because the "-1" placeholders would fail the checks.
			m_size_attributes = fillWithAttributes(m_size_attributes);
			boolean flag = WorkLoadFactory.instance().createGlobalWorkload(m_con, m_size_attributes, "DBAAS", m_locale);

			if (flag) {
				out.println("Database size '" + m_size_attributes.get("name") + "' has been successfully created");
			} else {
				out.println("Failed to create Database size '" + m_size_attributes.get("name") + "'");
				retCode = -1;
			}

		} catch (SQLException e) {
			err.println("SQL error");
			e.printStackTrace();
			retCode = -1;
		} catch (DatabaseSizeException e) {
			err.println("Database size '" + m_size_attributes.get("name") + "' already exists");
			e.printStackTrace();
			retCode = -1;
		}
		// SQL, duplicate-name and failed-create errors are printed and return -1; otherwise the
		// superclass code, normally 0, is returned.
		return retCode;
	}
	
	/**
	 * For example, "CPU:2;memory:4.5" gives {cpu=2, memory=4.5}. Only keys are lower-cased, a
	 * repeated key keeps its last value, and text after a second ':' is dropped ("a:b:c" gives
	 * a=b). An entry with no value after ':' throws ArrayIndexOutOfBoundsException, which
	 * loadOptions reports.
	 */
	private static HashMap<String, String> seperateInputs(String input) {
		
		if(input == null || input.isEmpty()){
			return new HashMap<String, String>();
		}
		
		String[] substring = input.split(";");
		HashMap<String, String> ret = new HashMap<String, String>();
		for(int i=0;i<substring.length;i++){
			ret.put(substring[i].split(":")[0].toString().toLowerCase(), substring[i].toString().split(":")[1]);
		}
		return ret;
	}
	
	/**
	 * Adds entries to the map it is given and returns that same map.
	 */
	private static HashMap<String, String> fillWithAttributes(HashMap<String, String> attributes){
		if(!attributes.containsKey(CPU)){
			attributes.put(CPU,"-1");
		}
		if(!attributes.containsKey(MEMORY)){
			attributes.put(MEMORY,"-1");
		}
		if(!attributes.containsKey(STORAGE)){
			attributes.put(STORAGE,"-1");
		}
		if(!attributes.containsKey(NODECOUNT)){
			attributes.put(NODECOUNT,"-1");
		}
		if(!attributes.containsKey(PROCESSES)){
			attributes.put(PROCESSES,"-1");
		}
		return attributes;		
	}
	
	/**
	 * Checks the attributes in the order cpu, memory, storage, nodecount, processes, and returns
	 * the code of the first failure. Cpu, nodecount and processes must be digit strings. Memory
	 * and storage must parse as floats. An attribute that is absent is not checked.
	 */
	private static int checkAttributes(HashMap<String, String> attributes){
				
		if(attributes.containsKey(CPU)){
			String val = attributes.get(CPU);
			if(!val.matches("\\d+"))
				return -1;
			int i = Integer.parseInt(val);
			if( i < 0 ){
				return 1;
			}
		}
		
		if(attributes.containsKey(MEMORY)){
			String val = attributes.get(MEMORY);
			try {
				float i = Float.parseFloat(val);
				// For example, "0.5" passes, "0" returns 2 and "abc" returns -2.
				if( i <= 0){
					return 2;
				}
			}
			catch(NumberFormatException ex) {
				return -2;
			}
		}
		
		if(attributes.containsKey(STORAGE)){
			String val = attributes.get(STORAGE);
			try {
				float i = Float.parseFloat(val);
				if( i <= 0){
					return 3;
				}
			}
			catch(NumberFormatException ex) {
				return -3;
			}
		}
		
		if(attributes.containsKey(NODECOUNT)){
			String val = attributes.get(NODECOUNT);
			if(!val.matches("\\d+") )
				return -4;
			int i = Integer.parseInt(val);
			// Accepts 1 to 10 inclusive, so "10" passes and "11" returns 4.
			if( i <= 0 || i > 10){
				return 4;
			}
		}
		
		if(attributes.containsKey(PROCESSES)){
			String val = attributes.get(PROCESSES);
			if(!val.matches("\\d+") )
				return -5;
			int i = Integer.parseInt(val);
			if( i <= 0){
				return 5;
			}
		}
		return 0;
	}
	
	private void loadOptions(Command command, PrintStream out, PrintStream err) {
		
		// Name and description are mandatory ("=s") and attributes is optional (":s").
		String optionSpec = SIZE_NAME + "=s," + SIZE_DESCRIPTION + "=s," + SIZE_ATTRIBUTES + ":s";
		CommandOptions opt = new CommandOptions(optionSpec);
		if (valOptions(command, opt, err) != 0) {
			attributes_error = true;
			return;
		}
		m_size_name = opt.getStringArg(SIZE_NAME);
		m_size_description = opt.getStringArg(SIZE_DESCRIPTION);
		String attributes = opt.getStringArg(SIZE_ATTRIBUTES);
		
		if(attributes != null) {
			// A non-empty string with no ':' at all, such as "cpu=2", is rejected here. An empty
			// string passes and yields an empty map.
			if(attributes.length()!=0 && !attributes.contains(":")) {
				err.println("Invalid values for attributes.");
				attributes_error = true;
				return;
			}	
			try {
				m_size_attributes = seperateInputs(attributes);
			} catch (ArrayIndexOutOfBoundsException e) {
				err.println("Invalid values for attributes.");
				attributes_error = true;
				return;
			}
			
		}
			
		
		// These entries are added after parsing, so they replace any "name" or "description" keys
		// taken from the attributes string.
		m_size_attributes.put("name", m_size_name);
		m_size_attributes.put("description", m_size_description);

	}
}
