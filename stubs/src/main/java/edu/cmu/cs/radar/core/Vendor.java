package edu.cmu.cs.radar.core;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Stand-in for the outside mail library's Vendor class, which no registry serves.
 * Sends one plain-text mail over SMTP to smtpHost, authenticating when a user is given; the
 * port and other mail settings come from the JVM's mail.smtp.* system properties.
 */
public class Vendor {

    public Vendor() {
    }

    public void sendMail(String user, String pass, String smtpHost, String to, String from,
            String subject, String body) throws Exception {
        Properties props = new Properties();
        props.putAll(System.getProperties());
        props.put("mail.smtp.host", smtpHost);
        boolean auth = user != null && user.length() > 0;
        props.put("mail.smtp.auth", String.valueOf(auth));
        Session session = Session.getInstance(props);
        MimeMessage msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress(from));
        msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
        msg.setSubject(subject);
        msg.setText(body);
        if (auth) {
            Transport.send(msg, user, pass);
        } else {
            Transport.send(msg);
        }
    }
}
