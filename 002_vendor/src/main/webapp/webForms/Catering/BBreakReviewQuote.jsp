<% String vendorID = "catering3", vendorName = "Breakfast Break", type = "catering", form = "CateringForm.htm";
   boolean review = true; %>
<%@ include file="../QuoteSteps.jspf" %>
