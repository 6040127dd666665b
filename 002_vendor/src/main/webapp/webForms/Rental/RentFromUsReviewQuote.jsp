<% String vendorID = "rental2", vendorName = "Rent From Us!", type = "rentals", form = "RentalForm.htm";
   boolean review = true; %>
<%@ include file="../QuoteSteps.jspf" %>
