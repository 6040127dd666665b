/*
 * Drives PlanAMeetingServlet through Spring mock servlet objects against the live schedule and
 * messageInjection tables, on one fixed day that setUp clears and seeds with four rows for people
 * 2 and 3. ask sends the parameters the calendar page sends, mirrored into the HTTP session, and
 * returns the page forwarded to. stored renders the schedule rows at one time, plus the senders of
 * injected messages, as one comparable string. Each test asks once without a flag to see which
 * page is chosen, then again with that page's flag to see what gets written.
 */
package edu.cmu.radar.vendor.tests;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Vector;

import junit.framework.TestCase;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;

import edu.cmu.radar.vendor.DatabaseConnectivity;
import edu.cmu.radar.vendor.PlanAMeetingServlet;

/**
 * The four outcomes of PlanAMeetingServlet for calendars 1 to 3 on a day of the test's own: the
 * page, the schedule rows and the injected messages, first asked and then confirmed.
 */
public class PlanAMeetingServletTest extends TestCase {
  /**
   * DAY is both the meeting date and the first day of the week sent, and every row setUp and
   * tearDown touch is on it; PAGES is the folder stripped from forwarded URLs.
   */
  static final String DAY = "2004-01-05", PAGES = "/webForms/Shared Calendar/";
  /**
   * Matches messages whose sender name and email are those of people 1 to 3; stored and tearDown
   * share it, so the rows listed are the rows deleted.
   */
  static final String MESSAGES = " FROM messageInjection m, radarPerson p WHERE m.senderEmail = p.email"
      + " AND m.sender = p.first || ' ' || p.last AND p.id <= 3";
  Connection con;
  PlanAMeetingServlet servlet = new PlanAMeetingServlet();
  MockHttpSession session = new MockHttpSession();

  protected void setUp() throws Exception {
    con = new DatabaseConnectivity().setupDBConnection();
    // Cleaning first means rows left by an interrupted earlier run cannot change the seeded
    // conflicts.
    tearDown();
    // Each entry is person, start, minutes and status: person 2 has a moveable half hour at 10:00,
    // person 3 an immoveable hour at 13:00, and at 15:00 both have a half hour, one of each kind.
    String[] rows = {"2 10:00 30 moveable", "3 13:00 60 immoveable", "2 15:00 30 moveable", "3 15:00 30 immoveable"};
    for (int i = 0; i < rows.length; i++) {
      String[] r = rows[i].split(" ");
      sql("INSERT INTO schedule (person_id, date, time, length, status) VALUES (?, ?::date, ?::time, ?, ?)",
          new Object[] {Integer.valueOf(r[0]), DAY, r[1], Integer.valueOf(r[2]), r[3]});
    }
    servlet.init(new MockServletConfig());
    // people and names are parallel lists, so index 0 is person 1, Alex Morgan, the organizer that
    // ask sends.
    session.setAttribute("people", new Vector(Arrays.asList(new String[] {"1", "2", "3"})));
    session.setAttribute("names", new Vector(Arrays.asList(new String[] {"Alex Morgan", "Blair Chen", "Casey Diaz"})));
  }

  protected void tearDown() throws Exception {
    sql("DELETE FROM schedule WHERE date = ?::date", new Object[] {DAY});
    // Removes every injected message sent by people 1 to 3, not only the ones this test caused.
    sql("DELETE FROM messageInjection WHERE id IN (SELECT m.id" + MESSAGES + ")", new Object[0]);
  }

  void sql(String sql, Object[] values) throws Exception {
    PreparedStatement ps = con.prepareStatement(sql);
    // JDBC parameters count from 1, hence i + 1; the ::date and ::time casts in the SQL turn the
    // bound strings into the column types.
    for (int i = 0; i < values.length; i++)
      ps.setObject(i + 1, values[i]);
    ps.executeUpdate();
  }

  /** Asks as the calendar page does, or with flag set as the conflict page does; gives the page forwarded to. */
  String ask(String time, String flag) throws Exception {
    MockHttpServletRequest request = new MockHttpServletRequest("GET", "/myapp/PlanAMeetingServlet");
    request.setSession(session);
    String[] values = {"date", DAY, "startTime", time, "length", "60", "organizerName", "Alex Morgan",
        "organizerEmail", "alex.morgan@calendar.example", "firstDayOfWeek", DAY};
    for (int i = 0; i < values.length; i += 2) {
      request.addParameter(values[i], values[i + 1]);
      // Each value also goes into the session, so the servlet finds it in either place.
      session.setAttribute(values[i], values[i + 1]);
    }
    String[] flags = {"immoveableVisited", "moveableVisited", "twoTypeConflictVisited"};
    for (int i = 0; i < flags.length; i++)
      request.addParameter(flags[i], flags[i].equals(flag) ? "flagged" : "notflagged");
    MockHttpServletResponse response = new MockHttpServletResponse();
    servlet.service(request, response);
    // A null forward, or one outside PAGES, throws here and fails the test.
    return response.getForwardedUrl().substring(PAGES.length());
  }

  /** person:length:status of the rows at time, then the people 1 to 3 that have an injected message. */
  String stored(String time) throws Exception {
    PreparedStatement ps = con.prepareStatement("SELECT person_id, length, status FROM schedule"
        + " WHERE date = ?::date AND time = ?::time ORDER BY person_id");
    ps.setString(1, DAY);
    ps.setString(2, time);
    String s = "";
    for (ResultSet rs = ps.executeQuery(); rs.next(); )
      s += rs.getString(1) + ":" + rs.getString(2) + ":" + rs.getString(3) + " ";
    s += "/";
    // The message part is not limited to the given time, so senders add up over the asks within
    // one test.
    for (ResultSet rs = con.createStatement().executeQuery("SELECT p.id" + MESSAGES + " ORDER BY p.id"); rs.next(); )
      s += " " + rs.getString(1);
    return s;
  }

  public void testOpen() throws Exception {
    // No one is busy at 09:00, so the meeting is written at once for all three.
    assertEquals("CalendarSubmission.jsp", ask("09:00", null));
    // The organizer, person 1, sends no message, while persons 2 and 3 each appear once as sender.
    assertEquals("1:60:moveable 2:60:moveable 3:60:moveable / 2 3", stored("09:00"));
    // a meeting that runs past 18:00
    assertEquals("CalendarSubmission.jsp", ask("17:30", null));
    // The messages from the 09:00 ask still count, so each sender now appears twice.
    assertEquals("1:60:moveable 2:60:moveable 3:60:moveable / 2 2 3 3", stored("17:30"));
  }

  public void testMoveable() throws Exception {
    // Only person 2's moveable row overlaps, so the moveable page comes first and nothing is
    // written yet.
    assertEquals("MoveableMeeting.jsp", ask("10:00", null));
    assertEquals("2:30:moveable /", stored("10:00"));
    assertEquals("MoveableConfirm.jsp", ask("10:00", "moveableVisited"));
    // After confirming, person 2 has a single 60-minute row at 10:00 where the 30-minute one was.
    assertEquals("1:60:moveable 2:60:moveable 3:60:moveable / 2 3", stored("10:00"));
  }

  public void testImmoveable() throws Exception {
    assertEquals("ImmoveableMeeting.jsp", ask("13:00", null));
    // Person 3's immoveable hour blocks the slot, and the first ask changes nothing.
    assertEquals("3:60:immoveable /", stored("13:00"));
    assertEquals("CalendarSubmission.jsp", ask("13:00", "immoveableVisited"));
    // Persons 1 and 2 are booked, person 3 keeps the unchanged immoveable row, and person 3 still
    // appears among the senders.
    assertEquals("1:60:moveable 2:60:moveable 3:60:immoveable / 2 3", stored("13:00"));
  }

  public void testBothKinds() throws Exception {
    assertEquals("TwoTypeConflict.jsp", ask("15:00", null));
    // Conflicts of both kinds at one time lead to the two-type page, again without writing.
    assertEquals("2:30:moveable 3:30:immoveable /", stored("15:00"));
    assertEquals("MoveableSubmission.jsp", ask("15:00", "twoTypeConflictVisited"));
    // Person 2's moveable half hour gives way to the new hour, while person 3's immoveable half
    // hour stays at 30 minutes.
    assertEquals("1:60:moveable 2:60:moveable 3:30:immoveable / 2 3", stored("15:00"));
    // free at 14:30, in conflict at 15:00: no new meeting, one more message each
    assertEquals("MoveableSubmission.jsp", ask("14:30", "twoTypeConflictVisited"));
    assertEquals("/ 2 2 3 3", stored("14:30"));
  }
}
