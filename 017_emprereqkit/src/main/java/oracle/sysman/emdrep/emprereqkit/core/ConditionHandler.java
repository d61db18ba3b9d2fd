package oracle.sysman.emdrep.emprereqkit.core;

import java.io.StringReader;
import java.util.List;
import java.util.ListIterator;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emdrep.emprereqkit.condition.Evaluator;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.variables.VariableManager;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.Condition;
import oracle.sysman.emdrep.emprereqkit.xsd.ObjectFactory;

//The class that handles the conditions present in the AC/PAC action tags
public class ConditionHandler
{
	//EMPrereqKit logger
 	IEMPrereqKitLogger logger = null;
 	  
	public ConditionHandler(IEMPrereqKitLogger lgr){
		logger = lgr;
	}

	/**
	 * Method that takes a predicate condition and returns true or false depending upon the evaluation 
	 * @param condition
	 * @param comp
	 * @return true/false
	 * @throws EMPKException 
	 */
	public boolean isConditionSatisfied(Condition condition, ComponentType comp)
			throws EMPKException
	{
		logger.logDebug("In isConditionSatisFied() method");
		if (condition.getType().equalsIgnoreCase("boolean")
				|| condition.getType().equalsIgnoreCase("relational"))
		{
			return compileCondition(condition.getValue(), comp, logger);
		}
		else
		{
			logger.logWarning("Condition Type is not matched");
			throw new EMPKException("CONDITION_TYPE_IS_NOT_MATCHED",
					"ConditionHandler", "isConditionSatisfied", null);
		}
	}

	/**
	 * Gets passed the condition as a string, replaces all variables with their values
	 * passes the condition to the parser and evaluates the resulting condition string
	 * @param condition
	 * @param comp
	 * @param logger
	 * @return true/false
	 * @throws EMPKException
	 */
	public static boolean compileCondition(String condition, ComponentType comp,
			IEMPrereqKitLogger logger) throws EMPKException
	{
		String s;
		String temp;
		String value;
		//divide the condition in the pieces of the form '${a}, ${b[i]}, ${b}' and 
		//fet all the pieces matching that pattern from the condition
		List vars = PrerequisiteManager.getFound(condition,
				"\\$\\{[^\\$]*\\}");
		// Each match found by the pattern is substituted in turn, so a variable used twice is
		// replaced on the first pass and later matches of the same text find nothing left to
		// replace.
		ListIterator listIter = vars.listIterator();
		while (listIter.hasNext())
		{
			s = (String) listIter.next();
			//put x=${a} in temp i.e temp would be a
			temp = s.replaceAll(" ", "");
			// Strips spaces, dollar signs and braces, so "${ a }" becomes the lookup name "a".
			temp = temp.replaceAll("\\$", "");
			temp = temp.replaceAll("\\{", "");
			temp = temp.replaceAll("\\}", "");
			//get the value of ${a}
			value = VariableManager.getVariableValue(comp.getId(), temp);
			// An unknown variable stops the whole condition rather than evaluating with a blank
			// value.
			if (value == null)
			{
				logger.logWarning("variable " + temp + " value not found");
				throw new EMPKException("VALUE_NOT_FOUND", "ConditionHandler",
						"compileCondition", temp, null);
			}
			logger.logDebug("var: " + s + " value: " + value
					+ "\nquery: " + condition);
			//escape any of the special characters
			s = PrerequisiteManager.insertEscapeChars(s);
			value = PrerequisiteManager.insertEscapeChars(value);
			//this would replace ${a} with a
			condition = condition.replaceAll(s, value);
		}
		// Spaces are removed before the literal check, so " true " counts as true without going to
		// the parser.
		condition = condition.replaceAll(" ", "");
		//check if the condition is true or false
		if (condition.equals("true"))
		{
			return true;
		}
		else if (condition.equals("false"))
		{
			return false;
		}
		//parsing the condition
		logger.logDebug("Calling EvaluateCondition() method ");
		boolean b = evaluateCondition(condition, logger);
		return b;
	}

	//call the condition parser
	public static boolean evaluateCondition(String condition,IEMPrereqKitLogger logger)
			throws EMPKException
	{
		boolean result = false;
		try
		{
			// Any parser failure, not only a syntax error, is wrapped as ERROR_EVALUATING_EXP.
			result = new Evaluator(new StringReader(condition.replaceAll(" ",
					""))).S();
		}
		catch (Exception e)
		{
			logger.logWarning("error in evaluating expression");
			throw new EMPKException("ERROR_EVALUATING_EXP", "ConditionHandler",
					"EvaluateCondition", e);
		}
		return result;
	}

	/**
	 * A Comparator function that returns s1 > s2 i.e true or false
	 * based on the GT function of the parser
	 * @param s1
	 * @param s2
	 * @return
	 */
	public static boolean compareGreater(String s1, String s2)
	{
		String[] temp1 = s1.split("\\.");
		String[] temp2 = s2.split("\\.");
		int len = 0;
		if (temp1.length < temp2.length)
			len = temp1.length;
		else
			len = temp2.length;
		for (int i = 0; i < len; i++)
		{
			temp1[i] = temp1[i].trim();
			temp2[i] = temp2[i].trim();
			if (Integer.parseInt(temp1[i]) > Integer.parseInt(temp2[i]))
				return true;
			if (Integer.parseInt(temp1[i]) < Integer.parseInt(temp2[i]))
				return false;
		}
		if (temp1.length > temp2.length)
			return true;
		else
			return false;
	}
	//sandbox for unit testing
	public static void main(String[] args)
	{
		ObjectFactory objFactory = new ObjectFactory();
		Condition condition = objFactory.createCondition();
		condition.setType("boolean");
		// Builds a condition but never evaluates it.
		condition.setValue("10.1.0.3 LT 10.1.0.4");
	}
}
