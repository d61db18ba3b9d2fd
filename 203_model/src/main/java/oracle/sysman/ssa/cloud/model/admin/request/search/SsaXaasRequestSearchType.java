/*
 * Each constant turns a raw search value into an SsaXaasRequestFilterImpl for one kind of request
 * property, and each publishes the operators that belong to that kind.
 * SsaXaasRequestSearchProperty.getFilter calls getFilter on its own search type, so the property's
 * type decides which constant's branch runs. STRING and NUMBER keep a List value for their
 * multi-value operators and turn every other value into a String. GUID always turns the value into
 * a String. The operator sets are built once per constant in an instance initializer and then
 * handed out read-only.
 */
package oracle.sysman.ssa.cloud.model.admin.request.search;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This enum class represents applicable search types for XaaS request search
 */


public enum SsaXaasRequestSearchType
{
    /**
     * String Search.
     */
	STRING    {
        // Operators that STRING accepts. The initializer below assigns it once, and it is not
        // changed after that.
        private Set<SsaXaasRequestSearchOperator> m_applicableSearchOperator;

        /**
         * Instance initializer.
         */
        {
            // The operators are collected in a mutable HashSet first, because the read-only
            // wrapper can only be made from a set that is already filled.
            Set<SsaXaasRequestSearchOperator> ssaXaasRequestSearchOperators = null;
            ssaXaasRequestSearchOperators = new HashSet<SsaXaasRequestSearchOperator>();
      

            ssaXaasRequestSearchOperators.add(SsaXaasRequestSearchOperator.EQUALS);
            ssaXaasRequestSearchOperators.add(SsaXaasRequestSearchOperator.NOT_EQUALS);
            ssaXaasRequestSearchOperators.add(SsaXaasRequestSearchOperator.IN);
            ssaXaasRequestSearchOperators.add(SsaXaasRequestSearchOperator.NOT_IN);
            

            // Because the set is wrapped, a caller of getApplicableSearchOperators that calls add
            // or remove gets an UnsupportedOperationException, so the shared per-constant set
            // stays fixed.
            m_applicableSearchOperator = Collections.unmodifiableSet(ssaXaasRequestSearchOperators);
        }

        @Override
        public Set<SsaXaasRequestSearchOperator> getApplicableSearchOperators() {
        	return this.m_applicableSearchOperator;
        }
        
        // Java picks between these private overloads by the static argument type. The public
        // getFilter below chooses one by casting the value to String or List first.
        private  SsaXaasRequestFilter getFilter(SsaXaasRequestSearchProperty ssaXaasRequestSearchProperty, SsaXaasRequestSearchOperator ssaXaasRequestSearchOperator, 
                String value)
        {
            return new SsaXaasRequestFilterImpl(ssaXaasRequestSearchProperty, ssaXaasRequestSearchOperator , value);  
        }
        
        private  SsaXaasRequestFilter getFilter(SsaXaasRequestSearchProperty ssaXaasRequestSearchProperty, SsaXaasRequestSearchOperator ssaXaasRequestSearchOperator, 
                                               List value)
        {
            return new SsaXaasRequestFilterImpl(ssaXaasRequestSearchProperty, ssaXaasRequestSearchOperator , value);  
        }
        
        @Override
        public SsaXaasRequestFilter getFilter(SsaXaasRequestSearchProperty ssaXaasRequestSearchProperty, SsaXaasRequestSearchOperator ssaXaasRequestSearchOperator, 
                                              Object value) 
        {
            SsaXaasRequestFilter ssaXaasRequestFilter = null;
            
            // Calling equals on the operator means a null operator throws NullPointerException. IN
            // and NOT_IN take a collection of values, for example IN with ["A", "B"].
            if (ssaXaasRequestSearchOperator.equals(SsaXaasRequestSearchOperator.NOT_IN) || ssaXaasRequestSearchOperator.equals(SsaXaasRequestSearchOperator.IN))
            {
                // If the value under IN or NOT_IN is not a List, no filter is built and the method
                // returns null.
                if (value instanceof List)
                {
                    // This cast does not check the element type, so the list is stored exactly as
                    // it was passed in.
                    List<String> valueList = (List) value;                    
                    ssaXaasRequestFilter = getFilter(ssaXaasRequestSearchProperty, ssaXaasRequestSearchOperator, valueList);
                }
            }
            else
            {
                // EQUALS and NOT_EQUALS store a single string. A non-String value goes through
                // toString, so Integer 5 is stored as "5". A null value throws
                // NullPointerException at the toString call.
                String strValue = null;
                if (value instanceof String) {
              	   strValue = (String) value;
                } 
                else
                {
              	   strValue = value.toString();               
                }
                
                ssaXaasRequestFilter = getFilter(ssaXaasRequestSearchProperty, ssaXaasRequestSearchOperator , strValue);
            }
            return ssaXaasRequestFilter;
            
        }
        
     },
     
     /**
      * Number Search
      */
    NUMBER { 
        // Operators that NUMBER accepts. All six are numeric comparisons, and STRING shares none
        // of them.
        private Set<SsaXaasRequestSearchOperator> m_applicableSearchOperator;

        /**
         * Instance initializer.
         */
        {
            Set<SsaXaasRequestSearchOperator> ssaXaasRequestSearchOperators = null;
            ssaXaasRequestSearchOperators = new HashSet<SsaXaasRequestSearchOperator>();

            ssaXaasRequestSearchOperators.add(SsaXaasRequestSearchOperator.NUMERIC_EQUALS);
            ssaXaasRequestSearchOperators.add(SsaXaasRequestSearchOperator.NUMERIC_GT);
            ssaXaasRequestSearchOperators.add(SsaXaasRequestSearchOperator.NUMERIC_LT);
            ssaXaasRequestSearchOperators.add(SsaXaasRequestSearchOperator.NUMERIC_GT_EQUAL_TO);
            ssaXaasRequestSearchOperators.add(SsaXaasRequestSearchOperator.NUMERIC_LT_EQUAL_TO);
            ssaXaasRequestSearchOperators.add(SsaXaasRequestSearchOperator.NUMERIC_BETWEEN);                        

            m_applicableSearchOperator = Collections.unmodifiableSet(ssaXaasRequestSearchOperators);

        
        }
        
        @Override
        public Set<SsaXaasRequestSearchOperator> getApplicableSearchOperators() {
        	return this.m_applicableSearchOperator;
        }
        
        private  SsaXaasRequestFilter getFilter(SsaXaasRequestSearchProperty ssaXaasRequestSearchProperty, SsaXaasRequestSearchOperator ssaXaasRequestSearchOperator, 
                String value)
        {
            return new SsaXaasRequestFilterImpl(ssaXaasRequestSearchProperty, ssaXaasRequestSearchOperator , value);  
        }

        
        private  SsaXaasRequestFilter getFilter(SsaXaasRequestSearchProperty ssaXaasRequestSearchProperty, SsaXaasRequestSearchOperator ssaXaasRequestSearchOperator, 
                                               List value)
        {
            return new SsaXaasRequestFilterImpl(ssaXaasRequestSearchProperty, ssaXaasRequestSearchOperator , value);  
        }
        
        @Override
        public SsaXaasRequestFilter getFilter(SsaXaasRequestSearchProperty ssaXaasRequestSearchProperty, SsaXaasRequestSearchOperator ssaXaasRequestSearchOperator, 
                                              Object value) 
        {
            SsaXaasRequestFilter ssaXaasRequestFilter = null;
            
            // Only NUMERIC_BETWEEN keeps a list, for example the two bounds ["10", "20"]. Every
            // other numeric operator stores the number in string form, so NUMERIC_GT with Integer
            // 10 holds "10".
            if (ssaXaasRequestSearchOperator.equals(SsaXaasRequestSearchOperator.NUMERIC_BETWEEN))
            {
                // If the value under NUMERIC_BETWEEN is not a List, the result is null, the same
                // as the IN case in STRING.
                if (value instanceof List)
                {
                    List<String> valueList = (List) value;
                    ssaXaasRequestFilter = getFilter(ssaXaasRequestSearchProperty, ssaXaasRequestSearchOperator, valueList);
                }
            }
            else
            {
                String strValue = null;
                if (value instanceof String) {
              	   strValue = (String) value;
                } 
                else
                {
              	   strValue = value.toString();               
                }
                ssaXaasRequestFilter = getFilter(ssaXaasRequestSearchProperty, ssaXaasRequestSearchOperator , strValue);
            }
            return ssaXaasRequestFilter;
            
        }
    },
    
    /**
     * GUID Search.
     */
    GUID   {
        // Operators that GUID accepts: only EQUALS and NOT_EQUALS, so a GUID is compared only as a
        // whole value.
        private Set<SsaXaasRequestSearchOperator> m_applicableSearchOperator;
        /**
         * Instance initializer.
         */
        {
            Set<SsaXaasRequestSearchOperator> reqApplicableSearchOperators = null;
            reqApplicableSearchOperators = new HashSet<SsaXaasRequestSearchOperator>();

            reqApplicableSearchOperators.add(SsaXaasRequestSearchOperator.EQUALS);
            reqApplicableSearchOperators.add(SsaXaasRequestSearchOperator.NOT_EQUALS);

            m_applicableSearchOperator = Collections.unmodifiableSet(reqApplicableSearchOperators);
        }
        
        @Override
        public Set<SsaXaasRequestSearchOperator> getApplicableSearchOperators() {
        	return this.m_applicableSearchOperator;
        }
        
        // GUID has only the String overload, because its public getFilter converts every value to
        // a String before building the filter.
        private  SsaXaasRequestFilter getFilter(SsaXaasRequestSearchProperty ssaXaasRequestSearchProperty, SsaXaasRequestSearchOperator ssaXaasRequestSearchOperator, 
                String value)
        {
            return new SsaXaasRequestFilterImpl(ssaXaasRequestSearchProperty, ssaXaasRequestSearchOperator , value);  
        }
        
        @Override
        public SsaXaasRequestFilter getFilter(SsaXaasRequestSearchProperty ssaXaasRequestSearchProperty, SsaXaasRequestSearchOperator ssaXaasRequestSearchOperator, 
                                              Object value) 
        {
        	// No operator is checked here. Any value, a List included, is stored as its toString
        	// form, and a null value throws NullPointerException.
        	String strValue = null;
             if (value instanceof String) {
           	   strValue = (String) value;
             } 
             else
             {
           	   strValue = value.toString();               
             }
            return getFilter(ssaXaasRequestSearchProperty, ssaXaasRequestSearchOperator , strValue);
            
        }
    };
    


        /**
         * Get applicable search operators for this search type.
         *
         * @return Set search operators applicable to this search type.
         */
        public abstract Set<SsaXaasRequestSearchOperator> getApplicableSearchOperators();


        /**
         * Get Filter corresponding to the search property, operator and its value.
         *
         * @param ssaXaasRequestSearchProperty property to be searched on.
         * @param ssaXaasRequestSearchOperator operator applied to the property and value.
         * @param value on whose basis the search is to be performed.
         * @return Filter object represents the filter corresponding to search property, operator and value.
         */
        public abstract SsaXaasRequestFilter getFilter(SsaXaasRequestSearchProperty ssaXaasRequestSearchProperty, 
        		SsaXaasRequestSearchOperator ssaXaasRequestSearchOperator, 
        		Object value);

}
