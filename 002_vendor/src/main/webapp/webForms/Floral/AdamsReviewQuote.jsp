<% String vendorID = "floral1", vendorName = "Adams House of Flowers", type = "floral", form = "FloralForm.htm";
   boolean review = true; %>
<%@ include file="../QuoteSteps.jspf" %>
