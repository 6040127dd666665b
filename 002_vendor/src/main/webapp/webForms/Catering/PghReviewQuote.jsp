<% String vendorID = "catering2", vendorName = "Pittsburgh Catering", type = "catering", form = "CateringForm.htm";
   boolean review = true; %>
<%@ include file="../QuoteSteps.jspf" %>
