/*
 * Writes a two-meeting file and a matching two-block room calendar to temporary files, then checks
 * that RoomSearch finds a meeting by room, by time slot and by meeting id. Each search returns one
 * RoomMeeting that joins a calendar block to the meeting record with the same id. Each search is
 * also run against a missing file.
 */
package edu.cmu.radar.vendor.tests;

import edu.cmu.radar.vendor.RoomRequest.RoomMeeting;
import edu.cmu.radar.vendor.RoomRequest.RoomSearch;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import junit.framework.TestCase;

/** RoomSearch over a meeting file and a room calendar written as CMRadarLoader writes them. */
public class RoomSearchTest extends TestCase {

  /**
   * Paths of the two temporary files; setUp writes fresh ones before every test method.
   */
  private String meetings, rooms;

  protected void setUp() throws Exception {
    // Records are tab-separated key and value lines ended by "---"; the meeting-id lines below tie
    // meeting 7 to WEH4623 and meeting 8 to NSH1305.
    meetings = write("Id\t7\nInitiator\tjoe\nDuration\t5400\nType\tmeeting\nWeight\t2\nAttendants\tUSER3,4\n---\n"
        + "Id\t8\nInitiator\tann\nDuration\t1800\nType\tlunch\nWeight\t1\nAttendants\tUSER3\n---\n");
    rooms = write("<room-meeting>\n\troom-id: WEH4623\n\tmeeting-id: 7\n\ttime: 11.14.2005 9:00 to 10:30\n</room-meeting>\n"
        + "<room-meeting>\n\troom-id: NSH1305\n\tmeeting-id: 8\n\ttime: 11.15.2005 12:00 to 12:30\n</room-meeting>\n");
  }

  private String write(String text) throws Exception {
    File f = File.createTempFile("cmradar", null);
    // The file is removed when the JVM exits, not after each test.
    f.deleteOnExit();
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
    return f.getPath();
  }

  public void testByRoom() {
    RoomSearch search = new RoomSearch();
    ArrayList r = search.getMeetingsForRoom(meetings, rooms, "NSH1305");
    assertEquals(1, r.size());
    RoomMeeting rm = (RoomMeeting) r.get(0);
    assertEquals("ann", rm.getMeeting().getInitiator());
    // 12:30 is the text after "to" in meeting 8's time line.
    assertEquals("12:30", rm.getEndTime());
    // a missing calendar file gives an empty list
    assertTrue(new RoomSearch().getMeetingsForRoom(meetings, rooms + ".none", "NSH1305").isEmpty());
    // a missing meeting file gives no result, not the meetings of the last search
    assertNull(search.getMeetingsForRoom(meetings + ".none", rooms, "NSH1305"));
  }

  public void testByTime() {
    RoomSearch search = new RoomSearch();
    ArrayList r = search.getMeetingsForTime(meetings, rooms, "11.14.2005 9:00 to 10:30");
    assertEquals(1, r.size());
    assertEquals("joe", ((RoomMeeting) r.get(0)).getMeeting().getInitiator());
    assertNull(search.getMeetingsForTime(meetings + ".none", rooms, "11.14.2005 9:00 to 10:30"));
  }

  public void testByMeetingId() {
    RoomSearch search = new RoomSearch();
    ArrayList r = search.getMeetingsByID(meetings, rooms, 8);
    assertEquals(1, r.size());
    assertEquals("NSH1305", ((RoomMeeting) r.get(0)).getRoomId());
    assertEquals(1800, ((RoomMeeting) r.get(0)).getMeeting().getDuration());
    assertNull(search.getMeetingsByID(meetings + ".none", rooms, 8));
  }
}
