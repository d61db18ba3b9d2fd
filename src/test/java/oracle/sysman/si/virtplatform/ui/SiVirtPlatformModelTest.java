package oracle.sysman.si.virtplatform.ui;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class SiVirtPlatformModelTest {

    @After
    public void clear() {
        clearSession();
    }

    /** Clears what {@link #sessionWithoutTarget()} set up. */
    public static void clearSession() {
        EMExecutionContext.clearExecutionContext();
        PersistenceManager.clearEntityManager();
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
    }

    /** An English session whose repository holds no target; the messages the page is given are returned. */
    public static List<String> sessionWithoutTarget() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class}, (qp, qm, qa) -> {
                if (qm.getName().equals("setParameter")) return qp;
                throw new NoResultException();
            })));
        final List<String> messages = new ArrayList<String>();
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public void addMessage(String clientId, FacesMessage message) { messages.add(message.getSeverity() + " " + message.getSummary()); }
            public void release() { setCurrentInstance(null); }
        };
        return messages;
    }

    /** The model as a session reads it back from its stored form. */
    @SuppressWarnings("unchecked")
    public static <T> T restored(T model) throws Exception {
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(stored)) {
            out.writeObject(model);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(stored.toByteArray()))) {
            return (T) in.readObject();
        }
    }

    /** A session's model, read back from its stored form, warns on reset that its target is gone. */
    @Test
    public void resetOfARestoredModelWarnsThatTheTargetIsGone() throws Exception {
        // the repository holds no target
        final List<String> messages = sessionWithoutTarget();
        SiVirtPlatformModel model = restored(new SiVirtPlatformModel());
        model.setTargetName("vp1");
        model.setTargetType("oracle_si_virtual_platform_map");
        model.reset();
        assertEquals("[" + FacesMessage.SEVERITY_WARN + " Vp not found]", messages.toString());
    }
}
