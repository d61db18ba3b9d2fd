/*
 * Stores a component's prerequisite sets as a raw list, kept by reference as the caller passed it,
 * together with a dormant flag that callers set and read.
 */
package oracle.sysman.emdrep.emprereqkit.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Component implementation that holds the prerequisite sets of a component.
 * 
 */
public class Component implements IComponent
{
	/**
	 * Package-private and raw-typed; stays null until setPrerequisitesets is called.
	 */
	ArrayList prerequisitesets;
	private boolean dormant;

	public void setDormant(boolean dor)
	{
		dormant = dor;
	}

	public boolean isDormant()
	{
		return dormant;
	}

	public void setComponent(IComponent comp)
	{

	}

	public IComponent getComponent()
	{
		return null;
	}

	public void setPrerequisitesets(ArrayList prerequisitesets)
	{
		this.prerequisitesets = prerequisitesets;
	}

	public ArrayList getPrerequisitesets()
	{
		return prerequisitesets;
	}

	public List getPrerequisites()
	{
		return null;
	}

}
