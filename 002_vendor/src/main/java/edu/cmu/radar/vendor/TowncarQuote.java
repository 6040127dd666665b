package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Prices one ride for three vendors from the request's times and the rates in towncarCostStructure
 * row id 1.
 */
public class TowncarQuote
{
    Vector request;
    DatabaseConnectivity db;

    public TowncarQuote(Vector v)
    {
        // Copies the caller's list, so later changes to it do not alter this quote. A null list
        // throws NullPointerException.
        request = new Vector(v); //get handle for data list "request" 
        
        //Connect to the database
        db = new DatabaseConnectivity();
    }
    
    public int[] calculateQuote()
    {
        //Calculate the duration of ride.
        int duration = 0;
        // Element 20 is the start time and element 21 the end time, both "H:MM". Only the hour
        // counts, so 9:45 to 11:15 gives 2. A value without a colon, or with non-numeric parts,
        // throws.
        String[] splitTimes = ((String) request.get(20)).split(":");
        int startHour = Integer.valueOf(splitTimes[0]).intValue();
        Integer.valueOf(splitTimes[1]).intValue(); //minutes are parsed but not used

        splitTimes = ((String) request.get(21)).split(":");
        int endHour = Integer.valueOf(splitTimes[0]).intValue();
        Integer.valueOf(splitTimes[1]).intValue(); //minutes are parsed but not used

        // An end hour before the start hour is on the next day: 23:00 to 1:00 gives 2.
        duration = (endHour - startHour + 24) % 24;

        System.out.println("DEBUG: TowncarQuote.calculateQuote: \n Duration is = " + duration);

        //Find prices from database.
        int[] quoteList  = {0, 0 ,0};
        int v1perHour = 0;
        int v2perHour = 0;
        int v3perHour = 0;
        int v1minHours = 0;
        int v2minHours = 0;
        int v3minHours = 0;

        // If no row comes back, every rate stays 0 and all three quotes are 0. If several rows
        // come back, the last one wins.
        ResultSet rs = db.submitQuery("SELECT * FROM towncarCostStructure WHERE id = '1'");

        try
        {
            while(rs.next())
            {
                v1perHour = rs.getInt("v1perHour");
                v2perHour = rs.getInt("v2perHour");
                v3perHour = rs.getInt("v3perHour");
                v1minHours = rs.getInt("v1minHours");
                v2minHours = rs.getInt("v2minHours");
                v3minHours = rs.getInt("v3minHours");
                System.out.println("DEBUG: TowncarQuote.calculateQuote:\n Here's the prices: "+v1perHour+"\t"+v2perHour+"\t"+v3perHour);
            }
            rs.close();
        }
        catch (SQLException e){System.out.println("EXCEPTION: TowncarQuote.calculateQuote: \n Here's the error: "+e);
            throw new IllegalStateException(e);}

            // A vendor charges at least its minimum hours. With rate 50 and minimum 3, a 2-hour
            // ride costs 150 and a 4-hour ride costs 200.
            if(duration < v1minHours)
            {
                quoteList[0] = v1minHours * v1perHour; // v1perHour Vendor's quote.
            }
            else
            {
            quoteList[0] = duration * v1perHour;
            }

            if(duration < v2minHours)
            {
                quoteList[1] = v2minHours * v2perHour; // v2perHour Vendor's quote.
            }
            else
            {
            quoteList[1] = duration * v2perHour;
            }

            if(duration < v3minHours)
            {
                quoteList[2] = v3minHours * v3perHour; // v3perHour Vendor's quote.
            }
            else
            {
            quoteList[2] = duration * v3perHour;
            }

        System.out.println("DEBUG: TowncarQuote.calculateQuote:\n Here's the final quotes: "+quoteList[0]+"\t"+quoteList[1]+"\t"+quoteList[2]);

        return quoteList; //Return all three vendor quotes
    }
}
