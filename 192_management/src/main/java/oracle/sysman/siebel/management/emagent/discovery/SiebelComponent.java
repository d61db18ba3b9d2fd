package oracle.sysman.siebel.management.emagent.discovery;

/**
 * Values missing on a server-level component are read from the matching component in the
 * enterprise-level group with the same name.
 */
public class SiebelComponent extends SiebelObject {

    private SiebelComponent ent_comp = null;
    private boolean  enterpriseLevel = false;

    public SiebelComponent (SiebelObject parent, String name) {
	super (parent, name);

	SiebelObject grandParent = parent.getParent ();

	// Throws a NullPointerException if parent is null; the level is fixed here and never
	// recomputed.
	if( grandParent instanceof SiebelEnterprise )
	    enterpriseLevel = true;
	else
	    enterpriseLevel = false;
    }

    /**
     * Returns the enterprise level counterpart of this component
     */
    private SiebelComponent getEnterpriseComponent () {

	// Enterprise-level components have nothing above them to inherit from.
	if (enterpriseLevel)
	    return null;

	// The lookup result is cached, but only when found; a miss is tried again on the next call.
	if (ent_comp != null)
	    return ent_comp; 

	SiebelObject grandParent = parent.getParent ();

	// Assumes a component → group → server → enterprise chain; another shape makes this cast
	// throw.
	SiebelEnterprise ent = (SiebelEnterprise) grandParent.getParent (); 

	SiebelCompGroup ent_cg = (SiebelCompGroup)ent.getCompGroups().get(parent.getName ().toLowerCase ()); 

	if (ent_cg != null)
	    ent_comp = (SiebelComponent)ent_cg.getComponents ().get (getName ());

	return ent_comp; 
    }

    public String getParam (String name){
	String result = (String) getParameters ().get (name);

	// fall back to the value defined at the Enterprise Level.
	if (result == null && !enterpriseLevel) {
	    SiebelComponent c = getEnterpriseComponent();
	    if(c != null)
		result = c.getParam (name);
	}

	return sanitize(result);
    }

    /**
     * Method overridden to introduct inheritance amongst entities
     */
    public String getAttribute (String name){
	String result = (String)getAttributes ().get(name); 

	// fall back to the value defined at the Enterprise Level.
	if (result == null && !enterpriseLevel) {
	    SiebelComponent c = getEnterpriseComponent();
	    if(c != null)
		result = c.getAttribute (name);
	}


	return sanitize(result);
    }

    public String getRunMode () {
	return getAttribute ("run mode");
    }

    public String getType () {
	return getAttribute ("component type");
    }

    /**
     * Checks if the enable state of the component in enterprise is enabled and  enable state of the component in current server is enabled too.
     * If no component exists at enterprise level, only the server level state counts
     * @return boolean true if both are enabled
     */
    public boolean isEnabled () {
	// Throws if no "enable state" can be found on this component or on its enterprise counterpart.
	if (!getAttribute ("enable state").equalsIgnoreCase ("enabled")) {
	    return false;
	}

	SiebelComponent entcomp = getEnterpriseComponent ();
	if (entcomp == null)
	    return true;
	else
	    return entcomp.isEnabled ();
    }

    public boolean isAutoStart () {
	// A missing start mode counts as auto start.
	if (getAttribute ("start mode") == null || getAttribute ("start mode").equalsIgnoreCase ("auto"))
	    return true;
	else
	    return false;
    }
    
    public boolean compare (SiebelComponent old) {
	return super.compare (old);
    }
}
