<% String vendorID = "floral1", vendorName = "Adams House of Flowers", type = "floral", form = "FloralForm.htm";
   boolean review = false; %>
<%@ include file="../QuoteSteps.jspf" %>
