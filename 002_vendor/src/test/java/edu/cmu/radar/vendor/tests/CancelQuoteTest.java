/*
 * Starts an in-memory GreenMail SMTP server on a free port and points the mail.smtp.port system
 * property at it. It then sends one cancellation and checks the subject, recipient and body of the
 * message received.
 */
package edu.cmu.radar.vendor.tests;

import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import edu.cmu.radar.vendor.CancelQuote;
import junit.framework.TestCase;

/** The cancellation notice reaches the SMTP server on localhost named by the settings. */
public class CancelQuoteTest extends TestCase {

  public void testCancellationEmailReachesSmtpServer() throws Exception {
    GreenMail mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
    mail.start();
    // The property must be set before sendCancellationEmail runs so the send uses this port;
    // finally clears it so later tests do not inherit it.
    System.setProperty("mail.smtp.port", String.valueOf(mail.getSmtp().getPort()));
    try {
      new CancelQuote().sendCancellationEmail("catering7", "Catering ", "planner@localhost",
          "Maximal Foods <orders@maximalfoods.example>");
      // Waits up to five seconds for one message; false means nothing arrived in that time.
      assertTrue(mail.waitForIncomingEmail(5000, 1));
      MimeMessage m = mail.getReceivedMessages()[0];
      assertEquals("Catering Quote Cancellation", m.getSubject());
      assertEquals("planner@localhost", m.getAllRecipients()[0].toString());
      // The body opens with the order id passed as the first argument.
      assertTrue(GreenMailUtil.getBody(m).startsWith("Order Id: catering7"));
    } finally {
      System.clearProperty("mail.smtp.port");
      mail.stop();
    }
  }
}
