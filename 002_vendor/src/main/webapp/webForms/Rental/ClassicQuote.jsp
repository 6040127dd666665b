<% String vendorID = "rental3", vendorName = "Classic Rentals, Inc", type = "rentals", form = "RentalForm.htm";
   boolean review = false; %>
<%@ include file="../QuoteSteps.jspf" %>
