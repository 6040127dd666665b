<% String vendorID = "catering1", vendorName = "Maximal Foods", type = "catering", form = "CateringForm.htm";
   boolean review = false; %>
<%@ include file="../QuoteSteps.jspf" %>
