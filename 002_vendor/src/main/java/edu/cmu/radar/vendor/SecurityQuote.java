package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

@SuppressWarnings({"ALL"})
public class SecurityQuote {
	Vector request;
	DatabaseConnectivity db;

	public SecurityQuote(Vector v) {
		request = new Vector<String>(v);
		db = new DatabaseConnectivity();
	}

	// This method subtracts the start hour from the end hour
	// and multiplies by the number of guards and the amount per hour
	@SuppressWarnings({"unchecked"})
	public int calculateQuote() {
		// Index 15 and index 16 hold the start and end times as H:mm, and index 13 holds the guard
		// count. Only whole hours count: 18:30 to 22:00 with 3 guards at 20 per hour gives 4 × 3 ×
		// 20 = 240. An end before the start is on the next day: 22:00 to 02:00 counts 4 hours.
		String[] splitTimes = ((String) request.get(15)).split(":");
		int startHour = Integer.valueOf(splitTimes[0]).intValue();
		int startMinute = Integer.valueOf(splitTimes[1]).intValue();
		splitTimes = ((String) request.get(16)).split(":");
		int endHour = Integer.valueOf(splitTimes[0]).intValue();
		int endMinute = Integer.valueOf(splitTimes[1]).intValue();
		int numGuards = Integer.valueOf((String) request.get(13)).intValue();

		int length = (endHour - startHour + 24) % 24;

		// Cost per guard per hour
		int price = 0;

		// This holds the price per hour, multiplied by the number
		// of guards and the length in hours of the event
		int quote = 0;

		String query = "SELECT perHour FROM securityCostStructure WHERE id = '1'";

		ResultSet rs = db.submitQuery(query);
		try {
			// The last row's rate wins; if there is no row, the rate and the quote stay 0.
			while (rs.next()) {
				price = rs.getInt("perHour");
			}
		} catch (SQLException e) {
			System.out.println("EXCEPTION: SecurityQuote.calculateQuote: \n" +
					" Here's the error: " + e);
			throw new IllegalStateException(e);
		}
		quote = numGuards * length * price;
		return quote;
	}
}
