/*
 * JUnit tests for EnvSpec persistence that use EnvSpecExample's factory and spec helper. One test
 * covers id assignment, reading rows back and the refusal of a spec with no name. The other covers
 * adding a child while the root is detached, merging it back, reloading, and removing the root
 * together with its children.
 */
package com.ai.bmg.envspec.model;

import static org.junit.Assert.*;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceException;

import org.junit.Test;

public class EnvSpecTest {
    /**
     * Each test instance builds its own factory, and create mode rebuilds the schema, so every
     * test starts on empty tables.
     */
    private EntityManagerFactory factory = EnvSpecExample.factory();
    private EntityManager em = factory.createEntityManager();

    @Test
    public void savesEachSpecWithItsOwnIdAndRefusesOneWithoutName() {
        EnvSpec first = EnvSpecExample.spec(null, "A");
        EnvSpec second = EnvSpecExample.spec(null, "B");
        em.getTransaction().begin();
        em.persist(first);
        em.persist(second);
        em.getTransaction().commit();
        // The ids are expected to be consecutive, for example 1 then 2.
        assertEquals(first.getEnvSpecId() + 1, (long) second.getEnvSpecId());
        // A separate manager confirms the row was actually written.
        assertEquals("B", factory.createEntityManager().find(EnvSpec.class, second.getEnvSpecId()).getName());
        EnvSpec nameless = new EnvSpec();
        nameless.setEnvSpecCode("C");
        assertThrows(PersistenceException.class, () -> em.persist(nameless));
    }

    @Test
    public void savesMergesReadsAndRemovesChildrenWithTheirParent() {
        EnvSpec root = EnvSpecExample.spec(null, "ROOT");
        em.getTransaction().begin();
        em.persist(root);
        root.getChildren().add(EnvSpecExample.spec(root.getEnvSpecId(), "DEV"));
        em.getTransaction().commit();
        em.close();
        // The root is detached here, so the TEST child reaches the database only through the merge
        // below.
        root.getChildren().add(EnvSpecExample.spec(root.getEnvSpecId(), "TEST"));
        em = factory.createEntityManager();
        em.getTransaction().begin();
        em.merge(root);
        em.getTransaction().commit();
        em = factory.createEntityManager();
        root = em.find(EnvSpec.class, root.getEnvSpecId());
        // The 2 is DEV from the first commit plus TEST from the merge.
        assertEquals(2, root.getChildren().size());
        for (EnvSpec child : root.getChildren()) {
            assertEquals(root.getEnvSpecId(), child.getParentEnvSpecId());
        }
        em.getTransaction().begin();
        em.remove(root);
        em.getTransaction().commit();
        // A count of zero shows that removing the root also deleted both children.
        assertEquals(0L, em.createQuery("select count(e) from EnvSpec e").getSingleResult());
    }
}
