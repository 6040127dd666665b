<% String vendorID = "floral3", vendorName = "Lilli Festivale", type = "floral", form = "FloralForm.htm";
   boolean review = true; %>
<%@ include file="../QuoteSteps.jspf" %>
