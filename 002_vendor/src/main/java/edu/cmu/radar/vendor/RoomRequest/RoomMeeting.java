package edu.cmu.radar.vendor.RoomRequest;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * One booking of a room for a meeting at a date and time, plus scanners that read the room-meeting
 * file.
 */
public class RoomMeeting {
    
    
    ///////////////////////////////////////
    //
    //      Fields
    //
    ///////////////////////////////////////
    
    private String roomId; //room id
    private Meeting meeting; //meeting (object)
    private String date; //meeting date
    private String startTime; //meeting start time
    private String endTime; //meeting end time
    
    
    
    ///////////////////////////////////////
    //
    //      Methods
    //
    ///////////////////////////////////////
    
    //Default Constructor
    public RoomMeeting () {
        this.roomId = new String();
        // The meeting stays null until set. The scanners leave it null when the meeting-id is not
        // found in the map.
        this.meeting = null;
        this.date = new String();
        this.startTime = new String();
        this.endTime = new String();
    }//end constructor
    
    /*Get methods*/
    public String getRoomId () {return this.roomId;}
    public Meeting getMeeting () {return this.meeting;}
    public String getDate () {return this.date;}
    public String getStartTime () {return this.startTime;}
    public String getEndTime () {return this.endTime;}
    /**
     * Converts the start time to a half-hour slot index. 06:00 is 0 and each half hour adds 1, so
     * 08:30 is 5, 23:30 is 35 and 24:00 is 36. 00:30 to 01:30 give 37 to 39.
     */
    public int getArrayIndex(){
        // Hours before 10 match with or without a leading zero.
        if(startTime.equals("06:00")||startTime.equals("6:00")){
            return 0;
        }
        if(startTime.equals("06:30")||startTime.equals("6:30")){
            return 1;
        }
        if(startTime.equals("07:00")||startTime.equals("7:00")){
            return 2;
        }
        if(startTime.equals("07:30")||startTime.equals("7:30")){
            return 3;
        }
        if(startTime.equals("08:00")||startTime.equals("8:00")){
            return 4;
        }
        if(startTime.equals("08:30")||startTime.equals("8:30")){
            return 5;
        }
        if(startTime.equals("09:00")||startTime.equals("9:00")){
            return 6;
        }
        if(startTime.equals("09:30")||startTime.equals("9:30")){
            return 7;
        }
        // From 10:00 on, only the two-digit form matches. Any unmatched time, including 00:00 or a
        // minute other than 00 or 30, returns 0, the same as 06:00.
        if(startTime.equals("10:00"))
            return 8;
        else if(startTime.equals("10:30"))
            return 9;
        else if(startTime.equals("11:00"))
            return 10;
        else if(startTime.equals("11:30"))
            return 11;
        else if(startTime.equals("12:00"))
            return 12;
        else if(startTime.equals("12:30"))
            return 13;
        else if(startTime.equals("13:00"))
            return 14;
        else if(startTime.equals("13:30"))
            return 15;
        else if(startTime.equals("14:00"))
            return 16;
        else if(startTime.equals("14:30"))
            return 17;
        else if(startTime.equals("15:00"))
            return 18;
        else if(startTime.equals("15:30"))
            return 19;
        else if(startTime.equals("16:00"))
            return 20;
        else if(startTime.equals("16:30"))
            return 21;
        else if(startTime.equals("17:00"))
            return 22;
        else if(startTime.equals("17:30"))
            return 23;
        else if(startTime.equals("18:00"))
            return 24;
        else if(startTime.equals("18:30"))
            return 25;
        else if(startTime.equals("19:00"))
            return 26;
        else if(startTime.equals("19:30"))
            return 27;
        else if(startTime.equals("20:00"))
            return 28;
        else if(startTime.equals("20:30"))
            return 29;
        else if(startTime.equals("21:00"))
            return 30;
        else if(startTime.equals("21:30"))
            return 31;
        else if(startTime.equals("22:00"))
            return 32;
        else if(startTime.equals("22:30"))
            return 33;
        else if(startTime.equals("23:00"))
            return 34;
        else if(startTime.equals("23:30"))
            return 35;
        else if(startTime.equals("24:00"))
            return 36;
        else if(startTime.equals("00:30"))
            return 37;
        else if(startTime.equals("01:00"))
            return 38;
        else if(startTime.equals("01:30"))
            return 39;
        else
            return 0;
    }
    
    /*Set methods*/
    public void setRoomId (String id) {this.roomId = id;}
    public void setMeeting (Meeting meeting) {this.meeting = meeting;}
    public void setDate (String date) {this.date = date;}
    public void setStartTime (String start) {this.startTime = start;}
    public void setEndTime (String end) {this.endTime = end;}
    
    
    /*-----------------------------------------------------------------------------
        findRoom - searches through the meeting file for all instances in which
        the roomID field matches the given roomId.  Then stores and returns
        all the RoomMeeting objects that match the search in an ArrayList
    -----------------------------------------------------------------------------*/
    public static ArrayList findRoom (InputStream input_stream, HashMap meetings,
            String roomId) {
        try {
            BufferedReader file =
                new BufferedReader ( new InputStreamReader(input_stream));
            String line = file.readLine();
            ArrayList results = new ArrayList();
            //while there are more lines of text to read and
            //      the current line is not blank
            while (line != null && line.toCharArray().length != 0) {
                //create a new roomMeeting object each time through.
                RoomMeeting rm = new RoomMeeting();
                //for all lines of a specific type of object
                //    --LINE TYPE 1: The room id field
                //    --LINE TYPE 2: The meeting ID
                //    --LINE TYPE 3: The time / date
                //    (i.e. .. lines that are used to define the object)
                while (line != null && (!line.equals("</room-meeting>")) &&
                        line.toCharArray().length != 0) {
                    StringTokenizer tokens =
                        new StringTokenizer (line);
                    if (tokens.countTokens()>1){
                        String type = tokens.nextToken();
                        if (type.compareTo("room-id:")==0) {
                            rm.setRoomId(tokens.nextToken());
                        }//end if *LINE TYPE 1 FOUND*
                        else if (type.compareTo("meeting-id:")==0) {
                            String meetingId = tokens.nextToken();
                            // The meeting is looked up by its id as a String, which is the key
                            // type Meeting.parse uses.
                            rm.setMeeting((Meeting)meetings.get(meetingId));
                        }//end else if *LINE TYPE 2 FOUND*
                        else if (type.compareTo("time:")==0) {
                            //set RoomMeeting object fields:
                            rm.setDate(tokens.nextToken());
                            rm.setStartTime(tokens.nextToken());
                            // The third token of the time line lies between start and end and is
                            // discarded. For example, "time: D 09:00 - 10:00" gives start 09:00
                            // and end 10:00.
                            tokens.nextToken();
                            // A time line needs four values after the key. Otherwise
                            // NoSuchElementException ends the scan and the method returns null.
                            rm.setEndTime(tokens.nextToken());
                        }//end else if *LINE TYPE 3 FOUND*
                    }//end if
                    //read next line to determine what to do next
                    line = file.readLine();
                }//end while (type 1 & 2 object lines)
                String newRoomId = rm.getRoomId();
                // A null roomId throws here and the method returns null. A block without a room-id
                // line keeps "" and matches only an empty roomId.
                if (roomId.equals(newRoomId)){
                    results.add(rm);
                }//end if
                //skip past the closing tag line
                line = file.readLine();
            }//end while (main)
            return results;
        }//end try
        catch (Exception e) {
            e.printStackTrace();
        }//end catch
        return null;
    }//end findRoom
    
    /*-----------------------------------------------------------------------------
        findTime - searches through the meeting file for all instances in which
        the time field matches the given time.  Then stores and returns
        all the RoomMeeting objects that match the search in an ArrayList
    -----------------------------------------------------------------------------*/
    public static ArrayList findTime (String fileName, HashMap meetings,
            String time) {
        try (BufferedReader file =
                new BufferedReader ( new FileReader(fileName))) {
            String line = file.readLine();
            String newTime = new String();
            ArrayList results = new ArrayList();
            //while there are more lines of text to read and
            //      the current line is not blank
            while (line != null && line.toCharArray().length != 0) {
                //create a new roomMeeting object each time through.
                RoomMeeting rm = new RoomMeeting();
                //for all lines of a specific type of object
                //    --LINE TYPE 1: The room id field
                //    --LINE TYPE 2: The meeting ID
                //    --LINE TYPE 3: The time / date
                //    (i.e. .. lines that are used to define the object)
                while (line != null && (!line.equals("</room-meeting>")) &&
                        line.toCharArray().length != 0) {
                    StringTokenizer tokens =
                        new StringTokenizer (line);
                    if (tokens.countTokens()>1){
                        String type = tokens.nextToken();
                        if (type.compareTo("room-id:")==0) {
                            rm.setRoomId(tokens.nextToken());
                        }//end if *LINE TYPE 1 FOUND*
                        else if (type.compareTo("meeting-id:")==0) {
                            // The meeting is looked up by its id as a String, as in findRoom.
                            String meetingId = tokens.nextToken();
                            rm.setMeeting((Meeting)meetings.get(meetingId));
                        }//end else if *LINE TYPE 2 FOUND*
                        else if (type.compareTo("time:")==0) {
                            //set RoomMeeting object fields:
                            rm.setDate(tokens.nextToken());
                            // Rebuilds the time line as "date start sep end" joined by single
                            // spaces. The time argument must be written the same way, e.g. "D
                            // 09:00 - 10:00", and runs of spaces in the file collapse to one.
                            newTime = rm.getDate()+" ";
                            rm.setStartTime(tokens.nextToken());
                            newTime = newTime + rm.getStartTime()+" ";
                            newTime = newTime + tokens.nextToken()+" ";
                            rm.setEndTime(tokens.nextToken());
                            newTime = newTime + rm.getEndTime();
                        }//end else if *LINE TYPE 3 FOUND*
                    }//end if
                    //read next line to determine what to do next
                    line = file.readLine();
                }//end while (type 1 & 2 object lines)
                if (time.equals(newTime)){
                    results.add(rm);
                }//end if
                //skip past the closing tag line
                line = file.readLine();
            }//end while (main)
            return results;
        }//end try
        catch (Exception e) {
            e.printStackTrace();
        }//end catch
        return null;
    }//end findTime
    
    
    /*-----------------------------------------------------------------------------
        findMeetingId - searches through the meeting file for all instances in
        which the meetingID field matches the given meetingId.  Then stores and
        returns all the RoomMeeting objects that match the search in an ArrayList
    -----------------------------------------------------------------------------*/
    public static ArrayList findMeetingId (String fileName, HashMap meetings,
            int meetingId) {
        try (BufferedReader file =
                new BufferedReader ( new FileReader(fileName))) {
            String line = file.readLine();
            Integer newMeetingId = null;
            ArrayList results = new ArrayList();
            //while there are more lines of text to read and
            //      the current line is not blank
            while (line != null && line.toCharArray().length != 0) {
                //create a new roomMeeting object each time through.
                RoomMeeting rm = new RoomMeeting();
                //for all lines of a specific type of object
                //    --LINE TYPE 1: The room id field
                //    --LINE TYPE 2: The meeting ID
                //    --LINE TYPE 3: The time / date
                //    (i.e. .. lines that are used to define the object)
                while (line != null && (!line.equals("</room-meeting>")) &&
                        line.toCharArray().length != 0) {
                    StringTokenizer tokens =
                        new StringTokenizer (line);
                    if (tokens.countTokens()>1){
                        String type = tokens.nextToken();
                        if (type.compareTo("room-id:")==0) {
                            rm.setRoomId(tokens.nextToken());
                        }//end if *LINE TYPE 1 FOUND*
                        else if (type.compareTo("meeting-id:")==0) {
                            // The meeting-id must parse as an integer, or the scan ends and the
                            // method returns null.
                            String meetingKey = tokens.nextToken();
                            newMeetingId = new Integer(meetingKey);
                            rm.setMeeting((Meeting)meetings.get(meetingKey));
                        }//end else if *LINE TYPE 2 FOUND*
                        else if (type.compareTo("time:")==0) {
                            //set RoomMeeting object fields:
                            rm.setDate(tokens.nextToken());
                            rm.setStartTime(tokens.nextToken());
                            tokens.nextToken();
                            rm.setEndTime(tokens.nextToken());
                        }//end else if *LINE TYPE 3 FOUND*
                    }//end if
                    //read next line to determine what to do next
                    line = file.readLine();
                }//end while (type 1 & 2 object lines)
                // If the first block has no meeting-id line, unboxing the null id throws and the
                // method returns null.
                if (meetingId == newMeetingId.intValue()){
                    results.add(rm);
                }//end if
                //skip past the closing tag line
                line = file.readLine();
            }//end while (main)
            return results;
        }//end try
        catch (Exception e) {
            e.printStackTrace();
        }//end catch
        return null;
    }//end findMeetingId
    
    
}//end class RoomMeeting
