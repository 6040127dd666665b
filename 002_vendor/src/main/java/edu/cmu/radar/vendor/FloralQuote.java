/*
 * Prices a floral request whose fields arrive as a positional list of strings. calculateQuote
 * first copies the vendor string and four item flags out of the list into fields, then reads the
 * vendor's cost structure row by numeric vendor id. Each item flagged "Yes" adds its quantity
 * times the price stored in the column named "itemN" followed by the request's size value for that
 * item. Quantity and size for item N sit in the two list slots right after its flag.
 */
package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class FloralQuote {
	
	/**
	 * Shallow copy made in the constructor, so later changes to the caller's Vector do not reach
	 * it.
	 */
	Vector request; //entire floral request
	DatabaseConnectivity db;
	//FloralRequest
	String vendorID = null;
	/**
	 * Item flags are only valid after getFloralRequests has run.
	 */
	String item1 = null;
	String item2 = null;
	String item3 = null;
	String item4 = null;
	
	public FloralQuote(Vector v){
		request = new Vector(v);
		//connect to Radar DB
		db = new DatabaseConnectivity();
	}//endFloralQuote(constructor)
	
	public int calculateQuote() {
		int quoteTotal = 0;
		int id = 0;
		this.getFloralRequests();
		// Unknown vendor strings keep id 0; a null vendorID throws NullPointerException.
		if(this.vendorID.equals("floral1"))
			id = 1;
		if(this.vendorID.equals("floral2"))
			id = 2;
		if(this.vendorID.equals("floral3"))
			id = 3;
		ResultSet rs = db.submitQuery("SELECT * FROM floralCostStructure WHERE uniqueID = '" + id + "'");
		try {
			
			// The total is reset for each row, so only the last row counts; with no rows the quote
			// is 0.
			while (rs.next()) {
				//reinitialize quote
				quoteTotal = 0;
				
				if(this.item1.equals("Yes"))
					quoteTotal += this.calcItem1Cost(rs);
				if(this.item2.equals("Yes"))
					quoteTotal += this.calcItem2Cost(rs);
				if(this.item3.equals("Yes"))
					quoteTotal += this.calcItem3Cost(rs);
				if(this.item4.equals("Yes"))
					quoteTotal += this.calcItem4Cost(rs);
				
			}//endWhile
			// Reached only when no exception occurs.
			rs.close();
		} catch (SQLException e){
			System.out.println("EXCEPTION: FloralQuote.calculateQuote: \n\tHere's the error: " + e);
			throw new IllegalStateException(e);
		}//endTryCatchSQLException
		
		return quoteTotal;		
	}//end calculateQuote
	
		public void getFloralRequests(){
	
			// Fixed slots: vendor at 29 and item flags at 10, 14, 18 and 22, each flag followed by
			// quantity then size.
			this.vendorID = (String)request.get(29);
			this.item1 = (String)request.get(10);
			this.item2 = (String)request.get(14);
			this.item3 = (String)request.get(18);
			this.item4 = (String)request.get(22);
		}//end getFloralRequests
		
		public int calcItem1Cost(ResultSet rs){
			/*
			 * request.get(11)  quantity of item 1
			 * request.get(12)  size of item 1
			 */
			int total = 0;
			int quant = 0;
			int price = 0;
			try {
				
				// A non-numeric quantity throws NumberFormatException, which is not caught here or
				// in calculateQuote.
				quant = Integer.valueOf( (String)request.get(11) );		
				String size = (String)request.get(12);
				// The column name is built from the size text, so size S selects column "item1S";
				// a quantity of "3" at price 25 yields 75, and int overflow wraps silently.
				price = rs.getInt("item1" + size);
				total = quant * price;
			} catch (SQLException e){
				// On a read failure this item adds 0 to the quote.
				System.out.println("EXCEPTION: FloralQuote.calcItem1Cost:\n\t vegan total was not calculated.  Here's the exception: " + e);
			}
			return total;
		}//end calcItem1Cost
		
		public int calcItem2Cost(ResultSet rs){
			int total = 0;
			int quant = 0;
			int price = 0;
			try {				
				// Same rule as item 1, using slots 16 for size and 15 for quantity.
				String size = (String)request.get(16);
				price = rs.getInt("item2" + size);
				quant = Integer.valueOf( (String)request.get(15) );
				total = quant * price;
			
			} catch (SQLException e) {
				System.out.println("EXCEPTION: FloralQuote.calcItem2nCost:\n\t item2 total was not calculated.  Here's the exception: " + e);
			}
			return total;
		}//end calcIem2Cost
		
		public int calcItem3Cost(ResultSet rs){
			int total = 0;
			int quant = 0;
			int price = 0;
			
			try {
				// Uses slots 20 for size and 19 for quantity.
				String size = (String)request.get(20);
				price = rs.getInt("item3" + size);
				quant = Integer.valueOf( (String)request.get(19) );
				total = quant * price;
			} catch (SQLException e){
				System.out.println("EXCEPTION: FloralQuote.calcItem3Cost:\n\t item3 total was not calculated.  Here's the exception: " + e);
			}
			return total;
		}//end calcItem3Cost
		
		public int calcItem4Cost(ResultSet rs){
			int total = 0;
			int quant = 0;
			int price = 0;
			try {
				// Uses slots 24 for size and 23 for quantity.
				String size = (String)request.get(24);
				price = rs.getInt("item4" + size);
				quant = Integer.valueOf( (String)request.get(23) );
				total = quant * price;
			} catch (SQLException e){
				System.out.println("EXCEPTION: FloralQuote.calcItem4Cost:\n\t Item4 total was not calculated.  Here's the exception: " + e);
			}
			return total;
		}//end calcItem4Cost

}
