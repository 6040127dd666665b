package edu.cmu.radar.vendor;

import java.util.Vector;

// Runs the clock for the test harness
public class TestHarnessTimer implements Runnable {
   DatabaseConnectivity db;
   sendEmail pushEmail;
   int minutes = 0;
   int seconds = 0;
   String mailServer = "mail.example";
   String recipient;

   public TestHarnessTimer(String[] args) {
      // The clock thread starts as soon as the object is built; main only constructs it.
      Thread t = new Thread(this);
      db = new DatabaseConnectivity();
      pushEmail = new sendEmail();
      // The first argument, if given, receives every due message.
      if(args.length > 0)
         recipient = args[0];
      t.start();
   }

   public void run() {
      // Ticks once a second forever, and at 60 seconds the minute advances. Rows for the new time
      // are selected before the stored time is updated. An interrupt is ignored.
      while(1 == 1) {
         try {
            Thread.sleep(1000);
            seconds++;
            if(seconds == 60) {
               minutes++;
               seconds = 0;
            }

            String timeQuery = db.setupQuery(minutes, seconds, "update");
            String query = db.setupQuery(minutes, seconds, "select");

            Vector v = db.submitQuery(query, 2);
            db.submitQuery(timeQuery, 3);
            
            sendEmailMessage(v);
         } catch(InterruptedException ie) {
         }
      }
   }

   // Each selected row is sender, senderEmail, contactEmail, message; it is mailed through the
   // radar.vendor.imap.* mail settings to the recipient, or else to the row's contactEmail.
   public void sendEmailMessage(Vector v) {
      if(!v.isEmpty()) {
         String[] data = new CancelQuote().getIMAPData();
         for(int i = 0; i + 3 < v.size(); i += 4) {
            String to = (recipient != null) ? recipient : (String) v.get(i + 2);
            pushEmail.sendMail(data[0], data[1], data[2], to, v.get(i) + "<" + v.get(i + 1) + ">",
                  "Message from " + v.get(i), (String) v.get(i + 3));
         }
      }
   }

   public static void main(String[] args) {
      new TestHarnessTimer(args);
   }
}
