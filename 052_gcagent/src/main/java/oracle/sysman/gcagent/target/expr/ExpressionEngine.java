/*
 * Compiles a compute-column expression once into a tree of evaluation nodes and then evaluates
 * that tree against one row at a time through a ColumnLookup. The constructor hands the text to
 * the ComputeExpr parser together with AgentExpressionEngineFactory, which builds each node from
 * the parse. Evaluation runs bottom-up: each node evaluates its children into StackElements and
 * combines them. Column names and system values stay unresolved references inside those elements.
 * The static helpers (isNULL, isStringType, isNumberType, getStringValue, getNumberValue) resolve
 * those references against the lookup at the point of use. The only shared state is the tree and a
 * previous-value flag, both fixed at construction, so evaluate may be called repeatedly with
 * different lookups.
 */
package oracle.sysman.gcagent.target.expr;

import java.io.BufferedReader;
import java.io.Reader;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import oracle.sysman.emSDK.agent.expr.EvaluationFactory;
import oracle.sysman.emSDK.agent.expr.EvaluationFactory.Evaluate;
import oracle.sysman.emSDK.agent.expr.EvaluationFactory.FACTORTYPE;
import oracle.sysman.emSDK.agent.expr.EvaluationFactory.OPERATOR;
import oracle.sysman.emSDK.agent.expr.StackElement;
import oracle.sysman.emSDK.agent.expr.javacc.ComputeExpr;
import oracle.sysman.emSDK.agent.expr.javacc.ParseException;
import oracle.sysman.emSDK.agent.expr.javacc.TokenMgrError;
import oracle.sysman.gcagent.common.DateAdapter;
import oracle.sysman.gcagent.metadata.impl.datacollection.MetadataCache;

/**
 * Parses a compute column expression into a tree of evaluation nodes and
 * evaluates that tree against the column values supplied by a {@link ColumnLookup}.
 */
public class ExpressionEngine 
{

  ///////////////////////////////////////////////////////////
  //   PRIVATE DATA
  ///////////////////////////////////////////////////////////
  //-- parse tree of expressions
  private ExpressionEvaluate evaluationTree;
  
  //-- true if any operand of expression references previous metric value
  private boolean previousValueReferenced;

  
  ///////////////////////////////////////////////////////////
  //   PUBLIC METHODS
  ///////////////////////////////////////////////////////////

  /**
   * Construct a parse tree for specified compute column expression
   * @param computeExpr  expression
   * @throws ParseException
   */
  public ExpressionEngine(String computeExpr)
    throws ParseException 
  {
    // Wrapping the text in parentheses hands the parser one bracketed expression, e.g. a + 1
    // becomes (a + 1).
    String expression = "(" + computeExpr + ")";
    StringReader sr = new StringReader(expression);
    Reader r = new BufferedReader(sr);	
    ComputeExpr parser = new ComputeExpr(r);
    try {	
      // The factory creates every node as an ExpressionEvaluate, which is what lets the root be
      // cast here.
      evaluationTree = (ExpressionEvaluate) parser.ComputeExpressionValue(new AgentExpressionEngineFactory());		
      // Computed once because the tree never changes after construction.
      previousValueReferenced = evaluationTree.isPreviousValueReferenced();
    }
    catch (TokenMgrError e1) {
      throw new ParseException(e1.getMessage());
    }
  }

  /**
   * Return true if previous metric value referenced by any operand 
   * of expression.
   */
  public boolean isPreviousValueReferenced() {
    return previousValueReferenced;
  }


  /**
   * Evaluate this compute column expression
   * @param lookup   object providing access to column definitions of metric and data row
   * @return StackElement representing the result of the computation
   * @throws oracle.sysman.emSDK.agent.expr.javacc.ParseException
   */
  public StackElement evaluate(ColumnLookup lookup)
    throws ParseException 
  {
    // The root may yield an unresolved reference (an IDENTIFIER holding a column name or a
    // SYSVALUE holding a system value name); the block below turns it into a NULL, STRING_LITERAL
    // or NUMBER element so callers always get a concrete value.
    StackElement op = evaluationTree.evaluate(lookup);
    StackElement.STACK_TYPE t = op.getStackElementType();

    // identifiers and system values are resolved to their actual value

    if(t == StackElement.STACK_TYPE.IDENTIFIER || t == StackElement.STACK_TYPE.SYSVALUE) {
      // For example, the bare expression __interval with no interval available in the lookup
      // returns a NULL element instead of a number.
      if(isNULL(op, lookup)) {
        return new StackElement(StackElement.STACK_TYPE.NULL);
      } else {
        // Only string-typed columns and __ExceptionErrMsg take this branch; every other non-null
        // reference is read as a number.
        if(isStringType(op, lookup)) {
          String s = getStringValue(op, lookup);
          return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, s);
        } else {
          double d = getNumberValue(op, lookup);
          return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(d));
        }
      }
    }
    // NUMBER, STRING_LITERAL, BOOLEAN, COLLECTION and NULL elements are already concrete and are
    // returned as computed.
    return op;
  }


  ///////////////////////////////////////////////////////////
  //   PRIVATE METHODS
  ///////////////////////////////////////////////////////////

  /**
   * Return true if e represents a NULL value.
   */
  private static boolean isNULL(StackElement e, ColumnLookup lookup)
    throws ParseException
  {
    // Three kinds of element count as null: an explicit NULL, the system values __interval (only
    // when the lookup has no interval) and __nullval (always), and an identifier whose column has
    // no value in the current row. An unknown column name becomes a ParseException.
    if(e.getStackElementType() == StackElement.STACK_TYPE.NULL) {
      return true;
    } else if(e.getStackElementType() == StackElement.STACK_TYPE.SYSVALUE) {
      String s = (String) e.getStackElementValue();
      if(s.compareTo("__interval") == 0) {

        Double interval = lookup.getInterval();

        if (interval == null) {
          return true;
        } else {
          return false;
        }

      } else if(s.compareTo("__nullval") == 0) {
        return true;
      } else {
        return false;
      }
    }

    else if(e.getStackElementType() == StackElement.STACK_TYPE.IDENTIFIER) {
      String s = (String) e.getStackElementValue();
      try {
        return lookup.isNull(s);
      }
      catch (ColumnLookup.ColumnNotFound e1) {
        throw new ParseException("Identifier " + s + " not legal");
      }
    }
    // Literals, numbers, booleans and collections are never null.
    return false;

  }

  /**
   * Only an element already computed as BOOLEAN (by ConditionExpr or a null test in UnaryExpr)
   * qualifies; an identifier is never treated as boolean here.
   */
  private static boolean isBooleanType(StackElement e, ColumnLookup lookup) {
    if(e.getStackElementType() == StackElement.STACK_TYPE.BOOLEAN) {
      return true;
    }
    return false;
  }

  /**
   * Within this engine, COLLECTION elements are built only by SimpleExpr, from list separators or
   * from prepending and appending strings.
   */
  private static boolean isCollectionType(StackElement e, ColumnLookup lookup) {
    if(e.getStackElementType() == StackElement.STACK_TYPE.COLLECTION) {
      return true;
    }
    return false;
  }
  
  /**
   * A column's string type comes from the lookup. __ExceptionErrMsg is the only system value
   * treated as a string, so __sysdate, for example, never is.
   */
  private static boolean isStringType(StackElement e, ColumnLookup lookup)
    throws ParseException
  {
    if(e.getStackElementType() == StackElement.STACK_TYPE.STRING_LITERAL) {
      return true;
    } else if(e.getStackElementType() == StackElement.STACK_TYPE.IDENTIFIER) {
      String s = (String) e.getStackElementValue();
      try {
        return lookup.isString(s);
      }	catch (ColumnLookup.ColumnNotFound e1) {
        throw new ParseException("Identifier " + s + " not legal");
      }
    } else if(e.getStackElementType() == StackElement.STACK_TYPE.SYSVALUE) {

      //-- the error message is the only string system value

      String s = (String) e.getStackElementValue();
      if(s.compareTo("__ExceptionErrMsg") == 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Every system value except __ExceptionErrMsg is listed here, so a SYSVALUE is always either a
   * string or a number. __nullval counts as a number even though isNULL also reports it null,
   * which is why callers test for null before testing the type.
   */
  private static boolean isNumberType(StackElement e, ColumnLookup lookup)
    throws ParseException
  {
    if(e.getStackElementType() == StackElement.STACK_TYPE.NUMBER) {
      return true;
    } else if(e.getStackElementType() == StackElement.STACK_TYPE.IDENTIFIER) {
      String s = (String) e.getStackElementValue();
      try {
        return lookup.isNumber(s);
      }	catch (ColumnLookup.ColumnNotFound e1) {
        throw new ParseException("Identifier " + s + " not legal");
      }
    } else if(e.getStackElementType() == StackElement.STACK_TYPE.SYSVALUE) {
      String s = (String) e.getStackElementValue();
      if(s.compareTo("__sysdate") == 0  ||
          s.compareTo("__GMTdate") == 0  ||
          s.compareTo("__interval") == 0 ||
          s.compareTo("__nullval") == 0)

        return true;
    }
    return false;
  }

  private static String getStringValue(StackElement e, ColumnLookup lookup)
    throws ParseException
  {
    // Throws for NUMBER, BOOLEAN, COLLECTION and NULL elements and for numeric system values.
    // Callers therefore turn a number into text with doubleAsString before asking for a string.
    if(e.getStackElementType() == StackElement.STACK_TYPE.STRING_LITERAL) {
      return (String) e.getStackElementValue();
    } else if(e.getStackElementType() == StackElement.STACK_TYPE.IDENTIFIER) {
      String s = (String) e.getStackElementValue();
      try {
        return lookup.getString(s);
      }	catch (ColumnLookup.ColumnNotFound e1) {
        throw new ParseException("Identifier " + s + " not legal");
      }
    } else if(e.getStackElementType() == StackElement.STACK_TYPE.SYSVALUE) {
      String s = (String) e.getStackElementValue();
      if(s.compareTo("__ExceptionErrMsg") == 0){
        return lookup.getErrmsg();
      }
    }

    // For example, passing a NUMBER element yields "Expecting string type - found NUMBER".
    throw new ParseException("Expecting string type - found " + e.getStackElementType());    
  }


  //==========================================
  //
  // Fetch a number value of an identifier,
  // returning null if the column has no value.
  //
  //==========================================
  private static Double getNumberValueNullsDesired(StackElement e, ColumnLookup lookup)
    throws ParseException
  {
    // The element's value is read as a column name without a type check, so callers must pass an
    // IDENTIFIER. Unlike getNumberValue, a missing value stays null here, which lets __delta tell
    // "no previous sample" apart from a previous value of zero.
    String s = (String) e.getStackElementValue();
    try {
      Double d = lookup.getNumber(s);
      if (d != null)
      {
        return d;
      } else {
        return null;
      }
    } catch (ColumnLookup.ColumnNotFound e1) {
      throw new ParseException("Identifier " + s + " not legal");
    }
  }

  //-- Parse the string value of e as a number

  private static Double getAsNumberValue(StackElement e, ColumnLookup lookup)
    throws ParseException
  {
    // Tests whether a string operand looks numeric: '42' gives 42.0 and 'abc' gives null. The
    // element must be string-typed, or getStringValue throws before any parsing happens.
    String s = getStringValue(e, lookup);
    try {
      Double d = Double.parseDouble(s);
      return(d);
    } catch (java.lang.NumberFormatException excp) {
      return(null);   // If the string does not represent a number, we flag by returning null
    }
  }



  private static Double getNumberValue(StackElement e, ColumnLookup lookup)
    throws ParseException
  {
    // Resolves each kind of element to a number: NUMBER as stored, a column through the lookup (a
    // missing value becomes 0), a string literal by parsing it, and system values through the
    // lookup.
    if(e.getStackElementType() == StackElement.STACK_TYPE.NUMBER) {
      return (Double) e.getStackElementValue();
    } else if(e.getStackElementType() == StackElement.STACK_TYPE.IDENTIFIER) {
      String s = (String) e.getStackElementValue();
      try {
        Double d = lookup.getNumber(s);
        if (d != null) {
          return d;
        }
        else {
          // a column without a value counts as zero
          return new Double(0);
        }
      } catch (ColumnLookup.ColumnNotFound e1) {
        throw new ParseException("Identifier " + s + " not legal");
      }
    } else if(e.getStackElementType() == StackElement.STACK_TYPE.STRING_LITERAL) {
      String s = (String) e.getStackElementValue();
      try {
        Double d = Double.parseDouble(s);
        if (d == null)
        {
          throw new ParseException("Identifier " + s + " expected to be numeric"); 
        }
        return (d);
      } catch (java.lang.NumberFormatException excp) {
        // For example, the literal 'abc' fails to parse and produces "Expected a number - found
        // abc".
        throw new ParseException("Expected a number - found " + s);
      }
    } else if(e.getStackElementType() == StackElement.STACK_TYPE.SYSVALUE) {
      String s = (String) e.getStackElementValue();
      if(s.compareTo("__interval") == 0) {
        // May be null when the lookup has no interval; callers reach this only after isNULL has
        // ruled that case out.
        return lookup.getInterval();
      } else if(s.compareTo("__sysdate") == 0){
        return lookup.getSysdate();
      } else if(s.compareTo("__GMTdate") == 0){
        return lookup.getGMTdate();

      } else if (s.compareTo("__nullval") == 0) {
        // __nullval is the only system value whose number is always null.
        return null;
      }
    }
    // Reached for BOOLEAN and COLLECTION elements and for __ExceptionErrMsg.
    throw new ParseException("Expecting number type - found " + e.getStackElementType());        

  }


  /**
   * Format a double value as a string with at most one decimal place.
   */
  private static String doubleAsString(double d) 
  {
    // Worked values: 3.0 formats as "3", 2.25 as "2.2" (DecimalFormat rounds half-even by
    // default), and 1234567 as "1234567" with no grouping. The decimal separator follows the
    // default locale.
    String pattern = "#.#";

    DecimalFormat myFormatter = new DecimalFormat(pattern);
    return myFormatter.format(d);
  }



  private static boolean getBooleanValue(StackElement e, ColumnLookup lookup) {
    // Callers must check isBooleanType first, since any other stored value makes the cast throw
    // ClassCastException.
    return ((Boolean) e.getStackElementValue()).booleanValue();
  }

  private static List<String> getStringCollectionValue(StackElement e, 
                                                       ColumnLookup lookup)
  {

    // Callers must check isCollectionType first; the value is used as a list of strings.
    return (List<String>) e.getStackElementValue();
  }

  /**
   * handle escapes in string literals.  With the exception of 
   * <pre> "\" ("b" | "f" | "n" | "r" | "t" | "d" | "D" | "s" | "S" | "w" | "W" | ".") </pre>
   * the backslash is removed and the following character included.   
   */

  private static String wash(String literal)
    throws ParseException
  {
    // A backslash followed by one of the listed characters is kept with that character, so
    // regular-expression escapes such as \d reach MATCHES and __replace intact. Any other
    // backslash pair collapses to its second character: \' becomes ' and \\ becomes \, so \\d ends
    // up as \d.
    char[] chars = literal.toCharArray();
    char quote = 0;   
    StringBuffer buf = new StringBuffer();
    for (int cur = 0;  cur  < chars.length; ) {
      if (chars[cur] ==  '\\') {
        // A backslash as the very last character has nothing to escape and is rejected.
        if (cur+1 == chars.length) {
          throw new ParseException("Illegal input :" + literal);
        }
        char c = chars[cur+1];
        switch (c) {
          case 'b': case 'f': case 'n': case 'r': case 't': // pass thru
          case 's': case 'S':     // pass thru
          case 'd': case 'D':     // pass thru
          case 'w': case 'W':     // pass thru
          case '.':               // pass thru
            // Only the backslash is appended and the index advances by one, so the next pass
            // copies the escaped letter as an ordinary character.
            buf.append(chars[cur]);  // retain escape
            cur++;  
          break;
          default: buf.append(chars[cur+1]);   // unescape (i.e append non-escape char)
          // Skips both the backslash and the character just appended.
          cur+=2;
          break;
        }
      } else {
        buf.append(chars[cur]);
        cur++;
      }

    }
    return buf.toString();
  }
  
  ///////////////////////////////////////////////////////////
  //   INNER CLASSES
  ///////////////////////////////////////////////////////////

  public static class AgentExpressionEngineFactory implements EvaluationFactory {

    /**
     * Each method casts its child nodes to ExpressionEvaluate. This assumes every child was built
     * by this same factory; any other Evaluate type would fail the cast.
     */
    public Evaluate newExpression(Evaluate testClause, Evaluate ifClause, Evaluate elseClause)
      throws ParseException 
    {
      return new Expression((ExpressionEvaluate)testClause, 
          (ExpressionEvaluate)ifClause, 
          (ExpressionEvaluate)elseClause);  
    }
    public Evaluate newConditionExpr(Evaluate op1, 
                                     OPERATOR op,
                                     Evaluate op2) 
      throws ParseException 
    {
      return new ConditionExpr((ExpressionEvaluate)op1,op,(ExpressionEvaluate)op2);   
    }

    public Evaluate newStringExpr(Evaluate op1, 
                                  OPERATOR op, 
                                  Evaluate op2) 
      throws ParseException 
    {
      return new StringExpr((ExpressionEvaluate)op1,op,(ExpressionEvaluate)op2);

    }
    public Evaluate newSimpleExpr(Evaluate op1, 
                                  OPERATOR op, 
                                  Evaluate op2) 
      throws ParseException     
    {
      return new SimpleExpr((ExpressionEvaluate)op1,op,(ExpressionEvaluate)op2);   
    }
    public Evaluate newTerm(Evaluate op1, 
                            OPERATOR op,
                            Evaluate op2)
      throws ParseException 
    {
      return new Term((ExpressionEvaluate)op1,op,(ExpressionEvaluate)op2);
    }
    public Evaluate newUnaryExpr(OPERATOR op, Evaluate u) throws ParseException 
    {
      return new UnaryExpr(op,(ExpressionEvaluate)u);
    }
    /**
     * An unknown system value name is rejected here at parse time, because the SystemValue
     * constructor looks the name up.
     */
    public Evaluate newSystemValue(String s) throws ParseException {
      return new SystemValue(s);
    }
    public Evaluate newFactor(FACTORTYPE factor, Evaluate s) throws ParseException 
    {
      return new Factor(factor,(ExpressionEvaluate)s);
    }
    /**
     * This overload builds leaf factors from a raw token: identifiers, numbers and quoted
     * literals.
     */
    public Evaluate newFactor(FACTORTYPE factor, String s) throws ParseException 
    {
      return new Factor(factor,  s);
    }
  }

  /**
   * Conditional expression: evaluates the test clause and returns the value
   * of the if clause when it is true, otherwise the value of the else clause.
   * A null test counts as false; a string test yields NULL.
   */
  public static class Expression implements ExpressionEvaluate {

    /**
     * Evaluate the conditional expression.
     * 
     * @throws ParseException 
     */
    public StackElement evaluate(ColumnLookup lookup) throws ParseException {
      // The test value decides the branch. NULL selects the else branch. A number selects the if
      // branch when nonzero (0 goes to else, 2.5 to if). A boolean is used as is. A string makes
      // the whole result NULL without evaluating either branch. A collection throws. Only the
      // chosen branch is evaluated, so errors in the other branch never surface.
      boolean b1 = false;
      boolean str = false; 

      StackElement op1 = testClause.evaluate(lookup);

      // The null test must come first, because __nullval also passes isNumberType while its
      // numeric value is null.
      if(isNULL(op1, lookup)) {
        b1 = false;
      }
      else if(isNumberType(op1, lookup)) {
        double d = getNumberValue(op1, lookup);
        if(d != 0) {
          b1 = true;
        } else {
          b1 = false;
        }
      } else if(isBooleanType(op1, lookup)) {
        b1 = getBooleanValue(op1,lookup);
      } else if (isStringType(op1,lookup)) {
        str = true;
      } else {
        throw new ParseException("Illegal operand for conditional check");
      }

      if(str) {
        return new StackElement(StackElement.STACK_TYPE.NULL);
      }
      if(b1) {
        return ifClause.evaluate(lookup);
      } else {
        return elseClause.evaluate(lookup);
      }
    }
    
    public boolean isPreviousValueReferenced() {
      // This checks all three clauses regardless of which branch a given row would take.
      return (testClause.isPreviousValueReferenced() || 
          ifClause.isPreviousValueReferenced() ||
          elseClause.isPreviousValueReferenced());
    }

    public Expression(ExpressionEvaluate testClause, ExpressionEvaluate ifClause, ExpressionEvaluate elseClause) {
      this.testClause  = testClause;
      this.ifClause    = ifClause;
      this.elseClause  = elseClause;
    }

    ExpressionEvaluate testClause;
    ExpressionEvaluate ifClause;
    ExpressionEvaluate elseClause;
  }

  /**
   * Condition expression: compares two operands with a comparison or string
   * operator and yields a boolean. A null operand yields false.
   */
  public static class ConditionExpr  implements ExpressionEvaluate {
    public StackElement evaluate(ColumnLookup lookup)
      throws ParseException 
    {
      //Handle NULL values first
      //

      StackElement op2 = o2.evaluate(lookup);  
      // The second operand is evaluated before the first, so an error in o2 is the one reported
      // when both fail.
      StackElement e1 = o1.evaluate(lookup);   
      StackElement op1 = e1;

      // A null on either side makes every comparison false, so both x = NULL and x != NULL yield
      // false.
      if(isNULL(op1, lookup) || isNULL(op2, lookup)) {
        return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(false)); // Not equal (false, but not null!)
      } 

      double d1 =0.;
      double d2 =0.;
      String s1 = null;
      String s2 = null;
      // Starts from numeric comparison; the branches below switch to text when an operand cannot
      // be read as a number.
      boolean compareAsNumeric = true;

      // Comparison operators: compare as numbers where the operands allow it

      if((op == OPERATOR.GT) || (op == OPERATOR.GTEQ) || (op == OPERATOR.LT) ||
          (op == OPERATOR.LTEQ) || (op == OPERATOR.EQ) || (op == OPERATOR.NEQ) ) {

        //  Scenario 1:  num <op> num
        //  Scenario 2:  num <op> 'strLit' (if 'strLit' is a numeric, then handle as numeric)

        if((isNumberType(op1, lookup) && isStringType(op2, lookup)) ||
            (isStringType(op1, lookup) && isNumberType(op2, lookup)) ) {

          // Mixed number and string: a string that parses as a number is compared numerically, so
          // 5 = '5.0' is true, while 5 = 'abc' falls back to comparing the text "5" with "abc".
          if(isStringType(op1, lookup)) {
            Double D1 = getAsNumberValue(op1, lookup);
            if(D1 == null) {
              compareAsNumeric = false;
              s1 = getStringValue(op1, lookup);
            } else {
              d1 = D1;
            }
          } else {
            // op1.isNumberType
            d1 = getNumberValue(op1, lookup);
          }

          if(isStringType(op2, lookup)) {        
            if (compareAsNumeric) {
              Double D2 = getAsNumberValue(op2, lookup);
              if(D2 == null){
                compareAsNumeric = false;
                s2 = getStringValue(op2, lookup);	
                // The number on the left is turned into text so both sides are strings, e.g. 5.0
                // becomes "5".
                if(isNumberType(op1, lookup)) {
                  s1 = doubleAsString(d1);
                }	    
              } else {
                d2 = D2;
              }
            }
            else { // not comparing as numeric
              s2 = getStringValue(op2, lookup);
            }  
          } else {
            if (compareAsNumeric) {
              d2 = getNumberValue(op2, lookup);
            }
            else { //-> So, op2 is numeric and comparing as a string
              // Here op2 is the number and op1 was a non-numeric string, so 'abc' < 3 compares
              // "abc" with "3".
              if(isNumberType(op2, lookup)) {
                d2 = getNumberValue(op2, lookup);
                s2 = doubleAsString(d2);
              } else {
                s2 = getStringValue(op2, lookup);
              }
            }
          }

        } else if(isNumberType(op1, lookup)) {
          // The mixed cases are handled above, so this branch expects two numbers; getNumberValue
          // throws if op2 is, for example, a boolean.
          compareAsNumeric = true;
          d1 = getNumberValue(op1, lookup);
          d2 = getNumberValue(op2, lookup);

        } else {
          // Both operands must be readable as strings here; a boolean or collection operand makes
          // getStringValue throw.
          compareAsNumeric = false;
          s1 = getStringValue(op1, lookup);
          s2 = getStringValue(op2, lookup);
        }
      } else {
        // string operators: compare as strings, formatting a numeric second operand

        compareAsNumeric = false;
        // String operators always compare text. A numeric second operand is formatted first, so
        // 'v10.5' CONTAINS 10.5 tests for "10.5" and is true.
        s1 = getStringValue(op1, lookup);
        if (ExpressionEngine.isNumberType(op2, lookup)) {
          d2 = getNumberValue(op2, lookup);
          s2 = ExpressionEngine.doubleAsString(d2);
        } else {
          s2 = getStringValue(op2, lookup);
        }
      }

      if(compareAsNumeric) {
        // String operators never reach this switch because they clear compareAsNumeric, so the
        // default case only catches unexpected operators.
        switch(op) {
          case EQ:
          	return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(d1 == d2));	  
          case NEQ:
          	return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(d1 != d2));
          case LT:
          	return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(d1 < d2));
          case LTEQ:
          	return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(d1 <= d2));
          case GT:
	          return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(d1 > d2));
          case GTEQ:
  	        return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(d1 >= d2));
          default:
          	throw new ParseException("Illegal operator " + op.toString() );
        }
      } else {
        // c is computed once and used only by the ordering cases. The comparison is lexicographic
        // by character code and case-sensitive, so 'B' < 'a' is true.
        int c = s1.compareTo(s2);
        switch(op) {
          case BEGINSWITH:
          	return new StackElement(StackElement.STACK_TYPE.BOOLEAN, 
		                                        Boolean.valueOf( s1.startsWith(s2)));  
          case ENDSWITH:
          	return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(s1.endsWith(s2)));  
          case CONTAINS:
          	return new StackElement(StackElement.STACK_TYPE.BOOLEAN, 
                                    Boolean.valueOf((s1.indexOf(s2) == -1) ? false : true));
          case MATCHES:
  	        try{
  	          // find() looks for the pattern anywhere in s1, so 'error 42' MATCHES '\d+' is true.
  	          // A malformed pattern yields false instead of an error.
  	          Pattern p = Pattern.compile(s2);
              Matcher m = p.matcher(s1);
              return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(m.find()));
            } catch (PatternSyntaxException e){
                return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(false));
            }
          case HOSTCMP:
          	/* hostcmp should compare the hosts, truncating the domain, if any - but
	      both operands might be only a hostname instead of hostname.domain */
            String s1host = s1;
  	        String s2host = s2;
    	    int dotIdx = (s1!=null?s1.indexOf("."):-1);
  	        if (dotIdx!=-1)
  	        {
  	            s1host = s1.substring(0, dotIdx);
  	        }
  	        dotIdx = (s2!=null?s2.indexOf("."):-1);
  	        if (dotIdx != -1)
  	        {
  	        	s2host = s2.substring(0, dotIdx);
  	        }
  	        return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf
  	                                (s1host.equals(s2host)));
          case EQ:
            return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(c == 0));
          case NEQ:
        	return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(c != 0));
          case LT:
        	return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(c < 0));
          case LTEQ:
              return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(c <= 0));
          case GT:
        	return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(c > 0));
          case GTEQ:
          	return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(c >= 0));
          default:
          	throw new ParseException("Illegal operator " + op.toString() );
        }		    
      }

    }

    public ConditionExpr(ExpressionEvaluate o1, OPERATOR op, ExpressionEvaluate o2) {
      this.o1 = o1; this.op = op; this.o2 = o2;
    }

    public boolean isPreviousValueReferenced() {
      // A condition references a previous value if either side does.
      return (o1.isPreviousValueReferenced() || o2.isPreviousValueReferenced() );
    }
    ExpressionEvaluate o1;
    OPERATOR op;
    ExpressionEvaluate o2;
  }

  // String expression operators:
  //                         __delta(metric, wrapValue)
  //                       | __replace(stringVal, "search" "replace")
  //                       | __leadingchars string, LeadingInt           -- leading substring for 1st operand, with length = 2nd operand
  //                       | __trailingchars string, trailingInt         -- trailing substring for 1st operand, with length = 2nd operand
  //                       | __substringpos string, substring            -- position of substring in string (0 based)
  public static class StringExpr implements ExpressionEvaluate {
    public StackElement  evaluate(ColumnLookup lookup)
      throws ParseException 
    {
      // As in ConditionExpr, the second operand is evaluated first, and a null on either side
      // makes the result NULL before any operator-specific work.
      StackElement op2 = o2.evaluate(lookup);
      StackElement op1 = o1.evaluate(lookup);


      // all string expressions return null if one operand is null

      if(isNULL(op1, lookup) || isNULL(op2, lookup)) {
        return new StackElement(StackElement.STACK_TYPE.NULL);
      } else if (op ==  OPERATOR.LEADINGCHARS || op == OPERATOR.TRAILINGCHARS){
        // The count is truncated to an int, so 2.9 acts as 2.
        String s1 =  getStringValue(op1,lookup);
        int d =  getNumberValue(op2, lookup).intValue();
        int len = s1.length();

        // Leading characters: 'abcdef' with 3 gives 'abc', with 10 gives the whole string, and
        // with -1 gives NULL.
        if(op == OPERATOR.LEADINGCHARS) {  
          if (d <0) {
            return new StackElement(StackElement.STACK_TYPE.NULL); 
          }
          d = Math.min(d,len);
          return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, s1.substring(0,d));
        } else {
          // Trailing characters: 'abcdef' with 2 gives startpos 4 and 'ef'; a count longer than
          // the string is capped at its length.
          d = Math.min(d,len);
          if (d < 0 ) {
            return new StackElement(StackElement.STACK_TYPE.NULL);
          }
          int startpos =  len -d;
          return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, s1.substring(startpos,startpos+d));
        }       
      } else if (op == OPERATOR.SUBSTRINGPOS) {
        String s1 =  getStringValue(op1,lookup);
        String s2 =  getStringValue(op2,lookup);
        // The position is zero-based and returned as a number: 'abcdef' with 'cd' gives 2.0, and a
        // missing substring gives -1.0.
        int i =  s1.indexOf(s2);
        double d =  i;
        return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(d));	    
      } else if (op == OPERATOR.DELTA) {

        // Delta against the previous sample, with op2 as the wrap value. Current 95 and previous
        // 90 give 5. Current 10, previous 90 and wrap 100 give 10 - 90 + 100 = 20. No previous
        // value gives NULL.
        double d2 = getNumberValue(op2, lookup);

        // The raw IDENTIFIER is required because its name is needed to build the previous-value
        // name; a null current value has already returned NULL above.
        if (op1.getStackElementType() != StackElement.STACK_TYPE.IDENTIFIER ) {
          throw new ParseException("__delta requires an Identifier");
        }

        String id = (String) op1.getStackElementValue();
        // A name that already starts with "_" is itself a previous value, so taking its delta is
        // refused.
        if(id.startsWith("_")){
          throw new ParseException("__delta referencing previous value");
        }
        double d1 = getNumberValue(op1, lookup);
        // previous value of a column is looked up under the "_" prefixed name
        String _id = "_" + id;

        // This element is built directly rather than through a Factor, so the previous-value
        // column is never passed through checkPrevious here.
        StackElement pv = new StackElement(StackElement.STACK_TYPE.IDENTIFIER, _id);

        Double D3 =  getNumberValueNullsDesired(pv, lookup);          
        if (D3 == null) {
          return new StackElement(StackElement.STACK_TYPE.NULL);
        } else {
          double d3 = D3;
          if(d1>=d3) {
            return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(d1 - d3));
          } else {  // value dropped below previous one: treat as wrap-around at d2
            return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(d1 - d3 + d2));
          }  
        } 
      } else if (op == OPERATOR.REPLACE) {
        // op2 is expected to be a two-string collection built by the list separator, holding a
        // regular expression and its replacement. For example, 'a-b-c' with ['-', '+'] gives
        // 'a+b+c'.
        String s1 = getStringValue(op1,lookup);
        List<String> list = getStringCollectionValue(op2, lookup);
        if (s1 == null || list == null) {
          return new StackElement(StackElement.STACK_TYPE.NULL);
        }

        String s2 = list.get(0);
        String s3 = list.get(1);

        try{
          // replaceAll applies regular-expression rules to both strings, so $ and \ in the
          // replacement have special meaning; a malformed pattern returns the input unchanged.
          s1 = s1.replaceAll(s2, s3);
          return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, s1);	  	  	
        } catch (PatternSyntaxException e){
            return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, s1);
        }    

      } else { 
        // Reached for any operator this node does not handle.
        throw new ParseException("unexpected node");	  
      }

    }
    public StringExpr(ExpressionEvaluate o1, OPERATOR op, ExpressionEvaluate o2) {
      this.o1 = o1; this.op = op; this.o2 = o2;
    }

    public boolean isPreviousValueReferenced() {
      return (o1.isPreviousValueReferenced() || o2.isPreviousValueReferenced() );
    }
    ExpressionEvaluate o1;
    OPERATOR op;
    ExpressionEvaluate o2;

  }

  //
  //    Simple_Expression ::= [Simple_Operator] Term {Simple_Operator Term)} | String_Expression
  //
  public static class SimpleExpr implements ExpressionEvaluate { 
    public StackElement evaluate(ColumnLookup lookup)
      throws ParseException 
    {
      // Operands are evaluated second-first, and a null on either side makes the result NULL.
      // After that, the branches are chosen by the combination of operand types.
      StackElement op2 = o2.evaluate(lookup);
      StackElement op1 = o1.evaluate(lookup);

      if(isNULL(op1, lookup) || isNULL(op2, lookup)) {
        return new StackElement(StackElement.STACK_TYPE.NULL);
      } else if(isNumberType(op1, lookup) && isNumberType(op2, lookup)) {
        double d1 = getNumberValue(op1, lookup);
        double d2 = getNumberValue(op2, lookup);
        // Two numbers: PLUS adds, and any other operator subtracts.
        if(op == OPERATOR.PLUS) {
          return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(d1 + d2));
        } else  { // must be MINUS
          return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(d1 - d2));        	
        }
      } else if(isStringType(op1, lookup) && isStringType(op2, lookup)) {
        // Two strings: MINUS is refused; PLUS concatenates, so 'ab' + 'cd' gives 'abcd'.
        if (op == OPERATOR.MINUS) {
          throw new ParseException("invalid operation on strings");         
        }    	
        String s1 = getStringValue(op1, lookup);
        String s2 = getStringValue(op2, lookup);

        if (s1 == null || s2 == null) {
          return new StackElement(StackElement.STACK_TYPE.NULL);
        } else if (op == OPERATOR.LIST_SEPARATOR) {
          ArrayList<String> list = new ArrayList<String>();
          list.add(s1);
          list.add(s2);
          return new StackElement(StackElement.STACK_TYPE.COLLECTION, list);
        } else {        
         return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, s1.concat(s2));
        }
      } else if(isStringType(op1, lookup) && isNumberType(op2, lookup) ) {
        // String and number: the number is formatted and appended, so 'cpu' + 2.0 gives 'cpu2'.
        // Any operator other than MINUS, the list separator included, concatenates here.
        if (op == OPERATOR.MINUS) {
          throw new ParseException("invalid operation on strings");         
        }    	
        String s1 = getStringValue(op1, lookup);
	      Double d2 = getNumberValue(op2, lookup);
	      String s2 = ExpressionEngine.doubleAsString(d2);

        if (s1 == null) {
          return new StackElement(StackElement.STACK_TYPE.NULL);
        } else {
          return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, s1.concat(s2));        
        }
      } else if(isStringType(op2, lookup) && isNumberType(op1, lookup)) {
        // Number and string: the number is formatted and put first, so 1.25 + '%' gives '1.2%'
        // after half-even rounding.
        if (op == OPERATOR.MINUS) {
          throw new ParseException("invalid operation on strings");         
        }    	
        String s2 = getStringValue(op2, lookup);
	      Double d1 = getNumberValue(op1, lookup);
	      String s1 = ExpressionEngine.doubleAsString(d1);
        
        if (s2 == null) {
          return new StackElement(StackElement.STACK_TYPE.NULL);
        } else {
          return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, s1.concat(s2));        
        }
      } else if (isStringType(op1, lookup) && isCollectionType(op2, lookup)) {
        // String before a collection: the string is inserted at the front, e.g. 'a' with ['b',
        // 'c'] gives ['a', 'b', 'c'], so chained separators grow one list. PLUS and MINUS are
        // refused.
        if ( op != OPERATOR.MINUS && op != OPERATOR.PLUS) {
          String s1 = getStringValue(op1, lookup);
          List<String> list = getStringCollectionValue(op2,lookup);
          if (s1 == null || list == null) {
            return new StackElement(StackElement.STACK_TYPE.NULL);
          } else {
            list.add(0,s1);
            return new StackElement(StackElement.STACK_TYPE.COLLECTION, list);
          }
        } else {
          throw new ParseException("Invalid operation on collection");
        }
      } else if (isCollectionType(op1,lookup) && isStringType(op2, lookup)) {
        // Collection before a string: the string is appended at the end.
        if ( op != OPERATOR.MINUS && op != OPERATOR.PLUS) {
          String s2 = getStringValue(op2, lookup);
          List<String> list = getStringCollectionValue(op1,lookup);
          if (s2 == null || list == null) {
            return new StackElement(StackElement.STACK_TYPE.NULL);
          } else {
            list.add(s2);
            return new StackElement(StackElement.STACK_TYPE.COLLECTION, list);
          }
        } else {
          throw new ParseException("Invalid operation on collection");
        }
      } else {
        // For example, a boolean operand, or a number next to a collection, ends here.
        throw new ParseException("Type mismatch - differing types");
      }

    }
    public SimpleExpr(ExpressionEvaluate o1, OPERATOR op, ExpressionEvaluate o2) {
      this.o1 = o1; this.op = op; this.o2 = o2;
    }

    public boolean isPreviousValueReferenced() {
      return (o1.isPreviousValueReferenced() || o2.isPreviousValueReferenced() );
    }

    ExpressionEvaluate o1;
    OPERATOR op;
    ExpressionEvaluate o2;
  }

  public static class Term implements ExpressionEvaluate {
    public StackElement evaluate(ColumnLookup lookup) 
      throws ParseException 
    {
      // Both operands go through getNumberValue, so numeric string literals take part ('4' * 2
      // gives 8.0) while other strings throw.
      StackElement op2 = o2.evaluate(lookup);
      StackElement op1 = o1.evaluate(lookup);
      if(isNULL(op1, lookup) || isNULL(op2, lookup)) {
        return new StackElement(StackElement.STACK_TYPE.NULL);
      }
      double d1 = getNumberValue(op1, lookup);
      double d2 = getNumberValue(op2, lookup);
      // Multiplication is handled before the zero check, so 5 * 0 gives 0.0 rather than NULL.
      if(op == OPERATOR.MULT) {
        return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(d1 * d2));
      } else if (d2 == 0 ){
        return new StackElement(StackElement.STACK_TYPE.NULL);            
      } else if (op == OPERATOR.DIV ){
        return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(d1 / d2));    	
      } else if (op == OPERATOR.MOD ){
        return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(d1 % d2));
      } else {
        // Any other operator yields NULL.
        return new StackElement(StackElement.STACK_TYPE.NULL); 
      }
    }

    public Term(ExpressionEvaluate o1, OPERATOR op, ExpressionEvaluate o2) {
      this.o1 = o1; this.op = op; this.o2 = o2;
    }

    public boolean isPreviousValueReferenced() {
      return (o1.isPreviousValueReferenced() || o2.isPreviousValueReferenced() );
    }

    ExpressionEvaluate o1;
    OPERATOR op;
    ExpressionEvaluate o2;
  }

  public static class UnaryExpr implements ExpressionEvaluate {
    public StackElement evaluate(ColumnLookup lookup) 
      throws ParseException  
    {
      // The operand is evaluated before the switch, so even the NULL case runs it and can throw.
      StackElement factor = o.evaluate(lookup);

      switch(op) {
        case NULL:           	
          return new StackElement(StackElement.STACK_TYPE.NULL);
        case IS_NULL:          	 		
          if (isNULL(factor, lookup)){
            return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(true));
          } else {
            return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(false));
          }  
        case IS_NOTNULL:
          if (isNULL(factor, lookup)){
            return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(false));
          } else {
            return new StackElement(StackElement.STACK_TYPE.BOOLEAN, Boolean.valueOf(true));
          }  
        // A number is first turned into text, so LENGTH(3.0) measures "3" and gives 1. ATON trims
        // the text before parsing, so ' 42 ' gives 42.0 and 'x' throws.
        case LENGTH: 
        case ATON: 	
        case TO_UPPER: 
        case TO_LOWER:
          {
            if(isNULL(factor, lookup)) {
              return new StackElement(StackElement.STACK_TYPE.NULL);
            } 
            String s;
            if(isNumberType(factor, lookup)) {
              double d = getNumberValue(factor, lookup);
              s = doubleAsString(d);
            } else { 
              s = getStringValue(factor, lookup);
            }

            if(op == EvaluationFactory.OPERATOR.LENGTH) {
              return new StackElement(StackElement.STACK_TYPE.NUMBER, Integer.valueOf(s.length()));
            } else if(op == EvaluationFactory.OPERATOR.ATON) {
              double nval = 0;
              try {   			
                Double d = new Double(s.trim());
                nval = d.doubleValue();
              } catch (NumberFormatException e) {
                throw new ParseException("Could not parse " + s + " as number : " + e.getMessage() );    			        			
              }
              return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(nval));    

            } else if(op == EvaluationFactory.OPERATOR.TO_UPPER) {
              return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, s.toUpperCase());
            } else { // to_lower
              return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, s.toLowerCase());
            }    
          }
        // A non-numeric operand gives NULL rather than an error; a string literal such as '2.6'
        // counts as non-numeric here.
        case CEIL:
        case FLOOR:
        case ROUND:
          {
            if (!isNumberType(factor, lookup)) {
              return new StackElement(StackElement.STACK_TYPE.NULL);
            }

            double d = getNumberValue(factor, lookup);
            if(op == EvaluationFactory.OPERATOR.CEIL) {
              double nop  = Math.ceil(d);
              return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(nop));
            } else if(op == EvaluationFactory.OPERATOR.FLOOR) {
              double nop  = Math.floor(d);
              return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(nop));
            } else { // round
              // Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2; the result is
              // stored as a Long.
              long nop  =  Math.round(d);
              return new StackElement(StackElement.STACK_TYPE.NUMBER, Long.valueOf(nop));
            }    
          } 
        // The number is read as milliseconds since the epoch; the cast drops any fraction. A
        // non-number gives NULL.
        case LOCALTIME:
        case GMTTIME: 	
          if (!isNumberType(factor, lookup)) {
            return new StackElement(StackElement.STACK_TYPE.NULL);
          }
          {
            double d = getNumberValue(factor, lookup);
            Date date =  new Date((long)d);
            if(op == EvaluationFactory.OPERATOR.GMTTIME) {
              return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL,
                                      DateAdapter.dateToGMTString(date));    
            } else { // local time
              return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, 
                                      DateAdapter.dateToString(date));
            }    
          }
        case MINUS:
          if (!isNumberType(factor, lookup)) {
            throw new ParseException("MINUS only allowed for number types"); 
          } 
          {
            double d = getNumberValue(factor, lookup);
            // Unary minus flips the sign, e.g. 3.0 gives -3.0.
            return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(d * -1));        

          }

        default:            	
          // For example, a binary-only operator such as MULT reaching this node ends here.
          throw new ParseException("illegal node: " + op.toString());
      }
    }
    public UnaryExpr(OPERATOR op, ExpressionEvaluate o) {
      this.op = op; this.o = o;
    }

    public boolean isPreviousValueReferenced() {
      // A unary node references a previous value only if its operand does.
      return (o.isPreviousValueReferenced() );
    }


    ExpressionEvaluate o;
    OPERATOR op;
  }

  /**
   * These are the names the parser may use as system values. Each id is also the string that the
   * static helpers compare against when resolving a SYSVALUE element.
   */
  public enum SYSTEM_VALUE {
    INTERVAL("__interval"),
    SYSDATE("__sysdate"),
    GMTDATE("__GMTdate"),
    ERRMSG("__ExceptionErrMsg"),
    NULL("__nullval");

    private String id;
    /**
     * Returning the id lets SystemValue.evaluate store the name the helpers expect, e.g.
     * "__sysdate".
     */
    public String toString() {return id;}
    SYSTEM_VALUE(String id) { this.id = id;}

    /**
     * This is a linear scan with an exact, case-sensitive match, so "__SYSDATE" is rejected.
     */
    public static SYSTEM_VALUE getSystemValue(String systemValue) throws ParseException{
      for (SYSTEM_VALUE s : SYSTEM_VALUE.values()) {
        if (s.id.equals(systemValue)) { return s; }
      }
      throw new ParseException("Illegal system value: " + systemValue);
    }
    
  }

  public static class SystemValue implements ExpressionEvaluate {
    SYSTEM_VALUE systemValue;

    public StackElement evaluate(ColumnLookup lookup) {
      // Nothing is resolved here; the lookup is consulted later by the helpers, so the result is
      // always a SYSVALUE element holding the name.
      return new StackElement( StackElement.STACK_TYPE.SYSVALUE, systemValue.toString());
    }

    public SystemValue(String systemValue) throws ParseException {
      this.systemValue = SYSTEM_VALUE.getSystemValue(systemValue); 
    }
    
    public SYSTEM_VALUE getSystemValue() { return systemValue;}      

    public boolean isPreviousValueReferenced() {
      // System values never count as previous values.
      return false;
    }

  }

  /**
   * Leaf or wrapper node. Leaves keep their token (identifier, number text or quoted literal);
   * SYSTEM_VALUE and EXPRESSION factors keep the wrapped node in s instead.
   */
  public static class Factor implements ExpressionEvaluate {

    FACTORTYPE type;
    String token;
    ExpressionEvaluate s;
    Expression expression;

    private Factor(FACTORTYPE type) {
      this.type = type;
    }

    public Factor(FACTORTYPE type,  String token)  {
      // token string is shared through the metadata cache
      this(type); this.token = MetadataCache.store(token); 
    }

    public Factor(FACTORTYPE type,  ExpressionEvaluate s) {
      this(type);this.s =s; this.token=null;
    }

    public StackElement evaluate(ColumnLookup lookup) throws ParseException {
      
      switch(type) {
      case ID :
        try {
          // The name is checked with the lookup on every evaluation and an unknown name fails. The
          // identifier is then returned unresolved, so the helpers read its value later.
          lookup.checkPrevious(token);
        } catch (ColumnLookup.ColumnNotFound e){
          throw new ParseException("Identifier " + token + " not legal");	
        } 
        return new StackElement(StackElement.STACK_TYPE.IDENTIFIER, token);
      
      case NUMBER:
       	// The token is parsed again on each evaluation.
       	double d = Double.parseDouble(token);
        return new StackElement(StackElement.STACK_TYPE.NUMBER, Double.valueOf(d));

      case LITERAL:  	// quoted string literal; the quotes are stripped
        String s = token;
        // Escapes are processed before the quotes are stripped, so the token 'it\'s' becomes
        // 'it's' and then it's.
        s = wash(s);
        int len = s.length();
        return new StackElement(StackElement.STACK_TYPE.STRING_LITERAL, s.substring(1,len-1));

      case SYSTEM_VALUE:
      case EXPRESSION:
        // Both kinds simply evaluate the wrapped node.
        return this.s.evaluate(lookup);
      default : throw new ParseException("illegal node: " + type.toString());        
      }

    }

    /**
     * Examples: an ID of _cpu gives true, __prop_x gives false, and cpu gives false.
     */
    public boolean isPreviousValueReferenced() {
      // A name starting with "_" refers to a previous value, except names starting with "__prop_".
      // A nested expression asks its wrapped node.
      return ((type == FACTORTYPE.ID) && token.startsWith("_") && (!token.startsWith("__prop_")))
          || ((type == FACTORTYPE.EXPRESSION) && s.isPreviousValueReferenced());
    }
  }

  /**
   * All ExpressionEvaluate objects support this interface
   */
  public interface ExpressionEvaluate extends Evaluate {

    /** evaluate value */ 
    public abstract StackElement evaluate(ColumnLookup lookup)
      throws ParseException;
    
    /** true if expression references previous metric value */
    public abstract boolean isPreviousValueReferenced();
  }

}
