package oracle.sysman.gcagent.target.expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emSDK.agent.expr.EvaluationFactory.Evaluate;
import oracle.sysman.emSDK.agent.expr.EvaluationFactory.FACTORTYPE;
import oracle.sysman.emSDK.agent.expr.EvaluationFactory.OPERATOR;
import oracle.sysman.emSDK.agent.expr.StackElement;
import oracle.sysman.gcagent.target.expr.ExpressionEngine.AgentExpressionEngineFactory;
import oracle.sysman.gcagent.target.expr.ExpressionEngine.ExpressionEvaluate;

import org.junit.Test;

/** Expression trees as the parser builds them through the engine's factory. */
public class ExpressionEngineTest
{
    private final AgentExpressionEngineFactory f = new AgentExpressionEngineFactory();

    private StackElement eval(Object node) throws Exception
    {
        return ((ExpressionEvaluate) node).evaluate(null);
    }

    @Test
    public void numbersAndStringsAreComputedAndCompared() throws Exception
    {
        StackElement quotient = eval(f.newTerm(f.newFactor(FACTORTYPE.NUMBER, "6"), OPERATOR.DIV, f.newFactor(FACTORTYPE.NUMBER, "4")));
        assertEquals(StackElement.STACK_TYPE.NUMBER, quotient.getStackElementType());
        assertEquals(1.5, (Double) quotient.getStackElementValue(), 0);

        StackElement begins = eval(f.newConditionExpr(f.newFactor(FACTORTYPE.LITERAL, "'abc'"), OPERATOR.BEGINSWITH, f.newFactor(FACTORTYPE.LITERAL, "'ab'")));
        assertEquals(Boolean.TRUE, begins.getStackElementValue());
    }

    /** Division by zero gives NULL, and a NULL operand makes a comparison false rather than NULL. */
    @Test
    public void zeroDivisorAndNullOperand() throws Exception
    {
        assertEquals(StackElement.STACK_TYPE.NULL,
            eval(f.newTerm(f.newFactor(FACTORTYPE.NUMBER, "1"), OPERATOR.DIV, f.newFactor(FACTORTYPE.NUMBER, "0"))).getStackElementType());

        Evaluate nullTerm = f.newTerm(f.newFactor(FACTORTYPE.NUMBER, "1"), OPERATOR.MOD, f.newFactor(FACTORTYPE.NUMBER, "0"));
        StackElement eq = eval(f.newConditionExpr(nullTerm, OPERATOR.EQ, f.newFactor(FACTORTYPE.NUMBER, "1")));
        assertEquals(StackElement.STACK_TYPE.BOOLEAN, eq.getStackElementType());
        assertEquals(Boolean.FALSE, eq.getStackElementValue());
    }

    /** The parser wraps the whole expression in parentheses, so a previous value sits under a nested-expression factor. */
    @Test
    public void previousValueInsideParenthesesIsReferenced() throws Exception
    {
        Evaluate inner = f.newSimpleExpr(f.newFactor(FACTORTYPE.ID, "_cpu"), OPERATOR.PLUS, f.newFactor(FACTORTYPE.NUMBER, "1"));
        Evaluate wrapped = f.newFactor(FACTORTYPE.EXPRESSION, inner);
        assertTrue(((ExpressionEvaluate) wrapped).isPreviousValueReferenced());
    }
}
