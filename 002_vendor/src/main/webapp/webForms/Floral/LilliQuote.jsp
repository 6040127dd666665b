<% String vendorID = "floral3", vendorName = "Lilli Festivale", type = "floral", form = "FloralForm.htm";
   boolean review = false; %>
<%@ include file="../QuoteSteps.jspf" %>
