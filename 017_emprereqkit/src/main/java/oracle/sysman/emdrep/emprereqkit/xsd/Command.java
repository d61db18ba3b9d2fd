/*
 * Accessors for a command: type and body strings, an optional parameter list, a list of arguments,
 * optional settings to persist into or read from a named param matrix, and a result check. Nested
 * interfaces define those parts. A result check has a value, an OP and a type. Each matrix
 * reference has a name and parameters, and the persist form also lists value sets. A parameter
 * list holds params with a name, type and value.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import java.util.List;

public interface Command
{
	public void setType(String value);
	public String getType();
	public void setBody(String value);
	public String getBody();
	public void setParameterList(ParameterListType value);
	public ParameterListType getParameterList();
	public List getArgument();
	public void setPersistInParamMatrix(PersistInParamMatrixType value);
	public PersistInParamMatrixType getPersistInParamMatrix();
	public void setUsePersistParamMatrix(UsePersistParamMatrixType value);
	public UsePersistParamMatrixType getUsePersistParamMatrix();
	public void setResultCheck(ResultCheckType value);
	public ResultCheckType getResultCheck();

	public interface ResultCheckType
	{
		public void setValue(String value);
		public String getValue();
		public void setOP(String value);
		public String getOP();
		public void setType(String value);
		public String getType();
	}


	public interface UsePersistParamMatrixType
	{
		public void setParameters(String value);
		public String getParameters();
		public void setName(String value);
		public String getName();
	}


	public interface PersistInParamMatrixType
	{
		public void setParameters(String value);
		public String getParameters();
		public void setName(String value);
		public String getName();
		public List getValueSets();
	}


	public interface ParameterListType
	{
		public List getParam();

		public interface ParamType
		{
			public void setName(String value);
			public String getName();
			public void setType(String value);
			public String getType();
			public void setValue(String value);
			public String getValue();
		}
	}
}
