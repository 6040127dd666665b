<% String vendorID = "catering3", vendorName = "Breakfast Break", type = "catering", form = "CateringForm.htm";
   boolean review = false; %>
<%@ include file="../QuoteSteps.jspf" %>
