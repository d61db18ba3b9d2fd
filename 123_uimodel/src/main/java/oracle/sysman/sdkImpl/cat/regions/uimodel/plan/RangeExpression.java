/*
 * A serializable holder for the parts of a range condition: one variable, two operators and two
 * value strings, each with a plain getter and setter. It neither builds nor parses an expression
 * string. Every field stays null until it is set.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;

import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpOperator;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;

/**
 * Range Expression is composed of something like ">50 and <100".
 * The actual persisted range expression may look like "Value > 50 and Value < 100".
 */
public class RangeExpression implements Serializable
{
	private ExpOperator operator1;
	private ExpOperator operator2;
	/**
	 * Nothing here ties an operator to a value or checks that both halves are filled.
	 */
	private ExpVariable variable;
	private String value1;
	private String value2;
	
	public RangeExpression()
	{
	}
	
	public void setOperator1(ExpOperator operator1)
	{
		this.operator1 = operator1;
	}
	public ExpOperator getOperator1()
	{
		return operator1;
	}

	public void setOperator2(ExpOperator operator2)
	{
		this.operator2 = operator2;
	}
	public ExpOperator getOperator2()
	{
		return operator2;
	}

	public void setVariable(ExpVariable variable)
	{
		this.variable = variable;
	}
	public ExpVariable getVariable()
	{
		return variable;
	}

	public void setValue1(String value1)
	{
		this.value1 = value1;
	}
	public String getValue1()
	{
		return value1;
	}

	public void setValue2(String value2)
	{
		this.value2 = value2;
	}
	public String getValue2()
	{
		return value2;
	}
}
