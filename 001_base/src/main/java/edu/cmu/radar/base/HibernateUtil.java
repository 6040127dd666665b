package edu.cmu.radar.base;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Builds the one SessionFactory of the application from hibernate.cfg.xml at the classpath root
 * and opens sessions on it.
 */
public class HibernateUtil {

    private static final SessionFactory sessionFactory =
        new Configuration().configure().buildSessionFactory();

    public static SessionFactory getSessionFactory() {
        return sessionFactory;
    }

    public static Session openSession() {
        return sessionFactory.openSession();
    }
}
