/*
 * Prices a parking request from fixed slots of a positional string list and a single cost
 * structure row. The quote is spaces times the per-space price, plus passes times the per-pass
 * price when validation passes are "Yes", plus one flat traffic guard fee when that flag is "Yes".
 */
package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ParkingQuote {
	
	Vector request; //entire parking request
	DatabaseConnectivity db;
	//ParkingRequest
	
	
	public ParkingQuote(Vector v){
		// Shallow copy of the caller's list, read by fixed index in calculateQuote.
		request = new Vector(v);
		//connect to Radar DB
		db = new DatabaseConnectivity();
	}//endParkingQuote(constructor)
	
	public int calculateQuote() {
		// Slots used: 7 spaces, 9 pass flag, 10 pass count, 11 guard flag; non-numeric counts
		// throw NumberFormatException.
		int numParking = (Integer.valueOf( (String)request.get(7) )).intValue();
		String validationPasses = (String)request.get(9);
		System.out.println("DEBUG: ParkingQuote.calculateQuote: \n Validation Passes = " + validationPasses);
		// Parsed even when passes are not requested, so this slot must still hold a number.
		int numValidationPasses = Integer.valueOf( (String)request.get(10) );
		String trafficGuard = (String)request.get(11);
		System.out.println("DEBUG: ParkingQuote.calculateQuote: \n Traffic Guard = " + trafficGuard);
		int perSpace = 0;
		int perValidation = 0;
		int perTrafficGuard = 0; 
		
		int quote = 0;
		// Prices come only from row id '1'; with no row every price stays 0 and the quote is 0.
		ResultSet rs = db.submitQuery("SELECT perSpace, perValidationPass, pertrafficGuard FROM parkingCostStructure WHERE id = '1'");
		try {
			while(rs.next()) {
				perSpace = rs.getInt("perSpace");
				perValidation = rs.getInt("perValidationPass");
				perTrafficGuard = rs.getInt("perTrafficGuard");
				System.out.println("DEBUG: ParkingQuote.calculateQuote:\n Here's the prices: " + perSpace + "\t" + perValidation + "\t" + perTrafficGuard);
			}
			
		} catch (SQLException e) {
			System.out.println("EXCEPTION: ParkingQuote.calculateQuote: \n Here's the error: " + e);
			throw new IllegalStateException(e);
		}
		
		//quote = parking spaces + validation passes + traffic guard
		quote = numParking * perSpace;
		
		// Example: 10 spaces at 5, 4 passes at 2 and a guard fee of 30 give 50 + 8 + 30 = 88.
		if(validationPasses.equals("Yes"))
			quote = quote + (numValidationPasses * perValidation);
		
		if(trafficGuard.equals("Yes"))
			quote = quote + perTrafficGuard;
	
		System.out.println("DEBUG: ParkingQuote.calculateQuote:\n Here's the final quote: " + quote);
		
		return quote;
	}

}
