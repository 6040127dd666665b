/*
 * Computes an audio-visual quote for each of three hotels from a positional vector of request
 * strings. calculateQuote() parses the event's start and end hours, calls getAVRequests() to copy
 * the item flags into fields, then queries the avCostStructure rows for hotel IDs 1 to 3. For each
 * row, every item flagged "Yes" adds the result of its calc method, which multiplies that row's
 * unit-price column by a quantity read from a fixed vector position. The per-hotel sum is then
 * multiplied by the event length in hours. The flag fields are shared state and stay null until
 * getAVRequests() runs, so the comparisons in calculateQuote() depend on that call coming first.
 */
package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * AVQuote class
 * The culmination of this class is calculateQuote(), which calculates an audio visual quote
 * for each of the three hotels in the avCostStructure table.  The calculation methods for ALL
 * possible a/v equipment are called from there, but each one is only executed if the request
 * marks that item with "Yes".
 *
 * @pre v is a Vector full of data given by the event coordinator
 */
public class AVQuote {


    /**
     * Positional request data: indices 5 and 6 hold start and end times as "HH:MM", 13 to 36 and
     * 61 hold item flags, and 37 to 60 and 62 hold the matching quantities as decimal strings.
     */
    Vector request;
    DatabaseConnectivity db;
    /**
     * Each flag field holds one item's request string; calculateQuote() counts only an exact,
     * case-sensitive "Yes" as requested, and a null flag (before getAVRequests() runs, or from a
     * null vector element) makes its equals call throw NullPointerException.
     */
    String cdPlayer = null;
    String wirelessMic = null;
    String lavalierMic = null;
    String podiumMic = null;
    String panelMic = null;
    String videoProj = null;
    String compProj = null;
    String tvVCRDVD = null;
    String TV = null;
    String slideProj = null;
    String overheadProj = null;
    String easel = null;
    String pcLaptop = null;
    String appleLaptop = null;
    String flipCharts = null;
    String screen = null;
    String phones = null;
    String faxMachine = null;
    String computerCon = null;
    String podLaptopCon = null;
    String podium = null;
    String lecturn = null;
    String videotaping = null;
    String laserPointer = null;
    String externalSpeakers = null;


    /**
     *  Constructor
     */
    public AVQuote(Vector v) {
        // Copying means later adds or removals on the caller's vector do not shift the positions
        // this class reads, though the element objects themselves are shared.
        this.request = new Vector<String>(v);
        this.db = new DatabaseConnectivity();
    }

    /**
     * calculateQuote ()
     * Returns one a/v quote per hotel: the summed cost of all requested items,
     * multiplied by the length of the event in whole hours.
     */
    public int[] calculateQuote() {
        // Slot i-1 holds the quote for hotel uniqueID i, so slots 0, 1 and 2 belong to hotels 1, 2
        // and 3.
        int[] quoteList = new int[3];
        quoteList[0] = 0;
        quoteList[1] = 0;
        quoteList[2] = 0;
        int quoteTotal = 0;

        // Times must be "HH:MM" with numeric parts: a value without a colon raises
        // ArrayIndexOutOfBoundsException at the minute read, and a non-number raises
        // NumberFormatException, neither of which is caught here.
        String[] splitTimes = ((String) request.get(5)).split(":");
        int startHour = Integer.valueOf(splitTimes[0]).intValue();
        int startMinute = Integer.valueOf(splitTimes[1]).intValue();
        splitTimes = ((String) request.get(6)).split(":");
        int endHour = Integer.valueOf(splitTimes[0]).intValue();
        int endMinute = Integer.valueOf(splitTimes[1]).intValue();
        // Only hours count: the minutes are parsed but never used. For example, 09:45 to 11:15
        // gives 11 - 9 = 2 hours, and 09:00 to 09:59 gives 0, which makes every quote 0. An end
        // hour earlier than the start hour is on the next day: 22:00 to 01:00 gives 3 hours.
        int length = (endHour - startHour + 24) % 24;
        ResultSet rs;
        // Must run before the loop, because it fills the flag fields that the comparisons below
        // call equals on.
        getAVRequests();

        /**
         * For each hotel
         */
        for (int i = 1; i <= 3; i++) {
            // The hotel number is placed in the SQL text as a quoted string, so the second pass
            // queries uniqueID = '2'.
            rs = db.submitQuery("SELECT * FROM avCostStructure WHERE uniqueID = '" + i + "'");
            quoteTotal = 0; // a hotel without rows quotes 0
            try {
                while (rs.next()) {
                    quoteTotal = 0;
                    // Each flagged item adds quantity times this row's unit price, and an
                    // unflagged item's quantity is never parsed. Example: cdPlayer "Yes" with
                    // quantity "2" at cdPlayerCost 15, plus wirelessMic "Yes" with "1" at
                    // wirelessMicCost 20, sums to 50.
                    if (cdPlayer.equals("Yes")) quoteTotal += calcCDPlayerCost(rs);
                    if (wirelessMic.equals("Yes")) quoteTotal += calcWirelessMicCost(rs);
                    if (lavalierMic.equals("Yes")) quoteTotal += calcLavalierMicCost(rs);
                    if (podiumMic.equals("Yes")) quoteTotal += calcPodiumMicCost(rs);
                    if (panelMic.equals("Yes")) quoteTotal += calcPanelMicCost(rs);
                    if (podLaptopCon.equals("Yes")) quoteTotal += calcPodLaptopConCost(rs);
                    if (videoProj.equals("Yes")) quoteTotal += calcVideoProjCost(rs);
                    if (compProj.equals("Yes")) quoteTotal += calcCompProjCost(rs);
                    if (tvVCRDVD.equals("Yes")) quoteTotal += calctvVCRDVDCost(rs);
                    if (TV.equals("Yes")) quoteTotal += calcTVCost(rs);
                    if (slideProj.equals("Yes")) quoteTotal += calcSlideProjCost(rs);
                    if (overheadProj.equals("Yes")) quoteTotal += calcOverheadProjCost(rs);
                    if (easel.equals("Yes")) quoteTotal += calcEaselCost(rs);
                    if (pcLaptop.equals("Yes")) quoteTotal += calcPCLaptopCost(rs);
                    if (appleLaptop.equals("Yes")) quoteTotal += calcAppleLaptopCost(rs);
                    if (flipCharts.equals("Yes")) quoteTotal += calcFlipChartsCost(rs);
                    if (screen.equals("Yes")) quoteTotal += calcScreenCost(rs);
                    if (phones.equals("Yes")) quoteTotal += calcPhonesCost(rs);
                    if (faxMachine.equals("Yes")) quoteTotal += calcFaxMachineCost(rs);
                    if (computerCon.equals("Yes")) quoteTotal += calcComputerConCost(rs);
                    if (podium.equals("Yes")) quoteTotal += calcPodiumCost(rs);
                    if (lecturn.equals("Yes")) quoteTotal += calcLecturnCost(rs);
                    if (videotaping.equals("Yes")) quoteTotal += calcVideotapingCost(rs);
                    if (laserPointer.equals("Yes")) quoteTotal += calcLaserPointerCost(rs);
                    if (externalSpeakers.equals("Yes")) quoteTotal += calcExternalSpeakersCost(rs);
                }
                // Example: a row sum of 50 over a 3-hour event stores 150 in this hotel's slot.
                quoteList[i - 1] = quoteTotal * length;
                rs.close();
            }
            catch (SQLException e) {
                System.out.println("EXCEPTION: AVQuote.calculateQuote: \n\tHere's the error: " + e);
                // Rethrowing as an unchecked exception ends the whole calculation, so hotels after
                // the failing one get no quote and no array is returned.
                throw new IllegalStateException(e);
            }
        }
        return quoteList;
    }

    /**
     * getAVRequests ()
     * This method retrieves all the a/v requests and assigns them to the corresponding variables.
     * This is also where the order the data is given in the "request" vector (from the controller), must be correct!
     */
    public void getAVRequests() {

        // Flags sit at positions 13 to 36 in the order below, and each item's quantity sits 24
        // places after its flag (cdPlayer 13 and 37, laserPointer 36 and 60); externalSpeakers is
        // the exception, with its flag at 61 and quantity at 62. A vector with fewer than 62
        // elements makes these reads throw ArrayIndexOutOfBoundsException, and a non-String
        // element throws ClassCastException.
        cdPlayer = (String) request.get(13);
        wirelessMic = (String) request.get(14);
        lavalierMic = (String) request.get(15);
        podiumMic = (String) request.get(16);
        panelMic = (String) request.get(17);
        podLaptopCon = (String) request.get(18);
        videoProj = (String) request.get(19);
        compProj = (String) request.get(20);
        tvVCRDVD = (String) request.get(21);
        TV = (String) request.get(22);
        slideProj = (String) request.get(23);
        overheadProj = (String) request.get(24);
        easel = (String) request.get(25);
        pcLaptop = (String) request.get(26);
        appleLaptop = (String) request.get(27);
        flipCharts = (String) request.get(28);
        screen = (String) request.get(29);
        phones = (String) request.get(30);
        faxMachine = (String) request.get(31);
        computerCon = (String) request.get(32);
        podium = (String) request.get(33);
        lecturn = (String) request.get(34);
        videotaping = (String) request.get(35);
        laserPointer = (String) request.get(36);
        externalSpeakers = (String) request.get(61);
    }


    /**
     * calcCDPlayerCost (ResultSet) and the following methods
     * For each a/v item, the unit cost is obtained from the database and
     * the number of units requested from the request vector.  These two numbers are
     * multiplied together to get the total cost for that a/v item per hour; calculateQuote()
     * multiplies the sum by the length of the event.
     * @param rs resultset of the a/v costs in the avCostStructure table of the database
     * @return int total for that a/v item
     * @pre rs is an instance of the ResultSet which contains the a/v costs from the database
     */
    public int calcCDPlayerCost(ResultSet rs) {
        // Here the quantity is parsed before the price, unlike the other calc methods. A
        // non-numeric quantity throws NumberFormatException, which the SQLException handler does
        // not catch, so it propagates out of calculateQuote() as well.
        int total = 0;
        int quant = 0;
        int price = 0;

        try {
            quant = Integer.valueOf((String) request.get(37)).intValue();
            // getInt returns 0 for an SQL NULL column, so a hotel with no price for an item adds
            // nothing for it.
            price = rs.getInt("cdPlayerCost");
            total = quant * price;
        }
        catch (SQLException e) {
            // On a database error the item contributes 0, since total is assigned only after both
            // reads succeed, and the quote goes on with the next item.
            System.out.println("EXCEPTION: AVQuote.calcCDPlayerCost:\n\t cdPlayer total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column wirelessMicCost and the quantity at position 38, paired with the flag at 14.
     */
    public int calcWirelessMicCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;

        try {
            price = rs.getInt("wirelessMicCost");
            quant = Integer.valueOf((String) request.get(38)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcWirelessMicCost:\n\t wirelessMic total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column lavalierMicCost and the quantity at position 39, paired with the flag at 15.
     */
    public int calcLavalierMicCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("lavalierMicCost");
            quant = Integer.valueOf((String) request.get(39)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calclavalierMicCost:\n\t lavalierMic total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column podiumMicCost and the quantity at position 40, paired with the flag at 16.
     */
    public int calcPodiumMicCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("podiumMicCost");
            quant = Integer.valueOf((String) request.get(40)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcPodiumMicCost:\n\t PodiumMic total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column panelMicCost and the quantity at position 41, paired with the flag at 17.
     */
    public int calcPanelMicCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("panelMicCost");
            quant = Integer.valueOf((String) request.get(41)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcPanelMicCost:\n\t PanelMic total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column podLaptopConCost and the quantity at position 42, paired with the flag at 18.
     */
    public int calcPodLaptopConCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("podLaptopConCost");
            quant = Integer.valueOf((String) request.get(42)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcPodLaptopConCost:\n\t podLaptopCon total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column videoProjCost and the quantity at position 43, paired with the flag at 19.
     */
    public int calcVideoProjCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("videoProjCost");
            quant = Integer.valueOf((String) request.get(43)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcVideoProjCost:\n\t VideoProj total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column compProjCost and the quantity at position 44, paired with the flag at 20.
     */
    public int calcCompProjCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("compProjCost");
            quant = Integer.valueOf((String) request.get(44)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcCompProjCost:\n\t CompProj Table total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column tvVCRDVDCost and the quantity at position 45, paired with the flag at 21.
     */
    public int calctvVCRDVDCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("tvVCRDVDCost");
            quant = Integer.valueOf((String) request.get(45)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calctvVCRDVDCost:\n\t Privacy Screen total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column TVCost and the quantity at position 46, paired with the flag at 22.
     */
    public int calcTVCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("TVCost");
            quant = Integer.valueOf((String) request.get(46)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcTVCost:\n\t TV total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column slideProjCost and the quantity at position 47, paired with the flag at 23.
     */
    public int calcSlideProjCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("slideProjCost");
            quant = Integer.valueOf((String) request.get(47)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcSlideProjCost:\n\t slideProj total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column overheadProjCost and the quantity at position 48, paired with the flag at 24.
     */
    public int calcOverheadProjCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("overheadProjCost");
            quant = Integer.valueOf((String) request.get(48)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcOverheadProjCost:\n\t overheadProj total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column easelCost and the quantity at position 49, paired with the flag at 25.
     */
    public int calcEaselCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("easelCost");
            quant = Integer.valueOf((String) request.get(49)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcEaselCost:\n\t easel total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column pcLaptopCost and the quantity at position 50, paired with the flag at 26.
     */
    public int calcPCLaptopCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("pcLaptopCost");
            quant = Integer.valueOf((String) request.get(50)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcPCLaptopCost(ResultSet):\n\t laptop total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column appleLaptopCost and the quantity at position 51, paired with the flag at 27.
     */
    public int calcAppleLaptopCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("appleLaptopCost");
            quant = Integer.valueOf((String) request.get(51)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcAppleLaptopCost:\n\t laptop total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column flipChartsCost and the quantity at position 52, paired with the flag at 28.
     */
    public int calcFlipChartsCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("flipChartsCost");
            quant = Integer.valueOf((String) request.get(52)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcFlipChartsCost:\n\t Flip Charts total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column screenCost and the quantity at position 53, paired with the flag at 29.
     */
    public int calcScreenCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("screenCost");
            quant = Integer.valueOf((String) request.get(53)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcScreenCost:\n\t Screen total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column phonesCost and the quantity at position 54, paired with the flag at 30.
     */
    public int calcPhonesCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("phonesCost");
            quant = Integer.valueOf((String) request.get(54)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcPhonesCost:\n\t Phones total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column faxMachineCost and the quantity at position 55, paired with the flag at 31.
     */
    public int calcFaxMachineCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("faxMachineCost");
            quant = Integer.valueOf((String) request.get(55)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcFaxMachineCost:\n\t FaxMachine total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column computerConCost and the quantity at position 56, paired with the flag at 32.
     */
    public int calcComputerConCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("computerConCost");
            quant = Integer.valueOf((String) request.get(56)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcComputerConCost:\n\t computerCon total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }



    /**
     * Reads column podiumCost and the quantity at position 57, paired with the flag at 33.
     */
    public int calcPodiumCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("podiumCost");
            quant = Integer.valueOf((String) request.get(57)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcPodiumCost:\n\t Podium total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column lecturnCost and the quantity at position 58, paired with the flag at 34.
     */
    public int calcLecturnCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("lecturnCost");
            quant = Integer.valueOf((String) request.get(58)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcLecturnCost:\n\t Lecturn total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column videotapingCost and the quantity at position 59, paired with the flag at 35.
     */
    public int calcVideotapingCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("videotapingCost");
            quant = Integer.valueOf((String) request.get(59)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcVideotapingCost:\n\t Videotaping total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Reads column laserPointerCost and the quantity at position 60, paired with the flag at 36.
     */
    public int calcLaserPointerCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("laserPointerCost");
            quant = Integer.valueOf((String) request.get(60)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcLaserPointerCost:\n\t laserPointer total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

    /**
     * Takes its quantity from position 62, right after its flag at 61, rather than 24 places after
     * the flag as the other items do.
     */
    public int calcExternalSpeakersCost(ResultSet rs) {
        int total = 0;
        int price = 0;
        int quant = 0;
        try {
            price = rs.getInt("externalSpeakersCost");
            quant = Integer.valueOf((String) request.get(62)).intValue();
            total = quant * price;
        }
        catch (SQLException e) {
            System.out.println("EXCEPTION: AVQuote.calcExternalSpeakersCost:\n\t externalSpeakers total was not calculated.  Here's the exception: " + e);
        }
        return total;
    }

}  // END AVQuote CLASS
