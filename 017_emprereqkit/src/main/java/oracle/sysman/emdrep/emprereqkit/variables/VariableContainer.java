/*
 * Holds static lists of Variable objects shared by all callers: component variables, the CL and RF
 * lists, and global variables, plus one ComponentType. Component variables are kept unique by name
 * and component name, and global variables by name alone. The CL and RF lists keep every addition,
 * duplicates included. Each getter hands back the live list itself.
 */
package oracle.sysman.emdrep.emprereqkit.variables;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;

public class VariableContainer
{
	/**
	 * @return Returns the variables.
	 */
	public static List getVariables()
	{
		return m_variables;
	}
	public static void removeIfPresentInComponentVars(Variable var){
		for (ListIterator compVarIter = m_variables.listIterator(); compVarIter.hasNext();)
		{
			Variable variable = (Variable)compVarIter.next();
			// Every entry matching both name and component name is removed. Each stored entry's
			// name and component name must be non-null, or equals throws NullPointerException.
			if(variable.getName().equals(var.getName()) && variable.getCompName().equals(var.getCompName())){
				compVarIter.remove();
			}
		}
	}
	public static String getDBPassword(){
		return null;
	}
	
	public static void addComponentVariable(Variable var){
		removeIfPresentInComponentVars(var);
		m_variables.add(var);
	}
	
	private static List m_variables = new ArrayList();
	private static List m_varFromCL = new ArrayList();
	private static List m_varFromRF = new ArrayList();
	private static List m_globalVars = new ArrayList();
	private static ComponentType emprereqKitComp;
	
	/**
	 * @param emprereqKitComp The emprereqKitComp to set.
	 */
	public static void setEmprereqKitComp(ComponentType emprereqKitComp)
	{
		VariableContainer.emprereqKitComp = emprereqKitComp;
	}
	public static ComponentType getEmprereqKitComp(){
		return emprereqKitComp;
	}
	public static void addVarFromCL(Variable varFromCL){
		m_varFromCL.add(varFromCL);
	}
	public static List getVarFromCL(){
		return m_varFromCL;
	}
	public static void addVarFromRF(Variable varFromRF){
		m_varFromRF.add(varFromRF);
	}
	public static List getVarFromRF(){
		return m_varFromRF;
	}
	public static void addGlobalVar(Variable var){
		removeIfPresent(var);
		m_globalVars.add(var);
	}
	public static List getGlobalVar(){
		return m_globalVars;
	}
	public static boolean removeIfPresent(Variable var){
		for (ListIterator listIter = m_globalVars.listIterator(); listIter.hasNext();)
		{
			Variable variable = (Variable)listIter.next();
			// Stops at the first name match and returns true, so at most one entry is removed.
			// addGlobalVar keeps one entry per name by calling this before each add.
			if(variable.getName().equals(var.getName())){
				listIter.remove();
				return true;
			}
		}
		return false;
	}
}
