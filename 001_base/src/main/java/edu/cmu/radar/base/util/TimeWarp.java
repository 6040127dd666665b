/*
 * Shifts every stored timestamp in a PostgreSQL database forward or back by the gap between two
 * dates given on the command line, and only accepts a gap of whole days. main works out the shift
 * in seconds and opens a Hibernate session, then runs plain JDBC statements on that session's
 * connection inside one transaction. stp.roomdata and stp.eventdata are read into memory first and
 * then rewritten row by row: each start value is raised by the shift, and each text field goes
 * through updatePLF. Three other tables are shifted in place with SQL interval arithmetic. The
 * commit happens only after every statement has succeeded.
 */
package edu.cmu.radar.base.util;

import edu.cmu.radar.base.HibernateUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

import org.hibernate.Session;
import org.hibernate.cfg.Configuration;

public class TimeWarp {
    /**
     * Set once in main, either from the third argument or from the default; it is applied to the
     * session only when three arguments are given.
     */
    static String CONNECT_STRING;

    /**
     * Parses a decimal string; text that is not a number throws NumberFormatException, which
     * main's catch reports.
     */
    public static int stoi(String x) {
        return new Integer(x).intValue();
    }

    /* Shifts every run of ten digits (a timestamp in seconds) in the string by T */
    public static String updatePLF(String input, long T) {
        String output = "";
        int buflen = input.length();
        for (int i = 0; i < buflen;i++) {
            int verify=1;
            // Fewer than ten characters remain, so no timestamp can start here and the character
            // is copied as is.
            if (i+10>buflen) {
                /* It can't be longer than this */
                output += input.charAt(i);
            } else {
                // Stops at the first non-digit among the next ten characters.
                for (int j = 0;j<10 && verify==1;j++) {
                    if (input.charAt(i+j) < '0' || input.charAt(i+j) > '9') {
                        verify=0;
                    }
                }
                if (verify==0) {
                    output += input.charAt(i);
                } else {
                    // Example: "a1127088000b" with T=86400 becomes "a1127174400b". A run of eleven
                    // digits has only its first ten shifted, and the eleventh is copied.
                    long startTime = stoi(input.substring(i,i+10));
                    long endTime = startTime + T;
                    output += ""+endTime;
                    // Skips the nine remaining digits of the run; the loop's own i++ skips the
                    // tenth.
                    i+=9;
                }
            }
        }
        return output;

    }

    public static void main(String[] args) {

        // Only two or three arguments are accepted; anything else prints the usage text and exits.
        if (args.length<2 || args.length > 3) {
            System.out.println("Syntax:    TimeWarp [old_date] [new_date] [connect string]");
            System.out.println("Example of the dates: \n"+
                    "    TimeWarp 'September 19 2005 00:00:00 GMT' 'May 22 2006 00:00:00 GMT'");
            System.out.println("Or: TimeWarp 'Sep 19 2005' 'May 22 2006'");
            System.out.println("Default connect string if omitted: \n" +
                    "jdbc:postgresql://localhost:5432/radar3?user=postgres&password=YOUR_PASSWORD");
            return;
        }

        int TimeShiftConst = 0;
        Date d1 = new Date(args[0]), d2= new Date(args[1]);
        // Milliseconds between the dates; 'Sep 19 2005' to 'Sep 20 2005' in the same zone gives
        // 86,400,000.
        long increment = d2.getTime()-d1.getTime();
        // Converted to seconds because the stored values and the SQL intervals both work in
        // seconds, so 86,400,000 becomes 86400.
        TimeShiftConst = (int)(increment/1000);
        if (args.length==3) { CONNECT_STRING = args[2]; }
        else { CONNECT_STRING = "jdbc:postgresql://localhost:5432/radar3?user=postgres&password=YOUR_PASSWORD"; }


        if (TimeShiftConst == 0) {
            System.out.println("No work to do.");
            return;
        }
        // A remainder usually means the two dates were parsed in different zones; 90000 seconds,
        // for example, is reported as 1 day, 1 hour.
        if (TimeShiftConst % 86400 != 0) {
            System.out.println("Please enter an integral number of days.");
            System.out.println("If you really want to shift by a few hours, bug Jordan to fix the code.");
            System.out.println("Attempted: " +
                    TimeShiftConst/86400 + " days, " +
                    (TimeShiftConst%86400)/3600 + " hours, " +
                    (TimeShiftConst%3600)/60 + " mins, " +
                    TimeShiftConst%60 + " secs.");
            System.out.println("If you're specifying a time zone, you must specify the same time zone for both date arguments.");
            return;
        }
        System.out.println("Shifting by " + TimeShiftConst/86400 + " days.");

        // The statements go through the session's own connection, so they run in this transaction.
        // A given connect string is the JDBC URL of this run's session.
        Session session = args.length==3 ? new Configuration().configure()
                .setProperty("hibernate.connection.url", CONNECT_STRING).buildSessionFactory().openSession()
                : HibernateUtil.openSession();
        // The transaction is started before the connection is taken, so every statement below
        // belongs to it.
        session.beginTransaction();
        Connection conn = session.connection();
        Statement stmt = null;

        try {
            // Loads the PostgreSQL JDBC driver class.
            Class.forName("org.postgresql.Driver").newInstance();

            stmt = conn.createStatement ();

            System.out.println("Reading stp.roomdata...");
            // Parallel vectors: index i in each one holds a value from the same row.
            Vector id=new Vector(),room=new Vector(),availPLF=new Vector();
            // All rows are read and the result set is closed before any update, because executing
            // another statement on the same Statement would close an open ResultSet.
            ResultSet rs = stmt.executeQuery("SELECT id, starttime, availabilityplf FROM stp.roomdata;");
            while (rs.next ()) {
                id.add(rs.getString(1));
                room.add(rs.getString(2));
                availPLF.add(rs.getString(3));
            }
            rs.close();

            System.out.println("Writing stp.roomdata...");
            for (int i = 0;i<id.size();i++) {
                // starttime is stored as text holding seconds, so it is parsed, shifted and
                // written back inside quotes.
                stmt.executeUpdate("UPDATE stp.roomdata SET" +
                        " starttime='"+(stoi((String)room.elementAt(i))+TimeShiftConst)+"'"+
                        " WHERE id="+id.elementAt(i)+";");
                stmt.executeUpdate("UPDATE stp.roomdata SET" +
                        " availabilityplf='"+
                        updatePLF((String)availPLF.elementAt(i),TimeShiftConst)+
                        "'"+
                        " WHERE id="+id.elementAt(i)+";");
            }

            System.out.println("Reading stp.eventdata...");
            // The id vector is reused for the second table, so the room ids must be cleared first.
            id.clear();
            Vector event = new Vector(),startprefPLF=new Vector();
            rs = stmt.executeQuery("SELECT id, assignedstart, startprefplf FROM stp.eventdata;");
            while (rs.next ()) {
                id.add(rs.getString(1));
                event.add(rs.getString(2));
                startprefPLF.add(rs.getString(3));
            }
            rs.close();

            System.out.println("Writing stp.eventdata...");
            for (int i = 0;i<id.size();i++) {
                stmt.executeUpdate("UPDATE stp.eventdata SET" +
                        " assignedstart='"+(stoi((String)event.elementAt(i))+TimeShiftConst)+"'"+
                        " WHERE id="+id.elementAt(i)+";");
                stmt.executeUpdate("UPDATE stp.eventdata SET" +
                        " startprefplf='"+
                        updatePLF((String)startprefPLF.elementAt(i),TimeShiftConst)+
                        "'"+
                        " WHERE id="+id.elementAt(i)+";");
            }

            System.out.println("Updating cmradar.meetinghierarchy...");
            // Date columns are shifted by the database itself, for example by interval '86400
            // seconds'.
            stmt.executeUpdate("UPDATE cmradar.meetinghierarchy SET" +
                    " meetingdate=meetingdate + interval '"+TimeShiftConst+
                    " seconds';");

            System.out.println("Updating vendor.order...");
            stmt.executeUpdate("UPDATE vendor.order SET" +
                    " startdate=startdate + interval '"+TimeShiftConst+
                    " seconds';");
            System.out.println("Updating www.news...");
            stmt.executeUpdate("UPDATE www.news SET" +
                    " newsdate=newsdate + interval '"+TimeShiftConst+
                    " seconds';");

        } catch (Exception e) {
            System.out.println("Error: " + e.toString());
            e.printStackTrace();
            return;
        }
        // Any exception raised while committing or closing is ignored, and "Done." is printed
        // regardless.
        try { session.getTransaction().commit(); stmt.close(); conn.close(); session.close(); }
        catch (Exception ex) {}
        System.out.println("Done.");
    }
}
