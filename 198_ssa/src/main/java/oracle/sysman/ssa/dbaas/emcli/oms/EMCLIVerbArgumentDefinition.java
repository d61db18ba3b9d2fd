/*
 * Holds the description of one EM CLI verb argument as six mutable fields: name, whether it is
 * mandatory, a default value, a value, a type name and a short description. The constructor sets
 * all six, and each field has a plain getter and setter whose names keep the field's m prefix.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

public class EMCLIVerbArgumentDefinition
{

    private String	mName;
    private boolean	mIsMandatory;
    private String	mDefaultValue;
    private String	mValue;
    /**
     * The argument type is kept as free text, not an enum, so nothing here limits which type names
     * are accepted.
     */
    private String	mArgumentType;
    private String	mShortDescription;

    
    /**
     * Stores the arguments as given, with no checks, so any of the String fields may hold null or
     * empty text.
     */
    public EMCLIVerbArgumentDefinition(String name, boolean isMandatory, String defaultValue, String value, String argumentType, String shortDescription)
    {
	this.mName = name;
	this.mIsMandatory = isMandatory;
	this.mDefaultValue = defaultValue;
	this.mValue = value;
	this.mArgumentType = argumentType;
	this.mShortDescription = shortDescription;
    }

    @Override
    public String toString()
    {
	return null;
    }
    
    
    public String getmName()
    {
	return mName;
    }
    public void setmName(String mName)
    {
	this.mName = mName;
    }
    public boolean ismIsMandatory()
    {
	return mIsMandatory;
    }
    public void setmIsMandatory(boolean mIsMandatory)
    {
	this.mIsMandatory = mIsMandatory;
    }
    public String getmDefaultValue()
    {
	return mDefaultValue;
    }
    public void setmDefaultValue(String mDefaultValue)
    {
	this.mDefaultValue = mDefaultValue;
    }
    public String getmValue()
    {
	return mValue;
    }
    public void setmValue(String mValue)
    {
	this.mValue = mValue;
    }
    public String getmArgumentType()
    {
	return mArgumentType;
    }
    public void setmArgumentType(String mArgumentType)
    {
	this.mArgumentType = mArgumentType;
    }
    public String getmShortDescription()
    {
	return mShortDescription;
    }
    public void setmShortDescription(String mShortDescription)
    {
	this.mShortDescription = mShortDescription;
    }
    
    
}
