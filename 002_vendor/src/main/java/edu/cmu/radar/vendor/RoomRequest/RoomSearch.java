package edu.cmu.radar.vendor.RoomRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Looks up room bookings by loading the meeting file first, then scanning the room-meeting file
 * against those meetings.
 */
public class RoomSearch {


    ///////////////////////////////////////
    //
    //      Fields
    //
    ///////////////////////////////////////
    
    //Hashmap of all the meetings.
    private HashMap meetings = new HashMap(); 


    
    ///////////////////////////////////////
    //
    //      Methods
    //
    ///////////////////////////////////////

    /*Set Meetings  */
    public void setMeetings (HashMap m) {
        this.meetings = m;
    }//end setMeetings

    /*Get Meetings*/
    public HashMap getMeetings () {
        return this.meetings;
    }//end getMeetings
    
    
    //Returns an array list of all the RoomMeeting objects that match the given room
    public ArrayList getMeetingsForRoom(String meetingFile, String roomMeetingFile ,String roomId){
        // Starts empty, so a room-meeting file that cannot be opened gives an empty list. A
        // failure inside findRoom itself still gives null.
        ArrayList result = new ArrayList();
        System.out.println(meetingFile);
        // If the meeting file cannot be opened or parsed, the map becomes null: no meeting of an
        // earlier query stays in use, and the search gives null.
        try {
            FileInputStream in_stream = new FileInputStream (meetingFile);
            // Every query reloads the meetings and replaces the stored map.
            this.setMeetings(Meeting.parse(in_stream));
            in_stream.close();
        }//end try
        catch (Exception e) {this.setMeetings(null);}
        System.out.println(roomMeetingFile);
        try {
            FileInputStream another_in_stream = new FileInputStream
                    (roomMeetingFile);
            result = RoomMeeting.findRoom
                    (another_in_stream, this.getMeetings(),roomId);
            another_in_stream.close();
        }//end try
        catch (Exception e) {}
        return result;
    }//end getMeetingsForRoom
    
    //Returns an array list of all the RoomMeeting objects that match the given time
    public ArrayList getMeetingsForTime(String meetingFile, String roomMeetingFile ,String time){
        try{
            File meetFile = new File(meetingFile);
            InputStream in_stream = new FileInputStream(meetFile);
            this.setMeetings(Meeting.parse(in_stream));
            in_stream.close();
        }//end try
        catch(Exception e){this.setMeetings(null);}
        // findTime opens the file itself, so a missing room-meeting file gives null here rather
        // than an empty list; so does a meeting file that cannot be read.
        return RoomMeeting.findTime(roomMeetingFile, getMeetings(), time);
    }//end getMeetingsForTime
    
    
    //Returns an array list of all the RoomMeeting objects that match the given meeting id
    public ArrayList getMeetingsByID(String meetingFile, String roomMeetingFile ,int meetingId){
        try{
            File meetFile = new File(meetingFile);
            InputStream in_stream = new FileInputStream(meetFile);
            this.setMeetings(Meeting.parse(in_stream));
            in_stream.close();
        }//end try
        catch(Exception e){this.setMeetings(null);}
        // A missing or unreadable room-meeting file gives null, as in getMeetingsForTime.
        return RoomMeeting.findMeetingId(roomMeetingFile, getMeetings(), meetingId);
    }//end getMeetingsByID
    
    
    

}//end class RoomSearch
