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

   public void sendEmailMessage(Vector v) {
      if(!v.isEmpty()) {
      }
   }

   public static void main(String[] args) {
      new TestHarnessTimer(args);
   }
}
