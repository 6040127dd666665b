<% String vendorID = "rental1", vendorName = "Speedy Delivery Rentals", type = "rentals", form = "RentalForm.htm";
   boolean review = false; %>
<%@ include file="../QuoteSteps.jspf" %>
