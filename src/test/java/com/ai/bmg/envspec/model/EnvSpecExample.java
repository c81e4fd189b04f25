/*
 * Sets up Hibernate against an in-memory H2 database and runs one save, reload and delete cycle
 * for EnvSpec entries. main persists a root spec named by the first argument and one child per
 * further argument, then commits. It reopens a manager to read and print them, removes the root
 * and prints how many rows remain.
 */
package com.ai.bmg.envspec.model;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.cfg.Configuration;

public class EnvSpecExample {
    public static EntityManagerFactory factory() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between managers, and create builds
        // the schema at startup.
        return new Configuration().addAnnotatedClass(EnvSpec.class)
            .setProperty("hibernate.connection.url", "jdbc:h2:mem:envspec;DB_CLOSE_DELAY=-1")
            .setProperty("hibernate.hbm2ddl.auto", "create")
            .buildSessionFactory();
    }

    /**
     * The code doubles as the name; a null parent id marks a root.
     */
    public static EnvSpec spec(Long parentEnvSpecId, String code) {
        EnvSpec spec = new EnvSpec(parentEnvSpecId);
        spec.setEnvSpecCode(code);
        spec.setName(code);
        return spec;
    }

    public static void main(String[] args) {
        EntityManagerFactory factory = factory();
        EntityManager em = factory.createEntityManager();
        // With no arguments, args[0] throws before any transaction starts.
        EnvSpec root = spec(null, args[0]);
        em.getTransaction().begin();
        em.persist(root);
        // Children are added after persist, because each child's parent id is read from the root's
        // id.
        for (int i = 1; i < args.length; i++) {
            root.getChildren().add(spec(root.getEnvSpecId(), args[i]));
        }
        em.getTransaction().commit();
        em.close();
        // A new manager makes find read from the database, not the first manager's cache.
        em = factory.createEntityManager();
        root = em.find(EnvSpec.class, root.getEnvSpecId());
        print(root);
        for (EnvSpec child : root.getChildren()) {
            print(child);
        }
        em.getTransaction().begin();
        em.remove(root);
        em.getTransaction().commit();
        System.out.println(em.createQuery("select count(e) from EnvSpec e").getSingleResult() + " left");
        factory.close();
    }

    static void print(EnvSpec spec) {
        System.out.println(spec.getEnvSpecId() + " " + spec.getEnvSpecCode() + " parent " + spec.getParentEnvSpecId());
    }
}
