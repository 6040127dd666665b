package edu.cmu.radar.vendor.RoomRequest;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * One meeting record read from a meeting file of "Key value" lines.
 */
public class Meeting {
    
    
    ///////////////////////////////////////
    //
    //      Fields
    //
    ///////////////////////////////////////
    
    private String id; //meeting id
    private String initiator; //meeting initiator
    private int duration; //meeting duration
    private String type; //meeting type
    private int weight; //meeting weight
    private String attendants; //list of attendants
    
    
    
    ///////////////////////////////////////
    //
    //      Methods
    //
    ///////////////////////////////////////
    
    //Default Constructor
    public Meeting (){
        // Fields start as empty strings, not null, so the getters return "" until a setter stores
        // something else.
        this.id = new String();
        this.initiator = new String();
        this.duration = 0;
        this.type = new String();
        this.weight = 0;
        this.attendants = new String();
    }//end constructor
    
    /*main constructor */
    public Meeting (String id, String initiator, int duration, String type,
            int weight, String attendants){
        this.id = id;
        this.initiator = initiator;
        this.duration = duration;
        this.type = type;
        this.weight = weight;
        this.attendants = attendants;
    }
    
    /*Get methods*/
    public String getId () {return this.id;}
    public String getInitiator () {return this.initiator;}
    public int getDuration () {return this.duration;}
    //number of 1800-unit (half-hour) blocks in the duration
    public int getDurationBlocks (){
        
        // Integer division truncates. 3600 gives 2, 2700 gives 1, and anything under 1800 gives 0.
        return this.duration/1800;
    }
    public String getType () {return this.type;}
    public int getWeight () {return this.weight;}
    public String getAttendants () {return this.attendants;}
    
    /*Set methods*/
    public void setId (String id) {this.id = id;}
    public void setInitiator (String initiator) {this.initiator = initiator;}
    public void setDuration (int duration) {this.duration = duration;}
    public void setType (String type) {this.type = type;}
    public void setWeight (int weight) {this.weight = weight;}
    public void setAttendants (String attendants) {this.attendants = attendants;}
    
    
    //Returns a HashMap of Meeting objects given the meeting file
    public static HashMap parse (InputStream input_stream) {
        try {
            BufferedReader file =
                new BufferedReader ( new InputStreamReader(input_stream));
            //the key for this map will be the meeting id
            String line = file.readLine();
            HashMap meetingsHash = new HashMap();
            // An empty line at the start of a block ends the whole parse, not just that block.
            while (line != null && line.toCharArray().length != 0) {
                Meeting m = new Meeting();
                // Inside a block, an empty line also ends the block, just as "---" does.
                while (line != null && !line.equals("---") &&
                        line.toCharArray().length != 0 ) {
                    StringTokenizer tokens =
                        new StringTokenizer (line);
                    // A line made only of spaces has no tokens, so this throws and the parse
                    // returns null.
                    String type = tokens.nextToken();
                    if (type.compareTo("Id")==0) {
                        m.setId(tokens.nextToken());
                    }//end if
                    else if (type.compareTo("Initiator")==0) {
                        m.setInitiator(tokens.nextToken());
                    }//end else if
                    else if (type.compareTo("Duration")==0) {
                        m.setDuration((new Integer(tokens.nextToken())).intValue());
                    }//end else if
                    else if (type.compareTo("Type")==0) {
                        m.setType(tokens.nextToken());
                    }//end else if
                    else if (type.compareTo("Weight")==0) {
                        m.setWeight((new Integer(tokens.nextToken())).intValue());
                    }//end else if
                    else if (type.compareTo("Attendants")==0) {
                        m.setAttendants(tokens.nextToken());
                    }//end else if

                    //read next line to determine what to do next
                    line = file.readLine();
                }//end while
                // Meetings are keyed by their String id. A duplicate id replaces the earlier
                // meeting, and a block without an Id line is stored under "".
                meetingsHash.put(m.getId(),m);
                //skip past the separator line
                line = file.readLine();
            }//end while
            return meetingsHash;
        }//end try
        catch (Exception e) {
            e.printStackTrace();
        }//end catch
        return null;
    }//end parse
    
}//end class Meeting
