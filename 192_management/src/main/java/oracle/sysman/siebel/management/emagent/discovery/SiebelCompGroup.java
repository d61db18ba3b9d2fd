package oracle.sysman.siebel.management.emagent.discovery;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A component group; the same class is used for groups under a server and for enterprise-level
 * groups.
 */
public class SiebelCompGroup extends SiebelObject {

    private Map components;

    public SiebelCompGroup (SiebelObject parent, String name) {
	super (parent, name);
	components = new HashMap ();
    }

    public Map getComponents () {
	return components;
    }

    public void setComponents (Map components) {
	this.components = components;
    }

    /**
     * Checks the existence of this component group at enterprise level and whether that component group is enabled or not
     * Also the component group is said to be enabled only when it's Enable state is true
     */
    public boolean isEnterpriseEnabled () {
	// Assumes the parent is a server whose parent is the enterprise; any other parent type makes
	// this cast throw.
	SiebelEnterprise ent = (SiebelEnterprise) parent.getParent (); 

	if (ent == null)
	    return false;

	// Lookup by lower-case name matches how the enterprise stores its groups.
	SiebelCompGroup entgroup = (SiebelCompGroup) ent.getCompGroups ().get ( getName ().toLowerCase());

	if (entgroup == null)
	    return false;

	String enable = entgroup.getAttribute ("enable state");

	if (enable == null)
	    return false;

	return enable.equalsIgnoreCase ("enabled");
    }

    /**
     * The component group is said to be enabled only when it's Enable state is true
     * @return boolean true if enabled
     */
    public boolean isEnabled () {
	String enable = getAttribute ("enable state");
	// Throws a NullPointerException when no "enable state" attribute is set; groups built by
	// RepositoryParser always have one.
	return enable.equalsIgnoreCase ("enabled");
    }


    /**
     * Sets each component's state (0 normal, 1 created, 2 changed, 3 deleted) and returns true
     * only when nothing differs.
     */
    private boolean compareComps (Map oldComps) {
	Iterator i1 = components.keySet ().iterator (); 
	boolean result = true;
	while (i1.hasNext ()) {
	    String key = (String) i1.next ();
	    SiebelComponent cNow = (SiebelComponent) components.get (key);
	    if (cNow == null)
		continue;
	    SiebelComponent cOld = (SiebelComponent) oldComps.get (key);
	    if (cOld == null) {
		result = false;
		cNow.setState (1); // created
		continue;
	    }
	    boolean comp = cNow.compare (cOld);
	    if (comp == true)
		cNow.setState (0); // normal
	    else {
		cNow.setState (2); // changed
		result = false;
	    }

	}	

	// to detect comps deleted since last discovery we need to reverse the process
	Iterator i2 = oldComps.keySet ().iterator ();
	while (i2.hasNext ()) {
	    String key = (String) i2.next ();
	    SiebelComponent cNow = (SiebelComponent) components.get (key);
	    SiebelComponent cOld = (SiebelComponent) oldComps.get (key);
	    if (cNow == null) {
		result = false;

		cOld.setState (3); // deleted

		// when component found to be deleted, also add the old component to components map
		components.put (key, cOld);
	    }
	}
	return result;
    }

    public boolean compare (SiebelCompGroup old) {
	boolean changedPropertyStatus = super.compare (old);
	// Called for its side effects on component states even when the group's own properties already
	// differ.
	boolean result = compareComps (old.getComponents ());	// this guarantees persistent state sync b/w components

	if (changedPropertyStatus)
	    setChangedPropertyFlag (0); 
	else
	    setChangedPropertyFlag(2);
	

	if (result && changedPropertyStatus) // if parameter of CompGrp also has not changed
	    {
		setState (0);
		return true;
	    }
	else
	    {
		setState (2);
		return false;
	    }
    }

    public void setState (int state) {
	super.setState (state);
	// Created and deleted carry down to every component, but changed does not, since components
	// are compared one by one.
	if ((state == 1) ||
	    (state == 3)) // if compgrp was created/deleted, it's components is in same state 
	    {
		Map comps = getComponents ();
		Iterator i = comps.keySet ().iterator ();
		while (i.hasNext ()) {
		    SiebelComponent comp = (SiebelComponent) comps.get ((String)i.next ());
		    comp.setState (state);
		}
	    }

    }
}
