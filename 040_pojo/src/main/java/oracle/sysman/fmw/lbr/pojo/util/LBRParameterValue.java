/*
 * Pairs one parameter definition with the value chosen for it, held either as a single string or
 * as a string array. The nested LBRProperty describes the parameter itself: its type, name,
 * display and description texts with their NLS ids, value type, defaults and four flags. Both
 * classes only store and return fields; no method here validates a value against its definition or
 * picks between the single and array forms.
 */
package oracle.sysman.fmw.lbr.pojo.util;

import java.util.List;

import oracle.sysman.fmw.lbr.pojo.enums.LBRTypes;

/**
 * Has only the implicit no-argument constructor, so every field starts null and is filled through
 * the setters.
 */
public class LBRParameterValue
{
    private LBRProperty lbrProperty;
    /**
     * This and lbrPropertyValues are set independently; nothing here keeps just one of them filled
     * or checks them against the property's isSingleValue flag.
     */
    private String lbrPropertyValue;
    /**
     * Array form of the value; null until setLbrPropertyValues is called.
     */
    private String []lbrPropertyValues;

    public void setLbrProperty( LBRProperty lbrProperty )
    {
        this.lbrProperty = lbrProperty;
    }

    public LBRProperty getLbrProperty()
    {
        return lbrProperty;
    }

    public void setLbrPropertyValue( String lbrPropertyValue )
    {
        this.lbrPropertyValue = lbrPropertyValue;
    }

    public String getLbrPropertyValue()
    {
        return lbrPropertyValue;
    }

    /**
     * Stores the caller's array itself, and getLbrPropertyValues hands back that same array, so
     * writes into it from either side change this value.
     */
    public void setLbrPropertyValues( String[] lbrPropertyValues )
    {
        this.lbrPropertyValues = lbrPropertyValues;
    }

    public String[] getLbrPropertyValues()
    {
        return lbrPropertyValues;
    }

    /**
     * Static nested, so instances exist without an enclosing LBRParameterValue and one definition
     * can be referenced by many values.
     */
    public static class LBRProperty
    {
        private LBRTypes lbrType;
        private String paramName;
        private String paramDisplayName;
        private String paramNLSId;
        private String paramDescription;
        private String paramDescriptionNLSID;
        private boolean isUserDefined;
        private String valueType;
        private String defaultValue;
        /**
         * Raw List, so element types are not checked at compile time and readers must cast each
         * entry.
         */
        private List defaultValueList;
        private boolean isEncrypted;
        private int lbrParamId;
        private boolean isSingleValue;
        private boolean isRoutingRequest;

        /**
         * Assigns all fourteen fields as given with no null checks; defaultValueList is kept by
         * reference. Every field also has a setter, so a definition can be changed after it is
         * built.
         */
        public LBRProperty( LBRTypes lbrType, String paramName, String paramDisplayName, String paramNLSId,
                            String paramDescription, String paramDescriptionNLSID, boolean isUserDefined,
                            String valueType,
                            String defaultValue, List defaultValueList, boolean isEncrypted, int lbrParamId,
                            boolean isSingleValue, boolean isRoutingRequest )
        {
            this.lbrType = lbrType;
            this.paramName = paramName;
            this.paramDisplayName = paramDisplayName;
            this.paramNLSId = paramNLSId;
            this.paramDescription = paramDescription;
            this.paramDescriptionNLSID = paramDescriptionNLSID;
            this.isUserDefined = isUserDefined;
            this.valueType = valueType;
            this.defaultValue = defaultValue;
            this.defaultValueList = defaultValueList;
            this.isEncrypted = isEncrypted;
            this.lbrParamId = lbrParamId;
            this.isSingleValue = isSingleValue;
            this.isRoutingRequest = isRoutingRequest;
        }

        public void setLbrParamId( int lbrParamId )
        {
            this.lbrParamId = lbrParamId;
        }

        public int getLbrParamId()
        {
            return lbrParamId;
        }

        public void setLbrType( LBRTypes lbrType )
        {
            this.lbrType = lbrType;
        }

        public LBRTypes getLbrType()
        {
            return lbrType;
        }

        public void setParamName( String paramName )
        {
            this.paramName = paramName;
        }

        public String getParamName()
        {
            return paramName;
        }

        public void setParamDisplayName( String paramDisplayName )
        {
            this.paramDisplayName = paramDisplayName;
        }

        public String getParamDisplayName()
        {
            return paramDisplayName;
        }

        public void setParamNLSId( String paramNLSId )
        {
            this.paramNLSId = paramNLSId;
        }

        public String getParamNLSId()
        {
            return paramNLSId;
        }

        public void setParamDescription( String paramDescription )
        {
            this.paramDescription = paramDescription;
        }

        public String getParamDescription()
        {
            return paramDescription;
        }

        public void setParamDescriptionNLSID( String paramDescriptionNLSID )
        {
            this.paramDescriptionNLSID = paramDescriptionNLSID;
        }

        public String getParamDescriptionNLSID()
        {
            return paramDescriptionNLSID;
        }

        public void setValueType( String valueType )
        {
            this.valueType = valueType;
        }

        public String getValueType()
        {
            return valueType;
        }

        public void setDefaultValue( String defaultValue )
        {
            this.defaultValue = defaultValue;
        }

        public String getDefaultValue()
        {
            return defaultValue;
        }

        /**
         * Accepts null and a list of any element type.
         */
        public void setDefaultValueList( List defaultValueList )
        {
            this.defaultValueList = defaultValueList;
        }

        public List getDefaultValueList()
        {
            return defaultValueList;
        }

        public void setIsUserDefined( boolean isUserDefined )
        {
            this.isUserDefined = isUserDefined;
        }

        /**
         * Named with the isIs pattern so that, under JavaBeans rules, each boolean getter pairs
         * with its setIs setter as one property such as isUserDefined; renaming only one side
         * breaks that pairing for tools that rely on introspection.
         */
        public boolean isIsUserDefined()
        {
            return isUserDefined;
        }

        public void setIsEncrypted( boolean isEncrypted )
        {
            this.isEncrypted = isEncrypted;
        }

        public boolean isIsEncrypted()
        {
            return isEncrypted;
        }

        public void setIsSingleValue( boolean isSingleValue )
        {
            this.isSingleValue = isSingleValue;
        }

        public boolean isIsSingleValue()
        {
            return isSingleValue;
        }

        public void setIsRoutingRequest( boolean isRoutingRequest )
        {
            this.isRoutingRequest = isRoutingRequest;
        }

        public boolean isIsRoutingRequest()
        {
            return isRoutingRequest;
        }
    }
}
