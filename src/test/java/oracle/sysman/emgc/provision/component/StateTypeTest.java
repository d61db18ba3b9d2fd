package oracle.sysman.emgc.provision.component;

import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class StateTypeTest
{
    /** A state type read back from its serialized form is the shared constant, so == comparisons hold. */
    @Test
    public void deserializedStateIsTheConstant() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(StateType.ACTIVE);
        out.close();
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertSame(StateType.ACTIVE, read);
    }
}
