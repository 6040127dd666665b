/*
 * Runs the timer end to end: a GreenMail SMTP server is started, a message due at 0 minutes 2
 * seconds goes into messageInjection, and TestHarnessTimer is launched as a separate JVM aimed at
 * that server. The test waits for the mail, checks its recipient and body, then reads sessionTime.
 * The finally block stops both, deletes the injected row and zeroes the clock.
 */
package edu.cmu.radar.vendor.tests;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import edu.cmu.radar.vendor.TimeWarp;
import junit.framework.TestCase;

/**
 * The clock started as a user starts it (its main, in its own JVM) mails a message injected
 * for 0:02 to the address given as its argument, and advances the stored session time.
 */
public class TestHarnessTimerTest extends TestCase {

  public void testDueMessageMailedAndClockAdvances() throws Exception {
    // A dynamic port avoids clashing with a local mail server; the child learns it only through
    // the mail.smtp.port property.
    GreenMail mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
    mail.start();
    Connection conn = DriverManager.getConnection(TimeWarp.setConnectString());
    PreparedStatement ps = conn.prepareStatement("INSERT INTO messageInjection "
        + "(sender, senderEmail, message, minutes, seconds) VALUES (?, ?, ?, ?, ?)");
    ps.setString(1, "Maximal Foods");
    ps.setString(2, "orders@maximalfoods.example");
    ps.setString(3, "timer test message");
    ps.setInt(4, 0);
    ps.setInt(5, 2);
    ps.executeUpdate();
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-Dmail.smtp.port=" + mail.getSmtp().getPort(), "-cp", System.getProperty("java.class.path"),
        "edu.cmu.radar.vendor.TestHarnessTimer", "planner@localhost")
        .redirectErrorStream(true).redirectOutput(new File("target/TestHarnessTimer.out")).start();
    try {
      assertTrue(mail.waitForIncomingEmail(30000, 1));
      MimeMessage m = mail.getReceivedMessages()[0];
      assertEquals("planner@localhost", m.getAllRecipients()[0].toString());
      assertEquals("timer test message", GreenMailUtil.getBody(m).trim());
      // Session time in seconds; at least 2, because the message was due at 0:02 and the clock may
      // have run past it.
      ResultSet rs = conn.createStatement().executeQuery("SELECT minutes * 60 + seconds FROM sessionTime");
      rs.next();
      assertTrue(rs.getInt(1) >= 2);
    } finally {
      // waitFor makes sure the child has exited before the reset below, so it cannot advance
      // sessionTime afterwards.
      p.destroy();
      p.waitFor();
      mail.stop();
      ps = conn.prepareStatement("DELETE FROM messageInjection WHERE message = ?");
      ps.setString(1, "timer test message");
      ps.executeUpdate();
      ps = conn.prepareStatement("UPDATE sessionTime SET minutes = ?, seconds = ?");
      ps.setInt(1, 0);
      ps.setInt(2, 0);
      ps.executeUpdate();
      conn.close();
    }
  }
}
