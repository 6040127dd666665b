/*
 * Exports the Hibernate-backed scheduling data into four text files in the working directory, for
 * the scheduler to read. main runs three passes in a fixed order: agents, then owners, then
 * meetings. Each pass opens its own Session, queries one entity type, writes the records and
 * closes its session and stream. The meetings pass writes to two files, the meetings file and the
 * shared room calendar. createOutputFile supplies every stream and returns null when the file
 * cannot be prepared, and main then stops at that pass.
 */
package edu.cmu.radar.base.loader;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.cmradar.Agent;
import edu.cmu.radar.base.cmradar.ConcreteMeeting;
import edu.cmu.radar.base.cmradar.Owner;
import edu.cmu.radar.base.cmradar.Ownerconfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Used to echo the database into text files readable by the scheduler.
 */
public class CMRadarLoader {

  public static void main(String[] args) {

    SessionFactory sessionFactory = null;          
    sessionFactory = HibernateUtil.getSessionFactory();
    PrintStream myPrintStream = null;
    PrintStream sharedRoomPrintStream = null;
        
    
    
    /* ----- Agents ----- */
    Session ss = sessionFactory.openSession();
    // The agents file starts with a fixed --config-- block of literal settings, followed by the
    // --agents-- section headers and the per-agent blocks.
    myPrintStream = createOutputFile("cmradar.agents");
    if (myPrintStream == null) { ss.close(); return; }
    myPrintStream.println("--config--");
    myPrintStream.println("PercentFilled 0.9");
    myPrintStream.println("TestDays\t4");
    myPrintStream.println("StartDate\t2005-11-14-0500");
    myPrintStream.println("StartHour\t7");
    myPrintStream.println("EndHour        21");
    myPrintStream.println("NumNewRequests 1");
    myPrintStream.println("NumRoomSolutions 1");
    myPrintStream.println("GenGoodProbabilityThreshold 0.6");
    myPrintStream.println("SchedulerExe\tc:/radar/cmradar/scheduler/cmradar-room.exe");
    myPrintStream.println("--agents--");
    myPrintStream.println("PortNumber\t9998");
    myPrintStream.println("UserPrefs\tNone");

    Query q = ss.createQuery("from Agent a");
    List result = q.list();
    int x = 0;
    Agent theAgent = null;
    // Each Agent row becomes a block opened by "---" with four tab-separated key/value lines; with
    // no agents only the headers are written.
    for (x = 0; x < result.size(); x++) {
      theAgent = (Agent) result.get(x);
      myPrintStream.println("---");
      myPrintStream.println("UserName\t" + theAgent.getUsername());
      myPrintStream.println("UserId\t" + theAgent.getUserid());
      myPrintStream.println("AgentName\t" + theAgent.getAgentname());
      myPrintStream.println("AgentType\t" + theAgent.getAgenttype());
    }
    ss.close();  
    myPrintStream.close();
    
    /* ----- Owners ----- */
    myPrintStream = createOutputFile("cmradar.owners");
    if (myPrintStream == null) { return; }
    ss = sessionFactory.openSession();
    q = ss.createQuery("from Owner o");
    result = q.list();
    x = 0;
    Owner theOwner = null;
    for (x = 0; x < result.size(); x++) {
      theOwner = (Owner) result.get(x);
      myPrintStream.print(theOwner.getAgent().getUsername() + "\t" + theOwner.getWeight() + "\t[");
      Iterator i = theOwner.getOwnerconfigs().iterator();
      Ownerconfig oc = null;
      while (i.hasNext()) {
        oc = (Ownerconfig) i.next();
        myPrintStream.print(oc.getName() + ":" + oc.getWeight());
        if (i.hasNext()) {
          myPrintStream.print(",");
        }
      }
      myPrintStream.println("]");    
    }
    ss.close();
    myPrintStream.close();
    
    
    /* ----- Meetings ----- */
    myPrintStream = createOutputFile("cmradar.meetings");
    // Both meeting outputs are opened before any record is written, because each loop iteration
    // writes to both.
    sharedRoomPrintStream = createOutputFile("cmradar.sharedRoomCalendar");
    if (myPrintStream == null || sharedRoomPrintStream == null) { return; }
    ss = sessionFactory.openSession();
    // Only meetings with a legacy_id are exported; that id becomes the meeting-id in the room
    // calendar and the Id in the meetings file.
    q = ss.createQuery("from ConcreteMeeting cm where cm.legacy_id is not null");
    result = q.list();
    x = 0;
    ConcreteMeeting theCM = null;
    for (x = 0; x < result.size(); x++) {

      // <room-meeting>
      // 	room-id: <room-id>
      // 	meeting-id: <meeting-id>
      // 	time: <date> <list of pairs of times>

      theCM = (ConcreteMeeting) result.get(x);
      sharedRoomPrintStream.println("<room-meeting>");
      sharedRoomPrintStream.println("\troom-id: " + theCM.getLocation().getEid());
      sharedRoomPrintStream.println("\tmeeting-id: " + theCM.getLegacy_id());

      // The end time is the start time plus the duration in seconds, while the printed date comes
      // separately from meetingdate. For example, a 9:05 start with duration 3600 prints "9:05 to
      // 10:05".
      GregorianCalendar GC = new GregorianCalendar();
      GregorianCalendar GC2 = new GregorianCalendar();
      GC.setTime(theCM.getStarttime());
      GC.add(Calendar.SECOND, theCM.getDuration());
  
      GC2.setTime(theCM.getMeetingdate());
      SimpleDateFormat df = new SimpleDateFormat("H:mm");
      // Calendar.MONTH is zero-based, hence the +1 so months print as 1 to 12 in month.day.year
      // form.
      sharedRoomPrintStream.println("\ttime: " + (GC2.get(Calendar.MONTH)+1) + "." + GC2.get(Calendar.DATE) + "." + GC2.get(Calendar.YEAR) + " " + df.format(theCM.getStarttime()) + " to " + df.format(GC.getTime()));
      
      sharedRoomPrintStream.println("</room-meeting>");
      
      myPrintStream.println("Id\t" + theCM.getLegacy_id());
      myPrintStream.println("Initiator\t" + theCM.getInitiator().getUsername());
      myPrintStream.println("Duration\t" + theCM.getDuration());
      myPrintStream.println("Type\t" + theCM.getType());
      myPrintStream.println("Weight\t" + theCM.getWeight());
      myPrintStream.print("Attendants\tUSER");
      Iterator i = theCM.getAgentsInterested().iterator();
      Agent a = null;
      while (i.hasNext()) {
        a = (Agent) i.next();
        myPrintStream.print(a.getId());
        if (i.hasNext()) {
          myPrintStream.print(",");
        }
      }
      myPrintStream.println();
      myPrintStream.println("---");
    }
    myPrintStream.close();
    sharedRoomPrintStream.close();
    ss.close();
  }
  
  
  /**
   * Create a new file; delete if it already exists.
   */
  private static PrintStream createOutputFile(String filename) {    

    PrintStream myPrintStream = null;
    
    try {
      File myFile = new File(filename);
      if (myFile != null) {
        // An existing file is deleted and recreated so each run starts from an empty file; a false
        // result from createNewFile returns null.
        if (!myFile.exists()) {
          if (!myFile.createNewFile()) {
            System.out.println("Error creating file " + filename);
            return null;
          }
        } else {
          System.out.println("File already exists: " + filename + " -- deleting");
          myFile.delete();
          if (!myFile.createNewFile()) {
            System.out.println("Error creating file " + filename);
            return null;
          }
        }
        // A file that exists but is not writable falls through to return null, as does any
        // exception caught below.
        if (myFile.exists() && myFile.canWrite()) {
           myPrintStream = new PrintStream(new FileOutputStream(myFile));
           return myPrintStream;
        }
      }

    } catch (Exception e) {
      System.out.println("Error creating file " + filename);
      e.printStackTrace();
    }
    return myPrintStream;
  }
}
